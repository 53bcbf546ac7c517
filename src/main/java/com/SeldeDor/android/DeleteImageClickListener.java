package com.SeldeDor.android;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;

import com.SeldeDor.android.enumerators.Labels;

import java.io.File;

final class DeleteImageClickListener implements View.OnClickListener{
	/**
	 * <p>Parent Activity Instance.</p><br/>
	 * */
	final MenuBarActivity activity;
	/**
	 * <p>Name of the png file in external storage.</p><br/>
	 * */
	final String name;
	/**
	 * <p>Email Dialog Instance.</p><br/>
	 * */
	final AlertDialog dialog;

	DeleteImageClickListener(MenuBarActivity activity, String name, AlertDialog dialog){
		this.activity = activity;
		this.name = name;
		this.dialog = dialog;
	}
	
	/**
	 * <p>Delete's the image from Device Storage upon Cancel Click Action</p><br/>
	 * @param v The clicked View.
	 * */
	@Override
	public final void onClick(View v) {
	    activity.textBuilder = new StringBuilder();
	    // Path is external storage root + slash + name + ".png"; for name "t1" that is
	    // root/t1.png.
	    activity.textBuilder.append(Environment.getExternalStorageDirectory().toString());
	    activity.textBuilder.append(Labels.Slash.getValue());
	    activity.textBuilder.append(name);
	    activity.textBuilder.append(".png");
	    File imageToDelete = new File(activity.textBuilder.toString());		
		// The result of delete is ignored, so a missing file is not reported.
		imageToDelete.delete();	
		dialog.cancel();
	}
}
