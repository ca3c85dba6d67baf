package app.ads.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a text item card. The subclass stores itemId, itemModel and title and marks
 * each one dirty.
 */
public abstract class ItemTextBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final Button button;

    public final ImageView imageView;

    /**
     * May be null. It is passed to onItemClick as it stands when the click happens.
     */
    public Integer itemId;
    public app.install.dialog.model.ItemClickListener itemModel;


    public String title;
    public final TextView titleView;

    public ItemTextBindingBase(Object obj, View view, int size, Button button, ImageView imageView, TextView titleView, TextView textView3) {
        super(obj, view, size);
        this.button = button;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public  abstract  void setItemId(Integer id);


    public abstract void setItemModel(app.install.dialog.model.ItemClickListener model);


    public abstract void setTitle(String title);


}
