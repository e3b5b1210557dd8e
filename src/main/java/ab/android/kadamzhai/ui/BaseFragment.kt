/*
 * Base for the screens. It injects each fragment from the App's component when attached, and gives
 * subclasses a lazily created, fragment-scoped ViewModel. A screen's target id travels in the
 * arguments Bundle, written by withId and read by itemId.
 */
package ab.android.kadamzhai.ui

import ab.android.kadamzhai.App
import ab.android.kadamzhai.di.ApplicationComponent

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import javax.inject.Inject

abstract class BaseFragment(layout: Int) : Fragment(layout) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach, so viewModelFactory is set before onViewCreated first
        // reads a lazy viewModel. This only works when the application context is an App.
        inject((context.applicationContext as App).component)
    }

    /**
     * Each subclass calls the matching ApplicationComponent.inject overload with itself.
     */
    protected abstract fun inject(component: ApplicationComponent)

    /**
     * lazy defers the lookup until first use, after injection. ViewModelProviders keeps the
     * ViewModel for this fragment, so it outlives the fragment's views.
     */
    protected inline fun <reified T : ViewModel> viewModel() =
        lazy { ViewModelProviders.of(this, viewModelFactory).get(T::class.java) }

    /** The id of the ad or user that the screen was opened for. */
    protected val itemId get() = requireArguments().getInt("id")

    /**
     * Replaces all the fragment's arguments with a Bundle holding only "id" and returns the same
     * fragment for chaining; itemId throws if this was never called.
     */
    fun withId(id: Int) = apply { arguments = Bundle().apply { putInt("id", id) } }
}
