/*
 * Renders an HTML string passed in the WEBURL extra inside a full-screen WebView, with TITLE shown
 * in the header. The WebView settings match the URL-loading screen, but no progress dialog is
 * shown and the client callbacks only defer to the defaults. The header back button steps back
 * through any in-page navigation before closing.
 */
package com.solsavo.scm_braselton.activity;

import android.app.Activity;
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

public class WebView_Activity_HTML extends Activity  {
	private WebView webView;
	private TextView tv_back,tv_modulename;
	private String webUrl="",title="";
	boolean flag=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_webview);
		webView=(WebView)findViewById(R.id.wb_details);
		tv_modulename=(TextView)findViewById(R.id.tv_modulename);
		tv_back=(TextView)findViewById(R.id.tv_back);

		// Scripts, DOM storage, file access and zoom are enabled so the supplied markup can run
		// its scripts and be zoomed.
		final WebSettings setting =webView.getSettings();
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
		// Installing a client, even one that only defers to the defaults, keeps link taps inside
		// this WebView instead of handing them to another app.
		webView.setWebViewClient(new WebViewClient() {		
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			} 

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

		});
		try {
			Bundle bundle = getIntent().getExtras();
			// Without extras nothing is rendered. The markup goes in as-is with a null base URL,
			// so it needs no URI escaping, and its charset is given as UTF-8.
			if (bundle != null) {
				webUrl = bundle.getString("WEBURL");
				title = bundle.getString("TITLE");
				tv_modulename.setText(title);
				// WEBURL carries HTML markup here, not an address
				webView.loadDataWithBaseURL(null, webUrl, "text/html", "UTF-8", null);
			} 

			tv_back.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					// With no navigation yet canGoBack is false, so back closes the screen at
					// once.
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
