/*
 * Renders a settings screen's wallpaper preview off the UI thread and shows it in an ImageView.
 * The mode selects which activity class the host is cast to. Each branch sets the frame size and
 * scale, calls prepare and then draw on that activity's previewRenderer into a new ARGB_8888
 * bitmap, and returns the result. Every mode except the test mode crops a square from that frame
 * and stores it in the activity's previewBitmap, which ActionClickListener later saves as a
 * favorite. onPostExecute runs on the UI thread and passes the result to showBitmap. The mode must
 * match the host's real class, or the cast throws.
 */
package app.wallpaper.ui;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivity;
import br.com.brarolor.wallpaperclock.activity.BatterySettingActivity;
import br.com.brarolor.wallpaperclock.activity.BlockSettingActivity;
import br.com.brarolor.wallpaperclock.activity.DateSettingActivity;
import br.com.brarolor.wallpaperclock.activity.FontSettingActivity;
import br.com.brarolor.wallpaperclock.activity.ImageSettingActivity;
import br.com.brarolor.wallpaperclock.activity.MainBaseActivity;
import br.com.brarolor.wallpaperclock.activity.MainSettingActivity;
import br.com.brarolor.wallpaperclock.activity.TestScreenActivity;
import br.com.brarolor.wallpaperclock.activity.TimeSettingActivity;
import tasks.ActivityHost;

public final class BitmapRenderTask
	extends AsyncTask<Integer, Void, Bitmap>
{
	// Screen the preview is rendered for; any other value renders the time settings preview.
	private static final int BACKGROUND_MODE = 0;
	/**
	 * Modes 0 to 8 each map to one activity class; any other value falls to the default branch.
	 */
	private static final int BATTERY_MODE = 1;
	private static final int BLOCK_MODE = 2;
	private static final int DATE_MODE = 3;
	private static final int FONT_MODE = 4;
	private static final int IMAGE_MODE = 5;
	private static final int MAIN_BASE_MODE = 6;
	private static final int MAIN_SETTING_MODE = 7;
	private static final int TEST_MODE = 8;

	/**
	 * Host whose fields are written during rendering. It must be an instance of the activity class
	 * that mode selects.
	 */
	public final ActivityHost activity;

	public final int mode;
	/**
	 * Target view, updated only on the UI thread in showBitmap.
	 */
	public final ImageView image;

	public BitmapRenderTask(ActivityHost activity, ImageView image, int mode)
	{
		super();

		this.mode = mode;

		this.activity = activity;
		this.image = image;
	}

	/**
	 * The integer parameters are ignored. Rendering, including the writes to the activity's
	 * fields, happens on this worker thread.
	 */
	@Override
	public final Bitmap doInBackground(Integer... integers)
	{
		return this.renderBitmap();
	}

	/**
	 * AsyncTask calls this on the UI thread after doInBackground returns, which is why the
	 * ImageView can be updated here.
	 */
	@Override
	public final void onPostExecute(Bitmap bitmap)
	{
		this.showBitmap(bitmap);
	}

	/**
	 * Every branch follows the same order: fix the frame size and scale, prepare the renderer,
	 * draw into a full frame, then, in all but test mode, crop and store a square. The return
	 * value is what onPostExecute receives.
	 */
	public final Bitmap renderBitmap()
	{
		BackgroundSettingActivity activityBackground;
		BatterySettingActivity activityBattery;
		BlockSettingActivity activityBlock;
		DateSettingActivity activityDate;
		FontSettingActivity activityFont;
		ImageSettingActivity activityImage;
		MainSettingActivity activitySettings;
		MainBaseActivity activityMain;
		TestScreenActivity activityTest;
		TimeSettingActivity activityTime;

		switch (mode)
		{
			case BACKGROUND_MODE:
				activityBackground = (BackgroundSettingActivity) activity;

				// The preview frame is fixed at 540 by 961 pixels regardless of the device, and is
				// set before prepare() so the values are in place when the renderer runs.
				activityBackground.screenHeight = 961;
				activityBackground.screenWidth = 540;

				// The same scale of 0.05 is assigned in every mode before prepare().
				activityBackground.scale = 0.05f;
				activityBackground.previewRenderer.prepare();

				Bitmap bitmap = Bitmap.createBitmap(
					activityBackground.screenWidth,
					activityBackground.screenHeight,
					Config.ARGB_8888);
				activityBackground.previewRenderer.draw(new Canvas(bitmap));

				// Logs the full-frame height and width under the tag DIMEN_REN, expected to be 961
				// and 540.
				Log.i("DIMEN_REN", "" + bitmap.getHeight());
				Log.i("DIMEN_REN", "" + bitmap.getWidth());

				// Crops a square whose side equals screenWidth, starting 10% down. (int)(961 *
				// 0.1) = 96, so rows 96 to 635 of the 961-row frame are kept, giving 540 by 540.
				// The crop is stored on the activity and also returned.
				activityBackground.previewBitmap =
					Bitmap.createBitmap(bitmap, 0, (int) (activityBackground.screenHeight * 0.1),
						activityBackground.screenWidth, activityBackground.screenWidth);

				// The cropped size is expected to log as 540 by 540.
				Log.i("DIMEN_REN", "" + activityBackground.previewBitmap.getHeight());
				Log.i("DIMEN_REN", "" + activityBackground.previewBitmap.getWidth());

				return activityBackground.previewBitmap;

			case BATTERY_MODE:
				// Same steps as the background branch, but the host is cast to
				// BatterySettingActivity and its own renderer and previewBitmap are used.
				activityBattery = (BatterySettingActivity) activity;

				activityBattery.screenHeight = 961;
				activityBattery.screenWidth = 540;

				activityBattery.scale = 0.05f;
				activityBattery.previewRenderer.prepare();

				Bitmap batteryFrame = Bitmap.createBitmap(
					activityBattery.screenWidth,
					activityBattery.screenHeight,

					Config.ARGB_8888);
				activityBattery.previewRenderer.draw(new Canvas(batteryFrame));

				Log.i("DIMEN_REN", "" + batteryFrame.getHeight());
				Log.i("DIMEN_REN", "" + batteryFrame.getWidth());

				// Same 540-pixel square taken from row 96, stored on the battery screen.
				activityBattery.previewBitmap =
					Bitmap.createBitmap(batteryFrame, 0, (int) (activityBattery.screenHeight * 0.1),
						activityBattery.screenWidth, activityBattery.screenWidth);

				Log.i("DIMEN_REN", "" + activityBattery.previewBitmap.getHeight());
				Log.i("DIMEN_REN", "" + activityBattery.previewBitmap.getWidth());

				return activityBattery.previewBitmap;

			case BLOCK_MODE:
				// Block settings host; same fixed frame, scale and crop as the other settings
				// branches.
				activityBlock = (BlockSettingActivity) activity;

				activityBlock.screenHeight = 961;
				activityBlock.screenWidth = 540;

				activityBlock.scale = 0.05f;
				activityBlock.previewRenderer.prepare();

				Bitmap blockFrame = Bitmap.createBitmap(
					activityBlock.screenWidth,
					activityBlock.screenHeight,

					Config.ARGB_8888);
				activityBlock.previewRenderer.draw(new Canvas(blockFrame));

				Log.i("DIMEN_REN", "" + blockFrame.getHeight());
				Log.i("DIMEN_REN", "" + blockFrame.getWidth());

				activityBlock.previewBitmap =
					Bitmap.createBitmap(blockFrame, 0, (int) (activityBlock.screenHeight * 0.1),
						activityBlock.screenWidth, activityBlock.screenWidth);

				Log.i("DIMEN_REN", "" + activityBlock.previewBitmap.getHeight());
				Log.i("DIMEN_REN", "" + activityBlock.previewBitmap.getWidth());

				return activityBlock.previewBitmap;

			case DATE_MODE:
				// Date settings host; the cropped square replaces its previewBitmap.
				activityDate = (DateSettingActivity) activity;

				activityDate.screenHeight = 961;
				activityDate.screenWidth = 540;

				activityDate.scale = 0.05f;
				activityDate.previewRenderer.prepare();

				Bitmap dateFrame = Bitmap.createBitmap(
					activityDate.screenWidth,
					activityDate.screenHeight,

					Config.ARGB_8888);
				activityDate.previewRenderer.draw(new Canvas(dateFrame));

				Log.i("DIMEN_REN", "" + dateFrame.getHeight());
				Log.i("DIMEN_REN", "" + dateFrame.getWidth());

				activityDate.previewBitmap =
					Bitmap.createBitmap(dateFrame, 0, (int) (activityDate.screenHeight * 0.1),
						activityDate.screenWidth, activityDate.screenWidth);

				Log.i("DIMEN_REN", "" + activityDate.previewBitmap.getHeight());
				Log.i("DIMEN_REN", "" + activityDate.previewBitmap.getWidth());

				return activityDate.previewBitmap;

			case FONT_MODE:
				// Font settings host; same steps and sizes.
				activityFont = (FontSettingActivity) activity;

				activityFont.screenHeight = 961;
				activityFont.screenWidth = 540;

				activityFont.scale = 0.05f;
				activityFont.previewRenderer.prepare();

				Bitmap fontFrame = Bitmap.createBitmap(
					activityFont.screenWidth,
					activityFont.screenHeight,

					Config.ARGB_8888);
				activityFont.previewRenderer.draw(new Canvas(fontFrame));

				Log.i("DIMEN_REN", "" + fontFrame.getHeight());
				Log.i("DIMEN_REN", "" + fontFrame.getWidth());

				activityFont.previewBitmap =
					Bitmap.createBitmap(fontFrame, 0, (int) (activityFont.screenHeight * 0.1),
						activityFont.screenWidth, activityFont.screenWidth);

				Log.i("DIMEN_REN", "" + activityFont.previewBitmap.getHeight());
				Log.i("DIMEN_REN", "" + activityFont.previewBitmap.getWidth());

				return activityFont.previewBitmap;

			case IMAGE_MODE:
				// Image settings host. The previewBitmap stored here is the one
				// ActionClickListener compresses when a favorite is saved.
				activityImage = (ImageSettingActivity) activity;

				activityImage.screenHeight = 961;
				activityImage.screenWidth = 540;

				activityImage.scale = 0.05f;
				activityImage.previewRenderer.prepare();

				Bitmap imageFrame = Bitmap.createBitmap(
					activityImage.screenWidth,
					activityImage.screenHeight,

					Config.ARGB_8888);
				activityImage.previewRenderer.draw(new Canvas(imageFrame));

				Log.i("DIMEN_REN", "" + imageFrame.getHeight());
				Log.i("DIMEN_REN", "" + imageFrame.getWidth());

				activityImage.previewBitmap =
					Bitmap.createBitmap(imageFrame, 0, (int) (activityImage.screenHeight * 0.1),
						activityImage.screenWidth, activityImage.screenWidth);

				Log.i("DIMEN_REN", "" + activityImage.previewBitmap.getHeight());
				Log.i("DIMEN_REN", "" + activityImage.previewBitmap.getWidth());

				return activityImage.previewBitmap;

			case MAIN_SETTING_MODE:
				// Main settings host; mode value 7.
				activitySettings = (MainSettingActivity) activity;

				activitySettings.screenHeight = 961;
				activitySettings.screenWidth = 540;

				activitySettings.scale = 0.05f;
				activitySettings.previewRenderer.prepare();

				Bitmap settingsFrame = Bitmap.createBitmap(
					activitySettings.screenWidth,
					activitySettings.screenHeight,

					Config.ARGB_8888);
				activitySettings.previewRenderer.draw(new Canvas(settingsFrame));

				Log.i("DIMEN_REN", "" + settingsFrame.getHeight());
				Log.i("DIMEN_REN", "" + settingsFrame.getWidth());

				activitySettings.previewBitmap =
					Bitmap.createBitmap(settingsFrame, 0, (int) (activitySettings.screenHeight * 0.1),
						activitySettings.screenWidth, activitySettings.screenWidth);

				Log.i("DIMEN_REN", "" + activitySettings.previewBitmap.getHeight());
				Log.i("DIMEN_REN", "" + activitySettings.previewBitmap.getWidth());

				return activitySettings.previewBitmap;

			case MAIN_BASE_MODE:
				// Main base host; mode value 6, which is listed before MAIN_SETTING_MODE in the
				// switch but behaves the same way.
				activityMain = (MainBaseActivity) activity;

				activityMain.screenHeight = 961;
				activityMain.screenWidth = 540;

				activityMain.scale = 0.05f;
				activityMain.previewRenderer.prepare();

				Bitmap mainFrame = Bitmap.createBitmap(
					activityMain.screenWidth,
					activityMain.screenHeight,

					Config.ARGB_8888);
				activityMain.previewRenderer.draw(new Canvas(mainFrame));

				Log.i("DIMEN_REN", "" + mainFrame.getHeight());
				Log.i("DIMEN_REN", "" + mainFrame.getWidth());

				activityMain.previewBitmap =
					Bitmap.createBitmap(mainFrame, 0, (int) (activityMain.screenHeight * 0.1),
						activityMain.screenWidth,
						activityMain.screenWidth);

				Log.i("DIMEN_REN", "" + activityMain.previewBitmap.getHeight());
				Log.i("DIMEN_REN", "" + activityMain.previewBitmap.getWidth());

				return activityMain.previewBitmap;

			case TEST_MODE:
				activityTest = (TestScreenActivity) activity;

				// The test mode uses the device's real display size instead of the fixed frame.
				DisplayMetrics dm = new DisplayMetrics();
				activityTest.getWindowManager().getDefaultDisplay().getMetrics(dm);

				activityTest.screenHeight = dm.heightPixels;
				activityTest.screenWidth = dm.widthPixels;

				activityTest.scale = 0.05f;
				activityTest.previewRenderer.prepare();

				Bitmap testFrame = Bitmap.createBitmap(
					activityTest.screenWidth,
					activityTest.screenHeight,

					Config.ARGB_8888);

				activityTest.previewRenderer.draw(new Canvas(testFrame));

				// Returns the whole uncropped frame and leaves previewBitmap untouched.
				return testFrame;

			// Any mode outside 0 to 8, for example 9 or -1, lands here. The host must be a
			// TimeSettingActivity, or the cast throws ClassCastException.
			default:
				activityTime = (TimeSettingActivity) activity;

				activityTime.screenHeight = 961;
				activityTime.screenWidth = 540;

				activityTime.scale = 0.05f;
				activityTime.previewRenderer.prepare();

				Bitmap timeFrame = Bitmap.createBitmap(
					activityTime.screenWidth,
					activityTime.screenHeight,

					Config.ARGB_8888);
				activityTime.previewRenderer.draw(new Canvas(timeFrame));

				Log.i("DIMEN_REN", "" + timeFrame.getHeight());
				Log.i("DIMEN_REN", "" + timeFrame.getWidth());

				// Same 96-row offset and 540 by 540 crop as the other settings branches.
				activityTime.previewBitmap =
					Bitmap.createBitmap(timeFrame, 0, (int) (activityTime.screenHeight * 0.1),
						activityTime.screenWidth, activityTime.screenWidth);

				Log.i("DIMEN_REN", "" + activityTime.previewBitmap.getHeight());
				Log.i("DIMEN_REN", "" + activityTime.previewBitmap.getWidth());

				return activityTime.previewBitmap;
		}
	}

	/**
	 * Every branch does the same thing: it calls the base AsyncTask onPostExecute and then puts
	 * the bitmap into the image view. It must run on the UI thread.
	 */
	public final void showBitmap(Bitmap bitmap)
	{
		switch (mode)
		{
			case BACKGROUND_MODE:
				super.onPostExecute(bitmap);

				image.setImageBitmap(bitmap);
				break;

			case BATTERY_MODE:
				super.onPostExecute(bitmap);

				image.setImageBitmap(bitmap);
				break;

			case BLOCK_MODE:
				super.onPostExecute(bitmap);

				image.setImageBitmap(bitmap);
				break;

			case DATE_MODE:
				super.onPostExecute(bitmap);

				image.setImageBitmap(bitmap);
				break;

			case FONT_MODE:
				super.onPostExecute(bitmap);

				image.setImageBitmap(bitmap);
				break;

			case IMAGE_MODE:
				super.onPostExecute(bitmap);

				image.setImageBitmap(bitmap);
				break;

			case MAIN_SETTING_MODE:
				super.onPostExecute(bitmap);

				image.setImageBitmap(bitmap);
				break;

			case MAIN_BASE_MODE:
				super.onPostExecute(bitmap);

				image.setImageBitmap(bitmap);
				break;

			case TEST_MODE:
				super.onPostExecute(bitmap);

				image.setImageBitmap(bitmap);
				break;

			default:
				super.onPostExecute(bitmap);

				image.setImageBitmap(bitmap);
				break;
		}
	}
}
