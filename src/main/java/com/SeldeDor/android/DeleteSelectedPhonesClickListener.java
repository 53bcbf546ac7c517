/*
 * Deletes the Bonita phones that are marked in the grouped phone list. Each marked item's key is
 * joined with colons. If none are marked, a message is shown. Otherwise the phone list is emptied
 * and a PhoneSocketRequest carrying the joined keys is sent through an ActivityRequestTask.
 */
package com.SeldeDor.android;

import android.view.View;

import com.SeldeDor.android.enumerators.Labels;
import com.SeldeDor.android.enumerators.SubProductTypes;
import com.lordevex.wsMobile.MapsItems.GenericItem;
import com.lordevex.wsMobile.requests.PhoneSocketRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class DeleteSelectedPhonesClickListener implements View.OnClickListener {
    
    final Activities activities;
    
    DeleteSelectedPhonesClickListener(Activities activities) {
        this.activities = activities;
    }
    
    @Override
    public final void onClick(final View v) {
        
        final String blankSpace = Labels.Blank_Space.getValue();
        final StringBuilder builder = new StringBuilder();
        
        // With no groups, or a null group map, the click does nothing and shows no message.
        if (this.activities.bonitaNumGroups != null && !this.activities.bonitaNumGroups.isEmpty()) {
            for (final Map.Entry<String, List<GenericItem>> dayList : this.activities.bonitaNumGroups.entrySet()) {
                for (final GenericItem item : dayList.getValue()) {
                    // An item counts as marked when its value equals the Blank_Space label. Marked
                    // items are collected from every group in map order.
                    if (item.getValue().equals(blankSpace)) {
                        // Each key is followed by a colon. For example, keys A and B give "A:B:".
                        builder.append(item.getKey().toString());
                        builder.append(Labels.Colon.getValue());
                    }
                }
            }
            
            // The trailing colon is removed, for example "A:B:" becomes "A:B". An empty builder
            // shows the no-selection label and returns with no request.
            if (builder.length() > 0 && builder.lastIndexOf(Labels.Colon.getValue()) > 0) {
                // Everything from the last colon onward is removed, including the colon. A single
                // key with an empty name gives ":", whose colon sits at index 0, so it takes the
                // message branch instead.
                builder.delete(builder.lastIndexOf(Labels.Colon.getValue()), builder.length());
            } else {
                this.activities.showMessage(Labels.ERROR_BONITA_CARD_GRID_REGPHONES_NO_SELECT.getValue());
                return;
            }
            
            // After the trim this length is more than zero, because the colon was found after
            // index 0.
            if (builder.length() > 0) {
                
                final String items = builder.toString();
                // An adapter with no rows clears the visible phone list before the request is
                // sent.
                final PhoneGroupAdapter inactiveAdapter = new PhoneGroupAdapter(new ArrayList<String>(), new HashMap<String, List<GenericItem>>(), this.activities.context, this.activities.resourceIds);
                
                this.activities.bonitaNumList.setAdapter(inactiveAdapter);
                final PhoneSocketRequest phoneRequest = new PhoneSocketRequest();
                // The sub-product id, main phone, fixed access and country codes, the phone list
                // and the owner id from the login response make up the request.
                phoneRequest.setSPT_ID(SubProductTypes.BonitaCard.getValue());
                phoneRequest.setMain_Phone(this.activities.bonitaPhoneEtx.getText().toString());
                phoneRequest.setIntAccessCode("011");
                phoneRequest.setCountryCode("52");
                phoneRequest.setPhone_List(items);
                // Needs a login response to be present. A null one would throw here, before any
                // request is sent.
                phoneRequest.setBe_Owner_ID(Activities.getLoginResponse().beOwnerId);
                // The next button goes to the task together with the request and its name.
                new ActivityRequestTask(this.activities, phoneRequest, this.activities.nextButton, "BonitaCardDeletePhones").execute(new Void[0]);
            }
        }
    }
}
