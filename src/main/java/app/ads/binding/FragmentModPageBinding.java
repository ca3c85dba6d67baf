/*
 * Declares the mod page's bound views and its two models. The Impl subclass fills the views from
 * the inflated layout and wires the button and image button to the models.
 */
package app.ads.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import big.mods.city.R;

/**
 * Abstract binding for the mod page, which includes the native ad layout. The subclass supplies the model setters, the dirty flags
 * and the click handling.
 */
public  abstract  class FragmentModPageBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final Button button;
    public final ImageButton imageButton;
    public final ImageView imageView;

    /**
     * Set through setCardModel, so the subclass can mark it dirty. It is read when the button is
     * clicked.
     */
    public app.install.dialog.listener.DownloadListener cardModel;

    /**
     * Like cardModel, this is set through setAdModel and read when the image button is clicked.
     */
    public app.install.dialog.listener.ShareListener adModel;

    /**
     * Nested binding for the native ad layout. The subclass links it back to this binding and
     * forwards its resets to it.
     */
    public final ListItemAdsBinding include2;
    public final TextView textView4;


    public FragmentModPageBinding(Object obj, View view, int size, Button button, ImageButton imageButton, ImageView imageView, ListItemAdsBinding nativeAd, ScrollView scrollView2, TextView textView4
    ) {
        super(obj, view, size);
        this.button = button;
        this.imageButton = imageButton;
        this.imageView = imageView;

        this.include2 = nativeAd;
        this.textView4 = textView4;

    }

    public  abstract  void  setCardModel(app.install.dialog.listener.DownloadListener model);


    public  abstract  void  setAdModel(app.install.dialog.listener.ShareListener model);

    public static FragmentModPageBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view. The
        // binding returned is whichever one the registered mapper makes for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mod_page, null, false);
    }

}
