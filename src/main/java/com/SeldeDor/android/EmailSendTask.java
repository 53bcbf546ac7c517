/*
 * Sends an e-mail off the UI thread and reports through the activity's shared progress dialog.
 * onPreExecute shows the dialog and links its cancel to this task. doInBackground reads the mail
 * settings into activity fields, attaches the PNG and sends it. onPostExecute closes the dialog
 * and alerts on failure. activity.progressDialog must exist before execute, since this class never
 * creates it.
 */
package com.SeldeDor.android;

import android.os.AsyncTask;
import android.os.Environment;

import com.SeldeDor.android.enumerators.Labels;
import com.lordevex.wsMobile.responses.GetApplicativeConfigurationsResult;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.internet.MimeBodyPart;

// sends a PNG file from external storage by e-mail
final class EmailSendTask extends AsyncTask {
	String fileName;
	String recipient;
	final MenuBarActivity activity;
	
	public EmailSendTask(final MenuBarActivity menuBarActivity, String dst, String file) {
		super();
		activity = menuBarActivity;
		recipient = dst;
		fileName = file;
	}
	
	private Boolean sendEmail() {
		Boolean sent = true;
		publishProgress(new Integer[]{0});
		
		// obtener configuraciones de correo
		for (GetApplicativeConfigurationsResult item : DeviceUtils.configs) {
			if (item.getApplicative_Key().equals("config.email.user"))
				activity.emailUser = item.getApplicative_Value();
			if (item.getApplicative_Key().equals("config.email.password"))
				activity.emailPassword = item.getApplicative_Value();
			if (item.getApplicative_Key().equals("config.email.subject"))
				activity.emailSubject = DeviceUtils.findLabelValue(item.getApplicative_Value());
			if (item.getApplicative_Key().equals("config.email.message"))
				activity.emailMessage = DeviceUtils.findLabelValue(item.getApplicative_Value());
			if (item.getApplicative_Key().equals("config.email.server"))
				activity.emailServer = item.getApplicative_Value();
			if (item.getApplicative_Key().equals("config.email.port"))
				activity.emailPort = item.getApplicative_Value();
			if (item.getApplicative_Key().equals("config.email.protocol"))
				activity.emailProtocol = item.getApplicative_Value();
		}
				
		EmailMessage msg = new EmailMessage(activity.emailUser, activity.emailPassword, activity.emailServer, activity.emailProtocol, activity.emailPort);
		String path;
		// Any exception while building the attachment or sending sets sent to false, and progress
		// still reaches 100.
		try {
			activity.textBuilder = new StringBuilder();
			// The path is the external storage directory, then the Slash label, the file name and
			// ".png"; for example, file "r1" gives a path ending in "r1.png".
			activity.textBuilder.append(Environment.getExternalStorageDirectory().toString()).append(Labels.Slash.getValue()).append(fileName).append(".png");
			
			path = activity.textBuilder.toString();
			
			MimeBodyPart att = new MimeBodyPart();

			FileDataSource fds = new FileDataSource(path);
			att.setDataHandler(new DataHandler(fds));
			att.setFileName(path);
			
			msg.multipart.addBodyPart(att);
			
			msg.attachments.add(path);
			
			BodyPart msgPart = new MimeBodyPart();
			msgPart.setText(activity.emailMessage);
			msg.multipart.addBodyPart(msgPart);
			
			msg.send(activity.emailSubject, activity.emailMessage, activity.emailUser, recipient);
		}
		catch (Exception ie) { sent = false; }
				
		publishProgress(new Integer[]{100});
		return sent;		
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return sendEmail();
	}
	
	@Override
	protected final void onCancelled() {
		activity.progressDialog.dismiss();
		cancel(true);
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		// onCancelled is reused here to dismiss the dialog. The Boolean from sendEmail decides
		// whether the failure alert appears.
		onCancelled();
		if (!((Boolean) result))
			DeviceUtils.showAlert(Labels.Failure.getValue(), Labels.Email.getValue(), activity.context);
	}
	
	@Override
    protected final void onPreExecute() {
		activity.progressDialog.setOnCancelListener((new EmailCancelListener(this)));
		activity.progressDialog.setProgress(0);
		activity.progressDialog.show();
    }
	
	@Override
	protected final void onProgressUpdate(Object[] progress) {
		// The only values published are 0 and 100, both from sendEmail.
		activity.progressDialog.setProgress(((Integer[]) progress)[0]);
	}
}
