// Stand-in for the PopupDialog library (not served by any registry here): an alert with a heading,
// a description and a dismiss button, built on the platform's AlertDialog.
package com.saadahmedsoft.popupdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.saadahmedsoft.popupdialog.listener.OnDialogButtonClickListener;

public class PopupDialog {
	
	private final Context context;
	private String heading;
	private String description;
	private boolean cancelable = true;
	
	private PopupDialog(Context context) {
		this.context = context;
	}
	
	public static PopupDialog getInstance(Context context) {
		return new PopupDialog(context);
	}
	
	/**
	 * This stub ignores the style and shows a plain AlertDialog, unlike the library, which draws
	 * the requested style.
	 */
	public PopupDialog setStyle(Styles style) {
		return this;
	}
	
	public PopupDialog setHeading(String heading) {
		this.heading = heading;
		return this;
	}
	
	public PopupDialog setDescription(String description) {
		this.description = description;
		return this;
	}
	
	public PopupDialog setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}
	
	public void showDialog(final OnDialogButtonClickListener listener) {
		new AlertDialog.Builder(context)
		.setTitle(heading)
		.setMessage(description)
		.setCancelable(cancelable)
		.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onDismissClicked((Dialog) dialog);
			}
		})
		.show();
	}
}
