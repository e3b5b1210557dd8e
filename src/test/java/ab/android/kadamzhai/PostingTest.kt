/*
 * Posts a new ad through the new-ad form, and edits and deletes an existing one, checking both the
 * screens and the requests the server recorded. The form is usable only after its four spinners
 * have loaded their choices, so each step that fills or reads the form first waits on formIsReady.
 * type and choices are shorthands on the MainActivity that launch() returns.
 */
package ab.android.kadamzhai

import ab.android.kadamzhai.ui.ads.newad.NewAdFragment
import ab.android.kadamzhai.ui.main.MainActivity
import ab.android.kadamzhai.ui.profile.ProfileFragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PostingTest : AppTest() {
    private val spinners = listOf(R.id.currency, R.id.category, R.id.address, R.id.tariff)

    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun MainActivity.choices() = spinners.map { findViewById<Spinner>(it) }

    /**
     * The expected counts follow the order of spinners: currency 2, category 9, address 5, tariff
     * 3.
     */
    private fun MainActivity.formIsReady() = choices().map { it.count } == listOf(2, 9, 5, 3)

    @Test
    fun aNewAdNeedsAPriceAndIsSentWithItsPhotoAndListedInactive() = with(launch("google-user")) {
        click(R.id.tab_new_ad)
        waitFor { formIsReady() }
        type(R.id.ad_text, "Самовар")
        click(R.id.save)
        // refused without a price: nothing sent
        assertTrue(screen is NewAdFragment && server.requests.none { it.path!!.contains("ads/create") })
        type(R.id.ad_price, "2500")
        type(R.id.phone_1, "+996700000001")
        // Index 1 in each spinner should read back after saving as usd, Транспорт / Велосипеды, Ош
        // and VIP.
        choices().forEach { it.setSelection(1) }
        click(R.id.add_photo)
        // add_photo starts an activity for a result; the test answers that intent itself with the
        // URI of a PNG from the test resources, as if the user had picked it.
        val pick = shadowOf(this).nextStartedActivityForResult.intent
        val photo = Uri.parse(javaClass.classLoader!!.getResource("media/slider.png").toString())
        shadowOf(this).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        click(R.id.save)
        waitFor { screen is ProfileFragment }

        // A newly posted ad appears under the inactive ads.
        click(R.id.inactive_ads)
        waitFor { rows() == listOf("Самовар") }
        openRow(0)
        waitFor { text(R.id.ad_price) == "2500" && formIsReady() }
        assertEquals(listOf("usd", "Транспорт / Велосипеды", "Ош", "VIP"), choices().map { it.selectedItem.toString() })
        assertEquals("+996700000001", text(R.id.phone_1))
        assertEquals(1, findViewById<LinearLayout>(R.id.photos).childCount)
    }

    @Test
    fun editingSendsOnlyTheChangeAndDeletingRemovesTheAd() = with(launch("azamat-google")) {
        click(R.id.tab_profile)
        waitFor { text(R.id.user_name) == "Азамат Мамытов" && rows().size == 6 }
        openRow(0)
        waitFor { text(R.id.ad_price) == "12000" && formIsReady() }
        type(R.id.ad_price, "11000")
        click(R.id.save)
        waitFor { screen is ProfileFragment }
        // The update is multipart, so the part names can be collected with the regex; getting only
        // "price" back shows that unchanged fields are not sent.
        val update = server.requests.single { it.method == "PATCH" }.body.readUtf8()
        assertEquals(listOf("price"), Regex("name=\"(\\w+)\"").findAll(update).map { it.groupValues[1] }.toList())

        // The profile reloads its six ads after the save, and the reopened ad must show the new
        // price.
        waitFor { rows().size == 6 }
        openRow(0)
        waitFor { text(R.id.ad_price) == "11000" }
        click(R.id.delete)
        // Deleting brings the owner's list from six ads down to five.
        waitFor { screen is ProfileFragment && rows().size == 5 }
    }
}
