/*
 * Keeps the tokens, the user id and the notifications choice in one private SharedPreferences
 * file. Writes use apply, so reads see them at once and they reach disk later.
 */
package ab.android.kadamzhai.utils.helpers

import android.content.Context

class PreferencesHelper(context: Context) {

    private val preferences = context.getSharedPreferences("kadamzhai", Context.MODE_PRIVATE)

    fun getAccessToken(): String? = preferences.getString("access_token", "")

    fun setAccessToken(token: String) = preferences.edit().putString("access_token", token).apply()

    fun getRefreshToken(): String? = preferences.getString("refresh_token", "")

    fun setRefreshToken(token: String) = preferences.edit().putString("refresh_token", token).apply()

    /**
     * Returns 0 when no user id is stored.
     */
    fun getUserId(): Int = preferences.getInt("user_id", 0)

    fun setUserId(id: Int) = preferences.edit().putInt("user_id", id).apply()

    fun getNotif(): Boolean = preferences.getBoolean("notifications", true)

    fun setNotif(enabled: Boolean) = preferences.edit().putBoolean("notifications", enabled).apply()

    /**
     * Signed in means a non-empty stored access token; after clearPreferences, the empty default
     * makes this false.
     */
    fun isSignedIn() = getAccessToken() != ""

    fun clearPreferences() = preferences.edit().clear().apply()
}
