/*
 * Checks the alarm screen under Robolectric by driving the time picker and buttons, then reading
 * back four things: the shown time text, the AlarmManager shadow, the notification shadow and the
 * media player. The helpers read the info text, set the picker and peek at the next scheduled
 * alarm. State outlives an activity within one test, through the activity's preferences and the
 * static Broadcl.player. The restart check and the repeated-fire check rely on that state.
 */
package com.rallavio.fastalarm;

import static android.os.Looper.getMainLooper;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MINUTE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.mInfoTextView)).getText().toString();
    }

    private static void pick(MainActivity activity, int hour, int minute) {
        TimePicker picker = activity.findViewById(R.id.timePicnew);
        picker.setHour(hour);
        picker.setMinute(minute);
    }

    /**
     * Returns null when nothing is scheduled, and the switch-off check relies on that.
     */
    private static ScheduledAlarm alarm(Context context) {
        // peekNextScheduledAlarm leaves the alarm in place, so each call can read it again.
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
    }

    @Test
    public void opensOnNowAndFollowsThePickerUntilAnAlarmIsSet() {
        Calendar now = Calendar.getInstance();
        MainActivity activity = start();
        TimePicker picker = activity.findViewById(R.id.timePicnew);
        assertTrue(picker.is24HourView());
        assertEquals(now.get(HOUR_OF_DAY), (int) picker.getHour());
        // The expected text is the hour and minute joined by " : " with no zero padding, as in "5
        // : 7".
        assertEquals(now.get(HOUR_OF_DAY) + " : " + now.get(MINUTE), text(activity));
        assertTrue(activity.button11n.isEnabled());
        assertFalse(activity.button12n.isEnabled());
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("Fast_Alarm"));

        activity.button12n.performClick(); // off with no alarm set changes nothing
        assertTrue(activity.button11n.isEnabled());
        pick(activity, 5, 7);
        assertEquals("5 : 7", text(activity));
        activity.button11n.performClick();
        // Once an alarm is set, picker changes stop updating the text, so 6:08 still leaves "5 :
        // 7".
        pick(activity, 6, 8);
        assertEquals("5 : 7", text(activity));
    }

    @Test
    public void presetAddsItsMinutesToNow() {
        MainActivity activity = start();
        // This test pins the button15n preset at 60 minutes. At 23:30, for example, Calendar rolls
        // the hour over and the expected text is "0 : 30".
        activity.button15n.performClick();
        Calendar expected = Calendar.getInstance();
        expected.add(MINUTE, 60);
        assertEquals(expected.get(HOUR_OF_DAY) + " : " + expected.get(MINUTE), text(activity));
    }

    @Test
    public void setAlarmRepeatsAndSurvivesARestart() {
        MainActivity activity = start();
        pick(activity, 5, 7);
        activity.button11n.performClick();
        ScheduledAlarm alarm = alarm(activity);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm repeats every 120000 ms, which is two minutes.
        assertEquals(120000, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(5, at.get(HOUR_OF_DAY));
        assertEquals(7, at.get(MINUTE));
        // The PendingIntent must target the Broadcl receiver, and the shadow's saved intent shows
        // which component that is.
        assertEquals(Broadcl.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertFalse(activity.button11n.isEnabled());
        assertTrue(activity.button12n.isEnabled());

        // A second activity in the same test must read the stored alarm back. It then shows the
        // set time instead of now and keeps Set disabled and Off enabled.
        MainActivity restarted = start();
        assertEquals("5 : 7", text(restarted));
        assertFalse(restarted.button11n.isEnabled());
        assertTrue(restarted.button12n.isEnabled());
    }

    @Test
    public void earlierTimeMeansTomorrowAndLaterMeansToday() {
        // One minute ago must mean tomorrow, so the trigger is up to a day ahead, about 23 h 59 m.
        // Two minutes ahead must stay today.
        Calendar earlier = Calendar.getInstance();
        earlier.add(MINUTE, -1);
        Calendar later = Calendar.getInstance();
        later.add(MINUTE, 2);
        MainActivity activity = start();
        pick(activity, earlier.get(HOUR_OF_DAY), earlier.get(MINUTE));
        activity.button11n.performClick();
        long ahead = alarm(activity).getTriggerAtMs() - System.currentTimeMillis();
        // 24 * 3600000 is 86,400,000 ms, which is one day and still within int range.
        assertTrue(ahead > 0 && ahead <= 24 * 3600000);

        activity.button12n.performClick();
        pick(activity, earlier.get(HOUR_OF_DAY), earlier.get(MINUTE));
        pick(activity, later.get(HOUR_OF_DAY), later.get(MINUTE));
        activity.button11n.performClick();
        ahead = alarm(activity).getTriggerAtMs() - System.currentTimeMillis();
        // A positive gap of at most 120000 ms shows that the later time was kept on the same day.
        assertTrue(ahead > 0 && ahead <= 120000);
    }

    @Test
    public void firedAlarmRingsUntilSwitchedOff() throws Exception {
        // Gives the shadow player 1000 ms of media info for the raw alarm sound's resource URI,
        // because otherwise it has no info for that data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.rallavio.fastalarm/"
                + R.raw.mrkooltrix), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity activity = start();
        // Sets the alarm at the picker's starting time, and the test fires it directly instead of
        // waiting for it.
        activity.button11n.performClick();
        // Sending the PendingIntent delivers the broadcast, and idling the looper lets the
        // receiver run.
        alarm(activity).operation.send();
        shadowOf(getMainLooper()).idle();

        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Fast_Alarm", notification.getChannelId());
        assertEquals(activity.getString(R.string.fast), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(activity.getString(R.string.fast2), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.fullScreenIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(Broadcl.player.isPlaying());
        // The test expects a wake lock to be held while the alarm rings.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        MediaPlayer first = Broadcl.player;
        alarm(activity).operation.send(); // fires again while the first still plays
        shadowOf(getMainLooper()).idle();
        // The first player must have reached END, which means it was released, and Broadcl.player
        // must now hold a new player that is playing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(Broadcl.player.isPlaying());

        // Switching off must cancel the repeating alarm, remove notification 1, release the
        // current player and enable Set again.
        activity.button12n.performClick();
        assertNull(alarm(activity));
        assertNull(shadowOf(notifications).getNotification(1));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(Broadcl.player).getState());
        assertTrue(activity.button11n.isEnabled());
        // After switching off, the activity's preferences hold "zer" under the key "flg".
        assertEquals("zer", activity.getPreferences(Context.MODE_PRIVATE).getString("flg", null));
    }
}
