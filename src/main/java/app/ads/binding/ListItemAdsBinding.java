package app.ads.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import big.mods.city.R;

/**
 * Routes its two click listeners back through handleClick, using ids 1 and 2.
 */
public class ListItemAdsBinding extends AdItemBindingBase implements  app.ui.listener.ClickListener.ClickHandler {

    public static final ViewDataBinding.c sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final View.OnClickListener mAdClickListener;
    public final View.OnClickListener mCtaClickListener;
    /**
     * Starts with every bit set until i() resets it to 8. Bit 2 is cardModel, bit 4 adModel, bit 8
     * the listener setup.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.c(7);
        sIncludes.a[0] = new String[]{"list_item_ads"};
        sIncludes.b[0] = new int[]{3};
        sIncludes.c[0] = new int[]{R.layout.list_item_ads};
        // Maps view ids to slots in the array from bindViews. Slots 4 to 6 must match the
        // ScrollView, ImageView and TextView casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.textView4, 6);
    }

    public ListItemAdsBinding(i.l.c component, View root) {
        this(component, root, bindViews(component, root));
    }

    private ListItemAdsBinding(i.l.c component, View root, Object[] views) {
        // Each cast depends on the slot numbers above. Slot 3 is the included native ad layout,
        // and slots 1 and 2 are the button and image button.
        super(component, root, 1, (Button) views[1], (ImageButton) views[2], (ImageView) views[5], (NativeAdBindingBase) views[3], (ScrollView) views[4], (TextView) views[6]);

        button.setTag(null);
        imageButton.setTag(null);
        // Links the nested binding back to this one. This is skipped if the include produced no
        // binding.
        if (nativeAdBinding != null)
            nativeAdBinding.i_3 = this;

        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 must match the cases in handleClick.
        mAdClickListener = new app.ui.listener.ClickListener(this, 1);
        mCtaClickListener = new app.ui.listener.ClickListener(this, 2);
        // Sets only bit 8 and resets the nested binding, so the first pass attaches both
        // listeners.
        i();
    }

    private static Object[] bindViews(i.l.c component, View root) {
        //noinspection UnnecessaryLocalVariable
        Object[] objArr = ViewDataBinding.l(component, root, 7, sIncludes, sViewsWithIds);
        return objArr;
    }

    @Override
    public void setCardModel(app.install.dialog.model.CardModel item) {
        this.cardModel = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        b(3);
        n();
    }

    @Override
    public void setAdModel(app.install.dialog.model.AdModel model) {
        this.adModel = model;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        b(4);
        n();
    }


    @Override
    public void d() {
        long jDirtyFlags;
        synchronized (this) {
            jDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 8 is set. Setting a model alone never reattaches
        // them.
        if ((8L & jDirtyFlags) != 0) {
            this.button.setOnClickListener(this.mAdClickListener);

            this.imageButton.setOnClickListener(this.mCtaClickListener);

        }  nativeAdBinding.e();
    }

    public void i() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }      nativeAdBinding.i();
        n();
    }


    /**
     * Pending work exists if this binding or the nested one has any flag set.
     */
    public boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;

        }
        if ((nativeAdBinding.g())) {
            return true;
        }
        return false;
    }



    /**
     * Unknown ids are ignored. A click before its model is set does nothing.
     */
    @Override
    public final void handleClick(int i, View ads) {
        boolean loaded;
        switch (i) {

            case 1:
                loaded = this.cardModel != null;
                if (loaded) {
                    this.cardModel.onButtonClick();
                }
                break;
            case 2:
                loaded = this.adModel != null;
                if (loaded) {

                    this.adModel.onImageButtonClick();
                }
                break;
        }
    }


}
