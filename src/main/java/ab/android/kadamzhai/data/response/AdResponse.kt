package ab.android.kadamzhai.data.response

import ab.android.kadamzhai.data.Ad

/**
 * One page of ads; next is the next page's URL, null on the last page.
 */
data class AdResponse(val next: String?, val results: ArrayList<Ad>)
