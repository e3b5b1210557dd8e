/*
 * Checks start-up with no sign-in, with saved tokens the server accepts, with tokens it rejects,
 * and with a server that fails or never answers. It also covers the storage-permission prompt
 * shown by SplashActivity and the sign-in screens that signed-out users are sent to. After each
 * launch() it asserts on the tokens and user id held in preferences and on the devices the server
 * recorded.
 */
package ab.android.kadamzhai

import ab.android.kadamzhai.ui.ads.AdsFragment
import ab.android.kadamzhai.ui.ads.detail.AdDetailFragment
import ab.android.kadamzhai.ui.auth.AuthFragment
import ab.android.kadamzhai.ui.splash.SplashActivity

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.pm.PackageManager.PERMISSION_DENIED

import com.karumi.dexter.DexterActivity

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartupTest : AppTest() {

    @Test
    fun aNewUserLandsOnTheAdsAndItsDeviceIsNotRegistered() = with(launch()) {
        assertTrue(screen is AdsFragment)
        waitFor { rows().isNotEmpty() }
        // Without a sign-in, no device is registered.
        assertTrue(server.devices.isEmpty())
    }

    @Test
    fun savedTokensAreRefreshedAndTheUserLoaded() {
        saveTokens("azamat-google")
        // The refresh token and app.component are kept before launch; after it, the token must
        // differ and the component must be a new object (identity compare), showing the tokens
        // were rotated and the component rebuilt.
        val refresh = preferences.getRefreshToken()
        val component = app.component
        launch()
        assertEquals(100, preferences.getUserId())
        assertTrue(refresh != preferences.getRefreshToken() && component !== app.component)
        launch()
        // Only the second launch is awaited for a device registration; its device_id, user and
        // active fields must read 4, 100 and true.
        waitFor { server.devices.isNotEmpty() }
        val device = server.devices.last()
        assertEquals("4 100 true", listOf("device_id", "user", "active").joinToString(" ") { device[it].asString })
    }

    @Test
    fun aFailingServerKeepsTheSignInAndOpensMain() {
        // The shared server is stopped so that a plain MockWebServer can bind the same port.
        server.shutdown()
        saveTokens()
        // Each round makes a later request fail: the first, then the second, then the third, with
        // token bodies on the 200 answers; in every round the access token must stay set.
        listOf(listOf(500), listOf(200, 500), listOf(200, 200, 500)).forEach { codes ->
            MockWebServer().use { failing ->
                codes.forEach { failing.enqueue(MockResponse().setResponseCode(it).setBody("""{"access":"a","refresh":"r"}""")) }
                failing.start(port)
                launch()
                assertTrue(preferences.getAccessToken() != "")
            }
        }
    }

    @Test
    fun unknownTokensClearThePreferences() {
        preferences.setAccessToken("stale")
        preferences.setRefreshToken("stale")
        preferences.setUserId(7)
        // Tokens the server does not know reset the access token to "" and the user id to 0.
        launch()
        assertEquals("", preferences.getAccessToken())
        assertEquals(0, preferences.getUserId())
    }

    @Test
    fun deniedStorageClosesSplash() {
        // a server that never answers keeps SplashActivity waiting for the token check
        server.shutdown()
        val silent = MockWebServer()
        silent.start(port)
        // Denying storage makes SplashActivity start DexterActivity, whose intent is taken from
        // the splash shadow to build it.
        shadowOf(app).denyPermissions(READ_EXTERNAL_STORAGE)
        saveTokens()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val request = shadowOf(splash).nextStartedActivity
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, request).setup().get()
        // The splash stays open until the denial result reaches DexterActivity.
        assertFalse(splash.isFinishing)
        dexter.onRequestPermissionsResult(42, arrayOf(READ_EXTERNAL_STORAGE), intArrayOf(PERMISSION_DENIED))
        assertTrue(splash.isFinishing)
        silent.shutdown()
    }

    @Test
    fun signedOutTabsAndHeartsAskToSignInAndBackReturns() = with(launch()) {
        // Each of these tabs must open the sign-in screen for a signed-out user.
        listOf(R.id.tab_favorites, R.id.tab_new_ad, R.id.tab_profile).forEach {
            click(it)
            assertTrue(screen is AuthFragment)
        }
        click(R.id.tab_ads)
        waitFor { rows().isNotEmpty() }
        // A heart on a list row also asks to sign in.
        likeRow(0)
        assertTrue(screen is AuthFragment)
        click(R.id.tab_ads)
        waitFor { rows().isNotEmpty() }
        openRow(0)
        assertTrue(screen is AdDetailFragment)
        onBackPressed()
        // idle() lets the back navigation finish before the screen is checked.
        idle()
        assertTrue(screen is AdsFragment)
    }
}
