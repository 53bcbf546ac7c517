/*
 * Looks up a transfer after the parent overlay click handling. A spinner progress dialog is
 * prepared in the shared field. A BalanceLoadTask then starts with the client id, the search text
 * and the default transfer brand and PT id, but only when the search text is long enough. Shorter
 * text only shows a toast.
 */
package com.SeldeDor.android;

import android.app.ProgressDialog;
import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

final class SearchClickListener extends OverlayClickListener {
    
    final Activities activities;
    
    SearchClickListener(Activities activities) {
        super(activities);
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        super.onClick(v);
        // The dialog is replaced before the length check, so even a rejected search leaves a new
        // dialog in the shared field.
        this.activities.progressDialog2 = new ProgressDialog(this.activities.context);
        this.activities.progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.activities.progressDialog2.setMessage(Labels.Processing.getValue());
        this.activities.progressDialog2.setCancelable(false);
        this.activities.progressDialog2.setMax(150);
        
        // At least five characters are needed: "1234" shows the toast and "12345" starts the task.
        if (this.activities.transferSearchEtx.getText().toString().length() >= 5) {
            // The login response must be present, because its client id is read here.
            new BalanceLoadTask(this.activities,
                this.activities.context,
                Activities.getLoginResponse().clientId,
                this.activities.transferSearchEtx.getText().toString(),
                this.activities.transferDefaultBrand,
                this.activities.transferDefaultPtId
                ).execute(new Void[0]);
        } else {
            DeviceUtils.showToast(Labels.SpecifyForSeach.getValue(), this.activities.context);
        }
    }
}
