/*
 * Concrete binding for the native ad layout, which has no data variables. It finds eleven views
 * once through mapBindings, hands them to ListItemAdsBinding, and keeps a single dirty bit that
 * only tells whether a pass is pending. The root in slot 0 is the NativeAdView; slots 1 to 10 come
 * from resource ids.
 */
package app.ads.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import big.mods.city.R;

import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdBinding extends ListItemAdsBinding {
    /**
     * Maps each ad view id to its slot in the 11-slot array; these slot numbers must match the
     * indices cast in the private constructor, or a cast fails or the wrong view lands in a field.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 1 is used: the constructor and invalidateAll set it, and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.native_cardview, 1);
        sViewsWithIds.put(R.id.native_image, 2);
        sViewsWithIds.put(R.id.native_icon, 3);
        sViewsWithIds.put(R.id.native_ad_badge, 4);
        sViewsWithIds.put(R.id.native_headline, 5);
        sViewsWithIds.put(R.id.native_rating_bar, 6);
        sViewsWithIds.put(R.id.native_price_card, 7);
        sViewsWithIds.put(R.id.native_price, 8);
        sViewsWithIds.put(R.id.native_body, 9);
        sViewsWithIds.put(R.id.native_cta, 10);
    }

    public NativeAdBinding(DataBindingComponent component, View root) {
        this(component, root, bindViews(component, root));
    }

    private NativeAdBinding(DataBindingComponent component, View root, Object[] views) {
        // Casts by slot, so slot 10 (native_cta) becomes the call-to-action Button and slot 6 the
        // RatingBar.
        super(component, root, 0, (ImageView) views[4], (NativeAdView) views[0], (TextView) views[9], (CardView) views[1], (Button) views[10], (TextView) views[5], (ImageView) views[3], (ImageView) views[2], (TextView) views[8], (CardView) views[7], (RatingBar) views[6]);

        nativeAdView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized  (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private static Object[] bindViews(DataBindingComponent component, View root) {
        return ViewDataBinding.mapBindings(component, root, 11, null, sViewsWithIds);
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasData = this.mDirtyFlags != 0;
            if (hasData) {
                return true;
            }
            return false;
        }
    }

    /**
     * No view is written here; the pass only clears the flags. hasPendingBindings() stays false until
     * invalidateAll() sets bit 1 again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
