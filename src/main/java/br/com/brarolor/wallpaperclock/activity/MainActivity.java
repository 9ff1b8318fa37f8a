/*
 * Main screen of the live wallpaper clock. onCreate swaps in a loading panel, starts a remote
 * settings fetch, a messaging token fetch and an ad consent request, then uses remote setting
 * strings to decide which buttons show and posts a LoadingStepRunnable with the menu string ids.
 * Most button handlers log an analytics event keyed by item_id, then open a remote URL, falling
 * back to a store page when the setting reads the literal text "null". The ads_consent_user flag
 * is reset to false on each create and set back to true only by grantAdsConsent, which also loads
 * ads. Back presses can route through ExitActivity with request code 1, whose result may close
 * this activity.
 */
package br.com.brarolor.wallpaperclock.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.prefs.AdLoader;

import appinit.AppInitializer;

import br.com.brarolor.wallpaperclock.services.MyWallpaperService;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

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

import settings.SettingsStore;

import tasks.ActivityHost;
import tasks.TaskRunnable;
import tasks.Tasks;

import tasksource.TaskSource;

import app.wallpaper.ui.LoadingStepRunnable;
import app.wallpaper.ui.MainActivityAdConsentCallback;
import app.wallpaper.ui.MainActivityConsentAction;
import app.wallpaper.ui.RemoteConfigFetchListener;
import app.wallpaper.ui.TokenFetchListener;

import work.BackgroundWorker;

public class MainActivity extends ActivityHost {
	public static final int DEFAULT_INDEX = 0;

	public int delayCount = 4;
	public final int timeoutMillis = 500;

	// Consent form utilities
	public ConsentState consentInfo;

	public LinearLayout mainLayout;
	public LinearLayout loadingLayout;
	public TextView loadingText;
	public Handler handler;
	/**
	 * Keeps a reference to the runnable posted to handler at the end of onCreate.
	 */
	public LoadingStepRunnable menuRunnable;
	public Button updateButton;
	public Button privacyPolicyButton;
	public Button adsConsentButton;

	@Override
	public final void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);


		Log.i("TOMAS_K", getPackageName());

		// These views are looked up before any visibility change, so the layout must define all
		// three ids.
		mainLayout = findViewById(R.id.llPrincipal);
		loadingLayout = findViewById(R.id.llLoad);
		loadingText = findViewById(R.id.txtLoad);

		mainLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);

		updateButton = findViewById(R.id.buttonUpdate);
		updateButton.setVisibility(View.GONE);
		privacyPolicyButton = findViewById(R.id.buttonPrivacyPolice);
		privacyPolicyButton.setVisibility(View.GONE);

		// The later pair wins: after onCreate the loading panel is visible and the main panel is
		// gone.
		loadingLayout.setVisibility(View.VISIBLE);
		mainLayout.setVisibility(View.GONE);

		// Runs before any remote settings, messaging or consent object is obtained below, and
		// before AppInitializer.getDefault() is read.
		AppInitializer.initialize(this);

		RemoteSettings remoteConfig = RemoteSettings.getInstance();
		RemoteSettingsOptions settingsBuilder = new RemoteSettingsOptions();
		// 3600 seconds, so fetches are throttled to at most one per hour.
		settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
		RemoteSettingsOptions remoteConfigSettings = new RemoteSettingsOptions(settingsBuilder);
		Tasks.call(new ConfigCallable(remoteConfig, 1, remoteConfigSettings), remoteConfig.executor);
		remoteConfig.refresh();

		// Completion of the fetch is handled by RemoteConfigFetchListener; the reads of
		// open_update and open_privacy_policy below happen right after the fetch starts, outside
		// that listener.
		remoteConfig.fetchAndActivate().addOnCompleteListener(MainActivity.this, new RemoteConfigFetchListener(this, 0, remoteConfig));

		//Firebase Messaging
		FirebaseMessaging messaging;
		// Lookup of the messaging instance is serialized on the class object.
		synchronized (FirebaseMessaging.class) {
			messaging = FirebaseMessaging.getInstance(AppInitializer.getDefault());
		}
		TaskSource tokenSource = new TaskSource();
		// The token job runs on the messaging executor; its outcome reaches TokenFetchListener
		// through tokenSource.task.
		messaging.executor.execute(new TaskRunnable(messaging, 21, tokenSource));
		tokenSource.task.addListener(new TokenFetchListener(0, this));

		Button btnTestScreen = findViewById(R.id.btnTestScreen);
		// The test screen button is hidden only when the ambiente string resource is exactly
		// "PROD"; any other value shows it.
		if(getResources().getString(R.string.ambiente).equals("PROD")) {
			btnTestScreen.setVisibility(View.GONE);
		} else {
			btnTestScreen.setVisibility(View.VISIBLE);
		}

		String updateUrl =  RemoteSettings.getInstance().getString("open_update");
		// Example: "...?id=x&versionCode=42" splits into two parts with "42" as the tail; an
		// installed code of 40 is less than 42, so the update button appears. No marker, or more
		// than one, gives a length other than 2 and the button stays hidden.
		if(!updateUrl.equals("null")) {
			String[] parts = updateUrl.split("versionCode=");
			if (parts.length == 2) {
				try {
					// A non-numeric tail such as "42&x" makes Integer.valueOf throw; the catch
					// leaves the button hidden.
					int intVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
					int intVersionCodeRemote = Integer.valueOf(parts[1]);
					if (intVersionCode < intVersionCodeRemote) {
						updateButton.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		if(!RemoteSettings.getInstance().getString("open_privacy_policy").equals("null")) {
			privacyPolicyButton.setVisibility(View.VISIBLE);
		}

		// Reset on every create, so the flag is true only after grantAdsConsent runs again.
		SettingsStore.getInstance(getApplicationContext()).putBoolean("ads_consent_user", false);

		// The builder is copied into params with underAge set to false.
		ConsentParams paramsBuilder = new ConsentParams();
		paramsBuilder.underAge = false;
		ConsentParams params = new ConsentParams(paramsBuilder);

		consentInfo = ConsentComponent.get(this).consentProvider.get();
		MainActivityAdConsentCallback EventsAdsConsent = new MainActivityAdConsentCallback(this);
		ConsentErrorListener formError = new ConsentErrorListener(1);
		// updateRequested is set under the lock before the request is dispatched, so the read
		// below sees it as true.
		synchronized (consentInfo.lock) {
			consentInfo.updateRequested = true;
		}
		consentInfo.requestParameters = params;
		BackgroundWorker worker = consentInfo.worker;
		// The consent request runs on the worker's executor; success goes to EventsAdsConsent and
		// errors to formError.
		worker.executor.execute(new ConsentRequestRunnable(worker, this, params, EventsAdsConsent, formError));

		adsConsentButton = findViewById(R.id.btnADSConsent);
		// Checked right after dispatch, so the button reflects the status known at this moment.
		adsConsentButton.setVisibility(consentInfo.getPrivacyOptionsStatus() == RequirementStatus.REQUIRED ? View.VISIBLE : View.GONE);

		boolean updateRequested;
		synchronized (consentInfo.lock) {
			updateRequested = consentInfo.updateRequested;
		}
		// When updateRequested is false, or the key is absent, the status is 0 and no consent is
		// granted here.
		int consentStatus = updateRequested ? consentInfo.store.preferences.getInt("consent_status", 0) : 0;
		// A stored consent status of 1 or 3 lets ads be shown
		if (consentStatus == 1 || consentStatus == 3) {
			grantAdsConsent();
		}

		//Menu
		//Lista de menus
		int[] menus = {
				R.string.main_setting_blocks,
				R.string.main_setting_background,
				R.string.date_font,
				R.string.date_colors
		};

		// A Handler built with no looper binds to the current thread's looper; in onCreate that is
		// the main thread, so the step runs after onCreate returns.
		handler = new Handler();
		handler.post(menuRunnable = new LoadingStepRunnable(this, 12, menus));

	}

	/**
	 * Shows the consent form again; its result is handled by MainActivityConsentAction.
	 */
	public void onClickButtonADSResetConsent(View v) {
		ConsentForms.show(this, new MainActivityConsentAction(MainActivity.this, 0));
	}

	/**
	 * With no remote share URL, a plain-text chooser with the store link is shown; otherwise the
	 * remote URL is opened directly; a missing viewer is reported with a short toast.
	 */
	public void onClickButtonShare(View v) {
		// The analytics event is logged before any navigation, whichever branch is taken.
		Bundle params = new Bundle();
		params.putString("item_id", "share_url_playstore");
		FirebaseAnalytics.getInstance(this).logEvent(params);

		String seeMoreUrl = RemoteSettings.getInstance().getString("share_url_playstore");
		if(seeMoreUrl.equals("null")) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
			shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id="+getPackageName());
			shareIntent.setType("text/plain");
			startActivity(Intent.createChooser(shareIntent,null));
		} else {
			Uri seeMoreUri = Uri.parse(seeMoreUrl);
			Intent seeMoreIntent = new Intent(Intent.ACTION_VIEW, seeMoreUri);
			try {
				startActivity(seeMoreIntent);
			} catch (Exception e) {
				Toast.makeText(this, "Resource not found", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * The whole body is inside the try, so a failure in analytics or URL parsing also ends in the
	 * toast.
	 */
	public void onClickButtonMoreInformation(View v) {
		try {
			Bundle params = new Bundle();
			params.putString("item_id", "more_information");
			FirebaseAnalytics.getInstance(this).logEvent(params);

			String seeMoreUrl = RemoteSettings.getInstance().getString("more_information");
			Intent seeMoreIntent;
			if(seeMoreUrl.equals("null")) {
				Uri seeMoreUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
				seeMoreIntent = new Intent(Intent.ACTION_VIEW, seeMoreUri);
			} else {
				Uri seeMoreUri = Uri.parse(seeMoreUrl);
				seeMoreIntent = new Intent(Intent.ACTION_VIEW, seeMoreUri);
			}
			startActivity(seeMoreIntent);
		} catch (Exception e) {
			Toast.makeText(this, "Resource not found", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The remote value is used as is with no fallback; onCreate shows this button only when the
	 * setting is not "null".
	 */
	public void onClickButtonPrivacyPolicy(View v) {
		try {
			Bundle params = new Bundle();
			params.putString("item_id", "open_privacy_policy");
			FirebaseAnalytics.getInstance(this).logEvent(params);

			Uri seeMoreUri = Uri.parse(RemoteSettings.getInstance().getString("open_privacy_policy"));
			Intent seeMoreIntent = new Intent(Intent.ACTION_VIEW, seeMoreUri);
			startActivity(seeMoreIntent);
		} catch (Exception e) {
			Toast.makeText(this, "Resource not found", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Unlike the update and more-information handlers, only startActivity is guarded here.
	 */
	public void onClickButtonReview(View v) {
		Bundle params = new Bundle();
		params.putString("item_id", "open_review_playstore");
		FirebaseAnalytics.getInstance(this).logEvent(params);

		Intent reviewIntent;
		String reviewUrl = RemoteSettings.getInstance().getString("open_review_playstore");
		if(reviewUrl.equals("null")) {
			Uri reviewUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
			reviewIntent = new Intent(Intent.ACTION_VIEW, reviewUri);
		} else {
			Uri reviewUri = Uri.parse(reviewUrl);
			reviewIntent = new Intent(Intent.ACTION_VIEW, reviewUri);
		}
		try {
			startActivity(reviewIntent);
		} catch (Exception e) {
			Toast.makeText(this, "Resource not found", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Falls back to this app's store page when open_update reads "null".
	 */
	public void onClickButtonUpdate(View v) {
		try {
			Bundle params = new Bundle();
			params.putString("item_id", "open_update");
			FirebaseAnalytics.getInstance(this).logEvent(params);

			Intent intent;
			String url = RemoteSettings.getInstance().getString("open_update");
			if(url.equals("null")) {
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
				intent = new Intent(Intent.ACTION_VIEW, uri);
			} else {
				Uri uri = Uri.parse(url);
				intent = new Intent(Intent.ACTION_VIEW, uri);
			}
			startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(this, "Resource not found", Toast.LENGTH_SHORT).show();
		}
	}

	public void onClickButtonConfig(View v) {
		// Explicit intent to the settings screen, built from the application context.
		Intent myIntent = new Intent(this.getApplicationContext(), MainSettingActivity.class);
		startActivity(myIntent);
	}

	public void onClickButtonTestScreen(View v) {
		Intent myIntent = new Intent(this.getApplicationContext(), TestScreenActivity.class);
		startActivity(myIntent);
	}

	/**
	 * The fallback is a developer listing page rather than this app's page.
	 */
	public void onClickButtonApps(View v) {
		try {
			Bundle params = new Bundle();
			params.putString("item_id", "open_apps_playstore");
			FirebaseAnalytics.getInstance(this).logEvent(params);

			Intent intent;
			String url = RemoteSettings.getInstance().getString("open_apps_playstore");
			if(url.equals("null")) {
				Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Center+Apps");
				intent = new Intent(Intent.ACTION_VIEW, uri);
			} else {
				Uri uri = Uri.parse(url);
				intent = new Intent(Intent.ACTION_VIEW, uri);
			}
			startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(this, "Resource not found", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Sets the consent flag and then starts ad loading; onCreate calls it when the stored status
	 * is 1 or 3.
	 */
	public final void grantAdsConsent() {

		SettingsStore settingsStore = SettingsStore.getInstance(getApplicationContext());
		settingsStore.putBoolean("ads_consent_user", true);

		AdLoader.load(getApplicationContext());
	}

	@Override
	public final void onActivityResult (int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 matches the ExitActivity launch in onBackPressed; the activity closes
		// only on RESULT_OK with EXIT set to true, which defaults to false.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				Boolean finish = data.getBooleanExtra("EXIT", false);
				if(finish) {
					finish();
				}
			}
		}
	}

	//Botão voltar do smartphone
	@Override
	public final void onBackPressed() {
		// When the remote flag is true, back opens ExitActivity and waits for its result instead
		// of closing at once.
		if(RemoteSettings.getInstance().getBoolean("ads_interstitial_show_finish")) {
			Intent i = new Intent(getApplicationContext(), ExitActivity.class);
			MainActivity.this.startActivityForResult(i, 1);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Tries three ways to reach a wallpaper picker: a preview of this service as a live wallpaper,
	 * then the generic live wallpaper chooser, then a vendor-specific change-wallpaper action. If
	 * none resolves, nothing happens.
	 */
	public void onClickButton(View view) {
		try {
			ComponentName cn = new ComponentName(this, MyWallpaperService.class);
			Intent localIntent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
			// The extra names this app's MyWallpaperService so the picker opens straight on it.
			localIntent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", cn);
			startActivity(localIntent);
		} catch (ActivityNotFoundException localActivityNotFoundException) {
			try {
				startActivity(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"));
			} catch (ActivityNotFoundException chooserNotFound) {
				try {
					Intent localIntent;
					localIntent = new Intent();

					localIntent.setAction("com.bn.nook.CHANGE_WALLPAPER");
					startActivity(localIntent);
				} catch (ActivityNotFoundException nookNotFound) {
				}
			}
		}
	}

}
