/*
 * Handles the paid and rewarded ways to turn off banners. It uses a Play Billing client and a
 * RuStore billing client to load product lists, run purchases, restore past purchases, and show a
 * Yandex rewarded ad. connect() must run first: it builds mBillingClient, creates the static
 * mRuBillingClient when isRussia() holds, and then starts connectToPlayBillingService, which fills
 * setUpLD or setUpLDRu. Every successful purchase, restore or reward ends the same way: a toast,
 * Preferences.setLastPayDate, usually setDisabledBanner(true), and a bare event on payedLD.
 * Loading state is shared through the inherited setAsyncStatus calls.
 */
package com.miverex.awesomeradio.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import ru.rustore.sdk.core.exception.RuStoreException;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.miverex.awesomeradio.App;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.engine.AsyncError;
import com.miverex.awesomeradio.data.entity.engine.AsyncLoading;
import com.miverex.awesomeradio.util.Objects;
import com.miverex.awesomeradio.util.Util;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.util.Collections;
import java.util.List;

import ru.rustore.sdk.billingclient.model.product.Product;

import ru.rustore.sdk.billingclient.model.purchase.PurchaseState;

import ru.rustore.sdk.billingclient.model.common.RuStorePaymentNetworkException;

import ru.rustore.sdk.billingclient.RuStoreBillingClient;
import ru.rustore.sdk.billingclient.RuStoreBillingClientFactory;
import ru.rustore.sdk.billingclient.model.product.ProductStatus;
import ru.rustore.sdk.billingclient.model.product.ProductType;
import ru.rustore.sdk.billingclient.model.purchase.PaymentResult;
import ru.rustore.sdk.billingclient.usecase.PurchasesUseCase;
import ru.rustore.sdk.billingclient.utils.BillingRuStoreExceptionExtKt;

public class PaymentVM extends AbsViewModel{
	
	/**
	 * Passed only once, to RuStoreBillingClientFactory.create in connect().
	 */
	private static final String ruStoreAppId = "YOUR_RUSTORE_APP_ID";
	private static final String ruStoreDeeplinkScheme = "awesomeradio";
	
	/**
	 * Receives the Play ProductDetails list on success, or AsyncError.CONNECTION on any failed
	 * connect or query.
	 */
	public final MutableLiveData setUpLD = new MutableLiveData();
	
	/**
	 * Receives the RuStore Product list, a one-item locally built list on a network payment
	 * exception, or AsyncError.CONNECTION.
	 */
	public final MutableLiveData setUpLDRu = new MutableLiveData();
	/**
	 * Carries a fresh new Object() as a one-shot signal that a payment, restore or reward
	 * succeeded; observers get no details.
	 */
	public final MutableLiveData payedLD = new MutableLiveData();
	/**
	 * Fires when RuStore purchaseProduct fails with IllegalArgumentException.
	 */
	public final MutableLiveData ruStoreRequiredLD = new MutableLiveData();
	/**
	 * Fires when the package signature check in launchBilling(Activity, Product) does not match.
	 */
	public final MutableLiveData ruStoreRequiredSignatureLD = new MutableLiveData();
	
	private BillingClient mBillingClient;
	/**
	 * Static, so one RuStore client outlives view model instances; connect() creates it only while
	 * it is still null.
	 */
	private static RuStoreBillingClient mRuBillingClient;
	
	
	/**
	 * Set in onRewarded and read in onAdDismissed, so the thanks toast appears only after a
	 * reward; reset at the start of each showAd.
	 */
	private boolean isRewarded = false;
	
	//region ru
	// Always reports Russia; the country code check has no effect on the result.
	public static boolean isRussia() {
		String country = Preferences.getCountryCode();
		if (country != null) {
			country.equalsIgnoreCase("ru");
		}
		return true;
	}
	//endregion
	
	//region google pay
	private void connectToPlayBillingService() {
		setAsyncStatus(AsyncLoading.SIMPLE);
		if (!mBillingClient.isReady()) {
			mBillingClient.startConnection(new BillingClientStateListener() {
				@Override
				public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
					// Returns without clearing loading or posting to setUpLD, so when isRussia()
					// is true the RuStore query below is the only source of a result.
					if (isRussia()) return;
					
					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
						
						List<QueryProductDetailsParams.Product> products =
								List.of(new QueryProductDetailsParams.Product[]{
										QueryProductDetailsParams.Product.newBuilder()
												.setProductId("1")
												.setProductType(BillingClient.ProductType.INAPP)
												.build(),
										QueryProductDetailsParams.Product.newBuilder()
												.setProductId("2")
												.setProductType(BillingClient.ProductType.INAPP)
												.build(),
										QueryProductDetailsParams.Product.newBuilder()
												.setProductId("3")
												.setProductType(BillingClient.ProductType.INAPP)
												.build(),
										QueryProductDetailsParams.Product.newBuilder()
												.setProductId("4")
												.setProductType(BillingClient.ProductType.INAPP)
												.build(),
										QueryProductDetailsParams.Product.newBuilder()
												.setProductId("5")
												.setProductType(BillingClient.ProductType.INAPP)
												.build()
								});
						
						QueryProductDetailsParams queryProductDetailsParams =
								QueryProductDetailsParams.newBuilder()
										.setProductList(products)
										.build();
						
						mBillingClient.queryProductDetailsAsync(
								queryProductDetailsParams,
								(billingResult1, productDetailsList) -> {
									if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
										// Owned purchases are consumed and granted before products
										// are published, so payedLD can fire before setUpLD.
										processGooglePurchases();
										setAsyncStatusPost(AsyncLoading.NONE);
										setValueLDPost(setUpLD, productDetailsList);
									}else{
										setAsyncStatusPost(AsyncLoading.NONE);
										setValueErrorLDPost(setUpLD, AsyncError.CONNECTION);
									}
								}
						);
					}else{
						setAsyncStatusPost(AsyncLoading.NONE);
						setValueErrorLDPost(setUpLD, AsyncError.CONNECTION);
					}
				}
				
				@Override
				public void onBillingServiceDisconnected() {
					// Reconnects on every disconnect by re-entering the whole method. This sets
					// loading again and, with isRussia() true, reruns the RuStore product query.
					connectToPlayBillingService();
				}
			});
		}
		
		if (isRussia()) {
			// Asks RuStore for the single id "id_no_ads_1". Listeners post their results because
			// they use the post variants of the setters.
			mRuBillingClient.getProducts().getProducts(Collections.singletonList("id_no_ads_1"))
					.addOnSuccessListener(products -> {
						setAsyncStatusPost(AsyncLoading.NONE);
						setValueLDPost(setUpLDRu, products);
					})
					.addOnFailureListener(e -> {
						e.printStackTrace();
						// On a network payment exception, setUpLDRu still gets a product list: one
						// non-consumable product built here with fixed values. Buying it still
						// goes through mRuBillingClient.
						if(e instanceof RuStorePaymentNetworkException){
							Product product = new Product(
									"id_no_ads_1",
									ProductType.NON_CONSUMABLE,
									ProductStatus.ACTIVE,
									"649.00 руб.",
									64900,
									"RUB",
									"ru-RU",
									"Отключение визуальной рекламы",
									"Отключение визуальной рекламы",
									null,
									null,
									null
							);
							setAsyncStatusPost(AsyncLoading.NONE);
							setValueLDPost(setUpLDRu, Collections.singletonList(product));
						}else {
							setAsyncStatusPost(AsyncLoading.NONE);
							setValueErrorLDPost(setUpLDRu, AsyncError.CONNECTION);
							// Other RuStore exceptions go to the SDK's resolveForBilling on the UI
							// thread, after the error has already been posted.
							if (e instanceof RuStoreException)
								Util.runOnUIThread(() -> BillingRuStoreExceptionExtKt.resolveForBilling((RuStoreException) e, App.getContext()));
						}
					});
		}
		
	}
	
	/**
	 * Consumes every returned INAPP purchase whatever its state, then grants on PURCHASED and
	 * locks the UI on PENDING. A blank list does nothing and leaves the loading state unchanged.
	 */
	private void processGooglePurchases() {
		mBillingClient.queryPurchasesAsync(
				QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
				(billingResult, list) -> {
					if (Objects.isNotBlank(list)) {
						for (Purchase purchase : list) {
							
							ConsumeParams consumeParams =
									ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
							
							// The consume result is ignored, and granting below does not wait for
							// it.
							ConsumeResponseListener listener = (billingResult1, s) -> {
							};
							mBillingClient.consumeAsync(consumeParams, listener);
							
							if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
								Util.runOnUIThread(() -> Toast.makeText(App.getContext(), App.getResStr(R.string.text_thanks), Toast.LENGTH_LONG).show());
								Preferences.setLastPayDate();
								Preferences.setDisabledBanner(true);
								setValueLDPost(payedLD, new Object());
							}
							// PENDING locks the UI, and nothing in this method clears that lock.
							if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
								setAsyncStatusPost(AsyncLoading.LOCK_UI);
							}
							
						}
					}
				}
		);
	}
	
	/**
	 * Treats any non-empty INAPP purchase history as proof of payment. An empty or null history
	 * shows payment_undefined, and a non-OK result shows the connection-error toast. All three
	 * paths clear the loading state.
	 */
	private void restorePurchaseGoogle(){
		PurchaseHistoryResponseListener purchaseHistoryResponseListener = (billingResult, records) -> {
			if(billingResult.getResponseCode()== BillingClient.BillingResponseCode.OK){
				if(records!=null&&records.size()>0){
					Util.runOnUIThread(()-> Toast.makeText(App.getContext(), R.string.payment_restored,Toast.LENGTH_LONG).show());
					setAsyncStatusPost(AsyncLoading.NONE);
					setValueLDPost(payedLD, new Object());
					Preferences.setLastPayDate();
					Preferences.setDisabledBanner(true);
				}else{
					setAsyncStatusPost(AsyncLoading.NONE);
					Util.runOnUIThread(()-> Toast.makeText(App.getContext(), R.string.payment_undefined,Toast.LENGTH_LONG).show());
				}
			}else{
				setAsyncStatusPost(AsyncLoading.NONE);
				Util.runOnUIThread(()-> Toast.makeText(App.getContext(), App.getResStr(R.string.error_check_internet_connection),Toast.LENGTH_LONG).show());
			}
		};
		
		mBillingClient.queryPurchaseHistoryAsync(
				QueryPurchaseHistoryParams.newBuilder()
						.setProductType(BillingClient.ProductType.INAPP)
						.build(),
				purchaseHistoryResponseListener
		);
	}
	//endregion
	
	//region connect
	public void connect(Activity activity) {
		// Called after a launched billing flow. On OK it signals payedLD at once and also
		// re-queries purchases, which consumes and grants them and can signal payedLD a second
		// time. Other response codes, such as a user cancel, are ignored.
		PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
			if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
				processGooglePurchases();
				setAsyncStatus(AsyncLoading.NONE);
				setValueLD(payedLD, new Object());
			}
		};
		
		// Builds a new Play client on every call. The Play library needs enablePendingPurchases
		// before build() so that PENDING purchases can be delivered.
		mBillingClient = BillingClient.newBuilder(App.getContext())
				.enablePendingPurchases()
				.setListener(purchasesUpdatedListener)
				.build();
		
		// This is the only place the RuStore client is created. restorePurchase and the Product
		// overload of launchBilling dereference it, so connect must have run with isRussia() true.
		if (isRussia() && mRuBillingClient == null) {
			mRuBillingClient = RuStoreBillingClientFactory.INSTANCE.create(App.getContext(), ruStoreAppId, ruStoreDeeplinkScheme);
		}
		
		connectToPlayBillingService();
		
	}
	//endregion
	
	
	//region launchBilling
	public void launchBilling(Activity activity, ProductDetails productDetails) {
		// Wraps one ProductDetails from setUpLD into the flow params. The outcome arrives in the
		// listener set in connect(), not here.
		List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
				List.of(new BillingFlowParams.ProductDetailsParams[]{
						BillingFlowParams.ProductDetailsParams.newBuilder()
								.setProductDetails(productDetails)
								.build()
				});
		
		BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
				.setProductDetailsParamsList(productDetailsParamsList)
				.build();
		
		mBillingClient.launchBillingFlow(activity, billingFlowParams);
	}
	
	public void launchBilling(Activity activity, Product product) {
		try{
			// Compares the hashCode of the app's first signature with a fixed value. A mismatch
			// posts ruStoreRequiredSignatureLD and stops. Any exception while reading the package
			// info is only printed, and the purchase continues.
			PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 64);
			Signature signature = info.signatures[0];
			if (signature.hashCode() == 411048359) {
			} else {
				setValueLDPost(ruStoreRequiredSignatureLD, new Object());
				return;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		
		mRuBillingClient.getPurchases().purchaseProduct(product.getProductId())
				.addOnSuccessListener(result -> {
					// On Failure with an invoice id, or on Cancelled, the purchase is deleted on
					// RuStore. On Success, only CONSUMABLE products are confirmed, then the grant
					// follows the same steps as the Play path.
					PurchasesUseCase payments = mRuBillingClient.getPurchases();
					PaymentResult l = (PaymentResult) result;
					
					if (l instanceof PaymentResult.Failure) {
						String invoiceId = ((PaymentResult.Failure) l).getInvoiceId();
						if(invoiceId!=null)
							payments.deletePurchase(invoiceId);
					}
					else if (l instanceof PaymentResult.Success) {
						PaymentResult.Success success = ((PaymentResult.Success) l);
						if(product.getProductType() == ProductType.CONSUMABLE)
							payments.confirmPurchase(success.getPurchaseId());
						Util.runOnUIThread(() -> Toast.makeText(App.getContext(), App.getResStr(R.string.text_thanks), Toast.LENGTH_LONG).show());
						Preferences.setLastPayDate();
						Preferences.setDisabledBanner(true);
						setValueLDPost(payedLD, new Object());
					}
					else if (l instanceof PaymentResult.Cancelled) {
						payments.deletePurchase(((PaymentResult.Cancelled) l).getPurchaseId());
					}
				})
				.addOnFailureListener(e -> {
					e.printStackTrace();
					// An IllegalArgumentException is reported through ruStoreRequiredLD; other
					// failures are only printed.
					if(e instanceof IllegalArgumentException){
						setValueLDPost(ruStoreRequiredLD, new Object());
					}
				});
	}
	//endregion
	
	
	@Override
	protected void onCleared() {
		super.onCleared();
		// mBillingClient is still null if connect was never called.
		if(mBillingClient != null)
			mBillingClient.endConnection();
	}
	
	public void onNewIntent(Intent intent) {
		// Hands the activity's new intent to the RuStore client; does nothing before connect has
		// created it.
		if (mRuBillingClient != null) mRuBillingClient.onNewIntent(intent);
	}
	
	/**
	 * Grants exactly like a successful restore without querying any store.
	 */
	public void restoreNow() {
		Util.runOnUIThread(()-> Toast.makeText(App.getContext(), R.string.payment_restored,Toast.LENGTH_LONG).show());
		setAsyncStatusPost(AsyncLoading.NONE);
		setValueLDPost(payedLD, new Object());
		Preferences.setLastPayDate();
		Preferences.setDisabledBanner(true);
	}
	
	/**
	 * With isRussia() true, walks the RuStore purchases in order. CREATED and INVOICE_CREATED
	 * purchases are deleted, and the first PAID (confirmed if consumable) or CONFIRMED one grants
	 * and ends the scan. For example, [CREATED, PAID] deletes the first and grants on the second.
	 * If nothing grants, or the RuStore call fails, Play history is checked when the Play client
	 * is ready; otherwise a toast ends the lock set here.
	 */
	public void restorePurchase() {
		setAsyncStatus(AsyncLoading.LOCK_UI);
		if (isRussia()) {
			mRuBillingClient.getPurchases().getPurchases()
					.addOnSuccessListener(purchases -> {
						PurchasesUseCase payments = mRuBillingClient.getPurchases();
						// The listener's list is cast unchecked to the RuStore Purchase type.
						for (ru.rustore.sdk.billingclient.model.purchase.Purchase p : (List<ru.rustore.sdk.billingclient.model.purchase.Purchase>) purchases) {
							if (p.getPurchaseState() == PurchaseState.CREATED || p.getPurchaseState()==PurchaseState.INVOICE_CREATED)
								payments.deletePurchase(p.getPurchaseId());
							if (p.getPurchaseState() == PurchaseState.PAID) {
								if(p.getProductType() == ProductType.CONSUMABLE)
									payments.confirmPurchase(p.getPurchaseId());
								Util.runOnUIThread(()-> Toast.makeText(App.getContext(), R.string.payment_restored,Toast.LENGTH_LONG).show());
								setAsyncStatusPost(AsyncLoading.NONE);
								setValueLDPost(payedLD, new Object());
								Preferences.setLastPayDate();
								Preferences.setDisabledBanner(true);
								return;
							}
							if (p.getPurchaseState() == PurchaseState.CONFIRMED) {
								Util.runOnUIThread(()-> Toast.makeText(App.getContext(), R.string.payment_restored,Toast.LENGTH_LONG).show());
								setAsyncStatusPost(AsyncLoading.NONE);
								setValueLDPost(payedLD, new Object());
								Preferences.setLastPayDate();
								Preferences.setDisabledBanner(true);
								return;
							}
						}
						if(mBillingClient.isReady()){
							restorePurchaseGoogle();
						}else{
							setAsyncStatusPost(AsyncLoading.NONE);
							Util.runOnUIThread(()-> Toast.makeText(App.getContext(), R.string.payment_undefined,Toast.LENGTH_LONG).show());
						}
					})
					.addOnFailureListener(e -> {
						if(mBillingClient.isReady()){
							restorePurchaseGoogle();
						}else{
							setAsyncStatusPost(AsyncLoading.NONE);
							Util.runOnUIThread(()-> Toast.makeText(App.getContext(), App.getResStr(R.string.error_check_internet_connection),Toast.LENGTH_LONG).show());
						}
					});
		} else {
			restorePurchaseGoogle();
		}
	}
	
	//region show rewarded ad
	public void showAd(Activity activity) {
		// The UI stays locked until the ad loads or fails. isRu is captured once, so onRewarded
		// uses the region at request time.
		setAsyncStatus(AsyncLoading.LOCK_UI);
		
		isRewarded = false;
		
		boolean isRu = isRussia();
		
		final RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(activity);
		rewardedAdLoader.setAdLoadListener(new RewardedAdLoadListener() {
			
			@Override
			public void onAdFailedToLoad(AdRequestError adRequestError) {
				// Clears the lock set by showAd and shows the connection-error toast; nothing is
				// retried.
				setAsyncStatus(AsyncLoading.NONE);
				Toast.makeText(App.getContext(), App.getResStr(R.string.error_check_internet_connection), Toast.LENGTH_LONG).show();
			}
			
			@Override
			public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
				setAsyncStatus(AsyncLoading.NONE);
			
				rewardedAd.setAdEventListener(new RewardedAdEventListener() {
					
					@Override
					public void onAdClicked() {
	
					}
					
					@Override
					public void onAdDismissed() {
						// Only a dismissal that follows onRewarded shows thanks; an ad closed
						// early shows nothing.
						if(isRewarded){
							Toast.makeText(App.getContext(), App.getResStr(R.string.text_thanks), Toast.LENGTH_LONG).show();
						}
					}
					
					@Override
					public void onAdFailedToShow(@NonNull AdError adError) {
	
					}
					
					@Override
					public void onAdImpression(@Nullable ImpressionData impressionData) {
	
					}
					
					@Override
					public void onAdShown() {
	
					}
					
					@Override
					public void onRewarded(@NonNull Reward reward) {
						// In the RuStore region a reward only signals payedLD and records the pay
						// date; elsewhere it extends the free window instead.
						if(isRu){
							setValueLD(payedLD, new Object());
							Preferences.setLastPayDate();
							isRewarded = true;
						}else{
							long freeEnd = Preferences.getFreeEndTime();
							long now = System.currentTimeMillis();
							// Extends from the later of now and the current end, so rewards stack.
							// With freeEnd ten minutes ahead, the new end is freeEnd + 3600000 ms;
							// with freeEnd in the past, it is now + 3600000 ms.
							long base = freeEnd < now ? now : freeEnd;
							// one hour of ad-free time
							Preferences.setFreeEndTime( base + 3600000L );
							setValueLD(payedLD, new Object());
							Preferences.setLastPayDate();
							isRewarded = true;
						}
					}
				});
				// Shown as soon as it loads. onAdFailedToShow is empty, so a failed show leaves no
				// message.
				rewardedAd.show(activity);
			}
		});
		final AdRequestConfiguration adRequestConfiguration =
				new AdRequestConfiguration.Builder("YOUR_AD_UNIT_ID").build();
		// Each call creates its own loader and requests one ad.
		rewardedAdLoader.loadAd(adRequestConfiguration);
		
	}
	//endregion
}
