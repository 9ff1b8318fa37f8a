/*
 * Activity result contract whose input is already an Intent: createIntent checks the context
 * argument and returns the input unchanged, and parseResult wraps the code and the returned intent
 * in an ActivityResult.
 */
package support;

import android.content.Intent;

import android.content.Context;

import app.prefs.ResultContract;

import runtime.StackTraceHelper;

public final class IntentResultContract extends ResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        Intent intent = (Intent) input;
        StackTraceHelper.checkParameter("context", context);
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new androidx.activity.result.ActivityResult(resultCode, intent);
    }
}
