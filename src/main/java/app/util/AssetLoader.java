/*
 * Stores what is needed to open one asset and report outcomes to a LoadListener. The constructor
 * records its arguments and picks a version byte array from the running SDK level. postResult
 * wraps a result code and payload in a kind-0 DispatchTask and hands it to the executor, which
 * later reaches the listener's onResult. openAssetStream opens the asset through a file descriptor
 * and calls the listener's onFailure when that open fails with a message mentioning compression.
 */
package app.util;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import executors.TaskExecutor;
import versions.VersionBytes;

public final class AssetLoader {
    public final Executor executor;
    public final LoadListener listener;
    public final String assetName;
    public final File cacheFile;
    /**
     * Null unless the SDK level is 24 to 33 inclusive; several adjacent levels share one array.
     */
    public final byte[] key;
    public Chunk[] chunks;
    public byte[] data;
    public boolean ready = false;

    public AssetLoader(AssetManager assets, TaskExecutor executor, LoadListener listener, String assetName, File cacheFile) {
        this.executor = executor;
        this.listener = listener;
        this.assetName = assetName;
        this.cacheFile = cacheFile;
        // Picks the version bytes matching the running SDK level; unsupported levels get none.
        int level = Build.VERSION.SDK_INT;
        byte[] key = null;
        // Levels above 33 never enter the switch, so key stays null; levels below 24 reach default
        // and are null too.
        if (level <= 33) {
            switch(level) {
                // Example: level 25 falls through to API_24, level 30 to API_28 and level 32 to
                // API_31.
                case 24:
                case 25:
                    key = VersionBytes.API_24;
                    break;
                case 26:
                    key = VersionBytes.API_26;
                    break;
                case 27:
                    key = VersionBytes.API_27;
                    break;
                case 28:
                case 29:
                case 30:
                    key = VersionBytes.API_28;
                    break;
                case 31:
                case 32:
                case 33:
                    key = VersionBytes.API_31;
                    break;
                default:
                    key = null;
            }
        }

        this.key = key;
    }

    /**
     * The result code travels as DispatchTask.position, and kind 0 makes the task read this
     * loader's listener when the executor runs it.
     */
    public final void postResult(int result, Serializable data) {
        DispatchTask task = new DispatchTask(this, result, data, 0);
        this.executor.execute(task);
    }

    /**
     * Returns null after any FileNotFoundException, whatever its message; other IOExceptions
     * propagate to the caller.
     */
    public final FileInputStream openAssetStream(AssetManager assets, String assetName) throws IOException {
        FileInputStream stream = null;
        try {
            AssetFileDescriptor descriptor = assets.openFd(assetName);
            return descriptor.createInputStream();
        } catch (FileNotFoundException e){
            String message  = e.getMessage();
            // getMessage may be null, hence the check; failures with any other message return null
            // without notifying the listener.
            if (message != null && message.contains("compressed"))
                listener.onFailure();
        }
        return stream;
    }
}
