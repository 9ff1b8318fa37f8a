/*
 * Asks a time settings screen's adapter to refresh and then posts to its settings view. Both
 * action values follow the same path.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.TimeSettingActivity;

public final class RefreshRunnable
	implements Runnable
{
	public final int action;
	public final TimeSettingActivity activity;

	public RefreshRunnable(TimeSettingActivity activity, int action)
	{
		super();

		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		switch (action)
		{
			case 0:
				activity.settingsAdapter.refresh();

				activity.settingsView.post(null);
				break;

			default:
				activity.settingsAdapter.refresh();

				activity.settingsView.post(null);
				break;
		}
	}
}
