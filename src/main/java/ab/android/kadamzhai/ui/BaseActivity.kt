/*
 * Base activity whose app property casts the Application to App; any other Application type throws
 * ClassCastException.
 */
package ab.android.kadamzhai.ui

import ab.android.kadamzhai.App

import androidx.fragment.app.FragmentActivity

abstract class BaseActivity : FragmentActivity() {

    val app: App get() = application as App
}
