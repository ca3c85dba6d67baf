/*
 * Maps each bound layout to its binding class by layout id, and answers nothing for the other
 * queries.
 */
package big.mods.city;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.binding.FragmentModPageBindingImpl;
import app.ads.binding.ItemCardBinding;
import app.ads.binding.NativeAdBinding;

/**
 * The app's layouts with data binding, and the binding each one gets.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout not listed here gets null, meaning this mapper has no binding for it.
        if (layoutId == R.layout.list_item) {
            return new ItemCardBinding(component, view);
        } else if (layoutId == R.layout.list_item_ads) {
            return new NativeAdBinding(component, view);
        } else if (layoutId == R.layout.fragment_mod_page) {
            return new FragmentModPageBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Bindings over several root views are never made here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag answers 0, so no layout is found by tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
