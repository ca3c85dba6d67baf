/*
 * Declares a row's button, image and title views, which the subclass fills from the inflated
 * list_item layout.
 */
package app.ads.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import big.mods.city.R;

/**
 * Abstract binding for a text item card. The subclass stores itemId, itemModel and title and marks
 * each one dirty.
 */
public abstract class ListItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final Button button;

    public final ImageView imageView;

    /**
     * May be null. It is passed to onItemClick as it stands when the click happens.
     */
    public Integer itemId;
    /**
     * Set through setItemModel, so the subclass can record the change.
     */
    public app.install.dialog.model.ItemClickListener itemModel;


    public String title;
    public final TextView titleView;

    public ListItemBinding(Object obj, View view, int size, Button button, ImageView imageView, TextView titleView, TextView textView3) {
        super(obj, view, size);
        this.button = button;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public  abstract  void setItemId(Integer id);


    public abstract void setItemModel(app.install.dialog.model.ItemClickListener model);


    public abstract void setTitle(String title);

    /**
     * With attachToRoot false, root only supplies layout parameters. The mapper decides which
     * binding class comes back.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item, root, attachToRoot);
    }


}
