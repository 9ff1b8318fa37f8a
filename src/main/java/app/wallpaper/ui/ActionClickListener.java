/*
 * Handles a click on the image settings screen, with the behaviour chosen by the action code given
 * at construction. Action 0 compresses the activity's current previewBitmap to a JPEG favorite in
 * app-private storage and records it in the SettingsStore. Outside production it also copies the
 * image and the favorites list into a public Downloads folder. A dialog reports the outcome. Any
 * other action asks the system to open the live wallpaper screen for MyWallpaperService, falling
 * back to other picker intents. The save path relies on previewBitmap having been set beforehand,
 * for example by BitmapRenderTask.
 */
package app.wallpaper.ui;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import br.com.brarolor.wallpaperclock.activity.ImageSettingActivity;
import br.com.brarolor.wallpaperclock.services.MyWallpaperService;
import br.com.brarolor.wallpaperclockbatterydigital.R;
import settings.SettingsStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class ActionClickListener
	implements View.OnClickListener
{
	/**
	 * Selects the click behaviour: 0 saves a favorite, and any other value opens the wallpaper
	 * picker.
	 */
	public final int action;
	public final ImageSettingActivity activity;

	public ActionClickListener(ImageSettingActivity activity, int action)
	{
		super();

		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		long now;
		ComponentName componentName;
		Intent intent;
		ArrayList<String> favList;
		File dir;
		File filePath;
		ByteArrayOutputStream bos;
		AlertDialog.Builder builder;
		String newFilePath;
		File tmpFilePath;
		File imageFolder;
		File mapImage;

		switch (action)
		{
			case 0:
				// The same millisecond time names the JPEG file and is the value passed to
				// addFavorite, so the stored entry and the file name match.
				now = System.currentTimeMillis();

				// If external storage is not mounted, nothing is saved and no dialog appears.
				if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment
					.getExternalStorageState()))
				{
					favList = SettingsStore.getInstance(activity.getApplicationContext()).getFavorites();

					// Outside production there is no limit. In production a favorite is added only
					// while fewer than two are stored: sizes 0 and 1 pass, and 2 is refused.
					if (!activity.isProduction || favList.size() < 2)
					{
						// Files go in the app-private favorite directory, each named after the
						// millisecond time followed by .jpg.
						dir =
							new File(activity.getApplicationContext()
								.getDir("favorite", Context.MODE_PRIVATE).getAbsolutePath());
						filePath = new File(dir.getAbsolutePath() + "/" + now + ".jpg");

						try
						{
							filePath.createNewFile();
							bos = new ByteArrayOutputStream();

							// Assumes previewBitmap was already set by a render. If it is null,
							// the exception is caught and printed, and a failure dialog is shown
							// instead.
							activity.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
							byte[] buffer = bos.toByteArray();

							// try-with-resources closes the stream even if the write fails, and
							// the favorite is recorded only after the file has been written.
							try (FileOutputStream fos = new FileOutputStream(filePath))
							{
								fos.write(buffer);
								fos.flush();
							}
							SettingsStore.getInstance(activity.getApplicationContext()).addFavorite(now);
						}

						catch (Exception e)
						{
							// Any failure in creating, compressing or writing ends the click here
							// with the error dialog, so neither the export nor the success dialog
							// runs.
							e.printStackTrace();
							builder = new AlertDialog.Builder(activity);
							builder.setMessage(activity.getString(R.string.image_error_save))
								.setPositiveButton(activity.getString(R.string.ok), new NoOpDialogListener(0));

							builder.create();
							builder.show();
							return;
						}

						// Also copy the image and the favorites list to Downloads/wallclock
						if (!activity.isProduction)
						{
							// Public Downloads/wallclock receives a second copy of the JPEG, plus
							// mapped.txt, which lists every stored favorite.
							tmpFilePath =
								Environment
									.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
							imageFolder = new File(tmpFilePath.getAbsolutePath() + "/wallclock");
							mapImage = new File(imageFolder.getAbsolutePath() + "/mapped.txt");
							// Read after the addFavorite above, so the written list
							// includes this favorite.
							favList = SettingsStore.getInstance(activity.getApplicationContext()).getFavorites();

							try
							{

								// mkdir creates only the last folder, so the Downloads directory
								// itself must already exist.
								if (!imageFolder.exists())
								{
									imageFolder.mkdir();
								}

								filePath = new File(imageFolder.getAbsolutePath() + "/" + now + ".jpg");
								filePath.createNewFile();

								bos = new ByteArrayOutputStream();

								// Compressed again at JPEG quality 50, the same setting as the
								// private copy.
								activity.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
								byte[] bitmapData = bos.toByteArray();

								try (FileOutputStream fos = new FileOutputStream(filePath))
								{
									fos.write(bitmapData);
									fos.flush();
								}

								imageFolder.delete();
								imageFolder.createNewFile();

								newFilePath = "";

								// Each entry is followed by a newline, and an empty list writes an
								// empty file.
								for (String file : favList)
								{
									newFilePath = newFilePath + file + "\n";
								}

								// A failed write of mapped.txt is only printed, and the finally
								// block still closes the stream if it was opened.
								FileOutputStream fOut = null;

								try
								{
									fOut = new FileOutputStream(mapImage);
									fOut.write(newFilePath.getBytes());
								}

								catch (Exception e)
								{
									e.printStackTrace();
								}

								finally
								{

									if (fOut != null)
									{

										try
										{
											fOut.close();
										}

										catch (IOException e)
										{
											e.printStackTrace();
										}
									}
								}
							}

							catch (Exception e)
							{
								// Errors in the export are printed and swallowed, which leaves the
								// private favorite in place.
								e.printStackTrace();
							}
						}

						// Shown whenever the private save succeeded, even if the export above failed.
						builder = new AlertDialog.Builder(activity);
						builder.setMessage(activity.getString(R.string.added_favorite))
							.setPositiveButton(activity.getString(R.string.ok), new NoOpDialogListener(1));

						builder.create();
						builder.show();
					}

					else
					{
						// Reached in production when two favorites already exist; nothing is
						// written.
						builder = new AlertDialog.Builder(activity);
						builder.setMessage(activity.getString(R.string.not_added_favorite))
							.setPositiveButton(activity.getString(R.string.ok), new NoOpDialogListener(0));

						builder.create();
						builder.show();
					}
				}
				break;

			default:
				try
				{
					// The first choice is the live wallpaper change screen, preselected on this
					// app's MyWallpaperService.
					componentName =
						new ComponentName(activity.getApplicationContext(), MyWallpaperService.class);

					intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);

					activity.startActivity(intent);
				}

				catch (ActivityNotFoundException e2)
				{

					try
					{
						// If that screen is absent, falls back to the generic live wallpaper
						// chooser and then to a custom action. When none of them resolves, the
						// click does nothing.
						activity.startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
					}

					catch (ActivityNotFoundException e1)
					{

						try
						{
							intent = new Intent();
							intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
							activity.startActivity(intent);
						}

						catch (ActivityNotFoundException e)
						{
						}
					}
				}

				break;
		}
	}
}
