/*
 * Image entry whose fields are all nullable: an id, a Uri, or an image string.
 */
package ab.android.kadamzhai.data

import android.net.Uri

data class Gallery(
    val id: Int?,
    val uri: Uri?,
    val image: String?
)
