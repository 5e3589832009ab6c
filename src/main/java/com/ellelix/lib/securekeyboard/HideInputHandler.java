package com.ellelix.lib.securekeyboard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

/*********************************************************************************************
 * Specific handler we use for our web view. It works on members of SecureWebView that are
 * used within the keyboard intrinsics and the view listeners.
 ********************************************************************************************/
class HideInputHandler extends Handler
{
	/**
	 * Both the keyboard and elementId are read from this view on the handler's thread.
	 */
	final SecureWebView webView;
	HideInputHandler(SecureWebView webView) { this.webView = webView; }
	@Override public void handleMessage(Message m)
	{
		switch (m.what)
		{
			// Detach the keyboard from the web view
			case 1: 
			{
				webView.keyboard.show(webView);
			} break;
			
			// Hide the system soft keyboard; repeats while an element id is set
			case 2:
			{
				// Message 2 posts itself again while elementId is non-null, so the system keyboard
				// is hidden again on each pass until elementId is cleared.
				InputMethodManager imm = 
						(InputMethodManager) webView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(webView.getWindowToken(), 0);
				if (webView.elementId != null) 
					sendEmptyMessage(2);
			} break;
		}
	}		
}
