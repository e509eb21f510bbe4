package com.solsavo.scm_braselton.HtmlTextViewHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows HTML text with working links.
 */
public class HtmlTextView extends TextView {

	public HtmlTextView(Context context) {
		super(context);
	}

	public HtmlTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHtmlFromString(String html, Html.ImageGetter imageGetter) {
		setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
		setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Gives no picture for an image tag, so only the text shows.
	 */
	public static class LocalImageGetter implements Html.ImageGetter {
		@Override
		public Drawable getDrawable(String source) {
			return null;
		}
	}
}
