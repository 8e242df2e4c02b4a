// Stand-in for the unserved androidx.databinding:databinding-runtime: the base of the project's
// binding classes. It collects an inflated layout's views into the bindings array the generated
// constructors read, keeps the binding on its root view, and runs executeBindings when a rebind
// is requested (on the main thread, through the outermost containing binding).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private static final String SLOT_TAG_PREFIX = "binding_";

    private final View mRoot;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;
    private boolean mExecuting;

    private final Runnable mRebind = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        // Runs even while the root is detached from its window; the library's rebind runnable
        // instead waits until the root is attached.
        runOwnBindings();
    };

    /**
     * bindingComponent and localFieldCount (the layout's observed local fields) serve binding
     * expressions; the project's layouts have none, so neither is kept.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** The owner LiveData expressions would observe with; the layouts here have none. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    /** Stores this binding on its root view, where DataBindingUtil.bind finds it again. */
    protected void setRootTag(View view) {
        // Uses the view's plain tag and replaces any string tag there, where the library keeps the
        // binding under its own keyed tag id; getBinding here reads the plain tag to match.
        view.setTag(this);
    }

    /** Makes this binding run the rebinds of an included layout's binding. */
    protected void setContainedBinding(ViewDataBinding containedBinding) {
        if (containedBinding != null) {
            containedBinding.mContainingBinding = this;
        }
    }

    /**
     * Schedules one executeBindings on the main thread. An included binding asks its container,
     * whose executeBindings runs the included one's through executeBindingsOn.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Posted straight to a main-looper Handler with no lifecycle check; the library waits for
        // the next frame through Choreographer and skips rebinds while its lifecycle owner is not
        // started.
        mMainHandler.post(mRebind);
    }

    /**
     * Unlike the library, there is no public executePendingBindings here, so bindings run only
     * through the posted rebind or a container's executeBindingsOn.
     */
    private void runOwnBindings() {
        if (mExecuting) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mExecuting = true;
        executeBindings();
        mExecuting = false;
    }

    /** Runs an included layout's bindings from its container's executeBindings. */
    protected void executeBindingsOn(ViewDataBinding other) {
        other.runOwnBindings();
    }

    static ViewDataBinding getBinding(View view) {
        if (view != null) {
            Object tag = view.getTag();
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Walks the inflated tree from root and returns the bindings array: slot 0 is the root (tagged
     * "layout/NAME_0"), a view tagged "binding_N" goes to slot N, a view whose id is in
     * viewsWithIds goes to that id's slot, and an included layout found under slot N becomes the
     * binding of that include in its slot. Subtrees already bound elsewhere are left alone.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        final String tag = (objTag instanceof String) ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            // The root always takes slot 0 here; the library reads the slot from the number after
            // the root tag's last underscore.
            index = 0;
        } else if (tag != null && tag.startsWith(SLOT_TAG_PREFIX)) {
            index = Integer.parseInt(tag.substring(SLOT_TAG_PREFIX.length()));
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        final ViewGroup viewGroup = (ViewGroup) view;
        final int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = viewGroup.getChildAt(i);
            if (index >= 0 && includes != null && bindInclude(bindingComponent, child, bindings, includes, index)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Binds child if it is the root of one of the layouts included under slot parentIndex. */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child,
            Object[] bindings, IncludedLayouts includes, int parentIndex) {
        String[] layouts = includes.layouts[parentIndex];
        Object childTag = child.getTag();
        if (layouts == null || !(childTag instanceof String)) {
            return false;
        }
        String childLayout = layoutNameOf((String) childTag);
        for (int k = 0; k < layouts.length; k++) {
            int slot = includes.indexes[parentIndex][k];
            if (layouts[k].equals(childLayout) && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][k]);
                return true;
            }
        }
        return false;
    }

    /** "layout/abs_toolbar_0" or "layout-ldrtl/abs_player_0" gives the layout name, else null. */
    private static String layoutNameOf(String tag) {
        int slash = tag.indexOf('/');
        int suffix = tag.lastIndexOf('_');
        if (!tag.startsWith("layout") || slash < 0 || suffix <= slash) {
            return null;
        }
        return tag.substring(slash + 1, suffix);
    }

    /** The layouts included under each slot: their names, the slots their bindings take, their ids. */
    protected static class IncludedLayouts {
        private final String[][] layouts;
        private final int[][] indexes;
        private final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
