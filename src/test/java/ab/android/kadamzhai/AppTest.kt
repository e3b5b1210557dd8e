package ab.android.kadamzhai

import ab.android.kadamzhai.data.Ad
import ab.android.kadamzhai.stubs.StubServer
import ab.android.kadamzhai.ui.main.MainActivity
import ab.android.kadamzhai.ui.splash.SplashActivity
import ab.android.kadamzhai.utils.helpers.PreferencesHelper

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView

import com.squareup.picasso.PicassoProvider

import java.time.Duration

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the app under Robolectric against the stand-in server at the server_url setting. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected val server = StubServer()
    protected val app get() = RuntimeEnvironment.getApplication() as App
    protected val preferences get() = PreferencesHelper(app)
    protected val port get() = Uri.parse(app.getString(R.string.server_url)).port

    @Before
    fun startServer() {
        server.start(port)
        // Android creates the manifest's content providers at start, Robolectric does not
        Robolectric.setupContentProvider(PicassoProvider::class.java, "ab.android.kadamzhai.com.squareup.picasso")
        // the user allows the storage permission that SplashActivity asks for
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun stopServer() = server.shutdown()

    /** Saves the tokens of the user that the Google token names, as an earlier sign-in would. */
    protected fun saveTokens(googleToken: String = "google-user") {
        val (access, refresh) = server.signIn(googleToken)
        preferences.setAccessToken(access)
        preferences.setRefreshToken(refresh)
    }

    /** Launches the app as its launcher does, with googleToken's user signed in if given. */
    protected fun launch(googleToken: String? = null): MainActivity {
        googleToken?.let { saveTokens(it) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { splash.isFinishing }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    protected fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    protected val MainActivity.screen get() = supportFragmentManager.findFragmentById(R.id.container)

    protected fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    protected fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    protected fun MainActivity.openRow(position: Int) {
        findViewById<ListView>(R.id.list).performItemClick(null, position, 0)
        idle()
    }

    protected fun MainActivity.likeRow(position: Int) {
        val list = findViewById<ListView>(R.id.list)
        list.adapter.getView(position, null, list).findViewById<View>(R.id.ad_like).performClick()
        idle()
    }

    /** The texts of the ads in the list on screen. */
    protected fun MainActivity.rows() = findViewById<ListView>(R.id.list).adapter.let { adapter ->
        (0 until adapter.count).map { (adapter.getItem(it) as Ad).text }
    }
}

/** The README's start, not a test: launches the app as a new user and prints where it lands. */
class StartApp : AppTest() {

    @Test
    fun start() {
        val main = launch()
        waitFor { main.rows().isNotEmpty() }
        println("Activity: ${main.javaClass.simpleName}")
        println("Fragment: ${main.screen?.javaClass?.simpleName}")
        texts(main.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
