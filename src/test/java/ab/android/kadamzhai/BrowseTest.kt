/*
 * Drives the ads list, the ad detail and the favourites tab on the activity that launch() returns,
 * using the AppTest helpers rows, openRow, likeRow, click and text. Loading is asynchronous, so
 * every check on list contents or detail text goes through waitFor first.
 */
package ab.android.kadamzhai

import ab.android.kadamzhai.ui.adminprofile.AdminProfileFragment
import ab.android.kadamzhai.ui.ads.detail.AdDetailFragment

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BrowseTest : AppTest() {
    /**
     * The test expects this title to be the first row of the list, so it is used as the search
     * hit, the opened detail and a favourite.
     */
    private val tyres = "Шины & диски R16"

    @Test
    fun theListShowsSlidersAndEveryPageAndFiltersBySearchAndCategory() = with(launch()) {
        waitFor { rows().size == 5 }
        assertEquals(2, findViewById<LinearLayout>(R.id.sliders).childCount)
        assertEquals(4, findViewById<Spinner>(R.id.categories).count)
        // Scrolling to the fifth and last loaded row must fetch the next page, which raises the
        // count from five to six.
        findViewById<ListView>(R.id.list).setSelection(4)
        waitFor { rows().size == 6 }
        // "&" splits the query unless it is percent-encoded
        findViewById<EditText>(R.id.search).setText("& диски")
        click(R.id.search_button)
        waitFor { rows() == listOf(tyres) }
        // The search is cleared first so that only the category filter applies; the fourth spinner
        // entry matches exactly these two ads.
        findViewById<EditText>(R.id.search).setText("")
        findViewById<Spinner>(R.id.categories).setSelection(3)
        waitFor { rows() == listOf("Продаю дом с участком", "Сдаю квартиру в центре") }
    }

    @Test
    fun theDetailShowsTheAdAndItsOwnersProfile() = with(launch()) {
        waitFor { rows().isNotEmpty() }
        openRow(0)
        waitFor { text(R.id.ad_text) == tyres }
        assertEquals("12000 som +996700555666", text(R.id.ad_price) + " " + text(R.id.ad_phones))
        assertEquals(1, findViewById<LinearLayout>(R.id.photos).childCount)
        click(R.id.ad_owner)
        assertTrue(screen is AdminProfileFragment)
        // The owner's profile lists six ads, so row 2 exists and opens another detail.
        waitFor { text(R.id.user_name) == "Азамат Мамытов" && rows().size == 6 }
        openRow(2)
        assertTrue(screen is AdDetailFragment)
    }

    @Test
    fun favouritesAreToggledAndListed() = with(launch("google-user")) {
        waitFor { rows().isNotEmpty() }
        // The liked row 0 and row 1 should appear in favourites with row 1 first, because it was
        // liked last; liking row 0 there again unlikes it.
        likeRow(0)
        openRow(1)
        waitFor { text(R.id.ad_like) == "♡" }
        click(R.id.ad_like)
        waitFor { text(R.id.ad_like) == "♥" }
        click(R.id.tab_favorites)
        waitFor { rows() == listOf("Продаю дом с участком", tyres) }
        likeRow(0)
        waitFor { rows() == listOf(tyres) }
    }
}
