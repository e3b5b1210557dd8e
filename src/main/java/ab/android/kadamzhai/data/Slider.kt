/*
 * One slider entry: an image URL that AdsFragment loads with Picasso.
 */
package ab.android.kadamzhai.data

data class Slider(val id: Int, val image: String)
