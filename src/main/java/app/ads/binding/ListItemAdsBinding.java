/*
 * Base binding for the native ad list item. The constructor keeps the ad's view, headline, body,
 * call-to-action button, icon, image, price and rating bar in public fields, and inflate builds
 * the binding from the list_item_ads layout.
 */
package app.ads.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import big.mods.city.R;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class ListItemAdsBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;



    public final TextView nativeBody;

    public final Button nativeCta;

    public final ImageView nativeIcon;

    public final ImageView nativeImage;

    public final TextView nativeHeadline;


    public final NativeAdView nativeAdView;

    public final TextView nativePrice;

    public final RatingBar nativeRatingBar;
    /**
     * The parameter order fixes how subclasses pass views; NativeAdBinding casts each slot of its
     * mapped array to the type expected at that position.
     */
    public ListItemAdsBinding(Object obj, View view, int size, ImageView nativeAdBadge, NativeAdView nativeAdView, TextView bodyView, CardView cardView, Button callToActionView, TextView headLineView, ImageView iconView, ImageView imageView, TextView priceView, CardView priceCard, RatingBar ratingBar) {
        super(obj, view, size);

        this.nativeAdView = nativeAdView;

        this.nativeBody = bodyView;
        this.nativeCta = callToActionView;
        this.nativeHeadline = headLineView;
        this.nativeIcon = iconView;
        this.nativeImage = imageView;
        this.nativePrice = priceView;
        this.nativeRatingBar = ratingBar;
    }

    /**
     * DataBindingUtil picks the concrete binding for the layout; with attachToRoot false, the view
     * gets root's layout params but is not added to it.
     */
    public static ListItemAdsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_ads, root, attachToRoot);
    }
}
