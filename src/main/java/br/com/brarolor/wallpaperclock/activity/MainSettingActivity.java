/*
 * Shows the main settings screen: a list of header rows and launcher rows, a rendered clock
 * preview, and buttons for the favorite and full-screen views. onCreate builds the rows, counts
 * the visit and may start an in-app review flow, then calls initViews, which renders the preview
 * and rewrites the on/off subtitles from SettingsStore. While resumed, the activity is registered
 * as a preference listener, so any stored change re-renders the preview and refreshes the list.
 * The activity also passes itself to ClockRenderer as the SettingsConfig, whose getters return
 * fields kept here.
 */
package br.com.brarolor.wallpaperclock.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import app.prefs.AdLoader;
import app.prefs.BitmapCache;

import br.com.brarolor.wallpaperclockbatterydigital.R;


import tasks.ActivityHost;

import components.PackageHelper;

import app.wallpaper.ui.BitmapRenderTask;
import app.wallpaper.ui.MainSettingClickListener;
import app.wallpaper.ui.MainSettingRefreshRunnable;
import app.wallpaper.ui.SettingActivityLauncher;

import app.clock.SettingsConfig;
import app.clock.ClockRenderer;
import app.clock.SettingsAdapter;
import app.clock.HeaderSettingItem;

import java.util.ArrayList;
import java.util.Calendar;

import listeners.CompleteListenerEntry;
import listeners.TaskExecutors;

import settings.SettingsStore;

import executors.TaskExecutor;

import requests.ReviewRequest;

import queue.Task;

import review.ReviewFlowListener;
import review.ReviewManager;
import review.ReviewTask;

import support.TaskSource;

import config.RemoteSettings;

public class MainSettingActivity extends ActivityHost implements SharedPreferences.OnSharedPreferenceChangeListener, SettingsConfig {

    public RecyclerView mRecyclerView;
    public SettingsAdapter mAdapter;
    public ImageView imgPreview;

    /**
     * Released with recycle() in onDestroy when it is non-null.
     */
    public Bitmap previewBitmap;
    public ClockRenderer previewRenderer;
    /**
     * Set to the fixed value 87 in initViews and returned by getBatteryLevel.
     */
    public int fullSize;
    /**
     * Set from a string resource in initViews and returned by getBatteryStatus.
     */
    public String loadingMessage;
    /**
     * Stays false until initViews compares the ambiente string resource with "PROD".
     */
    public Boolean isProd;

    /**
     * Kept as fields because refreshSettings rewrites their subtitles, so all six must be assigned
     * in onCreate before initViews or refreshSettings runs.
     */
    public SettingActivityLauncher backgroundSetting;
    public SettingActivityLauncher imageSetting;
    public SettingActivityLauncher blockSetting;
    public SettingActivityLauncher dateSetting;
    public SettingActivityLauncher hourSetting;
    public SettingActivityLauncher batterySetting;
    public int screenWidth;
    public int screenHeight;
    public float scale;


    public MainSettingActivity() {
        isProd = false;
    }

    /**
     * Default used for the open counter in onCreate when no value is stored yet.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Called when an activity is first created. This is where you should do
     * all of your normal static set up to create views, bind data to lists, and
     * so on.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        Log.i("MORGAN-ACTIVITY", this.getClass().getName());
        // Reads the stored counter, or 0 if it is absent, and stores it plus one, so the first
        // creation stores 1 and the third stores 3.
        SettingsStore.getInstance(getApplicationContext()).putInt("user_open_main_setting_activity",
                SettingsStore.getInstance(getApplicationContext()).prefs.getInt("user_open_main_setting_activity", DEFAULT_FLAG) + 1);

        // Rows are added in display order, and each launcher gets a distinct index from 0 to 8 as
        // its last constructor argument.
        ArrayList settingList = new ArrayList();

        settingList.add(new HeaderSettingItem(getString(R.string.layouts)));
        settingList.add(new SettingActivityLauncher(this, getString(R.string.models), getString(R.string.select_layouts), 0));
        settingList.add(new SettingActivityLauncher(this, getString(R.string.favorites), getString(R.string.select_layouts), 1));

        settingList.add(new HeaderSettingItem(getString(R.string.main_setting_screen)));
        backgroundSetting = new SettingActivityLauncher(this, getString(R.string.main_setting_background), getOnOffText(SettingsStore.getInstance(getApplicationContext()).isBackgroundEnabled()), 2);
        settingList.add(backgroundSetting);

        imageSetting = new SettingActivityLauncher(this, getString(R.string.main_setting_image), getOnOffText(SettingsStore.getInstance(getApplicationContext()).prefs.getBoolean("image_show", false)), 3);
        settingList.add(imageSetting);

        blockSetting = new SettingActivityLauncher(this, getString(R.string.main_setting_blocks), getOnOffText(SettingsStore.getInstance(getApplicationContext()).isBlocksEnabled()), 4);
        settingList.add(blockSetting);

        settingList.add(new HeaderSettingItem(getString(R.string.main_setting_text)));

        // This row always reads as shown, because its subtitle comes from a constant true and
        // refreshSettings never updates it.
        settingList.add(new SettingActivityLauncher(this, getString(R.string.date_font), getOnOffText(true), 5));

        dateSetting = new SettingActivityLauncher(this, getString(R.string.main_setting_date), getOnOffText(SettingsStore.getInstance(getApplicationContext()).isDateEnabled()), 6);
        settingList.add(dateSetting);

        hourSetting = new SettingActivityLauncher(this, getString(R.string.main_setting_hour), getOnOffText(SettingsStore.getInstance(getApplicationContext()).isHourEnabled()), 7);
        settingList.add(hourSetting);

        batterySetting = new SettingActivityLauncher(this, getString(R.string.main_setting_battery), getOnOffText(SettingsStore.getInstance(getApplicationContext()).isBatteryEnabled()), 8);
        settingList.add(batterySetting);


        mRecyclerView = findViewById(R.id.rcvSettings);

        mAdapter = new SettingsAdapter(getApplicationContext(), settingList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is attached here, so the attach-or-post check in initViews finds it already
        // set.
        mRecyclerView.setAdapter(mAdapter);


        // Ask for an in-app review once the configured number of days has passed
        long days = SettingsStore.getInstance(getApplicationContext()).prefs.getLong("review_date_open", 0);
        // A stored 0 means no start date has been recorded yet, so the first visit only saves the
        // current time and asks for nothing.
        if (days == 0) {
            SettingsStore.getInstance(getApplicationContext()).setReviewDateOpen(System.currentTimeMillis());
        } else {
            // Wait in days read from remote settings; it is cast to int when it is added to the
            // calendar.
            long days_request = RemoteSettings.getInstance().getLong("days_request_review");

            Calendar calendarSaved = Calendar.getInstance();
            calendarSaved.setTimeInMillis(days);
            // Example: a saved date on day 10 with days_request 7 gives a due date of day 17, so
            // the review runs on day 17 or on any later visit, because only a due date strictly
            // after now skips it.
            calendarSaved.add(Calendar.DAY_OF_YEAR, (int) days_request);

            Calendar calendarToday = Calendar.getInstance();
            if (!calendarSaved.after(calendarToday)) {
                Context appContext = getApplicationContext();
                PackageManager pm = appContext.getPackageManager();
                ComponentName compName =
                        new ComponentName(appContext.getPackageName(),
                                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
                // Enables a component of this app's package, looked up by class name, before the
                // review request is made.
                PackageHelper.setEnabledState(pm, compName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);

                Context baseContext = appContext.getApplicationContext();
                // Falls back to appContext when getApplicationContext returns null.
                Context reviewContext = baseContext != null ? baseContext : appContext;
                Object[] logArgs = new Object[1];
                ReviewManager reviewManager = new ReviewManager(reviewContext);
                // The manager is wrapped in a BitmapCache and read back through its delegate
                // field. The same holder is later handed to the flow listener.
                BitmapCache reviewHolder = new BitmapCache(reviewManager);
                ReviewManager service = (ReviewManager) reviewHolder.delegate;
                logArgs[0] = service.packageName;
                ReviewManager.LOGGER.log(Log.INFO, "requestInAppReview (%s)", logArgs);
                TaskSource source = new TaskSource(29);
                // The request is given to the manager's connection together with the TaskSource.
                // The source's task then gets a listener bound to the main-thread executor, and
                // notifyListeners is called right after it is added.
                ReviewRequest request = new ReviewRequest(service, source, source, 3);
                service.connection.execute(request);
                ReviewTask reviewTask = (ReviewTask) source.task;
                ReviewFlowListener listener = new ReviewFlowListener(this, 3, reviewHolder);
                TaskExecutor executor = TaskExecutors.MAIN_THREAD;
                ((Task) reviewTask.listeners).add(new CompleteListenerEntry(executor, listener));
                reviewTask.notifyListeners();

                // Moves the start date to now, so the next prompt waits another full days_request
                // period.
                SettingsStore.getInstance(getApplicationContext()).setReviewDateOpen(calendarToday.getTimeInMillis());
            }
        }


        // initViews relies on mRecyclerView, mAdapter and the launcher fields assigned above.
        initViews();

        AdLoader.getInstance(getApplicationContext()).show(this);


    }

    /**
     * Ignores which key changed. Every change re-renders the preview and refreshes the subtitles,
     * and any exception from the refresh is logged rather than thrown.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String str) {
        new BitmapRenderTask(this, imgPreview, 7).execute();
        try {

            refreshSettings();

            // r ends true only when the recycler exists and already had an adapter. A missing
            // adapter is attached instead of posting a refresh, and a null recycler, as after
            // onDestroy, skips both.
            boolean r = false;
            if (mRecyclerView != null) {
                r = mRecyclerView.getAdapter() == null;
                if (r) {
                    mRecyclerView.setAdapter(mAdapter);
                }
                r = !r;
            }


            if (r) {
                if (mRecyclerView != null && mAdapter != null) {
                    // Posted to the UI thread's message queue, so it runs after this callback
                    // returns rather than inline.
                    mRecyclerView.post(new MainSettingRefreshRunnable(this, 1));
                }
            }


        } catch (Exception e) {
            Log.e("morgan", e.getMessage(), e);
        }

    }


    /**
     * Runs from onCreate and again from every onResume, so the preview, the button listeners and
     * the subtitles are rebuilt each time the screen comes back to the front.
     */
    public final void initViews() {

        isProd = getResources().getString(R.string.ambiente).equals("PROD");

        // The activity is passed as the renderer's SettingsConfig.
        previewRenderer = new ClockRenderer(this);

        fullSize = 87;

        loadingMessage = getString(R.string.Carregando);

        imgPreview = findViewById(R.id.imgPreview);

        ImageButton imgSetFavorite = findViewById(R.id.imgSetFavorite);
        // The favorite and full-screen buttons share one listener class and are told apart by the
        // index 0 or 1.
        imgSetFavorite.setOnClickListener(new MainSettingClickListener(this, 0));


        ImageButton imgSetFull = findViewById(R.id.imgSetFull);
        imgSetFull.setOnClickListener(new MainSettingClickListener(this, 1));


        new BitmapRenderTask(this, imgPreview, 7).execute();


        // Uses the same attach-or-post check as onSharedPreferenceChanged, but posts the runnable
        // with 0 instead of 1.
        try {

            refreshSettings();

            boolean r = false;
            if (mRecyclerView != null) {
                r = mRecyclerView.getAdapter() == null;
                if (r) {
                    mRecyclerView.setAdapter(mAdapter);
                }
                r = !r;
            }


            if (r) {
                if (mRecyclerView != null && mAdapter != null) {
                    mRecyclerView.post(new MainSettingRefreshRunnable(this, 0));
                }
            }


        } catch (Exception e) {
            Log.e("morgan", e.getMessage(), e);
        }


    }

    /**
     * Rewrites the six changeable subtitles from the current stored flags and then notifies the
     * adapter. It throws NullPointerException if it is called before onCreate has assigned the
     * launchers and mAdapter.
     */
    public final void refreshSettings() {
        backgroundSetting.subtitle = getOnOffText(SettingsStore.getInstance(getApplicationContext()).isBackgroundEnabled());
        imageSetting.subtitle = getOnOffText(SettingsStore.getInstance(getApplicationContext()).prefs.getBoolean("image_show", false));
        blockSetting.subtitle = getOnOffText(SettingsStore.getInstance(getApplicationContext()).isBlocksEnabled());
        dateSetting.subtitle = getOnOffText(SettingsStore.getInstance(getApplicationContext()).isDateEnabled());
        hourSetting.subtitle = getOnOffText(SettingsStore.getInstance(getApplicationContext()).isHourEnabled());
        batterySetting.subtitle = getOnOffText(SettingsStore.getInstance(getApplicationContext()).isBatteryEnabled());
        mAdapter.notifyDataChanged();

    }


    /**
     * Called when the activity is going to be destroyed or if the device
     * configuration changes. Use this method to unregister your receivers,
     * unbind from services, and so on.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The adapter is detached and the views are cleared after super.onDestroy. mRecyclerView
        // is null from here on, which the null checks in initViews and onSharedPreferenceChanged
        // handle.
        mRecyclerView.setAdapter(null);
        mRecyclerView = null;
        if (previewBitmap != null) {
            previewBitmap.recycle();
        }
        previewBitmap = null;
        previewRenderer = null;
        imgPreview = null;

        // Destroy the AdView.
        AdManager.destroy(findViewById(R.id.adMobView));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so preference changes are handled only while
        // the screen is in front.
        SettingsStore.getInstance(getApplicationContext()).unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsStore.getInstance(getApplicationContext()).registerListener(this);
        // Rerunning initViews picks up values that were changed on the sub-setting screens.
        initViews();
        // Display ad
        AdManager.show(getApplicationContext(), getWindowManager().getDefaultDisplay(), findViewById(R.id.adMobView));
        AdLoader.getInstance(getApplicationContext());
        Log.i("ADS_reload", "ola");
    }

    /**
     * Maps true to the show string and false to the hide string.
     */
    public final String getOnOffText(boolean isOn) {
        int res = (isOn) ? R.string.show : R.string.hide;
        return getString(res);
    }


    /**
     * Returns the activity itself as the renderer's context.
     */
    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final String getBatteryStatus() {
        return loadingMessage;
    }

    @Override
    public final int getScreenWidth() {
        return screenWidth;
    }

    @Override
    public final int getBatteryLevel() {
        return fullSize;
    }

    @Override
    public final int getScreenHeight() {
        return screenHeight;
    }

    @Override
    public final float getScale() {
        return scale;
    }

}
