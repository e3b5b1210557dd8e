/*
 * Holds access and refresh strings; both have defaults, so it can be built without arguments.
 */
package ab.android.kadamzhai.data

data class JWT(
    val access: String = "",
    val refresh: String = ""
)
