/*
 * The body of a social sign-in answer, carrying the JWT tokens.
 */
package ab.android.kadamzhai.data.response

import ab.android.kadamzhai.data.JWT

data class SocialAuthResponse(val tokens: JWT)
