/*
 * Builds one ongoing notification with four action buttons, each opening MainActivity with its own
 * action string. It is posted under a fixed id, so each call replaces the notification rather than
 * adding another.
 */
package com.vellalin.cleaning.manager;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.IntentAction;
import com.vellalin.cleaning.view.activity.MainActivity;

/**
 * The app's ongoing notification.
 */
public class ProcessManager {
    /**
     * Used both to create the channel and to build the notification. On Android 8 and later a
     * notification needs an existing channel.
     */
    private static final String CHANNEL_ID = "cleaning_process";
    private static final int NOTIFICATION_ID = 1;
    private static final String[] ACTIONS = {IntentAction.NOTIFICATION_CLICK_ONE, IntentAction.NOTIFICATION_CLICK_TWO,
            IntentAction.NOTIFICATION_CLICK_THREE, IntentAction.NOTIFICATION_CLICK_FOUR};
    /**
     * TITLES[i] labels the button for ACTIONS[i]. Both arrays must keep the same length and order,
     * because the loop runs over ACTIONS.length.
     */
    private static final String[] TITLES = {"运行加速", "垃圾清理", "微信清理", "电池降温"};

    /**
     * Posts (or replaces) the notification. Each of its four actions reopens MainActivity with
     * type 1 and carries its own IntentAction, with its own request code, so that the four
     * PendingIntents stay distinct.
     */
    public static void init(Activity activity) {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 (O). Creating one with an id that already exists does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "常驻通知", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_delete)
                .setContentTitle(activity.getString(R.string.app_name))
                .setContentText("手机清理，一键加速")
                .setOngoing(true);
        for (int i = 0; i < ACTIONS.length; i++) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setAction(ACTIONS[i]);
            intent.putExtra("type", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_UPDATE_CURRENT makes a repeat call reuse the PendingIntent with the same
            // request code and refresh its extras. FLAG_IMMUTABLE keeps the receiver from changing
            // the intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, i, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(android.R.drawable.ic_menu_delete, TITLES[i], pendingIntent);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
