/*
 * Builds a new ad from a form. The currency, category, address and tariff spinners fill from the
 * model's lists, and photos come from the system picker. On save, the form is merged into the ad
 * being edited and sent. The ad field holds the values the spinners are selected from and that
 * readForm copies over. Open members let a subclass replace the model, the save call and the step
 * after saving.
 */
package ab.android.kadamzhai.ui.ads.newad

import ab.android.kadamzhai.R
import ab.android.kadamzhai.data.Address
import ab.android.kadamzhai.data.Category
import ab.android.kadamzhai.data.CreateAd
import ab.android.kadamzhai.data.Gallery
import ab.android.kadamzhai.data.NewImage
import ab.android.kadamzhai.data.Tariff
import ab.android.kadamzhai.di.ApplicationComponent
import ab.android.kadamzhai.ui.BaseFragment
import ab.android.kadamzhai.ui.ads.addPhotos
import ab.android.kadamzhai.ui.main.main
import ab.android.kadamzhai.utils.helpers.PreferencesHelper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import javax.inject.Inject

open class NewAdFragment : BaseFragment(R.layout.fragment_ad_form) {
    @Inject
    lateinit var preferences: PreferencesHelper

    protected open val viewModel by viewModel<NewAdViewModel>()

    /**
     * The starting point for readForm: fields the form lacks, such as region and is_active, pass
     * through from here unchanged.
     */
    protected var ad = CreateAd()

    override fun inject(component: ApplicationComponent) = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The admin is the stored user id, which is 0 when none is saved.
        ad = ad.copy(admin = preferences.getUserId())
        view.findViewById<Spinner>(R.id.currency).adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.currencies)
        )
        // Adds one entry per category, followed by one per subcategory: a category X with
        // subcategories Y and Z gives X, X / Y and X / Z.
        showChoices(R.id.category, viewModel.categories) { categories ->
            categories.flatMap { category ->
                listOf(CategoryChoice(category, null)) + category.subcategories.orEmpty().map { CategoryChoice(category, it) }
            }
        }
        showChoices(R.id.address, viewModel.addresses) { it }
        // The first entry is a plain string, so readForm's cast to Tariff yields null and the ad
        // goes out with no tariff.
        showChoices(R.id.tariff, viewModel.tariffs) { listOf(getString(R.string.no_tariff)) + it }
        view.findViewById<View>(R.id.add_photo).setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), RC_PHOTO)
        }
        // readForm shows a toast and returns null when text or price is blank, and then nothing is
        // sent.
        view.findViewById<View>(R.id.save).setOnClickListener { readForm()?.let { save(it) } }
        viewModel.saved.observe(viewLifecycleOwner, Observer { if (it) onSaved() })
        // The model outlives the view, so after recreation the lists are still there and
        // showChoices' observers replay them. Only categories is checked, since loadChoices
        // fetches all three lists together.
        if (viewModel.categories.value == null) viewModel.loadChoices()
    }

    protected open fun save(form: CreateAd) = viewModel.createAd(form, requireContext().contentResolver)

    protected open fun onSaved() {
        Toast.makeText(requireContext(), R.string.ad_sent, Toast.LENGTH_SHORT).show()
        main.showTab(R.id.tab_profile)
    }

    /**
     * Each new list replaces the spinner's adapter, which resets its selection, so the ad's values
     * are selected again right after.
     */
    private fun <T> showChoices(spinner: Int, data: LiveData<ArrayList<T>>, choices: (List<T>) -> List<Any>) =
        data.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<Spinner>(spinner).adapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, choices(it))
            selectChoices()
        })

    protected fun selectChoices() {
        select(R.id.currency) { it == ad.currency }
        // Both ids must match; a bare category entry has no subcategory, so it matches only an ad
        // whose subcategory is null.
        select(R.id.category) { it is CategoryChoice && it.category.id == ad.category && it.subcategory?.id == ad.subcategory }
        select(R.id.address) { it is Address && it.id == ad.address }
        select(R.id.tariff) { it is Tariff && it.id == ad.tariff }
    }

    /**
     * Selects the first matching entry; a spinner with no adapter yet, or no matching entry, keeps
     * its current selection.
     */
    private fun select(spinner: Int, matches: (Any?) -> Boolean) {
        val view = requireView().findViewById<Spinner>(spinner)
        val adapter = view.adapter ?: return
        (0 until adapter.count).firstOrNull { matches(adapter.getItem(it)) }?.let { view.setSelection(it) }
    }

    /**
     * Copies the ad's text, price and phones into the form and selects its choices in whichever
     * spinners already have entries.
     */
    protected fun fillForm() {
        requireView().findViewById<EditText>(R.id.ad_text).setText(ad.text)
        requireView().findViewById<EditText>(R.id.ad_price).setText(ad.price)
        PHONES.zip(listOf(ad.phone_1, ad.phone_2, ad.phone_whats_app)).forEach { (id, phone) ->
            requireView().findViewById<EditText>(id).setText(phone)
        }
        selectChoices()
    }

    private fun readForm(): CreateAd? {
        val view = requireView()
        val text = view.findViewById<EditText>(R.id.ad_text).text.toString().trim()
        val price = view.findViewById<EditText>(R.id.ad_price).text.toString().trim()
        // Both fields are trimmed first, so whitespace alone counts as empty.
        if (text.isEmpty() || price.isEmpty()) {
            Toast.makeText(requireContext(), R.string.text_and_price_required, Toast.LENGTH_SHORT).show()
            return null
        }
        // This is null while the category spinner is still empty, and then category and
        // subcategory keep the ad's values. Choosing a bare category clears the subcategory.
        val category = view.findViewById<Spinner>(R.id.category).selectedItem as? CategoryChoice
        val phones = PHONES.map { view.findViewById<EditText>(it).text.toString().trim() }
        // The address keeps the ad's value when none is chosen, but the tariff becomes null
        // whenever the selection is not a Tariff, including the no-tariff entry.
        return ad.copy(
            text = text,
            price = price,
            currency = view.findViewById<Spinner>(R.id.currency).selectedItem as String,
            category = category?.category?.id ?: ad.category,
            subcategory = if (category != null) category.subcategory?.id else ad.subcategory,
            address = (view.findViewById<Spinner>(R.id.address).selectedItem as? Address)?.id ?: ad.address,
            tariff = (view.findViewById<Spinner>(R.id.tariff).selectedItem as? Tariff)?.id,
            phone_1 = phones[0],
            phone_2 = phones[1],
            phone_whats_app = phones[2],
            galleries = newPhotos
        )
    }

    /**
     * Photos picked while this fragment lives; entries are only added, and every save sends all of
     * them.
     */
    private val newPhotos = ArrayList<NewImage>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only a successful answer to the photo request that carries a uri is kept.
        if (requestCode != RC_PHOTO || resultCode != Activity.RESULT_OK || uri == null) return
        newPhotos.add(NewImage(uri))
        requireView().findViewById<LinearLayout>(R.id.photos).addPhotos(listOf(Gallery(null, uri, null)))
    }

    /**
     * An entry of the category spinner; ArrayAdapter labels it by toString as X or X / Y, leaving
     * out a null name.
     */
    private class CategoryChoice(val category: Category, val subcategory: Category?) {
        override fun toString() = listOfNotNull(category.name, subcategory?.name).joinToString(" / ")
    }

    companion object {
        private const val RC_PHOTO = 7
        /**
         * Field ids in the order of phone_1, phone_2 and phone_whats_app, which readForm and
         * fillForm rely on.
         */
        private val PHONES = listOf(R.id.phone_1, R.id.phone_2, R.id.phone_whats_app)
    }
}
