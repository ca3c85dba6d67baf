/*
 * Binds the mod page. It finds the views through mapBindings, links the included ad layout, and on
 * its first pass attaches the download and share listeners. The setters only store the models. The
 * listeners read them when a click arrives, so a model set later takes effect without a new pass.
 * Dirty flags are read and cleared under the lock, and every pass also runs the included binding.
 */
package app.ads.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import big.mods.city.R;

/**
 * Routes its two click listeners back through handleClick, using ids 1 and 2.
 */
public class FragmentModPageBindingImpl extends FragmentModPageBinding implements  app.ui.listener.ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final View.OnClickListener mDownloadClickListener;
    public final View.OnClickListener mShareClickListener;
    /**
     * Starts with every bit set until invalidateAll() resets it to 8. Bit 2 is cardModel, bit 4 adModel, bit 8
     * the listener setup.
     */
    public long mDirtyFlags = -1L;

    static {
        // Seven slots, the same count passed to mapBindings. The include list sits at index 0
        // because the include is inside the root view, and its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.layouts[0] = new String[]{"list_item_ads"};
        sIncludes.indexes[0] = new int[]{3};
        sIncludes.layoutIds[0] = new int[]{R.layout.list_item_ads};
        // Maps view ids to slots in the array from bindViews. Slots 4 to 6 must match the
        // ScrollView, ImageView and TextView casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.textView4, 6);
    }

    public FragmentModPageBindingImpl(DataBindingComponent component, View root) {
        // The views are mapped in a static helper because Java needs the this(...) call first,
        // before any instance code runs.
        this(component, root, bindViews(component, root));
    }

    private FragmentModPageBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // Each cast depends on the slot numbers above. Slot 3 is the included native ad layout,
        // and slots 1 and 2 are the button and image button.
        super(component, root, 1, (Button) views[1], (ImageButton) views[2], (ImageView) views[5], (ListItemAdsBinding) views[3], (ScrollView) views[4], (TextView) views[6]);

        // Slots 1 and 2 have no id in sViewsWithIds, so mapBindings found them by their tags.
        // Those tags are cleared once found.
        button.setTag(null);
        imageButton.setTag(null);
        // Links the nested binding back to this one. This is skipped if the include produced no
        // binding.
        if (include2 != null)
            setContainedBinding(include2);

        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        // This tag is how the binding is found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 must match the cases in handleClick.
        mDownloadClickListener = new app.ui.listener.ClickListener(this, 1);
        mShareClickListener = new app.ui.listener.ClickListener(this, 2);
        // Sets only bit 8 and resets the nested binding, so the first pass attaches both
        // listeners.
        invalidateAll();
    }

    private static Object[] bindViews(DataBindingComponent component, View root) {
        //noinspection UnnecessaryLocalVariable
        Object[] objArr = ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds);
        return objArr;
    }

    @Override
    public void setCardModel(app.install.dialog.listener.DownloadListener item) {
        this.cardModel = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // 3 is the id setVariable maps to cardModel. requestRebind only schedules a pass, and with
        // bit 8 clear that pass only runs the included binding.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setAdModel(app.install.dialog.listener.ShareListener model) {
        this.adModel = model;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        // 4 is adModel's id in setVariable.
        notifyPropertyChanged(4);
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setCardModel((app.install.dialog.listener.DownloadListener) variable);
        } else if (4 == variableId) {
            setAdModel((app.install.dialog.listener.ShareListener) variable);
        } else {
            // False tells the caller this binding has no such variable.
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is watched, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long jDirtyFlags;
        // Taking and clearing the flags in one locked step means a setter called during the pass
        // marks a new pass instead of being lost.
        synchronized (this) {
            jDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 8 is set. Setting a model alone never reattaches
        // them.
        if ((8L & jDirtyFlags) != 0) {
            this.button.setOnClickListener(this.mDownloadClickListener);

            this.imageButton.setOnClickListener(this.mShareClickListener);

        }
        // The included binding runs its own pass here: its executePendingBindings() would hand back to
        // this binding, which is mid-pass, and ask for a new pass every frame.
        executeBindingsOn(include2);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not or-ed, so bits 2 and 4 are dropped; executeBindings never reads them
            // anyway.
            this.mDirtyFlags = 8L;
        }      include2.invalidateAll();
        requestRebind();
    }


    /**
     * Pending work exists if this binding or the nested one has any flag set.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;

        }
        // Asked outside the lock, so only this binding's flags are held under it.
        if ((include2.hasPendingBindings())) {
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
                    this.cardModel.chooseDownloadFile();
                }
                break;
            case 2:
                loaded = this.adModel != null;
                if (loaded) {

                    this.adModel.shareApp();
                }
                break;
        }
    }


}
