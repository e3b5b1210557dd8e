/*
 * Decides at launch whether a stored session can still be used, then opens MainActivity. When an
 * access token is stored, the view model verifies the refresh token. A 401 answer wipes the
 * preferences. A successful check instead triggers a token refresh, and the new pair is saved
 * before the user is fetched and its id stored. Every path, failures included, ends in
 * startMainActivity, which finishes this screen. The observers are attached after verifyToken is
 * called; results arrive later on the main thread, and LiveData gives the latest value to a new
 * observer. Alongside this, storage read permission is requested and the messaging device token is
 * registered for a known user.
 */
package ab.android.kadamzhai.ui.splash

import ab.android.kadamzhai.App
import ab.android.kadamzhai.R
import ab.android.kadamzhai.data.FCMCreate
import ab.android.kadamzhai.data.JWT
import ab.android.kadamzhai.ui.BaseActivity
import ab.android.kadamzhai.ui.main.MainActivity
import ab.android.kadamzhai.utils.helpers.PreferencesHelper

import android.Manifest
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import javax.inject.Inject

class SplashActivity : BaseActivity() {
    @Inject
    lateinit var preferences: PreferencesHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SplashViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as App).component.inject(this)

        // An empty access token means there is no stored session, so verification is skipped; the
        // observers, permission check and device token step below still run.
        if (preferences.getAccessToken() != "") {
            // Verification sends the refresh token, not the access token; the !! assumes a refresh
            // token is stored whenever an access token is.
            viewModel.verifyToken(preferences.getRefreshToken()!!)
        } else {
            startMainActivity()
        }

        observeViewModel()
        checkPermissions()
        getDeviceToken()
    }

    private fun observeViewModel() {
        viewModel.expired.observe(this, Observer {
            if (it != null) {
                // true comes only from a 401 during verification: the stored session is dropped
                // and the app set up again without a user before moving on.
                if (it) {
                    preferences.clearPreferences()
                    (applicationContext as App).setup()
                    startMainActivity()
                } else {
                    // false means the refresh token passed verification, so the stored pair is
                    // sent for new tokens, and the answer arrives through jwt.
                    val jwt = JWT(preferences.getAccessToken()!!, preferences.getRefreshToken()!!)
                    viewModel.refreshToken(jwt)
                }
            }
        })

        viewModel.userLiveData.observe(this, Observer {
            // Last step of the refresh chain: the user id is stored before App.setup runs and the
            // main screen opens.
            preferences.setUserId(it.id)
            (applicationContext as App).setup()
            startMainActivity()
        })

        viewModel.jwt.observe(this, Observer {
            if (it != null) {
                // Both new tokens are saved before the user lookup, which takes no arguments.
                preferences.setAccessToken(it.access)
                preferences.setRefreshToken(it.refresh)
                viewModel.getUserByToken()
            }
        })

        // A failed verify, refresh or user lookup still lets the user into the app, with the
        // stored tokens left as they were.
        viewModel.failed.observe(this, Observer {
            startMainActivity()
        })
    }

    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // With CLEAR_TOP and the finish below, this screen does not stay in the back stack under
        // MainActivity.
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    private fun silentSignIn() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        // The listener is bound to this activity and runs on completion; the account's ID token is
        // then handed on through handleSignInResult.
        GoogleSignIn.getClient(this, gso)
            .silentSignIn()
            .addOnCompleteListener(this) { task ->
                handleSignInResult(task)
            }
    }

    private fun checkPermissions() {
        Dexter.withActivity(this)
            .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {

                override fun onPermissionGranted(response: PermissionGrantedResponse?) {

                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    // Continuing lets the system permission dialog appear again without showing an
                    // explanation first.
                    token.continuePermissionRequest()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    // Refusing storage access closes this screen.
                    finish()
                }
            }).check()
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when silent sign-in fails; that case is swallowed, so
            // no token is sent.
            val account = completedTask.getResult(ApiException::class.java)
            val idToken = account?.idToken
            // A null ID token is dropped by authGoogle without a request.
            viewModel.authGoogle(idToken)
        } catch (e: ApiException) {
        }
    }

    private fun getDeviceToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            val userId = preferences.getUserId()
            // The user id is read when the token arrives, not when the request starts; 0 means no
            // stored user, so nothing is registered.
            if (!task.isSuccessful || userId == 0) {
                return@OnCompleteListener
            }

            val deviceToken = task.result
            val fcm = FCMCreate("user", 4, preferences.getNotif(), deviceToken.toString(), "android", userId)
            viewModel.createFCM(fcm)
        })
    }
}
