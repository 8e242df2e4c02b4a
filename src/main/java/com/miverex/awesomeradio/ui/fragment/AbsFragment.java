/*
 * Base fragment for screens hosted by MainActivity. onCreate resolves a view model from the
 * subclass's type argument and maps its async status to loading UI. onActivityCreated finds the
 * swipe-refresh view that list loading uses. The error helpers turn an AsyncError into a message
 * through the activity's getErrorMsg and show it as a snackbar or a toast. lazyLoad runs once, on
 * the first resume.
 */
package com.miverex.awesomeradio.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.CustomSwipeRefreshLayout;

import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.engine.AsyncError;
import com.miverex.awesomeradio.ui.MainActivity;
import com.miverex.awesomeradio.ui.component.CustomSnackBar;
import com.miverex.awesomeradio.util.Objects;
import com.miverex.awesomeradio.util.Tools;
import com.miverex.awesomeradio.viewmodel.AbsViewModel;

import java.lang.reflect.ParameterizedType;

public abstract class AbsFragment<T extends AbsViewModel> extends Fragment {
    protected CustomSnackBar mCustomSnackBar;
    protected MainActivity mAbsActivity;
    protected T mViewModel;
    /**
     * Main-thread handler for posting UI work; onDestroy clears it so posted work does not run
     * after the fragment is gone.
     */
    protected Handler mHandler;
    private CustomSwipeRefreshLayout mSwipeToRefresh;
    /**
     * Stays true for the fragment instance, so lazyLoad is not repeated on later resumes.
     */
    private boolean mIsDataLoaded;

    public void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void hideLoading() {
        if (Objects.isNotBlank(mSwipeToRefresh)) {
            mSwipeToRefresh.setRefreshing(false);
        }
        stopProgressDialog();
    }

    public void hideSnackBar() {
        mCustomSnackBar.hide();
    }

    protected void lazyLoad() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            // Picks the first CustomSwipeRefreshLayout in the view tree; if there is none the
            // field stays null and list loading shows nothing.
            mSwipeToRefresh = Tools.findFirstViewByClass((ViewGroup) getView(), CustomSwipeRefreshLayout.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCustomSnackBar = new CustomSnackBar();
        mHandler = new Handler(Looper.getMainLooper());
        // The cast requires the host to be MainActivity, otherwise ClassCastException is thrown.
        mAbsActivity = (MainActivity) getActivity();
        // Works only when the concrete class declares the type argument directly. For example,
        // TabFiveFragment extends the raw AbsFragment, so its generic superclass is a plain Class,
        // mViewModel stays null and no status observer is registered.
        if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
            // The provider is scoped to the activity, so fragments asking for the same view model
            // class share one instance.
            mViewModel = new ViewModelProvider(mAbsActivity).get((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
            mViewModel.asyncStatusLD.observe(this, status -> {
                switch (status) {
                    case SIMPLE:
                        AbsFragment.this.showLoading(false);
                        break;
                    case LIST:
                        AbsFragment.this.showLoading(true);
                        break;
                    case LOCK_UI:
                        AbsFragment.this.showLoadingLockUi();
                        break;
                    case NONE:
                        AbsFragment.this.hideLoading();
                        break;
                    default:
                        break;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message on this handler.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsDataLoaded) {
            mIsDataLoaded = true;
            lazyLoad();
        }
    }

    public void processErrorBySnackBar(AsyncError asyncError) {
        mCustomSnackBar.show(getView(), mAbsActivity.getErrorMsg(asyncError));
    }

    public void processErrorByToast(AsyncError asyncError) {
        Toast.makeText(getActivity(), mAbsActivity.getErrorMsg(asyncError), Toast.LENGTH_SHORT).show();
    }

    public void processErrorWithAction(AsyncError asyncError, View.OnClickListener listener) {
        // Adds a retry action labelled btn_repeat that calls the given listener.
        mCustomSnackBar.show(getView(), mAbsActivity.getErrorMsg(asyncError), listener, getText(R.string.btn_repeat).toString(), true);
    }

    public void setToolbarTitle(String title) {
        mAbsActivity.setTitle(title);
    }

    public void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showLoading(boolean isList) {
        hideSnackBar();
        // List loads use the pull-to-refresh spinner instead of the progress dialog; with no
        // spinner view the method returns without showing anything.
        if (isList) {
            if (mSwipeToRefresh != null) {
                mSwipeToRefresh.setRefreshing(true);
                return;
            }
            return;
        }
        startProgressDialog(false);
    }

    public void showLoadingLockUi() {
        hideSnackBar();
        startProgressDialog(true);
    }

    public void showSnackBar(String text) {
        mCustomSnackBar.show(getView(), text);
    }

    public void startProgressDialog(boolean lockWindow) {
        // The activity draws the progress over this fragment's root view; the LOCK_UI status
        // passes true, plain loading passes false.
        mAbsActivity.startProgressDialog((ViewGroup) getView(), lockWindow);
    }

    public void stopProgressDialog() {
        mAbsActivity.stopProgressDialog((ViewGroup) getView());
    }
}
