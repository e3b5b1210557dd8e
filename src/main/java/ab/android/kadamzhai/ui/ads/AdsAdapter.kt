/*
 * Row binding and list helpers for ads. AdsAdapter draws each ad with an optional like control.
 * showAds connects an adapter and a LiveData list to a ListView, opening a screen on tap.
 * showPages adds end-of-list paging from an AdListViewModel. addPhotos fills a LinearLayout with
 * one image per gallery entry.
 */
package ab.android.kadamzhai.ui.ads

import ab.android.kadamzhai.R
import ab.android.kadamzhai.data.Ad
import ab.android.kadamzhai.data.Gallery
import ab.android.kadamzhai.ui.BaseFragment
import ab.android.kadamzhai.ui.ads.detail.AdDetailFragment
import ab.android.kadamzhai.ui.main.main

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.squareup.picasso.Picasso

/**
 * onLike is optional; when it is null, the like control is hidden.
 */
class AdsAdapter(context: Context, private val onLike: ((Ad) -> Unit)? = null) :
    ArrayAdapter<Ad>(context, R.layout.item_ad) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // ListView passes back recycled rows. Every field and the click listener are set again
        // below, so nothing from the row's previous ad stays.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_ad, parent, false)
        val ad = getItem(position)!!
        view.findViewById<TextView>(R.id.ad_text).text = ad.text
        view.findViewById<TextView>(R.id.ad_price).text = context.getString(R.string.price, ad.price, ad.currency)
        view.findViewById<TextView>(R.id.ad_owner).text = ad.admin
        val like = view.findViewById<TextView>(R.id.ad_like)
        // GONE rather than INVISIBLE, so the hidden control takes no space.
        like.visibility = if (onLike == null) View.GONE else View.VISIBLE
        like.setText(if (ad.like) R.string.liked else R.string.not_liked)
        // Replaced on every bind so the click targets this row's ad, not the one the recycled view
        // last showed.
        like.setOnClickListener { onLike?.invoke(ad) }
        return view
    }

    /**
     * Replaces the whole list; ArrayAdapter notifies the ListView after clear and after addAll.
     */
    fun show(ads: List<Ad>) {
        clear()
        addAll(ads)
    }
}

fun Fragment.showAds(list: ListView, adapter: AdsAdapter, ads: LiveData<ArrayList<Ad>>, open: () -> BaseFragment) {
    list.adapter = adapter
    // A tap builds a new fragment from open, gives it the tapped ad's id through withId, and
    // passes it to main.open.
    list.setOnItemClickListener { _, _, position, _ -> main.open(open().withId(adapter.getItem(position)!!.id)) }
    // Observing with viewLifecycleOwner drops the observer when the view is destroyed and
    // redelivers the current list to a new view.
    ads.observe(viewLifecycleOwner, Observer { adapter.show(it) })
}

/**
 * Shows the view model's pages of ads: a tap opens the ad, reaching the end asks for the next page.
 */
fun Fragment.showPages(list: ListView, adapter: AdsAdapter, viewModel: AdListViewModel) {
    showAds(list, adapter, viewModel.ads) { AdDetailFragment() }
    list.setOnScrollListener(object : AbsListView.OnScrollListener {
        override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {}

        override fun onScroll(view: AbsListView?, first: Int, visible: Int, total: Int) {
            // Fires when the last visible row reaches the end. For example, first 10, visible 5,
            // total 15 calls loadMore. The check runs on every scroll callback; AdListViewModel's
            // loading flag stops duplicate requests. total > 0 keeps an empty list from asking.
            if (total > 0 && first + visible >= total) viewModel.loadMore()
        }
    })
}

/**
 * Each photo gets a full-width ImageView of the photo_height dimension.
 */
fun LinearLayout.addPhotos(photos: List<Gallery>) = photos.forEach { photo ->
    val image = ImageView(context)
    addView(image, LinearLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.photo_height))
    if (photo.image != null) {
        // A photo with an image URL is downloaded asynchronously by Picasso.
        Picasso.get().load(photo.image).into(image)
    } else {
        // Otherwise the local uri is decoded on the calling thread; use closes the stream. A null
        // stream skips the photo, and a null uri throws.
        context.contentResolver.openInputStream(photo.uri!!)?.use { image.setImageBitmap(BitmapFactory.decodeStream(it)) }
    }
}
