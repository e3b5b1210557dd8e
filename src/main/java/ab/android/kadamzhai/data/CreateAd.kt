/*
 * Holds a new ad's fields with defaults, so an empty instance is valid; most fields are var,
 * letting it be filled later, images included.
 */
package ab.android.kadamzhai.data

data class CreateAd(
    var id: Int? = null,
    var text: String = "",
    var price: String = "",
    var currency: String = "som",
    var category: Int = 0,
    var subcategory: Int? = 0,
    var admin: Int = 0,
    var address: Int = 0,
    var tariff: Int? = null,
    val region: Int = 4,
    val is_active: Boolean = false,
    var phone_1: String = "",
    var phone_2: String = "",
    var phone_whats_app: String = "",
    var galleries: List<NewImage> = ArrayList()
)
