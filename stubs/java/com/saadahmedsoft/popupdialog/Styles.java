// Stand-in for the PopupDialog library (not served by any registry here): the dialog styles the app asks for.
package com.saadahmedsoft.popupdialog;

public enum Styles {
	ALERT
}
