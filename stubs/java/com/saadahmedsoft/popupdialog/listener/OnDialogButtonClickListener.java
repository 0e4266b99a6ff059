// Stand-in for the PopupDialog library (not served by any registry here): what its dismiss button calls.
package com.saadahmedsoft.popupdialog.listener;

import android.app.Dialog;

public abstract class OnDialogButtonClickListener {
	
	public void onDismissClicked(Dialog dialog) {
		dialog.dismiss();
	}
}
