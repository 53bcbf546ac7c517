/*
 * Opens a dialog on click where the user enters an SMS target, with send and close buttons. The
 * layout and ids come from resourceIds by name, and the button labels come from Labels. The
 * field's hint is the stored phone, or a generic label when none is stored. The send button gets a
 * SendSmsClickListener carrying the type, id, field and new dialog, and the close button only
 * cancels that dialog.
 */
package com.SeldeDor.android;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.SeldeDor.android.enumerators.Labels;

final class SmsDialogClickListener implements View.OnClickListener{
	/**
	 * <p>Parent Activity Instance.</p><br/>
	 * */
	final MenuBarActivity activity;
	final long id;
	/**
	 * <p>Phone number shown as hint of the SMS field.</p><br/>
	 * */
	final String phone;
	final int type;

	SmsDialogClickListener(MenuBarActivity activity, long id, String phone, int type){
		this.activity = activity;
		this.id = id;
		this.phone = phone;
		this.type = type;
	}
	/**
	 * <p>Opens the SMS Dialog.</p><br/>
	 * @param v Clicked View.
	 * */
	@Override
	public final void onClick(View v) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        final View dlgView = inflater.inflate(activity.resourceIds.getId("sms"),null);
        
		Button okBtn = (Button) dlgView.findViewById(activity.resourceIds.getId("btnSMSOk"));
		Button closeBtn = (Button) dlgView.findViewById(activity.resourceIds.getId("btnSMSCancel"));
    	final EditText sms = (EditText) dlgView.findViewById(activity.resourceIds.getId("txtSMS"));	
    	
    	okBtn.setText(Labels.Send.getValue());
    	closeBtn.setText(Labels.Close.getValue());
    	// A null phone and an empty phone both fall back to the generic hint, so setHint never
    	// gets null.
    	if(phone == null || phone.equals(Labels.Empty.getValue())){
        	sms.setHint(Labels.Phone.getValue());	
    	}else{
    		// The number is only a hint; the field itself starts empty.
    		sms.setHint(phone);	 
    	}
    	
    	sms.setOnFocusChangeListener(new OverlayFocusChangeListener(activity));
    	builder.setView(dlgView);
    	// Created after setView and before the listeners, since both button listeners need this
    	// dialog to close it.
    	final AlertDialog dialog = builder.create();
    	okBtn.setOnClickListener(new SendSmsClickListener(activity, type, id, sms, dialog));
    	closeBtn.setOnClickListener(new CancelDialogListener2(activity, dialog));
    	dialog.show();
	}
}
