/*
 * On click, saves the ticket image under the given path through the activity, then builds and
 * shows a second dialog where the user types an address. The send button of that dialog gets a
 * SendEmailClickListener and its cancel button a DeleteImageClickListener, both given the same
 * file path, so closing without sending removes the saved png. The dialog that held the clicked
 * button is cancelled afterwards.
 */
package com.SeldeDor.android;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Saves the ticket, then opens the dialog to mail it.
 */
final class EmailDialogClickListener implements View.OnClickListener{
	/**
	 * <p>Parent Activity Instance.</p><br/>
	 * */
	final MenuBarActivity activity;
	final String subject;
	final String filePath;
	/**
	 * <p>Dialog closed after the click.</p><br/>
	 * */
	final AlertDialog dialog;

	EmailDialogClickListener(MenuBarActivity activity, String subject, String filePath, AlertDialog dialog){
		this.activity = activity;
		this.subject = subject;
		this.filePath = filePath;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		try {
			activity.saveTicketAsPng(subject, filePath);
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            // Layout and view ids are looked up by name through resourceIds at run time.
            final View dlgView = inflater.inflate(activity.resourceIds.getId("email"),null);
			
			Button okBtn = (Button) dlgView.findViewById(activity.resourceIds.getId("btnMailOk"));
			Button closeBtn = (Button) dlgView.findViewById(activity.resourceIds.getId("btnMailCancel"));
	    	final EditText mail = (EditText) dlgView.findViewById(activity.resourceIds.getId("txtToEmail"));	
	    	mail.setOnFocusChangeListener(new EditFocusListener(activity));
	    	builder.setView(dlgView);
	    	// This local shadows the dialog field only inside the try block; the two new listeners
	    	// close this one, not the dialog this listener was built with.
	    	final AlertDialog dialog = builder.create();
	    	okBtn.setOnClickListener(new SendEmailClickListener(activity, mail, filePath, dialog));
	    	closeBtn.setOnClickListener(new DeleteImageClickListener(activity, filePath, dialog));
	    	dialog.show();
			
		} catch (Exception e) {
			// Any failure, including while saving the image, is shown to the user, and the mail
			// dialog may then never open.
			activity.showMessage(e.toString());
		}
		// Outside the try this is the field, so the dialog passed to the constructor is cancelled
		// whether or not the mail dialog opened.
		dialog.cancel();
		
	}
}
