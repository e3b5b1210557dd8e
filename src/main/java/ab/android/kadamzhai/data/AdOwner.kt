/*
 * The ad's owner; fullName joins the non-null names with a space, so both null gives "".
 */
package ab.android.kadamzhai.data

data class AdOwner(
    val id: Int,
    val first_name: String?,
    val last_name: String?
) {
    val fullName get() = listOfNotNull(first_name, last_name).joinToString(" ")
}
