package app.ads.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds the views of the native ad layout, which is used as a nested binding inside the ad list
 * item.
 */
public abstract class NativeAdBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;



    public final TextView bodyView;

    public final Button callToActionView;

    public final ImageView iconView;

    public final ImageView imageView;

    public final TextView headlineView;


    public final NativeAdView nativeAdView;

    public final TextView priceView;

    public final RatingBar ratingBar;
    /**
     * The parameter order differs from the field order. The subclass passes each view by its slot
     * in the bound array.
     */
    public NativeAdBindingBase(Object obj, View view, int size, ImageView nativeAdBadge, NativeAdView nativeAdView, TextView bodyView, CardView cardView, Button callToActionView, TextView headLineView, ImageView iconView, ImageView imageView, TextView priceView, CardView priceCard, RatingBar ratingBar) {
        super(obj, view, size);

        this.nativeAdView = nativeAdView;

        this.bodyView = bodyView;
        this.callToActionView = callToActionView;
        this.headlineView = headLineView;
        this.iconView = iconView;
        this.imageView = imageView;
        this.priceView = priceView;
        this.ratingBar = ratingBar;
    }
}
