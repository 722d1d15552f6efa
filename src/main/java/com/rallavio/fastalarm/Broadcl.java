/*
 * Runs when the alarm broadcast arrives. It wakes the device with the screen on, posts a
 * high-priority notification whose full-screen intent opens MainActivity, and starts the bundled
 * sound. The player sits in a static field shared with MainActivity, which releases it when the
 * alarm is switched off. CHANNEL_ID must equal the channel MainActivity registers.
 */
package com.rallavio.fastalarm;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class Broadcl extends BroadcastReceiver {
    /**
     * MainActivity calls cancel(1) with this same id when the alarm is switched off, which removes
     * this notification.
     */
    final int NOTYFI_ID = 1; //id нотификации
    final String CHANNEL_ID = "Fast_Alarm";
    static PowerManager pm;
    String TAGPM = "ServiseAutostart";

    static MediaPlayer player;
    private static final String TAG = "myLogs";

    @Override
    public void onReceive(Context context, Intent intent) {
        pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, TAGPM);
        // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on instead of only keeping
        // the CPU awake. Nothing here releases the lock, so the 240000 ms (four minute) timeout
        // ends it.
        wl.acquire(240000);

            // Stored in a static field so MainActivity can release the player when the alarm is
            // switched off. A player still left from an earlier broadcast is released first.
            if (player != null) {
                player.release();
            }
            player = MediaPlayer.create(context, R.raw.mrkooltrix);

        Log.d(TAG, "по id определяем кнопку, вызвавшую этот обработчик");

        Intent resultIntent = new Intent(context, MainActivity.class);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every broadcast.
        // FLAG_IMMUTABLE is required on API 31 and later.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_baseline_alarm_on_24)
                .setContentTitle(context.getString(R.string.fast))
                .setContentText(context.getString(R.string.fast2))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true)
                .setFullScreenIntent(resultPendingIntent, true);


        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(NOTYFI_ID, builder.build());

        soundPlay(player);

        // Frees the player once the sound plays to its end.
        player.setOnCompletionListener(mediaPlayer -> mediaPlayer.release());



    }
    private void soundPlay(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }


}
