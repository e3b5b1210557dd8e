/*
 * Signs in with Google. The button starts the Google sign-in screen, and the returned id token
 * goes to the model. The token pair that comes back is stored, then the user it names is fetched,
 * saved by id and shown on the profile tab. Failures and cancels only show a message.
 */
package ab.android.kadamzhai.ui.auth

import ab.android.kadamzhai.R
import ab.android.kadamzhai.di.ApplicationComponent
import ab.android.kadamzhai.ui.BaseFragment
import ab.android.kadamzhai.ui.main.main
import ab.android.kadamzhai.utils.helpers.PreferencesHelper

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

import javax.inject.Inject

class AuthFragment : BaseFragment(R.layout.fragment_auth) {
    @Inject
    lateinit var preferences: PreferencesHelper

    private val viewModel by viewModel<AuthViewModel>()

    override fun inject(component: ApplicationComponent) = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.google_sign_in).setOnClickListener {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .build()
            startActivityForResult(GoogleSignIn.getClient(requireActivity(), gso).signInIntent, RC_SIGN_IN)
        }
        // The tokens are stored before the request for the user is started.
        viewModel.jwt.observe(viewLifecycleOwner, Observer {
            preferences.setAccessToken(it.access)
            preferences.setRefreshToken(it.refresh)
            viewModel.getUserByToken()
        })
        viewModel.user.observe(viewLifecycleOwner, Observer {
            preferences.setUserId(it.id)
            main.app.setup()
            main.showTab(R.id.tab_profile)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != RC_SIGN_IN) return
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; an account
            // without an id token also counts as a failure.
            val idToken = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)?.idToken
            if (idToken != null) viewModel.authGoogle(idToken) else signInFailed()
        } catch (e: ApiException) {
            signInFailed()
        }
    }

    private fun signInFailed() {
        // The view may be gone when the result arrives, so a missing view or message field is
        // skipped.
        view?.findViewById<TextView>(R.id.auth_message)?.setText(R.string.sign_in_failed)
    }

    companion object {
        private const val RC_SIGN_IN = 9001
    }
}
