/*
 * Image Uri paired with a var checked flag that defaults to false and can change in place.
 */
package ab.android.kadamzhai.data

import android.net.Uri

data class NewImage(val image: Uri, var checked: Boolean=false)
