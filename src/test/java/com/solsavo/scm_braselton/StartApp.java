/*
 * Launches the app from its first screen under Robolectric with native drawing on a 360x640 dp
 * xhdpi screen and runs the steps read from the steps system property. After the start and after
 * each step, show prints the current activity, its texts and the intents recorded in app.opened,
 * then draws the window and every dialog into one bitmap and writes it as a PNG in the shots
 * folder. The loop only dispatches each step to the matching AppDriver call; a step of any other
 * form ends the run.
 */
package com.solsavo.scm_braselton;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: launches the app from Login_Screen with the portal stand-in and
 * carries out the steps of -Dsteps ("type:id=text;click:id or text;back;wait", split on ";"),
 * printing the shown texts and the intents started for other apps after each step and writing
 * shots/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void run() throws Exception {
		AppDriver app = AppDriver.launch();
		// The folder comes from -Dshots, "shots" by default, relative to the working directory;
		// mkdirs is harmless when it exists.
		File shots = new File(System.getProperty("shots", "shots"));
		shots.mkdirs();
		show(app, "start", new File(shots, "00.png"));
		// With no steps, "".split(";") gives one empty entry, which is skipped, so only 00.png is
		// written.
		String steps = System.getProperty("steps", "");
		int n = 0;
		for (String step : steps.split(";")) {
			step = step.trim();
			if (step.isEmpty()) {
				continue;
			}
			if (step.startsWith("type:")) {
				// substring(5) drops "type:"; the limit of 2 keeps later "=" in the text, so
				// "type:id=a=b" types "a=b", and "type:id" types "".
				String[] idText = step.substring(5).split("=", 2);
				app.type(idText[0], idText.length > 1 ? idText[1] : "");
			} else if (step.startsWith("click:")) {
				app.click(step.substring(6));
			} else if (step.equals("back")) {
				app.back();
			} else if (step.equals("wait")) {
				app.waitIdle();
			} else {
				throw new IllegalArgumentException("unknown step: " + step);
			}
			// n counts only steps that ran, so skipped empty entries leave no gaps: "a;;b" writes
			// 01.png and 02.png.
			show(app, step, new File(shots, String.format("%02d.png", ++n)));
		}
	}

	private static void show(AppDriver app, String step, File png) throws Exception {
		System.out.println("== " + step + " -> " + app.current().getClass().getSimpleName());
		for (String text : app.texts()) {
			System.out.println("   " + text);
		}
		for (Intent intent : app.opened) {
			// Each intent shows its action, or its component class when it has none, then its data
			// URI, or its MIME type when it has no data.
			System.out.println("   [opens " + (intent.getAction() != null ? intent.getAction() : intent.getComponent().getClassName()) + " " + (intent.getData() != null ? intent.getDataString() : intent.getType()) + "]");
		}
		// Clearing the list makes each step show only the intents started since the previous step.
		app.opened.clear();
		View decor = app.current().getWindow().getDecorView();
		// At xhdpi (2x) the 360x640 dp screen is 720x1280 pixels.
		int width = decor.getResources().getDisplayMetrics().widthPixels;
		int height = decor.getResources().getDisplayMetrics().heightPixels;
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// A new ARGB_8888 bitmap is transparent, so white is painted first under the views.
		canvas.drawColor(Color.WHITE);
		draw(decor, canvas, width, height, false);
		// Dialogs are drawn from the last to the first, so dialog 0 ends on top; each one first
		// darkens everything beneath it with translucent black.
		for (int i = app.dialogs().size() - 1; i >= 0; i--) {
			Dialog dialog = app.dialogs().get(i);
			canvas.drawColor(0x66000000);
			draw(dialog.getWindow().getDecorView(), canvas, width, height, true);
		}
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   [" + png.getPath() + "]");
	}

	/** Lays the view out at the screen size (a dialog at its own height, centred) and draws it. */
	private static void draw(View view, Canvas canvas, int width, int height, boolean dialog) {
		// The window is measured exactly at screen size; a dialog gets the width less 80 pixels
		// and at most the screen height, so it keeps its own height.
		view.measure(View.MeasureSpec.makeMeasureSpec(dialog ? width - 80 : width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, dialog ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		canvas.save();
		if (dialog) {
			// 40 pixels is half the 80 taken from the width; vertically a 400-pixel dialog on a
			// 1280-pixel screen starts at 440.
			canvas.translate(40, (height - view.getMeasuredHeight()) / 2f);
		}
		view.draw(canvas);
		canvas.restore();
	}
}
