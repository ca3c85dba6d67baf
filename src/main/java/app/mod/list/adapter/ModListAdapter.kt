/*
 * RecyclerView adapter showing a mixed list of mod entries and native ads. getItemViewType maps
 * each element's runtime type to a view type, and onCreateViewHolder inflates the matching
 * binding. onBindViewHolder then dispatches to the holder's bind method through the shared
 * BaseViewHolder base. Mod rows receive the click listener through data binding, while ad rows
 * fill the native ad layout and register the ad with its view.
 */
package app.mod.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.binding.ListItemAdsBinding
import app.ads.binding.ListItemBinding
import app.install.dialog.model.ItemClickListener
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import dev.orange.minemodsone.data.ListPojoItem

class ModListAdapter(private val clickListener: ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Elements must be NativeAd or ListPojoItem; any other type gets view type -1, which
     * onCreateViewHolder rejects by throwing.
     */
    private var items: List<Any> = ArrayList()

    fun setItems(items: List<Any>) {
        this.items = items
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is NativeAd -> 0
            is ListPojoItem -> 1
            else -> -1
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder. The element cast matches
        // because the holder type was chosen from the same element's type.
        when (val viewHolder = holder as BaseViewHolder) {
            is AdViewHolder -> viewHolder.bindAd(items[position] as NativeAd)
            is ListItemViewHolder -> viewHolder.bindItem(items[position] as ListPojoItem, position)
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // View types 0 and 1 must match the codes returned by getItemViewType.
        return when (viewType) {
            0 -> {
                val adsBinding: ListItemAdsBinding = ListItemAdsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                AdViewHolder(adsBinding)
            }

            1 -> {
                val textBinding: ListItemBinding = ListItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                // Set once at creation, since the same listener serves every row.
                textBinding.itemModel = clickListener
                ListItemViewHolder(textBinding)
            }

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * The default bind methods do nothing, so each subclass overrides only the one matching its
     * row kind.
     */
    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        open fun bindItem(item: ListPojoItem, position: Int) {}

        open fun bindAd(nativeAd: NativeAd) {}
    }

    class ListItemViewHolder(private val binding: ListItemBinding) : BaseViewHolder(binding.root) {

        override fun bindItem(item: ListPojoItem, position: Int) {
            Glide.with(binding.imageView)
                .load(item.jetpack_featured_media_url)
                .centerCrop()
                .into(binding.imageView)
            binding.setTitle(item.title.rendered)
            // The row's adapter position, not a mod identifier, is bound as itemId.
            binding.itemId = position
            // Applies binding changes immediately, so the recycled view shows this row's data
            // right away.
            binding.executePendingBindings()
        }
    }

    class AdViewHolder(private val binding: ListItemAdsBinding) : BaseViewHolder(binding.root) {

        override fun bindAd(nativeAd: NativeAd) {

            // With an icon, the icon view is shown and the image view hidden; otherwise the first
            // image is shown if one exists.
            val icon = nativeAd.icon
            if (icon != null) {
                binding.nativeIcon.setImageDrawable(icon.drawable)
                binding.nativeIcon.setVisibility(View.VISIBLE)
                binding.nativeImage.setVisibility(View.GONE)
            } else {
                if (nativeAd.images.isNotEmpty()) {
                    binding.nativeIcon.setVisibility(View.GONE)
                    binding.nativeImage.setVisibility(View.VISIBLE)
                    binding.nativeImage.setImageDrawable(nativeAd.images.get(0).drawable)
                }
            }
            if (!nativeAd.headline.isNullOrEmpty()) {
                binding.nativeHeadline.text = nativeAd.headline
            }

            if (!nativeAd.body.isNullOrEmpty()) {
                binding.nativeBody.text = nativeAd.body
            }
            // A blank price keeps its space as INVISIBLE, while a missing rating collapses to
            // GONE.
            if (nativeAd.price.isNullOrBlank()) {
                binding.nativePrice.visibility = View.INVISIBLE
            } else {
                binding.nativePrice.text = nativeAd.price
                binding.nativePrice.visibility = View.VISIBLE
            }
            if (nativeAd.starRating != null) {
                binding.nativeRatingBar.rating = nativeAd.starRating!!.toFloat()
                binding.nativeRatingBar.visibility = View.VISIBLE
            } else {
                binding.nativeRatingBar.visibility = View.GONE
            }
            // The whole ad view acts as the call-to-action view
            if (nativeAd.callToAction.isNullOrBlank()) {
                binding.nativeCta.visibility = View.INVISIBLE
                binding.nativeAdView.callToActionView=binding.nativeAdView
            } else {
                binding.nativeCta.text = nativeAd.callToAction
                binding.nativeCta.visibility = View.VISIBLE
                binding.nativeAdView.callToActionView=binding.nativeAdView
            }

            // Called after the assets and the call-to-action view are set, so the ad view is
            // registered in its populated form.
            binding.nativeAdView.setNativeAd(nativeAd)

            binding.executePendingBindings()

        }
    }
}
