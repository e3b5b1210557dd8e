/*
 * The main ads screen. It joins a search box and a category spinner into one filter, pages the
 * results into a list, and shows a row of slider images. Every filter change goes through
 * AdsViewModel.filter, which reloads only when the search or category actually changed. Liking a
 * row goes through whenSignedIn and, after the server confirms, flips the row in place.
 */
package ab.android.kadamzhai.ui.ads

import ab.android.kadamzhai.R
import ab.android.kadamzhai.di.ApplicationComponent
import ab.android.kadamzhai.ui.BaseFragment
import ab.android.kadamzhai.data.Category
import ab.android.kadamzhai.ui.main.whenSignedIn
import ab.android.kadamzhai.utils.helpers.PreferencesHelper

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.lifecycle.Observer

import com.squareup.picasso.Picasso

import javax.inject.Inject

class AdsFragment : BaseFragment(R.layout.fragment_ads) {
    @Inject
    lateinit var preferences: PreferencesHelper

    private val viewModel by viewModel<AdsViewModel>()

    override fun inject(component: ApplicationComponent) = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val search = view.findViewById<EditText>(R.id.search)
        val categories = view.findViewById<Spinner>(R.id.categories)
        // Trimmed search text plus the selected category id. The "all categories" entry is a
        // String, so as? Category gives null and no category is sent.
        val filter = {
            viewModel.filter(search.text.toString().trim(), (categories.selectedItem as? Category)?.id)
        }
        view.findViewById<View>(R.id.search_button).setOnClickListener { filter() }
        // Selection events can repeat the current filter; AdsViewModel.filter ignores those.
        categories.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, item: View?, position: Int, id: Long) = filter()

            override fun onNothingSelected(parent: AdapterView<*>?) = filter()
        }

        // Declared before assignment because the like callback refers to the adapter it is passed
        // to.
        lateinit var adapter: AdsAdapter
        adapter = AdsAdapter(requireContext()) { ad ->
            whenSignedIn {
                viewModel.toggleFavorite(ad.id) {
                    // Flips like on the Ad object held in the ViewModel's list, so the change
                    // survives redraws; then the rows are redrawn.
                    ad.like = !ad.like
                    adapter.notifyDataSetChanged()
                }
            }
        }
        showPages(view.findViewById(R.id.list), adapter, viewModel)

        viewModel.categories.observe(viewLifecycleOwner, Observer {
            // The spinner list puts the all-categories string at position 0, followed by the
            // categories; position 0 maps to no category.
            categories.adapter = ArrayAdapter<Any>(
                requireContext(), android.R.layout.simple_spinner_dropdown_item,
                listOf<Any>(getString(R.string.all_categories)) + it
            )
        })
        viewModel.sliders.observe(viewLifecycleOwner, Observer { sliders ->
            val images = view.findViewById<LinearLayout>(R.id.sliders)
            // The observer runs again on a new view and on each update, so old images are removed
            // before the row is rebuilt.
            images.removeAllViews()
            sliders.forEach { slider ->
                val image = ImageView(requireContext())
                images.addView(image, resources.getDimensionPixelSize(R.dimen.slider_width), LinearLayout.LayoutParams.MATCH_PARENT)
                Picasso.get().load(slider.image).into(image)
            }
        })
        // Sliders and categories are fetched again on every view creation.
        viewModel.loadFilters()
        // Starts the first load. On a recreated view with the same filter, the list already held
        // is kept.
        filter()
    }
}
