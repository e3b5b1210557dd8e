/*
 * Ad summary data, where like is the only var and defaults to false.
 */
package ab.android.kadamzhai.data

data class Ad (
    val id: Int,
    val text: String,
    val price: Float,
    val currency: String,
    val tariff : Tariff?,
    val updated_at: String,
    val image : String?,
    val admin: String,
    var like : Boolean = false
)
