/*
 * Binds a card list item whose button, image and two text views are looked up once by mapBindings.
 * The setters for title, item id and item model store the value, set their bit in mDirtyFlags
 * (title 1, id 2, model 4) and request a rebind. executeBindings then takes and clears the bits
 * under the lock, attaches the click listener when bit 8 is set, and rewrites the title only when
 * its characters changed. A button click goes through ClickListener to handleClick, which hands
 * the current item id to the item model.
 */
package app.ads.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import big.mods.city.R;

public class ItemCardBinding extends ListItemBinding implements  app.ui.listener.ClickListener.ClickHandler{

    /**
     * Maps the two views found by resource id to slots 3 and 4 of the array from mapBindings; the
     * constructor casts slots 0 to 2 to the card, title and button.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CardView cardView;

    // click listener
    public final View.OnClickListener mClickListener;
    /**
     * Bit 8 marks a full rebind and is set by the constructor and invalidateAll; the constructor
     * overwrites the -1 start value.
     */
    public long mDirtyFlags = -1L;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.textView3, 4);
    }



    public ItemCardBinding(DataBindingComponent component, View root) {
        this(component, root, bindViews(component, root));
    }

    private ItemCardBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (Button) views[2], (ImageView) views[3], (TextView) views[1], (TextView) views[4]);

        this.button.setTag(null);
        this.cardView = (CardView) views[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be looked up
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        mClickListener = new app.ui.listener.ClickListener(this, 1);
        synchronized (this) {

            // Sets only the full-rebind bit, so the first executeBindings attaches the click
            // listener and writes the title even if no setter ran.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    public void setItemModel(app.install.dialog.model.ItemClickListener item) {
        this.itemModel = item;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setItemId(Integer id) {
        this.itemId = id;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setTitle(String item) {
        this.title = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    private static Object[] bindViews(DataBindingComponent component, View root) {

        // Walks the view tree under root into a 5-slot array, placing the views listed in
        // sViewsWithIds at their mapped slots.
        return ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds);
    }



    @Override
    public void executeBindings() {
        String title0 = null;
        long jDirtyFlags = 0;

        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setter running during this
            // pass sets fresh bits and requests another pass instead of being lost.
            jDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        title0 = this.title;
        // Masks the title bit 1 with the full-rebind bit 8; flags 9 after setTitle on a new
        // binding give 9, while flags 6 from only the id and model setters give 0, so the text is
        // left alone.
        long bindingFlags3 = 9L & jDirtyFlags;


        // The listener is set only on a full rebind because it never changes afterwards.
        if ((jDirtyFlags & 8) != 0) {
        this.button.setOnClickListener(this.mClickListener);
    }

        if ((bindingFlags3 != 0L)) {

            // setting view text only when its characters differ
            TextView titleView = this.titleView;
            CharSequence oldText = titleView.getText();
            // Skips the work when both refer to the same object, or when a null title meets an
            // already empty view.
            if (title0 != oldText && (title0 != null || oldText.length() != 0)) {
                if ((Object) title0 instanceof Spanned) {
                    if (title0.equals(oldText)) {
                        return;
                    }
                } else {
                    boolean changed = false;
                    if ((title0 == null) != (oldText == null)) {
                        changed = true;
                    } else if (title0 != null) {
                        int length = title0.length();
                        if (length != oldText.length()) {
                            changed = true;
                        } else {
                            // Compares character by character so an equal string in a new object
                            // does not reset the view's text.
                            for (int index = 0; index < length; index++) {
                                if (title0.charAt(index) != oldText.charAt(index)) {
                                    changed = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!changed) {
                        return;
                    }
                }
                // Reached only when the length or some character differs, for example "Map"
                // against "Mop".
                titleView.setText(title0);
            }
    }
    }

    @Override
    public final void handleClick(int i, View view) {

            // Reads the fields at click time, so a click uses the id and model most recently set,
            // even before a rebind.
            Integer vl6 = this.itemId;
            app.install.dialog.model.ItemClickListener item = this.itemModel;
            boolean clickable = item != null;
            // With no model set the click does nothing; a null id is passed on as is.
            if (clickable) {
                item.onItemClick(vl6);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasData = mDirtyFlags != 0;
            if (hasData)
                return true;



        }  return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 5, 1 and 2 match the ones the setters pass to notifyPropertyChanged; any other id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (5 == variableId) {
            setTitle((String) variable);
        } else if (1 == variableId) {
            setItemId((Integer) variable);
        } else if (2 == variableId) {
            setItemModel((app.install.dialog.model.ItemClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
