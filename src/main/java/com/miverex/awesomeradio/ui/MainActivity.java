/*
 * Hosts the five tab fragments through NavigationActivity and keeps the chosen tab in Preferences,
 * so the next launch opens on it. onCreate wires the bottom navigation, shows or hides a player
 * error snackbar from MainVM's LiveData, sets up the ad banner and, on a fresh start only, counts
 * the launch, applies the launch mode and runs the battery optimisation check. Activity results
 * are passed on to every fragment.
 */
package com.miverex.awesomeradio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.miverex.awesomeradio.PlayerController;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.Station;
import com.miverex.awesomeradio.data.repository.StationRepository;
import com.miverex.awesomeradio.databinding.ActivityMainBinding;
import com.miverex.awesomeradio.ui.component.AsyncResultObserver;
import com.miverex.awesomeradio.ui.component.Dialogs;
import com.miverex.awesomeradio.ui.component.TransparentProgressDialog;
import com.miverex.awesomeradio.ui.component.listener.SimpleBannerAdEventListener;
import com.miverex.awesomeradio.ui.fragment.TabFiveFragment;
import com.miverex.awesomeradio.ui.fragment.TabFourFragment;
import com.miverex.awesomeradio.ui.fragment.TabOneFragment;
import com.miverex.awesomeradio.ui.fragment.TabThreeFragment;
import com.miverex.awesomeradio.ui.fragment.TabTwoFragment;
import com.miverex.awesomeradio.viewmodel.MainVM;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

import java.util.Arrays;
import java.util.List;

/**
 * The main screen: five tabs on the bottom navigation (stations, favourites, sleep timer,
 * equalizer, settings), the mini player inside the tabs, an ad banner and the snow layer.
 */
public class MainActivity extends NavigationActivity {
    /**
     * Preferences keeps the tab as an index into this list, so reordering it changes which tab a
     * stored index opens.
     */
    private static final List<Integer> TAB_IDS = Arrays.asList(R.id.tab_one, R.id.tab_two, R.id.tab_three, R.id.tab_four, R.id.tab_five);

    public ActivityMainBinding mBind;
    public TransparentProgressDialog mProgressDialog;
    private BannerAdView mBannerAdView;

    public MainActivity() {
        // Runs when the activity object is made, before onCreate; a stored index outside 0 to 4
        // makes get throw.
        super(TAB_IDS.get(Preferences.getSelectedTab()), TAB_IDS,
                Arrays.asList(new TabOneFragment(), new TabTwoFragment(), new TabThreeFragment(), new TabFourFragment(), new TabFiveFragment()),
                true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mProgressDialog = new TransparentProgressDialog(this);

        // Set before the listener is attached, so restoring the tab neither navigates nor saves it
        // again through that listener.
        mBind.bottomNavigation.setSelectedItemId(getActiveFragmentId());
        mBind.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            navigateToFragment(item.getItemId());
            Preferences.setSelectedTab(TAB_IDS.indexOf(item.getItemId()));
            return true;
        });

        MainVM mainVM = new ViewModelProvider(this).get(MainVM.class);
        // A player error shows a snackbar over the fragment container; a later no-error event
        // hides it.
        mainVM.showPlayerErrorLD.observe(this, new AsyncResultObserver<>(o ->
                mCustomSnackBar.show(mBind.fragmentContainer, getString(R.string.error_play))));
        mainVM.showPlayerNoErrorLD.observe(this, new AsyncResultObserver<>(o -> hideSnackBar()));

        initBanner();
        // A null bundle means a fresh start rather than a recreation, so these run once per launch
        // and not after rotation.
        if (savedInstanceState == null) {
            Preferences.saveLaunchCount();
            applyLaunchMode();
            Dialogs.checkBatteryOptimization(this);
        }
    }

    /**
     * Launch mode 0 scrolls the lists to the station that played last, 1 starts playing it.
     */
    private void applyLaunchMode() {
        // Any value other than 1 takes the scroll branch, whose casts rely on tab_one and tab_two
        // holding TabOneFragment and TabTwoFragment.
        if (Preferences.getLaunchMode() == 1) {
            // Skipped while playing, so a running stream is left alone.
            if (!PlayerController.get().getPlayerState().isPlaying) {
                PlayerController.get().playOrStop(StationRepository.get().getCurrentPlayIStation() instanceof Station ? 2 : 1);
            }
        } else {
            ((TabOneFragment) getFragmentById(R.id.tab_one)).scrollToPlayingPosition();
            ((TabTwoFragment) getFragmentById(R.id.tab_two)).scrollToPlayingPosition();
        }
    }

    /**
     * No banner once ads are bought off, or while a rewarded ad-free period lasts.
     */
    private void initBanner() {
        // The free end time is compared with the wall clock in milliseconds.
        if (Preferences.isDisabledBanner() || Preferences.getFreeEndTime() > System.currentTimeMillis()) {
            mBind.bannerAdViewWrapper.setVisibility(View.GONE);
            return;
        }
        mBannerAdView = new BannerAdView(this);
        mBannerAdView.setAdUnitId("YOUR_AD_UNIT_ID");
        // Sticky size fits the banner to the screen width in dp.
        mBannerAdView.setAdSize(BannerAdSize.stickySize(this, getResources().getConfiguration().screenWidthDp));
        mBannerAdView.setBannerAdEventListener(new SimpleBannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // The wrapper becomes visible only once an ad has loaded, and is hidden again if
                // loading fails.
                mBind.bannerAdViewWrapper.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                mBind.bannerAdViewWrapper.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onLeftApplication() {
            }

            @Override
            public void onReturnedToApplication() {
            }
        });
        // Added to the wrapper before loadAd, so a loaded ad already has a place to show.
        mBind.bannerAdViewWrapper.addView(mBannerAdView);
        mBannerAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Start and stop share the one dialog made in onCreate, so stopping should pass the container
     * used when starting.
     */
    public void startProgressDialog(ViewGroup container, boolean lockWindow) {
        mProgressDialog.start(container, lockWindow);
    }

    public void stopProgressDialog(ViewGroup container) {
        mProgressDialog.stop(container);
    }

    /**
     * Results of activities the tabs start through this activity (the filter screen, sign-in)
     * are handed to the tabs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment gets every result, so each must check requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // mBannerAdView stays null when initBanner returned early.
        if (mBannerAdView != null) {
            mBannerAdView.destroy();
        }
        super.onDestroy();
    }
}
