/*
 * Shows a dialog with the help image for the product currently picked in the services product
 * spinner. The spinner text, lowercased, is looked up in Help to get an image id. The help layout
 * is then inflated, the image is set on its ZoomView, and the dialog is stored in
 * activity.alertDialog before being shown.
 */
package com.SeldeDor.android;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.SeldeDor.android.enumerators.Help;
import com.SeldeDor.android.enumerators.Labels;

final class HelpDialogClickListener extends OverlayClickListener {
    final Activities activity;
    HelpDialogClickListener(final Activities activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            super.onClick(v);
            // If nothing is selected, or if Help.iValueOf throws, the outer catch shows
            // NoReferenceFound. Errors while building the dialog are only printed by the inner
            // catch.
            String selectedRequestType = this.activity.servicesProductSpn.getSelectedItem().toString();
            int helpImageId = Help.iValueOf(selectedRequestType.toLowerCase());
            // Shows the help image for the selected product in a dialog
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
                View helpView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.activity.resourceIds.getResourceId("help"), null);
                Button cancelButton = (Button) helpView.findViewById(this.activity.resourceIds.getResourceId("btnCancelHelp"));
                ((ZoomView) helpView.findViewById(this.activity.resourceIds.getResourceId("imgViewHelp"))).setIdBackGround(helpImageId);
                builder.setView(helpView);
                this.activity.alertDialog = builder.create();
                // The cancel listener receives the activity, which holds alertDialog, so it can
                // close the dialog.
                cancelButton.setOnClickListener(new DismissDialogClickListener(this.activity));
                this.activity.alertDialog.show();
            } catch(Exception e) {
                e.printStackTrace();
            }
        } catch(Exception e) {
            this.activity.showMessage(Labels.NoReferenceFound.getValue());
        }
    }
}
