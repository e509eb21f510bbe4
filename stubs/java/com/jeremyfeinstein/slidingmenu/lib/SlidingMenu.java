// Replacement for the SlidingMenu library (not served here): a small working side menu. It takes
// over the activity's content, lays the menu over its left part and shows or hides it on toggle.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int SLIDING_CONTENT = 1;

	private final FrameLayout contentFrame;
	private View menu;
	private int behindOffset;
	private boolean slidingEnabled = true;

	public SlidingMenu(Context context) {
		super(context);
		contentFrame = new FrameLayout(context);
		addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setShadowWidthRes(int resId) {
	}

	/** Width of the content left showing beside the open menu. */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void setFadeDegree(float degree) {
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	public void setMode(int mode) {
	}

	public void setTouchModeAbove(int mode) {
	}

	/**
	 * Moves the activity's content into this view and puts this view in its place.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			contentFrame.addView(child);
		}
		content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layoutId) {
		menu = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
		if (menu.getBackground() == null) {
			menu.setBackgroundColor(Color.WHITE);
		}
		menu.setClickable(true);
		menu.setVisibility(View.GONE);
		int width = getResources().getDisplayMetrics().widthPixels - behindOffset;
		addView(menu, new LayoutParams(width, LayoutParams.MATCH_PARENT));
	}

	public void toggle() {
		if (menu != null && slidingEnabled) {
			menu.setVisibility(isMenuShowing() ? View.GONE : View.VISIBLE);
		}
	}

	public boolean isMenuShowing() {
		return menu != null && menu.getVisibility() == View.VISIBLE;
	}

	public void showContent() {
		if (menu != null) {
			menu.setVisibility(View.GONE);
		}
	}
}
