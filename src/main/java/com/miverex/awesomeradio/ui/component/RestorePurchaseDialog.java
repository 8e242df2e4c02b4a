/*
 * Shows a dialog where the user types an invoice to restore a purchase; PaymentVM runs the
 * request, and its restore state drives the dialog. The view model's restore state is reset before
 * the dialog opens and again on dismiss. The LiveData observer is attached after show() and
 * removed on dismiss. A one-element boolean array holds the latest loading flag for the observer,
 * click handler, text watcher and keyboard handler, so input is ignored while a request runs.
 */
package com.miverex.awesomeradio.ui.component;

import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.ui.PaymentActivity;
import com.miverex.awesomeradio.ui.component.listener.SimpleTextWatcher;
import com.miverex.awesomeradio.viewmodel.PaymentVM;

public final class RestorePurchaseDialog {
    private RestorePurchaseDialog() {
    }

    public static void show(@NonNull PaymentActivity paymentActivity, @NonNull PaymentVM paymentVM) {
        // Exits early so that no dialog is built for an activity whose window is going away.
        if (paymentActivity.isFinishing() || paymentActivity.isDestroyed()) {
            return;
        }
        paymentVM.resetRestorePurchaseState();
        View inflate = LayoutInflater.from(paymentActivity).inflate(2131558656, null, false);
        FixedTextInputEditText fixedTextInputEditText = inflate.findViewById(2131362180);
        TextView textView = inflate.findViewById(2131363218);
        // Giving the positive button a null listener means a click no longer closes the dialog by
        // default. The real handler is set in the show listener, because the button only exists
        // once the dialog is shown.
        final AlertDialog alertDialog = new AlertDialog.Builder(paymentActivity)
                .setTitle(2131952126)
                .setView(inflate)
                .setPositiveButton(2131952125, null)
                .create();
        // Lambdas can only capture effectively final locals, so the mutable loading flag lives in
        // a one-element array.
        final boolean[] isLoadingArr = new boolean[]{false};
        Observer<PaymentVM.RestorePurchaseUiState> observer = restorePurchaseUiState -> {
            // States that arrive while the dialog is not showing are ignored.
            if (restorePurchaseUiState == null || !alertDialog.isShowing()) {
                return;
            }
            isLoadingArr[0] = restorePurchaseUiState.isLoading;
            Button button = alertDialog.getButton(-1);
            if (button != null) {
                button.setText(restorePurchaseUiState.isLoading ? 2131952243 : 2131952125);
                Editable editable = fixedTextInputEditText.getText();
                // The button is enabled only when the trimmed input is non-empty and nothing is
                // loading. For example, "  " trims to "" and disables it.
                button.setEnabled((editable == null || editable.toString().trim().isEmpty() || restorePurchaseUiState.isLoading) ? false : true);
            }
            if (restorePurchaseUiState.errorText == null || restorePurchaseUiState.errorText.trim().isEmpty()) {
                textView.setText((CharSequence) null);
                textView.setVisibility(8);
            } else {
                textView.setText(restorePurchaseUiState.errorText);
                textView.setVisibility(0);
            }
            // Dismissing here also fires the dismiss listener, which removes this observer and
            // resets the state.
            if (restorePurchaseUiState.restored) {
                alertDialog.dismiss();
            }
        };
        alertDialog.setOnShowListener(dialogInterface -> {
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(paymentActivity, Preferences.isCurrentThemeLight(paymentActivity) ? 2131099722 : 2131099723)));
            }
            Button button = alertDialog.getButton(-1);
            button.setTextColor(ContextCompat.getColorStateList(paymentActivity, 2131099726));
            // The button starts disabled because the input field is still empty.
            button.setEnabled(false);
            button.setOnClickListener(view -> {
                Editable editable = fixedTextInputEditText.getText();
                String trim = editable == null ? "" : editable.toString().trim();
                // Blank input, or a request already running, is ignored.
                if (trim.isEmpty() || isLoadingArr[0]) {
                    return;
                }
                paymentVM.restorePurchaseByInvoice(trim, paymentActivity.getString(2131952124), paymentActivity.getString(2131952123));
            });
            fixedTextInputEditText.requestFocus();
        });
        fixedTextInputEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit clears the previous error in the view model before the button state is
                // recomputed.
                paymentVM.clearRestorePurchaseError();
                if (alertDialog.isShowing()) {
                    Button button = alertDialog.getButton(-1);
                    if (button == null) {
                        return;
                    }
                    button.setEnabled((editable == null || editable.toString().trim().isEmpty() || isLoadingArr[0]) ? false : true);
                }
            }
        });
        fixedTextInputEditText.setOnEditorActionListener((textView2, i, keyEvent) -> {
            // Only the Done action (6) submits. Returning false passes other actions on to default
            // handling, while returning true consumes the Done action when something was
            // submitted.
            if (i != 6 || isLoadingArr[0]) {
                return false;
            }
            Editable editable = fixedTextInputEditText.getText();
            String trim = editable == null ? "" : editable.toString().trim();
            boolean z = !trim.isEmpty();
            if (z) {
                paymentVM.restorePurchaseByInvoice(trim, paymentActivity.getString(2131952124), paymentActivity.getString(2131952123));
            }
            return z;
        });
        alertDialog.setOnDismissListener(dialogInterface -> {
            paymentVM.restorePurchaseStateLD.removeObserver(observer);
            paymentVM.resetRestorePurchaseState();
        });
        alertDialog.show();
        // Observing after show() lets the first delivered state pass the isShowing check. The
        // activity's lifecycle also bounds the observer.
        paymentVM.restorePurchaseStateLD.observe(paymentActivity, observer);
    }
}
