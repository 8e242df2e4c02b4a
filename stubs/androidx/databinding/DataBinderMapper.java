// Stand-in for the unserved androidx.databinding:databinding-runtime: the lookup from a layout id
// and its root view to the binding class, which each module's DataBinderMapperImpl implements.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the library's class, no abstract convertBrIdToString is declared here.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout whose root is view, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The same for a layout with several roots (a merge attached to a parent). */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id a root tag such as "layout/item_song_0" names, or 0. */
    public abstract int getLayoutId(String tag);

    /** Mappers of the modules this one depends on; they are asked when this one knows a layout not. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
