/*
 * Sends one audit record per queued intent to a web service on a worker thread, then sends a
 * broadcast that the message was handled. onCreate loads the screen resolution, default account
 * number and customer ID from shared preferences once, and onHandleIntent joins those with the
 * source, destination and screen name extras of each intent. Intents are handled one at a time in
 * the order they arrive, and each ends by clearing the static destination module in Constant.
 */
package com.solsavo.scm_braselton.audit;

import android.app.IntentService;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;

import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

public class AuditService extends IntentService {

	public AuditService() {
		super("SimpleIntentService");
		Log.d(TAG, " service");
	}

	SharedprefStorage storage;
	public static final String PARAM_IN_MSG = "imsg";
	public static final String PARAM_OUT_MSG = "omsg";
	public static final String PARAM_SOURCE_URL = "SourceURL";
	public static final String PARAM_DESTINATION_URL = "DestinationURL";
	public static final String PARAM_SCREEN_NAME = "ScreenName";
	String TAG = "Service";

	String ScreenResolution;
	/**
	 * These start as empty strings but are overwritten in onCreate with whatever loadPreferences
	 * returns; ScreenResolution has no initializer and is null until onCreate runs.
	 */
	String Accountnumber = "";
	String CustomerID = "";

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(TAG, "Creating service");
		storage = SharedprefStorage.getInstance(this);
		ScreenResolution = storage.loadPreferences("ScreenResolution");
		Accountnumber = storage
				.loadPreferences(Constant.DEFAULTACCOUNTNUMBER);
		CustomerID = storage.loadPreferences(Constant.CUSTID);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, startId, startId);
		Log.i("LocalService", "Received start id " + startId + ": " + intent);
		// If the process is killed, intents not yet handled are delivered
		// again when the service is restarted.

		return START_REDELIVER_INTENT;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			// The timestamped msg is only written to the debug log; a missing PARAM_IN_MSG extra
			// appears in it as the text null.
			String msg = intent.getStringExtra(PARAM_IN_MSG)
					+ " "
					+ DateFormat.format("MM/dd/yy h:mmaa",
							System.currentTimeMillis());

			Log.d("SimpleIntentService", "Handling msg: " + msg);
			String source = intent.getStringExtra(PARAM_SOURCE_URL);
			String Destination = intent.getStringExtra(PARAM_DESTINATION_URL);
			String ScreenName = intent.getStringExtra(PARAM_SCREEN_NAME);

			// Extras missing from the intent are passed on here as null.
			WebServicesPost.setAudit(Accountnumber, CustomerID, source,
					Destination, ScreenName, ScreenResolution);

			Intent broadcast = new Intent();
			broadcast.setAction("com.mamlambo.intent.action.MESSAGE_PROCESSED");
			broadcast.addCategory(Intent.CATEGORY_DEFAULT);
			sendBroadcast(broadcast);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// This sits after the try, so the reset happens even when the post or the broadcast
		// throws.
		Constant.DESTINATIONMODULE = "";
	}

}
