/*
 * Immutable record linking a region number to two texts, text_kg and text_ru.
 */
package ab.android.kadamzhai.data

data class Info(
    val region: Int,
    val text_kg: String,
    val text_ru: String
)
