/*
 * Inflates fragment_main through DataBindingUtil the way the stations tab does, using the app
 * theme and an unattached FrameLayout parent. It checks that every binding field is the view with
 * the matching id. The included toolbar and search bar come back as nested bindings, the root view
 * maps back to the same binding, and once the main looper has run no bindings are left pending.
 */
package com.miverex.awesomeradio.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.miverex.awesomeradio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentMainBindingTest {

    @Test
    public void stationScreenInflatesWithItsViewsAndIncludedBars() {
        // as TabOneFragment does it: the fragment container is the parent, not attached
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FrameLayout container = new FrameLayout(context);
        // Passing false means the container only provides layout params, as in a fragment's
        // onCreateView.
        FragmentMainBinding bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_main, container, false);

        View root = bind.getRoot();
        // The layout's root is itself the coordinator view.
        assertSame(root, bind.coordinator);
        assertSame(root.findViewById(R.id.refresh), bind.refresh);
        assertSame(root.findViewById(R.id.list), bind.list);
        assertSame(root.findViewById(R.id.player), bind.player);
        assertSame(root.findViewById(R.id.fab), bind.fab);
        assertSame(root.findViewById(R.id.empty), bind.empty);
        // the toolbar and the search chip are bindings of their own over the included views
        assertSame(root.findViewById(R.id.bar), bind.toolbar.bar);
        assertSame(root.findViewById(R.id.eqSwitch), bind.toolbar.eqSwitch);
        assertSame(root.findViewById(R.id.search_container), bind.subToolbar.searchContainer);
        assertSame(root.findViewById(R.id.search), bind.subToolbar.search);
        // the root keeps its binding, and the bars' first bindings run through the screen's
        assertSame(bind, DataBindingUtil.bind(root));
        // Pending bindings run on the main looper, so it is idled before the check that none
        // remain.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bind.hasPendingBindings());
    }
}
