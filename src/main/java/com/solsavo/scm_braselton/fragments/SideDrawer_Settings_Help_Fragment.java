package com.solsavo.scm_braselton.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.utilities.Constant;

/**
 * Help, a tab of Settings_Drawer_Activity opened from the side menu's FAQ: the FAQ page of
 * Constant.FAQ_URL (set at the start by GetAllURLInfoMob) in a WebView, under the FAQ label.
 */
public class SideDrawer_Settings_Help_Fragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setDefaultVariables();
		((TextView) getActivity().findViewById(R.id.tv_modulename))
				.setText(DBNew.getLabelText(getString(R.string.Menu_FAQ), languageCode));
		WebView webView = new WebView(getActivity());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(Constant.FAQ_URL);
		return webView;
	}
}
