/*
 * Receives AssetLoader outcomes: onFailure from openAssetStream, onResult from a running
 * DispatchTask.
 */
package app.util;

public interface LoadListener {
    void onFailure();

    void onResult(int result, Object data);
}
