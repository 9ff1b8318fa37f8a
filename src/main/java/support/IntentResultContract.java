package support;

import android.content.Intent;

import androidx.activity.m_2;

import app.prefs.ResultContract;

import util.StackTraceHelper;

public final class IntentResultContract extends ResultContract {
    @Override
    public final Intent createIntent(m_2 context, Object input) {
        // The input is already the intent and is returned as is; only the context is checked.
        Intent intent = (Intent) input;
        StackTraceHelper.checkParameter("context", context);
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // The result pairs the returned intent, which may be null, with its result code.
        return new androidx.activity.result.b_2(intent, resultCode);
    }
}
