/*
 * Main screen of a live-wallpaper clock app: it builds a menu list, shows a rendered clock
 * preview, and starts remote configuration, messaging-token, consent and ad setup as the activity
 * is created. Remote string values equal to the literal "null" are treated as not configured,
 * which decides whether the update and privacy-policy items appear and which URL each click
 * handler opens. reloadSettings renders the preview and either attaches the list adapter or posts
 * a refresh; onCreate, onResume and preference changes all reach this same preview-and-refresh
 * path. Preference changes are only received between onResume and onPause, when the listener is
 * registered.
 */
package br.com.brarolor.wallpaperclock.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.brarolor.wallpaperclock.services.MyWallpaperService;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import appinit.AppInitializer;

import config.RemoteSettings;
import config.RemoteSettingsOptions;

import configtasks.ConfigCallable;

import consent.ConsentComponent;
import consent.ConsentState;

import consentforms.ConsentForms;

import consentmodel.ConsentParams;
import consentmodel.RequirementStatus;

import jobs.ConsentRequestRunnable;

import listeners.ConsentErrorListener;

import work.BackgroundWorker;

import tasks.TaskRunnable;
import tasks.Tasks;
import tasks.ActivityHost;

import tasksource.TaskSource;

import app.wallpaper.ui.RemoteConfigFetchListener;
import app.wallpaper.ui.TokenFetchListener;
import app.wallpaper.ui.MainActivityAction;
import app.wallpaper.ui.MainActivityAdsCallback;
import app.wallpaper.ui.MainMenuItem;
import app.wallpaper.ui.MainActivityRefreshTask;
import app.wallpaper.ui.UpdateSettingItem;
import app.wallpaper.ui.BitmapRenderTask;
import app.wallpaper.ui.LoadingStepRunnable;

import app.clock.SettingsConfig;
import app.clock.ClockRenderer;
import app.clock.SettingsAdapter;
import app.clock.HeaderSettingItem;

import java.util.ArrayList;
import java.util.Calendar;

import settings.SettingsStore;

import app.prefs.AdLoader;

/**
 * Acts as the SettingsConfig that a ClockRenderer built with this activity reads from, and as the
 * preference listener that redraws the preview when stored settings change.
 */
public class MainBaseActivity extends ActivityHost implements SettingsConfig, SharedPreferences.OnSharedPreferenceChangeListener {
    public final int delayMillis = 500;
    public int spanCount = 4;
    public Handler handler;
    /**
     * Runnable that onCreate posts on handler; it is built with the four setting-name string ids.
     */
    public LoadingStepRunnable settingsRunnable;
    /**
     * Backing list for settingsAdapter, shared by reference. Items are added only after contains
     * checks, so repeated setup never shows an entry twice.
     */
    public final ArrayList settingsItems = new ArrayList();
    public SettingsAdapter settingsAdapter;
    public RecyclerView settingsList;
    /**
     * Consent state obtained in onCreate. Its updateRequested flag is only read or written while
     * holding its lock.
     */
    public ConsentState consentInformation;
    /**
     * consentRevokeItem is listed only when privacy options are required; testItem only when the
     * ambiente resource is not "PROD".
     */
    public MainMenuItem consentRevokeItem, testItem;
    public Bitmap previewBitmap;
    public ImageView previewImage;
    public LinearLayout loadLayout, mainLayout;
    /**
     * Held as a field so the contains check can find the same instance and keep it from being
     * inserted twice.
     */
    public UpdateSettingItem updateItem;
    public MainMenuItem privacyPolicyItem;
    /**
     * Rebuilt by every reloadSettings call with this activity as its configuration source.
     */
    public ClockRenderer previewRenderer;
    public int screenWidth;
    public int screenHeight;
    public TextView loadText;
    /**
     * Fixed at 87 by reloadSettings and reported to the renderer through getBatteryLevel.
     */
    public int previewSize;
    public float scale;
    /**
     * Set by reloadSettings from the Carregando string and reported through getBatteryStatus.
     */
    public String loadingMessage;
    /**
     * Used as the test item's menu code, the getPackageInfo flags and the refresh code that
     * reloadSettings posts.
     */
    public static final int NO_VALUE = 0;

    /**
     * Returns loadingMessage as the battery status text, so the preview shows the loading string,
     * not a live reading.
     */
    @Override
    public final String getBatteryStatus()
    {
        return this.loadingMessage;
    }

    @Override
    public final int getScreenWidth()
    {
        return this.screenWidth;
    }

    /**
     * Returns previewSize, which reloadSettings sets to 87, instead of a measured battery level.
     */
    @Override
    public final int getBatteryLevel()
    {
        return this.previewSize;
    }

    @Override
    public final Context getContext()
    {
        return this;
    }

    @Override
    public final int getScreenHeight()
    {
        return this.screenHeight;
    }

    @Override
    public final float getScale()
    {
        return this.scale;
    }

    /**
     * Setup order matters: menu items are created before the remote values that add update and
     * privacy items are read, and the adapter is attached before reloadSettings, so that call
     * posts a refresh instead of attaching the adapter.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        String[] lv_x;
        super.onCreate(savedInstanceState);


        this.setContentView(R.layout.activity_base_main);
        Log.i("ALEX_P", this.getPackageName());
        this.previewImage = this.findViewById(R.id.imgPreview);
        this.mainLayout = this.findViewById(R.id.llPrincipal);
        this.loadLayout = this.findViewById(R.id.llLoad);
        this.loadText = this.findViewById(R.id.txtLoad);
        this.mainLayout.setVisibility(View.VISIBLE);
        this.loadLayout.setVisibility(View.GONE);
        // Header first, then menu items whose integer codes 2 to 7 are passed to MainMenuItem
        // along with their labels.
        this.settingsItems.add(new HeaderSettingItem(this.getString(R.string.select_block_option)));
        this.settingsItems.add(new MainMenuItem(this, this.getString(R.string.set_wallpaper), 2));
        this.settingsItems.add(new MainMenuItem(this, this.getString(R.string.main_config), 3));
        this.settingsItems.add(new MainMenuItem(this, this.getString(R.string.main_share), 4));
        this.settingsItems.add(new MainMenuItem(this, this.getString(R.string.main_review), 5));
        this.settingsItems.add(new MainMenuItem(this, this.getString(R.string.more_apps), 6));
        this.settingsItems.add(new MainMenuItem(this, this.getString(R.string.more_information), 7));
        // Created here but added below only when the remote update URL names a higher version
        // code.
        this.updateItem = new UpdateSettingItem(this, this.getString(R.string.update_app));
        this.privacyPolicyItem = new MainMenuItem(this, this.getString(R.string.privacy_policy_app), 8);
        // The loading panel is left showing and the main panel hidden when setup continues.
        this.loadLayout.setVisibility(View.VISIBLE);
        this.mainLayout.setVisibility(View.GONE);
        AppInitializer.initialize(this);

        RemoteSettings firebaseRemoteConfig = RemoteSettings.getInstance();
        RemoteSettingsOptions remoteConfigSettings = new RemoteSettingsOptions();
        // Remote values are fetched again at most once per 3600 seconds, so changes can take up to
        // an hour to reach a device.
        remoteConfigSettings.setMinimumFetchIntervalInSeconds(3600L);
        RemoteSettingsOptions firebaseRemoteConfigSettings = new RemoteSettingsOptions(remoteConfigSettings);
        // Applies the fetch settings on the config's own executor before refresh and
        // fetchAndActivate are called.
        Tasks.call(new ConfigCallable(firebaseRemoteConfig, 1, firebaseRemoteConfigSettings), firebaseRemoteConfig.executor);
        firebaseRemoteConfig.refresh();
        // The listener is bound to this activity and runs when fetch and activation complete; the
        // getString reads below do not wait for it and use the values active at that moment.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new RemoteConfigFetchListener(this, 1, firebaseRemoteConfig));

        FirebaseMessaging firebaseInstance;
        // Obtains the messaging instance for the default app under the class lock before use.
        synchronized (FirebaseMessaging.class) {
            firebaseInstance = FirebaseMessaging.getInstance(AppInitializer.getDefault());
        }
        TaskSource tokenSource = new TaskSource();
        // Runs a token request on the messaging executor and completes tokenSource; the listener
        // receives the result when that task finishes.
        firebaseInstance.executor.execute(new TaskRunnable(firebaseInstance, 21, tokenSource));
        tokenSource.task.addListener(new TokenFetchListener(1, this));

        testItem = new MainMenuItem(this, "Test", MainBaseActivity.NO_VALUE);
        // Test entry is added in every environment whose ambiente string is not exactly "PROD".
        if (!(this.getResources().getString(R.string.ambiente)).equals("PROD") && !this.settingsItems.contains(this.testItem)) {
            this.settingsItems.add(this.testItem);
        }

        // The literal "null" means the key is not configured, so no update item is offered.
        String updateAppUrl = RemoteSettings.getInstance().getString("open_update");
        if (!updateAppUrl.equals("null")) {

            if ((lv_x=updateAppUrl.split("versionCode=")).length==2) {
                try {
                    // Compares the installed version code with the advertised one. Installed 41
                    // and advertised 42 shows the item; a suffix such as "42&x" fails parsing, and
                    // that exception is caught and printed.
                    int lv_atualVer = this.getPackageManager().getPackageInfo(this.getPackageName(), NO_VALUE).versionCode;
                    int lv_newVer = Integer.valueOf(lv_x[1]);
                    if (lv_atualVer < lv_newVer) {
                        if (!this.settingsItems.contains(this.updateItem)) {
                            // Index 1 places the update item right after the header so it is the
                            // first action.
                            this.settingsItems.add(1, this.updateItem);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // The privacy item appears only for a configured URL, which is what lets
        // onClickButtonPrivacyPolicy open the value without a "null" check.
        String privacyPolicy = RemoteSettings.getInstance().getString("open_privacy_policy");
        if (!privacyPolicy.equals("null")) {
            if (!this.settingsItems.contains(this.privacyPolicyItem)) {
                this.settingsItems.add(this.privacyPolicyItem);
            }
        }

        // Stored as false on every creation; startAds sets it to true when ads are allowed.
        SettingsStore.getInstance(this.getApplicationContext()).putBoolean("ads_consent_user", false);
        ConsentParams consentBuilder = new ConsentParams();
        consentBuilder.underAge = false;
        // Copies the builder's parameters, with underAge false, into the request sent to the
        // consent worker.
        ConsentParams consentParam = new ConsentParams(consentBuilder);
        this.consentInformation = ConsentComponent.get(this).consentProvider.get();
        MainActivityAdsCallback listener = new MainActivityAdsCallback(this);
        ConsentErrorListener failureListener = new ConsentErrorListener(3);

        // Marks a consent update as requested before the request is queued, so the status read
        // below comes from stored preferences.
        synchronized (this.consentInformation.lock) {
            this.consentInformation.updateRequested = true;
        }
        this.consentInformation.requestParameters = consentParam;
        BackgroundWorker consentClient = this.consentInformation.worker;
        // The consent request runs on the worker's executor; its outcome goes to the ads callback
        // or to the error listener built with code 3.
        consentClient.executor.execute(new ConsentRequestRunnable(consentClient, this, consentParam, listener, failureListener));

        this.consentRevokeItem = new MainMenuItem(this, this.getString(R.string.ads_consent_revoke), 1);

        // Reads the privacy-options status right after queuing the request, so the revoke item
        // reflects the state available at this point in onCreate.
        boolean exibeOpcao = (this.consentInformation.getPrivacyOptionsStatus() == RequirementStatus.REQUIRED);
        if (exibeOpcao) {
            this.settingsItems.add(this.consentRevokeItem);
        }

        // Reads the flag under the same lock; when it is false the status is taken as 0 and the
        // stored value is ignored.
        boolean updateRequested;
        synchronized (this.consentInformation.lock) {
            updateRequested = this.consentInformation.updateRequested;
        }
        int status;
        if (!updateRequested) {
            status = 0;
        } else {
            // Falls back to 0 when no consent status has been stored yet.
            status = this.consentInformation.store.preferences.getInt("consent_status", 0);
        }

        // Only stored statuses 1 and 3 start ads here; 0 and any other value leave ads off.
        if (status==1 || status==3) {
            this.startAds();
        }

        this.settingsList = this.findViewById(R.id.rcvSettings);
        // The adapter is given the same list object the item-adding code above fills in.
        this.settingsAdapter = new SettingsAdapter(this.getApplicationContext(), this.settingsItems);
        this.settingsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.settingsList.setAdapter(this.settingsAdapter);

        // The adapter is already attached at this point, so reloadSettings renders the preview and
        // posts a refresh task.
        this.reloadSettings();
        final int[] listaItens = {R.string.main_setting_blocks, R.string.main_setting_background, R.string.date_font, R.string.date_colors};

        // A Handler built with no Looper argument uses the creating thread's looper, so the
        // runnable runs on that thread after onCreate returns.
        this.handler = new Handler();
        this.settingsRunnable = new LoadingStepRunnable(this, 13, listaItens);
        handler.post(settingsRunnable);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the exit screen started from onBackPressed.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Finishes only when the returned intent carries EXIT set to true; a missing extra
            // counts as false.
            if (data.getBooleanExtra("EXIT", false)) {
                this.finish();
            }
        }

    }

    /**
     * When the remote flag is on, leaving goes through ExitActivity with request code 1, and
     * onActivityResult decides whether to finish; otherwise the default back behaviour applies.
     */
    @Override
    public final void onBackPressed() {
        RemoteSettings firebaseRemoteConfig = RemoteSettings.getInstance();
        if (firebaseRemoteConfig.getBoolean("ads_interstitial_show_finish")) {
            Intent exitIntent = new Intent(this.getApplicationContext(), ExitActivity.class);
            this.startActivityForResult(exitIntent, 1);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Records consent as granted before loading ads with the application context.
     */
    public final void startAds() {
        SettingsStore.getInstance(this.getApplicationContext()).putBoolean("ads_consent_user", true);
        AdLoader.load(this.getApplicationContext());
    }

    /**
     * Shared by onCreate, onResume and the preference listener: renders a fresh preview in the
     * background, then attaches the list adapter if the list has none, or else posts a refresh
     * with code 0.
     */
    public final void reloadSettings() {
        (this.getResources().getString(R.string.ambiente)).equals("PROD");
        this.previewRenderer = new ClockRenderer(this);
        // Constant level returned by getBatteryLevel to the preview renderer.
        this.previewSize = 87;

        String descricaoPrincipal = this.getString(R.string.Carregando);
        this.loadingMessage = descricaoPrincipal;
        // Looked up again so the render task targets the view currently in the layout.
        this.previewImage = this.findViewById(R.id.imgPreview);

        (new BitmapRenderTask(this, this.previewImage, 6)).execute(new Integer[0]);

        boolean lv_locComparacao1;

        try {
            // A null list is skipped entirely. A missing adapter is attached and no refresh is
            // posted, because attaching it already binds the items.
            if (this.settingsList != null) {
                lv_locComparacao1 = this.settingsList.getAdapter() == null;

                if (lv_locComparacao1) {
                    this.settingsList.setAdapter(this.settingsAdapter);
                }

                // Refresh only when an adapter was already attached; the task is posted so it runs
                // on the list's thread after pending layout work.
                if (!lv_locComparacao1) {
                    if (this.settingsList != null && this.settingsAdapter != null) {
                        this.settingsList.post(new MainActivityRefreshTask(this, NO_VALUE));
                    }
                }

            }
        } catch (Exception e) {
            Log.e("alex", e.getMessage(), e);
        }

    }

    /**
     * Tries three ways to pick the wallpaper: the direct change screen for this service, then the
     * generic live-wallpaper chooser, then a vendor-specific action. If all three are missing,
     * nothing happens and no message is shown.
     */
    public void onClickButton(View view) {
        try {
            ComponentName wallpaperComponent = new ComponentName(this, MyWallpaperService.class);
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", wallpaperComponent);
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {

            try {
                // Reached only when no activity handles the direct change intent.
                Intent intent = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                this.startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                // Fallback for Nook devices
                try
                {
                    // Last fallback; if this also fails, the exception is swallowed.
                    final Intent intent = new Intent();
                    intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                    startActivity(intent);
                } catch (ActivityNotFoundException nooktry)
                {
                }

            }
        }

    }

    public void onClickButtonTestScreen(View view) {
        Intent intent = new Intent(this.getApplicationContext(), TestScreenActivity.class);
        this.startActivity(intent);
    }

    /**
     * Shows the consent form again; its result is handled by MainActivityAction built with code 0.
     */
    public void onClickButtonADSResetConsent(View view) {
        ConsentForms.show(this, new MainActivityAction(this, 0));
    }

    public void onClickButtonConfig(View view) {
        Intent intent = new Intent(this.getApplicationContext(), MainSettingActivity.class);
        this.startActivity(intent);
    }

    /**
     * Logs an analytics event whose item_id matches the remote-config key it reads.
     */
    public void onClickButtonReview(View view) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle parameter = new Bundle();
        parameter.putString("item_id", "open_review_playstore");
        firebaseAnalytics.logEvent(parameter);
        String reviewAppUrl = RemoteSettings.getInstance().getString("open_review_playstore");
        // Uses the remote review link when one is configured, otherwise this app's store page
        // built from the package name; a missing viewer is reported with a short toast.
        try {
            if (!reviewAppUrl.equals("null")) {
                Uri configUri = Uri.parse(reviewAppUrl);
                Intent configIntent = new Intent("android.intent.action.VIEW", configUri);
                this.startActivity(configIntent);
            } else {
                Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
                Intent storeIntent = new Intent("android.intent.action.VIEW", storeUri);
                this.startActivity(storeIntent);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Resource not found", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A configured URL is opened directly; a "null" value falls back to a plain-text share through
     * the system chooser containing the app name and its store link built from the package name.
     */
    public void onClickButtonShare(View view) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle parameter = new Bundle();
        parameter.putString("item_id", "share_url_playstore");
        firebaseAnalytics.logEvent(parameter);
        String shareAppUrl = RemoteSettings.getInstance().getString("share_url_playstore");
        if (shareAppUrl.equals("null")) {
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.TITLE", this.getString(R.string.app_name));
            shareIntent.putExtra("android.intent.extra.TEXT", this.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + this.getPackageName());
            shareIntent.setType("text/plain");
            this.startActivity(Intent.createChooser(shareIntent, null));
        } else {
            // A failure to open the configured link is caught and reported with a short toast.
            Uri lv_url = Uri.parse(shareAppUrl);
            Intent myIntent = new Intent("android.intent.action.VIEW", lv_url);
            try {
                this.startActivity(myIntent);
            } catch (Exception e) {
                Toast.makeText(this, "Resource not found", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Logs an analytics event, then opens the configured apps URL or a fixed developer store page;
     * any failure, including a bad URI, shows a short toast.
     */
    public void onClickButtonApps(View view) {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle parameter = new Bundle();
            parameter.putString("item_id", "open_apps_playstore");
            firebaseAnalytics.logEvent(parameter);
            String openAppslUrl = RemoteSettings.getInstance().getString("open_apps_playstore");
            if (openAppslUrl.equals("null")) {
                Uri storeUri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
                Intent storeIntent = new Intent("android.intent.action.VIEW", storeUri);
                this.startActivity(storeIntent);
            } else {
                Uri configUri = Uri.parse(openAppslUrl);
                Intent configIntent = new Intent("android.intent.action.VIEW", configUri);
                this.startActivity(configIntent);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Resource not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the configured information URL, or this app's store page when the value is "null"; any
     * failure shows a short toast.
     */
    public void onClickButtonMoreInformation(View view) {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle parameter = new Bundle();
            parameter.putString("item_id", "more_information");
            firebaseAnalytics.logEvent(parameter);
            String moreInformationUrl = RemoteSettings.getInstance().getString("more_information");
            if (moreInformationUrl.equals("null")) {
                Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
                Intent storeIntent = new Intent("android.intent.action.VIEW", storeUri);
                this.startActivity(storeIntent);
            } else {
                Uri configUri = Uri.parse(moreInformationUrl);
                Intent configIntent = new Intent("android.intent.action.VIEW", configUri);
                this.startActivity(configIntent);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Resource not found", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens the same open_update value that onCreate checked for its version code, so the whole
     * URL including the versionCode part is viewed.
     */
    public void onClickButtonUpdate(View view) {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle parameter = new Bundle();
            parameter.putString("item_id", "open_update");
            firebaseAnalytics.logEvent(parameter);
            String openUpdateUrl = RemoteSettings.getInstance().getString("open_update");
            if (openUpdateUrl.equals("null")) {
                Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
                Intent storeIntent = new Intent("android.intent.action.VIEW", storeUri);
                this.startActivity(storeIntent);
            } else {
                Uri configUri = Uri.parse(openUpdateUrl);
                Intent configIntent = new Intent("android.intent.action.VIEW", configUri);
                this.startActivity(configIntent);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Resource not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the remote value with no "null" check; this relies on onCreate listing the item only
     * when a URL is configured.
     */
    public void onClickButtonPrivacyPolicy(View view) {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle parameter = new Bundle();
            parameter.putString("item_id", "open_privacy_policy");
            firebaseAnalytics.logEvent(parameter);
            // Any parse or launch failure falls through to the toast below.
            Uri privacyPolicyUrl = Uri.parse(RemoteSettings.getInstance().getString("open_privacy_policy"));
            Intent openPrivacyPolicyIntent = new Intent("android.intent.action.VIEW", privacyPolicyUrl);
            this.startActivity(openPrivacyPolicyIntent);
        } catch (Exception e) {
            Toast.makeText(this, "Resource not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registers for preference changes before redrawing, so changes made while the activity is
     * visible redraw the preview.
     */
    @Override
    public final void onResume() {
        super.onResume();
        SettingsStore.getInstance(this.getApplicationContext()).registerListener(this);
        this.reloadSettings();

        // Stores the current time minus one day. For example, resuming at 12:00 on the 10th stores
        // 12:00 on the 9th; commit writes it synchronously before onResume returns.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);

        SettingsStore.getInstance(this).prefs.edit().putLong("ads_interstitial_finish_open_datetime", calendar.getTimeInMillis()).commit();
    }

    /**
     * Pairs with the registration in onResume, so no preference callbacks arrive while the
     * activity is paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        SettingsStore.getInstance(this.getApplicationContext()).unregisterListener(this);
    }

    /**
     * Every key change starts a new preview render, whatever the key, then applies the same
     * attach-or-refresh rule as reloadSettings but posts the refresh with code 1.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        BitmapRenderTask lv_previewTask = new BitmapRenderTask(this, this.previewImage, 6);
        lv_previewTask.execute(new Integer[0]);
        boolean adapterMissing;
        try {
            boolean needsRefresh = false;
            // With a null list, only the preview is redrawn.
            if (this.settingsList != null) {
                adapterMissing = false;
                RecyclerView.Adapter tempAdapter = this.settingsList.getAdapter();
                if (tempAdapter==null) {
                    adapterMissing = true;
                }

                boolean lv_locComparacao = adapterMissing;
                if (adapterMissing) {
                    this.settingsList.setAdapter(this.settingsAdapter);
                }

                // A refresh is needed only when an adapter was already attached; attaching a
                // missing one binds the items by itself.
                needsRefresh = lv_locComparacao ? false : true;

                if (needsRefresh) {
                    View listView = this.settingsList;
                    if (listView != null && this.settingsAdapter != null) {
                        // Posted to the list so the refresh runs on its thread after any pending
                        // layout pass.
                        listView.post(new MainActivityRefreshTask(this, 1));
                    }
                }
            }

        } catch (Exception e) {
            Log.e("alex", e.getMessage(), e);
        }

    }
}
