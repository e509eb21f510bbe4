package com.solsavo.scm_braselton;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solsavo.scm_braselton.utilities.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfraSpikeTest {
	@Test
	public void mail() throws Exception {
		AppDriver app = AppDriver.launch();
		Activity a = app.current();
		Constant.shareButtonSelected(a, "My bill", "https://portal.example/bill", "https://portal.example/images/faucet.png", "mail");
		for (int i = 0; i < 20; i++) { app.waitIdle(); Thread.sleep(100); }
		Intent next = shadowOf(a.getApplication()).getNextStartedActivity();
		System.out.println("SPIKE mail " + next + " flags=" + (next == null ? 0 : next.getFlags()));
		if (next != null) { Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT); System.out.println("SPIKE inner " + inner + " " + inner.getExtras()); }
		Constant.shareButtonSelected(a, "My bill", "https://portal.example/bill", "https://portal.example/images/faucet.png", "twitter");
		System.out.println("SPIKE twitter " + shadowOf(a).getNextStartedActivity() + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}
}
