/*
 * Shows a web page in a full-screen WebView, taking the address and header title from the WEBURL
 * and TITLE intent extras. Each page load opens a Loading progress dialog that closes when the
 * page finishes. The header back button steps back through the page history before closing the
 * screen.
 */
package com.solsavo.scm_braselton.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solsavo.scm_braselton.R;

public class WebView_Activity  extends Activity  {
	private WebView webView;
	private TextView tv_back,tv_modulename;
	private String webUrl="",title="";
	ProgressDialog progressDialog=null;
	/**
	 * True while the Loading dialog is up. It stops repeated page starts, such as redirects, from
	 * opening a second dialog before onPageFinished dismisses the first.
	 */
	boolean flag=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_webview);
		webView=(WebView)findViewById(R.id.wb_details);
		tv_modulename=(TextView)findViewById(R.id.tv_modulename);
		tv_back=(TextView)findViewById(R.id.tv_back);

		final WebSettings setting =webView.getSettings();
		// Scripts, DOM storage, file access and zoom are enabled for whatever page the extras
		// point to.
		setting.setJavaScriptEnabled(true);
		setting.setDomStorageEnabled(true);
		setting.setLoadsImagesAutomatically(true);
		setting.setLoadWithOverviewMode(true);
		setting.setJavaScriptCanOpenWindowsAutomatically(true);
		setting.setBuiltInZoomControls(true);
		setting.setSupportZoom(true);
		setting.setAllowFileAccess(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}else{
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		webView.setWebViewClient(new WebViewClient() {		
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Deferring to the default keeps link taps loading inside this WebView rather than
				// leaving the app.
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				if (!flag) {
					progressDialog = ProgressDialog.show(WebView_Activity.this, "","Loading"); 
					flag=true;
				}		
			} 

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (flag) {
					progressDialog.dismiss();
					flag = false;
				}							
			}

		});
		try {
			Bundle bundle = getIntent().getExtras();
			// Without extras no page is loaded, and only the back button is wired.
			if (bundle != null) {
				webUrl = bundle.getString("WEBURL");
				title = bundle.getString("TITLE");
				tv_modulename.setText(title);
				webView.loadUrl(webUrl);
			} 

			tv_back.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					// Back walks the WebView history first, so the screen closes only from the
					// first page loaded.
					if (webView.canGoBack()) {
						webView.goBack();
					} else {
						finish();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
