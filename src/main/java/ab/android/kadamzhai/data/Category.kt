/*
 * A category whose subcategories may be nested; toString returns the name, which the ads spinner
 * shows.
 */
package ab.android.kadamzhai.data

data class Category(val id: Int, val name: String, val subcategories: List<Category>?) {
    override fun toString() = name
}
