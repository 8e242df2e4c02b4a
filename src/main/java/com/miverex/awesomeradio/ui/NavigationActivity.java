/*
 * Keeps a fixed set of fragments alive in one container and switches between them by hiding and
 * showing them rather than replacing them. The constructor pairs ids with fragments. onCreate
 * restores the active id, clears whatever the fragment manager brought back, and adds every
 * fragment once. navigateToFragment then moves visibility and the resumed state from one fragment
 * to another. The active id is the only shared state, and it is written to the saved state only
 * when needSaveState is true.
 */
package com.miverex.awesomeradio.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.miverex.awesomeradio.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class NavigationActivity extends AbsActivity {
    private static final String STATE_FRAGMENT_ID = "STATE_FRAGMENT_ID";
    /**
     * LinkedHashMap keeps insertion order, so fragments are added in the same order as the
     * constructor lists.
     */
    private final Map<Integer, Fragment> fragmentMap = new LinkedHashMap<>();
    private int mActiveFragmentId;
    private boolean mNeedSaveState;

    protected NavigationActivity(int defaultFragmentId, List<Integer> fragmentsIds, List<Fragment> fragments, boolean needSaveState){
        mActiveFragmentId = defaultFragmentId;
        mNeedSaveState = needSaveState;
        // Pairs entries by index, so fragments must have at least as many entries as fragmentsIds;
        // a repeated id keeps only the last fragment given for it.
        for(int i = 0; i < fragmentsIds.size(); i++){
            fragmentMap.put(fragmentsIds.get(i), fragments.get(i));
        }
    }

    private void cleanFragments() {
        // After recreation the manager brings back old instances, and removing them synchronously
        // with commitNow keeps them from sitting beside the new ones added next.
        if(getSupportFragmentManager().getFragments().size() > 0){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for(Fragment it : getSupportFragmentManager().getFragments()){
                transaction.remove(it);
            }
            transaction.commitNow();
        }

    }

    protected int getActiveFragmentId(){
        return mActiveFragmentId;
    }

    /**
     * Unchecked cast: the caller's target type picks F, and an unknown id returns null.
     */
    protected <F extends Fragment> F getFragmentById(int id){
        return (F)fragmentMap.get(id);
    }

    protected void navigateToFragment(int id){
        Fragment oldFragment = fragmentMap.get(mActiveFragmentId);
        Fragment newFragment = fragmentMap.get(id);

        if(id == mActiveFragmentId)
            return;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The old fragment is held at STARTED but kept in the container, so it can be shown again
        // without being rebuilt.
        transaction.setMaxLifecycle(oldFragment, Lifecycle.State.STARTED);
        transaction.setMaxLifecycle(newFragment, Lifecycle.State.RESUMED);

        transaction.hide(oldFragment).
                show(newFragment).commitAllowingStateLoss();

        mActiveFragmentId = id;
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the key, as when needSaveState is false, the default id from the constructor
        // stays active.
        if(savedInstanceState != null && savedInstanceState.containsKey(STATE_FRAGMENT_ID)) {
            mActiveFragmentId = savedInstanceState.getInt(STATE_FRAGMENT_ID);
        }

        cleanFragments();

        Iterator<Map.Entry<Integer, Fragment>> iter = fragmentMap.entrySet().iterator();
        Map.Entry<Integer, Fragment> entry;
        while (iter.hasNext()) {
            entry = iter.next();
            initFragment(entry.getValue(), mActiveFragmentId == entry.getKey());
        }
    }

    private void initFragment(Fragment fragment, boolean isActive){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container,
                fragment, fragment.getClass().getName());

        // Only the active fragment stays visible and resumed
        if(!isActive) {
            transaction.hide(fragment);
            transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }else {
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        }

        // commit is asynchronous, so the fragments are actually added when the manager runs its
        // pending transactions.
        transaction.commit();

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mNeedSaveState) {
            outState.putInt(STATE_FRAGMENT_ID, mActiveFragmentId);
        }
    }
}
