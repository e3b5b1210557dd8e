/*
 * The full ad as shown on the detail and edit screens. like is the only mutable field;
 * AdDetailViewModel flips it through copy.
 */
package ab.android.kadamzhai.data

data class AdDetail(
    val id: Int,
    val text: String,
    val price: String,
    val currency: String,
    val category: Int,
    val subcategory: Int?,
    val address: Address?,
    val tariff: Tariff?,
    val phone_1: String?,
    val phone_2: String?,
    val phone_whats_app: String?,
    val galleries: List<Gallery>?,
    val admin: AdOwner,
    val is_active: Boolean,
    var like: Boolean = false
)
