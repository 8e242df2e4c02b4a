/*
 * Runs PaymentActivity, reached from the settings tab or started directly. The RuStore billing
 * client and the rewarded ad are answered by test classes whose state is static. Each test sets
 * that state before the screen starts, because the screen reads products and purchases while it
 * sets up, and tearDown clears it again. Checks read Preferences, the latest toast, the latest
 * dialog and the next started intent. Every screen a test starts goes into screens so that
 * tearDown can destroy it.
 */
package com.miverex.awesomeradio.ui;

import static com.miverex.awesomeradio.TestLooper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.remote.TestApiServer;
import com.yandex.mobile.ads.rewarded.RewardedAdStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.rustore.sdk.billingclient.RuStoreBillingClientFactory;
import ru.rustore.sdk.billingclient.RuStoreStandIn;
import ru.rustore.sdk.billingclient.model.product.Product;
import ru.rustore.sdk.billingclient.model.product.ProductStatus;
import ru.rustore.sdk.billingclient.model.product.ProductType;
import ru.rustore.sdk.billingclient.model.purchase.Purchase;
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState;

/** The donation screen against the billing and ad stand-ins, which answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreenTest {
    /**
     * Controllers of every activity a test started, in start order.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void setUpClass() {
        // Runs before any activity, so the catalogue load behind MainActivity has a server.
        TestApiServer.get();
    }

    @After
    public void tearDown() {
        // Products, purchases and the reachable flag are static, so without this one test's setup
        // would leak into the next.
        RuStoreStandIn.clear();
        // the smiles loop: left running, their frames would slow the looper for later tests
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void theDonateButtonOpensAScreenWhereNothingIsBoughtOrRestored() {
        MainActivity main = start(Robolectric.buildActivity(MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_five);
        idle();
        main.findViewById(R.id.btn_money).performClick();
        // Robolectric only records the intent btn_money started, so the test builds
        // PaymentActivity from that intent itself.
        PaymentActivity payment = start(Robolectric.buildActivity(PaymentActivity.class,
                shadowOf(main).getNextStartedActivity()));
        idle();

        // RuStore's back end can't be reached, so the app offers its own product; nothing paid yet
        assertEquals(View.VISIBLE, payment.findViewById(R.id.container).getVisibility());
        // The button joins the product title and the one-time-payment string with a newline; the
        // title here is the app's own, not one from the store.
        assertEquals("Отключение визуальной рекламы\n" + payment.getString(R.string.one_time_payment), text(payment, R.id.btn_money));
        assertEquals(View.VISIBLE, payment.findViewById(R.id.smile1).getVisibility());
        // An empty text3 means no payment is shown.
        assertEquals("", text(payment, R.id.text3));

        // this build is not signed with the store's certificate: buying asks to install from RuStore
        shadowOf(payment.getPackageManager()).getInternalMutablePackageInfo(payment.getPackageName()).signatures =
                new Signature[]{new Signature("0a1b2c3d")};
        // The click follows the signature change, so the screen sees a certificate that is not the
        // store's.
        payment.findViewById(R.id.btn_money).performClick();
        idle();
        // The latest dialog is the one this click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Для осуществления платежей на территории России необходимо установить приложение из RuStore.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Restore against a store that cannot be reached ends in the payment_undefined toast.
        payment.findViewById(R.id.btn_restore).performClick();
        idle();
        assertEquals(payment.getString(R.string.payment_undefined), ShadowToast.getTextOfLatestToast());

        // an ad watched without a reward changes nothing
        payment.findViewById(R.id.btn_ads).performClick();
        idle();
        // smile1 stays shown, so no thanks state was entered.
        assertEquals(View.VISIBLE, payment.findViewById(R.id.smile1).getVisibility());

        payment.findViewById(R.id.btn_review).performClick();
        // Review opens the market details page for this package.
        assertEquals("market://details?id=com.miverex.awesomeradio",
                shadowOf(payment).getNextStartedActivity().getDataString());
        // Nothing reached Preferences: the banner stays on and no pay date is stored.
        assertFalse(Preferences.isDisabledBanner());
        assertEquals(0, Preferences.getLastPayDate());
    }

    @Test
    public void aRewardedAdWatchedToTheEndThanksButLeavesTheBanner() {
        // Started directly, with no intent, since this test does not need the settings tab.
        PaymentActivity payment = start(Robolectric.buildActivity(PaymentActivity.class));
        idle();
        // Must be set before the click, because the ad is shown by the click and grants its reward
        // then.
        RewardedAdStandIn.grantRewardOnNextShow(1, "coins");
        payment.findViewById(R.id.btn_ads).performClick();
        idle();

        // A reward thanks the user and records a pay date, but leaves the banner enabled.
        assertEquals(payment.getString(R.string.text_thanks), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, payment.findViewById(R.id.smile2).getVisibility());
        assertNotEquals(0, Preferences.getLastPayDate());
        assertFalse(Preferences.isDisabledBanner());
    }

    @Test
    public void restoreDropsUnpaidInvoicesAndConfirmsAPaidPurchase() {
        // Reachable, so the screen lists the added product instead of its own.
        RuStoreStandIn.setReachable(true);
        RuStoreStandIn.addProduct(new Product("id_no_ads_1", ProductType.CONSUMABLE, ProductStatus.ACTIVE, "99 ₽",
                9900, "RUB", "ru-RU", "No ads", null, null, null, null));
        // An invoice that was only created and one paid purchase of the same product; addPurchase
        // returns the new purchase id.
        RuStoreStandIn.addPurchase("id_no_ads_1", ProductType.CONSUMABLE, PurchaseState.INVOICE_CREATED);
        String paid = RuStoreStandIn.addPurchase("id_no_ads_1", ProductType.CONSUMABLE, PurchaseState.PAID);
        PaymentActivity payment = start(Robolectric.buildActivity(PaymentActivity.class));
        idle();
        // The button now shows the title of the store's product.
        assertEquals("No ads\n" + payment.getString(R.string.one_time_payment), text(payment, R.id.btn_money));

        payment.findViewById(R.id.btn_restore).performClick();
        idle();
        // Restore finds the paid purchase, confirms it with a toast and turns the banner off.
        assertEquals(payment.getString(R.string.payment_restored), ShadowToast.getTextOfLatestToast());
        assertTrue(Preferences.isDisabledBanner());
        // Reads the account back through a new client; the listener runs on the looper, so idle
        // comes before the check.
        List<String> account = new ArrayList<>();
        RuStoreBillingClientFactory.INSTANCE.create(payment, "", "").getPurchases().getPurchases()
                .addOnSuccessListener(purchases -> {
                    for (Purchase purchase : purchases) {
                        account.add(purchase.getPurchaseId() + " " + purchase.getPurchaseState());
                    }
                });
        idle();
        // Only the paid purchase is left, now consumed; the invoice-created one has been dropped.
        assertEquals(Arrays.asList(paid + " " + PurchaseState.CONSUMED), account);
    }

    private <A extends Activity> A start(ActivityController<A> screen) {
        // Recorded before setup, so tearDown reaches every screen the test built.
        screens.add(screen);
        return screen.setup().get();
    }

    private static String text(PaymentActivity activity, int id) {
        // Reads the text shown by the TextView with this id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
