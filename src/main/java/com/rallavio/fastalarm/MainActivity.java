/*
 * Lets the user pick an alarm time, either with the 24-hour TimePicker or with preset buttons that
 * add minutes to the current time. It schedules a repeating RTC_WAKEUP alarm whose broadcast goes
 * to Broadcl. The string Flg is the state every handler reads: the sentinel "zer" means no alarm
 * is set, and any other value is the shown time text. Flg is saved to the activity's preferences
 * so the buttons come back in the same state after a restart. The field now holds the chosen fire
 * time; the picker and preset buttons write it and the set button reads it. The activity also
 * hosts a banner ad and registers the notification channel Broadcl posts to.
 */
package com.rallavio.fastalarm;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

import java.util.Calendar;

import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.SECOND;

public class MainActivity extends AppCompatActivity {
    TimePicker timePicnewn;
    private TextView mInfoTextViewn;
    private static final String SAVED_FLG = "flg";
    Button button2n, button3n, button4n, button5n, buttonn, button6n, button7n, button8n, button9n, button11n, button12n, button13n, button14n, button15n;
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    final String CHANNEL_ID = "Fast_Alarm";
    /**
     * Current minute-of-hour plus a preset offset. It can exceed 59; gettm relies on Calendar
     * rolling it over.
     */
    int tmrs;
    // "zer" — будильник не установлен, иначе — установленное время
    String Flg;
    SharedPreferences sPref;
    Intent intent;
    Calendar now;
    private BannerAdView mBannerAdView;
    private LinearLayout mBannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mBannerContainer = findViewById(R.id.nrkl2);
        refreshBannerAd(mBannerContainer, "YOUR_AD_BLOCK_ID", AdSize.BANNER_300x300);

        timePicnewn = findViewById(R.id.timePicnew);
        timePicnewn.setIs24HourView(true);
        now = Calendar.getInstance();
        mInfoTextViewn = findViewById(R.id.mInfoTextView);
        // These calls run before the change listener is attached below, so they do not overwrite
        // now.
        timePicnewn.setHour(now.get(HOUR_OF_DAY));
        timePicnewn.setMinute(now.get(MINUTE));
        intent = new Intent(getApplicationContext(), Broadcl.class);

        alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        int intentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;


        // The same request code and the same explicit intent yield a matching PendingIntent on
        // every launch. That match is what lets alarmMgr.cancel(alarmIntent) remove an alarm set
        // by an earlier activity instance.
        alarmIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, intentFlags);

        button11n = findViewById(R.id.button11);
        button12n = findViewById(R.id.button12);
        // Must run before the listeners and state branches below, since all of them read Flg.
        loadflj();

        timePicnewn.setOnTimeChangedListener((view, hour, minute) -> {
            // While an alarm is set, picker changes are ignored, so the label keeps showing the
            // scheduled time.
            if (Flg.equals("zer")) {
                // Minutes are not zero-padded, so 9:05 shows as "9 : 5". This text is what the set
                // button later saves as Flg.
                mInfoTextViewn.setText(hour + " : " + minute);
                // Seconds are zeroed so the alarm fires on the minute. A time earlier than now
                // means tomorrow.
                now = Calendar.getInstance();
                now.set(Calendar.SECOND, 0);
                now.set(HOUR_OF_DAY, hour);
                now.set(MINUTE, minute);
                // Example: at 22:30, picking 06:15 gives today 06:15, which is already past, so it
                // becomes 06:15 tomorrow.
                if (now.before(Calendar.getInstance())) {
                    now.add(Calendar.DATE, 1);
                }
            }
        });
        if (!Flg.equals("zer")) {
            mInfoTextViewn.setText(Flg);
        } else {
            // With no alarm set, now is still the instance taken above, so the label shows the
            // launch time.
            mInfoTextViewn.setText(now.get(HOUR_OF_DAY) + " : " + now.get(MINUTE));
        }


        createNotificationChannel();
        button11n.setOnClickListener(view -> {
            // Fires first at now, then every 120000 ms (two minutes) until cancelled. If neither
            // the picker nor a preset button was touched, now is the launch time. Since API 19,
            // repeating alarms are inexact, so the system may shift delivery.
            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, now.getTimeInMillis(), 1000 * 120, alarmIntent);

            // The label text is what gets persisted, not now, so after a restart the label is
            // restored but now is recomputed from the clock.
            Flg = mInfoTextViewn.getText().toString();
            savedflg(Flg);

            button12n.setText("Отк");
            button12n.setEnabled(true);
            button11n.setEnabled(false);

        });
        // Restores the button state from the saved flag: with an alarm set, only the cancel button
        // is enabled.
        if (Flg.equals("zer")) {
            button12n.setEnabled(false);
            button12n.setText("Отк");
        } else {
            button11n.setEnabled(false);
            button12n.setEnabled(true);
            button12n.setText("Отк");
        }

        button12n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When nothing is set, the click only reasserts "zer".
                if (!Flg.equals("zer")) {
                    alarmMgr.cancel(alarmIntent);
                    // Clearing the stored flag makes a restart also show no alarm.
                    savedflg("zer");

                    button12n.setText("Отк");
                    button12n.setEnabled(false);
                    now = Calendar.getInstance();
                    mInfoTextViewn.setText(now.get(HOUR_OF_DAY) + " : " + now.get(MINUTE));
                    button11n.setEnabled(true);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // Id 1 is Broadcl's NOTYFI_ID.
                    notificationManager.cancel(1);
                    // The field is static and set by Broadcl. It is null if no alarm broadcast has
                    // run in this process.
                    if (Broadcl.player != null) {
                        Broadcl.player.release();
                    }
                }
                // Placed after the if, so Flg is "zer" on both paths.
                Flg = "zer";
            }
        });

        button2n = findViewById(R.id.button2);
        // Every preset button shares gettm. The minutes to add come from each button's view tag,
        // which must be a numeric string or parseInt throws.
        button2n.setOnClickListener(this::gettm);
        button3n = findViewById(R.id.button3);
        button3n.setOnClickListener(this::gettm);
        button4n = findViewById(R.id.button4);
        button4n.setOnClickListener(this::gettm);
        button5n = findViewById(R.id.button5);
        button5n.setOnClickListener(this::gettm);
        button6n = findViewById(R.id.button6);
        button6n.setOnClickListener(this::gettm);
        button7n = findViewById(R.id.button7);
        button7n.setOnClickListener(this::gettm);
        button8n = findViewById(R.id.button8);
        button8n.setOnClickListener(this::gettm);
        button9n = findViewById(R.id.button9);
        button9n.setOnClickListener(this::gettm);
        buttonn = findViewById(R.id.button);
        buttonn.setOnClickListener(this::gettm);
        button13n = findViewById(R.id.button13);
        button13n.setOnClickListener(this::gettm);
        button14n = findViewById(R.id.button14);
        button14n.setOnClickListener(this::gettm);
        button15n = findViewById(R.id.button15);
        button15n.setOnClickListener(this::gettm);



    }

    /**
     * Destroys any previous banner, then builds, configures and loads a new one. The banner stays
     * invisible until onAdLoaded shows it, so a failed load leaves no empty space.
     */
    private void refreshBannerAd(LinearLayout bannerContainer, final String blockId, final AdSize adSize) {
        destroyBannerAdView(bannerContainer);

        createBannerAdView(bannerContainer);
        initBannerAdView(bannerContainer, blockId, adSize);

        mBannerAdView.setVisibility(View.INVISIBLE);
        mBannerAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The listener is detached before destroy so no callback reaches a destroyed view. Nulling the
     * field makes a second call do nothing.
     */
    private void destroyBannerAdView(LinearLayout bannerContainer) {
        if (mBannerAdView != null) {
            bannerContainer.removeView(mBannerAdView);
            mBannerAdView.setBannerAdEventListener(null);
            mBannerAdView.destroy();
            mBannerAdView = null;
        }
    }

    private void createBannerAdView(LinearLayout bannerContainer) {
        mBannerAdView = new BannerAdView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.alignWithParent = true;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerContainer.addView(mBannerAdView, layoutParams);
    }

    private void initBannerAdView(LinearLayout bannerContainer, final String blockId, final AdSize adSize) {
        mBannerAdView.setBlockId(blockId);
        mBannerAdView.setAdSize(adSize);
        mBannerAdView.setBannerAdEventListener(mBannerAdEventListener);
    }

    /**
     * Ignored while an alarm is set. Otherwise it sets now to the current time with seconds
     * zeroed, adds the tag's minutes, and shows the result. Calendar is lenient by default, so an
     * overflow rolls over: at 14:50 with tag "15", MINUTE becomes 65 and reads back as 15:05. Near
     * midnight it rolls into the next day.
     */
    private void gettm(View view) {

        if (Flg.equals("zer")) {
            now = Calendar.getInstance();
            now.set(SECOND, 0);
            tmrs = now.get(MINUTE) + Integer.parseInt((String) view.getTag());
            now.set(HOUR_OF_DAY, now.get(HOUR_OF_DAY));
            now.set(MINUTE, tmrs);
            mInfoTextViewn.setText(now.get(HOUR_OF_DAY) + " : " + now.get(MINUTE));
        }

    }



    /**
     * Makes the banner visible only after a successful load. The failure and navigation callbacks
     * do nothing.
     */
    private final BannerAdEventListener mBannerAdEventListener = new BannerAdEventListener() {
        @Override
        public void onAdLoaded() {
            // Called when an ad is loaded

            mBannerAdView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdFailedToLoad(final AdRequestError error) {
            // Called when an ad request failed
        }

        @Override
        public void onReturnedToApplication() {
        }

        @Override
        public void onLeftApplication() {
        }

    };



    /**
     * Registers the high-importance channel that Broadcl's notifications use. Creating a channel
     * whose id already exists makes no duplicate, so calling this on every onCreate is harmless.
     */
    private void createNotificationChannel() {
        // Создаём NotificationChannel, но только на API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "notify";
            String description = "Fast Alarm clock";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            channel.setShowBadge(true);

            // Зарегистрируем канал в системе
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

    }

    private void savedflg(String Flg) {
        // getPreferences stores under a file named for this activity class, so the flag belongs to
        // MainActivity.
        sPref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString(SAVED_FLG, Flg);
        // apply writes to disk in the background, but later reads see the new value at once.
        ed.apply();
    }

    private void loadflj() {
        sPref = getPreferences(MODE_PRIVATE);
        // A missing key, as on first launch, yields "zer", meaning no alarm.
        Flg = sPref.getString(SAVED_FLG, "zer");
    }

    @Override
    protected void onDestroy() {
        destroyBannerAdView(mBannerContainer);

        super.onDestroy();

    }




}
