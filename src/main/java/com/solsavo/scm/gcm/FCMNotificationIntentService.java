package com.solsavo.scm.gcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.utilities.Constant;

import java.util.Random;

/**
 * A single message can post two notifications: one from the data payload's message key and one
 * from the notification body.
 */
public class FCMNotificationIntentService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    private static final String CHANNEL_ID = "messages";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData().get(Constant.MESSAGE_KEY));
            // Runs for any non-empty data map; if the message key is absent, the notification text
            // is null.
            sendNotification(remoteMessage.getData().get(Constant.MESSAGE_KEY));
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {

        // Null when the package has no launch activity, which would throw on the next line.
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.solsavo.scm_braselton");
        // Clearing the launcher's flags and package leaves only FLAG_ACTIVITY_CLEAR_TOP on the
        // intent.
        intent.setFlags(0);
        intent.setPackage(null);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Random generator = new Random();
        // A random id lets each notification appear alongside earlier ones instead of replacing
        // them; as the request code it gives each one its own one-shot PendingIntent.
        int requestCode = generator.nextInt();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_logo_white)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.login_logo))
                .setContentTitle(getResources().getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 a notification shows only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        notificationManager.notify(/*notification id*/requestCode, notificationBuilder.build());
    }
}
