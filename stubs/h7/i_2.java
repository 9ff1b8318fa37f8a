package h7;

import androidx.emoji2.text.x_2;

import configtasks.ConfigCallable;
import y7.b_2;

/**
 * Stand-in for the Firebase Remote Config settings task under the name MainBaseActivity uses.
 */
public class i_2 extends ConfigCallable {
    public i_2(b_2 remoteConfig, int kind, x_2 settings) {
        super(remoteConfig, kind, settings);
    }
}
