/*
 * Checks whether in-app purchases are available and exposes the progress as LiveData for a screen.
 * Creation reads APPLICATION_ID_KEY from the saved state, builds the interactor from it and starts
 * the check at once. Observers therefore see the loading state first, then a result wrapping the
 * interactor's answer.
 */
package ru.rustore.sdk.billingclient.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import hk.b_2 as ViewState
import hk.b_2.a_2 as ViewStateLoading
import hk.b_2.b_3 as ViewStateResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nk.c_2 as SavedStateHandleExtensions
import qj.a_2 as PurchaseApi
import sk.a_2 as SecurityApi
import xj.a_2 as IsPurchasesAvailableInteractor

/**
 * ViewModel для проверки доступности приобретения товаров/услуг в приложении
 *
 * @param app Application
 */
class RuStoreBillingClientViewModel(app: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(app) {

    /**
     * requireNotNull throws IllegalArgumentException when the lookup returns null, so the view
     * model cannot be built without this key.
     */
    private val applicationId = requireNotNull(SavedStateHandleExtensions.a(savedStateHandle, "APPLICATION_ID_KEY"))

    private val isPurchasesAvailableInteractor = IsPurchasesAvailableInteractor(
        PurchaseApi(),
        SecurityApi(),
        app,
        applicationId
    )

    private val _viewState: MutableLiveData<ViewState> = MutableLiveData(ViewStateLoading.a)
    val viewState: LiveData<ViewState> = _viewState

    /**
     * This block must stay below the field initializers it depends on, because Kotlin runs
     * initializers in declaration order.
     */
    init {
        checkPurchaseAvailability()
    }

    private fun checkPurchaseAvailability() {
        viewModelScope.launch {
            _viewState.value = ViewStateLoading.a

            // The interactor call runs on the IO dispatcher, and the result is assigned after
            // resuming on viewModelScope's main dispatcher, where setting value is allowed.
            val availability = withContext(Dispatchers.IO) {
                isPurchasesAvailableInteractor.g()
            }

            _viewState.value = ViewStateResult(availability)
        }
    }
}
