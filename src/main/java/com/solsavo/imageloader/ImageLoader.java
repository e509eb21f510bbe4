/*
 * Logs the URL, with each whitespace character shown as %20, and then hands the unchanged URL, the
 * stored context and the view to Constant.loadImageWithPicasso. The other fields are set up here,
 * but DisplayImage does not read them.
 */
package com.solsavo.imageloader;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.utilities.Constant;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

public class ImageLoader {

	MemoryCache memoryCache = new MemoryCache();
	FileCache fileCache;
	private Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	ExecutorService executorService;
	Handler handler = new Handler();
	private Context context;

	final int stub_id = R.drawable.no_image;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void DisplayImage(String url, ImageView imageView) {

		// A null url throws NullPointerException here, before any load starts.
		Log.e("Image URL 2 = ", "= " + url.replaceAll("\\s", "%20"));
		// Loading is delegated to Picasso
		Constant.loadImageWithPicasso(context, url, imageView);
	}

}
