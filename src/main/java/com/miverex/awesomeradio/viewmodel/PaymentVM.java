package com.miverex.awesomeradio.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import bq.b_2;

import c4.f_2;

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

import mp.a_2;

import op.c_2;

import rf.d_2;

import app.core.m_2;
import app.core.n_2;

public class PaymentVM extends AbsViewModel{
	
	private static final String ruStoreAppId = "YOUR_RUSTORE_APP_ID";
	private static final String ruStoreDeeplinkScheme = "awesomeradio";
	
	public final MutableLiveData setUpLD = new MutableLiveData();
	
	public final MutableLiveData setUpLDRu = new MutableLiveData();
	public final MutableLiveData payedLD = new MutableLiveData();
	public final MutableLiveData ruStoreRequiredLD = new MutableLiveData();
	public final MutableLiveData ruStoreRequiredSignatureLD = new MutableLiveData();
	
	private BillingClient mBillingClient;
	private static m_2 mRuBillingClient;
	
	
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
					if (isRussia()) return;
					
					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
						
						List<QueryProductDetailsParams.Product> products =
								f_2.c(new QueryProductDetailsParams.Product[]{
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
					connectToPlayBillingService();
				}
			});
		}
		
		if (isRussia()) {
			mRuBillingClient.c().b(Collections.singletonList("id_no_ads_1"))
					.g(products -> {
						setAsyncStatusPost(AsyncLoading.NONE);
						setValueLDPost(setUpLDRu, products);
					})
					.f(e -> {
						e.printStackTrace();
						if(e instanceof d_2){
							a_2 product = new a_2(
									"id_no_ads_1",
									mp.d_2.NON_CONSUMABLE,
									mp.b_2.ACTIVE,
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
							if (e instanceof b_2)
								Util.runOnUIThread(() -> xp.a_2.a((b_2) e, App.getContext()));
						}
					});
		}
		
	}
	
	private void processGooglePurchases() {
		mBillingClient.queryPurchasesAsync(
				QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
				(billingResult, list) -> {
					if (Objects.isNotBlank(list)) {
						for (Purchase purchase : list) {
							
							ConsumeParams consumeParams =
									ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
							
							ConsumeResponseListener listener = (billingResult1, s) -> {
							};
							mBillingClient.consumeAsync(consumeParams, listener);
							
							if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
								Util.runOnUIThread(() -> Toast.makeText(App.getContext(), App.getResStr(R.string.text_thanks), Toast.LENGTH_LONG).show());
								Preferences.setLastPayDate();
								Preferences.setDisabledBanner(true);
								setValueLDPost(payedLD, new Object());
							}
							if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
								setAsyncStatusPost(AsyncLoading.LOCK_UI);
							}
							
						}
					}
				}
		);
	}
	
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
		PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
			if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
				processGooglePurchases();
				setAsyncStatus(AsyncLoading.NONE);
				setValueLD(payedLD, new Object());
			}
		};
		
		mBillingClient = BillingClient.newBuilder(App.getContext())
				.enablePendingPurchases()
				.setListener(purchasesUpdatedListener)
				.build();
		
		if (isRussia() && mRuBillingClient == null) {
			mRuBillingClient = n_2.a.a(App.getContext(), ruStoreAppId, ruStoreDeeplinkScheme);
		}
		
		connectToPlayBillingService();
		
	}
	//endregion
	
	
	//region launchBilling
	public void launchBilling(Activity activity, ProductDetails productDetails) {
		List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
				f_2.c(new BillingFlowParams.ProductDetailsParams[]{
						BillingFlowParams.ProductDetailsParams.newBuilder()
								.setProductDetails(productDetails)
								.build()
				});
		
		BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
				.setProductDetailsParamsList(productDetailsParamsList)
				.build();
		
		mBillingClient.launchBillingFlow(activity, billingFlowParams);
	}
	
	public void launchBilling(Activity activity, a_2 product) {
		try{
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
		
		mRuBillingClient.b().r(product.b())
				.g(result -> {
					wp.b_2 payments = mRuBillingClient.b();
					op.a_2 l = (op.a_2) result;
					
					if (l instanceof op.a_2.b_2) {
						String invoiceId = ((op.a_2.b_2) l).b();
						if(invoiceId!=null)
							payments.l(invoiceId);
					}
					else if (l instanceof op.a_2.d_2) {
						op.a_2.d_2 success = ((op.a_2.d_2) l);
						if(product.c() == mp.d_2.CONSUMABLE)
							payments.i(success.e());
						Util.runOnUIThread(() -> Toast.makeText(App.getContext(), App.getResStr(R.string.text_thanks), Toast.LENGTH_LONG).show());
						Preferences.setLastPayDate();
						Preferences.setDisabledBanner(true);
						setValueLDPost(payedLD, new Object());
					}
					else if (l instanceof op.a_2.a_3) {
						payments.l(((op.a_2.a_3) l).a());
					}
				})
				.f(e -> {
					e.printStackTrace();
					if(e instanceof IllegalArgumentException){
						setValueLDPost(ruStoreRequiredLD, new Object());
					}
				});
	}
	//endregion
	
	
	@Override
	protected void onCleared() {
		super.onCleared();
		if(mBillingClient != null)
			mBillingClient.endConnection();
	}
	
	public void onNewIntent(Intent intent) {
		if (mRuBillingClient != null) mRuBillingClient.a(intent);
	}
	
	public void restoreNow() {
		Util.runOnUIThread(()-> Toast.makeText(App.getContext(), R.string.payment_restored,Toast.LENGTH_LONG).show());
		setAsyncStatusPost(AsyncLoading.NONE);
		setValueLDPost(payedLD, new Object());
		Preferences.setLastPayDate();
		Preferences.setDisabledBanner(true);
	}
	
	public void restorePurchase() {
		setAsyncStatus(AsyncLoading.LOCK_UI);
		if (isRussia()) {
			mRuBillingClient.b().o()
					.g(purchases -> {
						wp.b_2 payments = mRuBillingClient.b();
						for (op.b_2 p : (List<op.b_2>) purchases) {
							if (p.c() == c_2.CREATED || p.c()==c_2.INVOICE_CREATED)
								payments.l(p.b());
							if (p.c() == c_2.PAID) {
								if(p.a() == mp.d_2.CONSUMABLE)
									payments.i(p.b());
								Util.runOnUIThread(()-> Toast.makeText(App.getContext(), R.string.payment_restored,Toast.LENGTH_LONG).show());
								setAsyncStatusPost(AsyncLoading.NONE);
								setValueLDPost(payedLD, new Object());
								Preferences.setLastPayDate();
								Preferences.setDisabledBanner(true);
								return;
							}
							if (p.c() == c_2.CONFIRMED) {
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
					.f(e -> {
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
		setAsyncStatus(AsyncLoading.LOCK_UI);
		
		isRewarded = false;
		
		boolean isRu = isRussia();
		
		final RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(activity);
		rewardedAdLoader.setAdLoadListener(new RewardedAdLoadListener() {
			
			@Override
			public void onAdFailedToLoad(AdRequestError adRequestError) {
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
						if(isRu){
							setValueLD(payedLD, new Object());
							Preferences.setLastPayDate();
							isRewarded = true;
						}else{
							long freeEnd = Preferences.getFreeEndTime();
							long now = System.currentTimeMillis();
							long base = freeEnd < now ? now : freeEnd;
							// one hour of ad-free time
							Preferences.setFreeEndTime( base + 3600000L );
							setValueLD(payedLD, new Object());
							Preferences.setLastPayDate();
							isRewarded = true;
						}
					}
				});
				rewardedAd.show(activity);
			}
		});
		final AdRequestConfiguration adRequestConfiguration =
				new AdRequestConfiguration.Builder("YOUR_AD_UNIT_ID").build();
		rewardedAdLoader.loadAd(adRequestConfiguration);
		
	}
	//endregion
}
