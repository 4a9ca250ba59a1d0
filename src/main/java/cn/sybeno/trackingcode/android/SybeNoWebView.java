/*
 * WebView used only to load report URLs; it exposes itself to page JavaScript as
 * SybeNoTrackingCode. The page's NCTrackingCallback passes the server's status code, session id
 * and lifetime to SybeNoLogic.onStatusCode. A load error only clears the in-flight flag, so the
 * polling thread can send again.
 */
package cn.sybeno.trackingcode.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SybeNoWebView extends WebView {

	public WebViewClient mClient = new WebViewClient() {
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			SybeNoLogic.getInstance().clearRequestState();
		}
	};
	
	public SybeNoWebView(Context context) {
		super(context);
		configure(context);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void configure(Context context) {
		setWebViewClient(mClient);
		WebSettings wSet = getSettings();
		wSet.setJavaScriptEnabled(true);
		wSet.setBuiltInZoomControls(false);
		addJavascriptInterface(this, "SybeNoTrackingCode");
	}
	
	@JavascriptInterface   
	public void NCTrackingCallback(int statusCode,String sid,int expired){
		SybeNoLogic.getInstance().onStatusCode(statusCode,sid,expired);
	}

}
