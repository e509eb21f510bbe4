package com.solsavo.fontawesome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text icon (close cross and the like) of dialogs and menus. No icon font is named by the
 * app, so the glyph is drawn in the text font.
 */
public class TextAwesome extends TextView {

	public TextAwesome(Context context) {
		super(context);
	}

	public TextAwesome(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
