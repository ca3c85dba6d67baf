/*
 * Adds the app's mapper to the merged one, so its layouts' bindings are found.
 */
package androidx.databinding;

/**
 * The mapper the data binding runtime loads by name; it hands on to the app's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new big.mods.city.DataBinderMapperImpl());
    }
}
