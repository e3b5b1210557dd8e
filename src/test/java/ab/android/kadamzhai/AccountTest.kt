/*
 * Drives sign-in and settings end to end under Robolectric. Google sign-in results are fed back to
 * MainActivity, and the test checks stored preferences, on-screen texts and started intents
 * against the test server's answers.
 */
package ab.android.kadamzhai

import ab.android.kadamzhai.ui.ads.AdsFragment
import ab.android.kadamzhai.ui.main.MainActivity
import ab.android.kadamzhai.ui.profile.ProfileFragment

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AccountTest : AppTest() {

    /** Starts Google sign-in from the Profile tab and answers it as Play services would. */
    private fun MainActivity.signInWithGoogle(resultCode: Int, result: Intent) {
        click(R.id.tab_profile)
        click(R.id.google_sign_in)
        // Replays the answer to the sign-in intent that AuthFragment started, as its activity
        // result.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, resultCode, result)
        idle()
    }

    @Test
    fun googleSignInShowsTheProfileAndACancelledOneDoesNot() = with(launch()) {
        // A cancelled result must show the failure message and store no token.
        signInWithGoogle(RESULT_CANCELED, Intent().putExtra("googleSignInStatus", Status(12501)))
        assertEquals(app.getString(R.string.sign_in_failed), text(R.id.auth_message))
        assertEquals("", preferences.getAccessToken())
        val account = GoogleSignInAccount.zaa(
            """{"tokenId":"google-id","expirationTime":"4102444800","obfuscatedIdentifier":"o","grantedScopes":[]}"""
        )
        signInWithGoogle(RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // Answers arrive later, so the test polls until the profile screen shows the user's name.
        waitFor { screen is ProfileFragment && text(R.id.user_name) == "User 101" }
        assertEquals(101, preferences.getUserId())
    }

    private fun openSettings() = launch("google-user").apply {
        click(R.id.tab_profile)
        click(R.id.settings)
    }

    @Test
    fun settingsKeepNotificationsContactAndSignOut() = with(openSettings()) {
        // Notifications start on, so one click turns them off.
        click(R.id.notifications)
        assertFalse(preferences.getNotif())
        click(R.id.contact)
        waitFor { shadowOf(this).peekNextStartedActivity()?.dataString == "https://wa.me/996700123456" }
        // Kept so that the test can check that sign-out replaced the component through setup.
        val component = app.component
        click(R.id.sign_out)
        assertEquals("", preferences.getAccessToken())
        assertTrue(component !== app.component && screen is AdsFragment)
    }

    @Test
    fun aboutIsInKyrgyzOnAKyrgyzDeviceOnly() {
        for ((language, texts) in listOf("ru" to listOf("В", "Чтобы"), "ky" to listOf("Бул", "Жарыя"))) {
            // Switches the device language before launching, so AboutFragment picks that
            // language's text.
            RuntimeEnvironment.setQualifiers(language)
            val main = openSettings()
            main.click(R.id.about)
            // Compares only the first word of the info and instruction texts.
            waitFor { listOf(main.text(R.id.info), main.text(R.id.instruction)).map { it.substringBefore(" ") } == texts }
        }
    }
}
