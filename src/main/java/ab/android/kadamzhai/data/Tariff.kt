/*
 * A tariff with an id; toString returns only the name, for display.
 */
package ab.android.kadamzhai.data

data class Tariff(val id: Int, val name: String) {
    override fun toString() = name
}
