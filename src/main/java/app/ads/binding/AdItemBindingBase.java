package app.ads.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the ad list item. The subclass supplies the model setters, the dirty flags
 * and the click handling.
 */
public  abstract  class AdItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final Button button;
    public final ImageButton imageButton;
    public final ImageView imageView;

    public app.install.dialog.model.CardModel cardModel;

    public app.install.dialog.model.AdModel adModel;

    /**
     * Nested binding for the native ad layout. The subclass links it back to this binding and
     * forwards its resets to it.
     */
    public final NativeAdBindingBase nativeAdBinding;
    public final TextView textView;


    public AdItemBindingBase(Object obj, View view, int size, Button button, ImageButton imageButton, ImageView imageView, NativeAdBindingBase nativeAd, ScrollView scrollView2, TextView textView4
    ) {
        super(obj, view, size);
        this.button = button;
        this.imageButton = imageButton;
        this.imageView = imageView;

        this.nativeAdBinding = nativeAd;
        this.textView = textView4;

    }

    public  abstract  void  setCardModel(app.install.dialog.model.CardModel model);


    public  abstract  void  setAdModel(app.install.dialog.model.AdModel model);

}
