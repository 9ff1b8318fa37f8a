/*
 * Shows the exit screen and reports the choice to the caller through a boolean "EXIT" extra with
 * RESULT_OK. On creation it applies a bundled font to three text views. If an interstitial ad is
 * loaded, it shows that ad and records the show time in preferences. Exiting empties the shared
 * bitmap memory cache before finishing; continuing does not.
 */
package br.com.brarolor.wallpaperclock.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import app.prefs.AdLoader;
import app.prefs.BitmapCache;

import tasks.ActivityHost;

import settings.SettingsStore;

public class ExitActivity extends ActivityHost {

    public TextView dateText;
    public TextView hourText;
    public TextView batteryText;

    public void onClickButtonExit(View v) {

        Intent returnIntent = new Intent();
        returnIntent.putExtra("EXIT", true);
        setResult(Activity.RESULT_OK, returnIntent);
        // The cache is emptied only on exit, not on continue.
        BitmapCache.getInstance(getApplicationContext()).memoryCache.evictAll();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);


        Log.i("DEV_P", this.getPackageName());
        hourText = findViewById(R.id.txtHour);
        batteryText = findViewById(R.id.txtBattery);
        dateText = findViewById(R.id.txtDate);
        // If the font can't be loaded, the error is ignored and the views keep their default
        // typeface.
        try {
            Typeface typeFace = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/font_0004.TTF");
            dateText.setTypeface(typeFace);
            hourText.setTypeface(typeFace);
            batteryText.setTypeface(typeFace);
        } catch (Exception e) {

        }


        AdLoader adLoader = AdLoader.load(getApplicationContext());
        Log.i("ADS", "mInterstitialAd: " + adLoader.interstitialAd);

        if (adLoader.interstitialAd != null) {
            adLoader.interstitialAd.show(this);
            // Stores the current time in millis under this key, using commit, which writes
            // synchronously.
            SettingsStore.getInstance(adLoader.context).prefs.edit()
                    .putLong("ads_interstitial_finish_open_datetime", System.currentTimeMillis()).commit();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back counts as exit, so the caller receives EXIT true.
        onClickButtonExit(null);
    }

    public void onClickButtonContinue(View v) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("EXIT", false);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

}
