/*
 * Shows the donation screen. It connects the billing view model, waits for a product list from one
 * of two billing flows, and then turns the money button into a purchase of the last product, with
 * its price shown. Three Lottie smileys reflect the state, with exactly one visible and playing at
 * a time. Payments, store dialogs and setup results come back through LiveData observers, which
 * are all registered here before connect is called.
 */
package com.miverex.awesomeradio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.ProductDetails;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.databinding.ActivityPaymentBinding;
import com.miverex.awesomeradio.ui.component.AsyncResultObserver;
import com.miverex.awesomeradio.ui.component.Dialogs;
import com.miverex.awesomeradio.util.Intents;
import com.miverex.awesomeradio.viewmodel.PaymentVM;
import ru.rustore.sdk.billingclient.model.product.Product;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PaymentActivity extends AbsActivity<PaymentVM> {
    private ActivityPaymentBinding mBind;

    private boolean isRuCountry(){
        return PaymentVM.isRussia();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        setSupportActionBar(mBind.toolbar.bar);
        getSupportActionBar().setTitle(R.string.title_donation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Seven taps on the smiley trigger an immediate restore
        AtomicInteger mIncMoodClickCount = new AtomicInteger();
        // The counter lives in an AtomicInteger so the lambda can change it; restore fires only
        // when the count equals exactly seven, so an eighth or fourteenth tap does nothing.
        mBind.smileContainer.setOnClickListener(v -> {
            if(mIncMoodClickCount.incrementAndGet() == 7){
                mViewModel.restoreNow();
            }
        });
        // Stays hidden until a product list arrives in one of the observers below.
        mBind.container.setVisibility(View.INVISIBLE);
        mBind.btnAds.setOnClickListener(v -> {
            mViewModel.showAd(this);
        });
        mBind.btnReview.setOnClickListener(v -> {
            Intents.openPlayMarket(this);
        });
        // A payment refreshes the ad timer text and switches to the second smiley.
        mViewModel.payedLD.observe(this, aBoolean -> {
            updateTempDisableAd();
            playSmile(mBind.smile2);
        });

        mViewModel.setUpLD.observe(this, new AsyncResultObserver<List<ProductDetails>>((list) -> {
            mBind.container.setVisibility(View.VISIBLE);
            mBind.btnMoney.setOnClickListener(v -> {
                // Always buys the last product in the list.
                mViewModel.launchBilling(this, list.get(list.size() - 1));
            });
            String price = list.get(list.size() - 1).getOneTimePurchaseOfferDetails().getFormattedPrice();
            SpannableString s = new SpannableString(price + "\n" + getString(R.string.one_time_payment));
            // Only the price on the first line is enlarged: for a five-character price the span
            // covers 0 to 5, and the caption below keeps its normal size.
            s.setSpan(new RelativeSizeSpan(1.32f), 0,price.length(), 0);
            mBind.btnMoney.setText(s);
            mBind.btnRestore.setOnClickListener(v -> {
                mViewModel.restorePurchase();
            });
        }, e -> {
            // On failure the error is shown with an action that calls connect again.
            processErrorWithAction(e, (v) -> {
                mViewModel.connect(this);
            });
        }));
        mViewModel.setUpLDRu.observe(this, new AsyncResultObserver<List<Product>>((list) -> {
            mBind.container.setVisibility(View.VISIBLE);
            mBind.btnMoney.setOnClickListener(v -> {
                mViewModel.launchBilling(this, list.get(list.size() - 1));
            });
            // In this flow the product title fills the first line instead of a formatted price.
            String price = list.get(list.size() - 1).getTitle();
            SpannableString s = new SpannableString(price + "\n" + getString(R.string.one_time_payment));
            s.setSpan(new RelativeSizeSpan(1.32f), 0, price.length(), 0);
            mBind.btnMoney.setText(s);
            mBind.btnRestore.setOnClickListener(v -> {
                mViewModel.restorePurchase();
            });
        }, e -> {
            processErrorWithAction(e, (v) -> {
                mViewModel.connect(this);
            });
        }));
        mViewModel.ruStoreRequiredLD.observe(this, aBoolean -> {
            Dialogs.showRustoreDialog(this);
        });
        mViewModel.ruStoreRequiredSignatureLD.observe(this, aBoolean -> {
            Dialogs.showRustoreDialogSignature(this);
        });
        mViewModel.connect(this);

        // A nonzero last pay date means a payment is on record, which picks the third smiley;
        // otherwise the first one plays.
        if(Preferences.getLastPayDate() != 0){
            playSmile(mBind.smile3);
        }else {
            playSmile(mBind.smile1);
        }
        Preferences.setLastHelpProjectVisibleDate();
        // Runs only on a fresh start, so recreation after a rotation does not handle the launch
        // intent a second time; later intents arrive through onNewIntent.
        if(savedInstanceState == null){
            mViewModel.onNewIntent(getIntent());
        }
        updateTempDisableAd();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mViewModel.onNewIntent(intent);
    }

    private void pauseSmile(LottieAnimationView view){
        view.pauseAnimation();
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * The target is shown before the other two are paused and hidden, leaving exactly one smiley
     * visible.
     */
    private void playSmile(LottieAnimationView view){
        view.setVisibility(View.VISIBLE);
        view.playAnimation();
        if(mBind.smile1 != view) pauseSmile(mBind.smile1);
        if(mBind.smile2 != view) pauseSmile(mBind.smile2);
        if(mBind.smile3 != view) pauseSmile(mBind.smile3);
    }

    private void updateTempDisableAd(){
        if(!isRuCountry()){
            // The value named seconds holds whole minutes left: an end time 150000 ms ahead gives
            // 150000 / 1000 / 60 = 2, and a past end time is clamped to 0. When isRuCountry is
            // true, text3 is not touched.
            long seconds = Math.max((Preferences.getFreeEndTime() - System.currentTimeMillis()) / 1000 / 60, 0);
            mBind.text3.setText(getString(R.string.temp_disable_ad, seconds));
        }
    }
}
