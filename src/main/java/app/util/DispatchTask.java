/*
 * Runnable that delivers a result code and payload to a LoadListener's onResult when run. The kind
 * picks where the listener comes from: kind 0, as built by AssetLoader.postResult, reads it from
 * an AssetLoader owner.
 */
package app.util;

import java.io.Serializable;

public final class DispatchTask implements Runnable {
    public final Object owner;
    public final int position;
    public final Object payload;
    public final int kind;

    public DispatchTask(Object owner, int position, Serializable payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 0 forwards to the loader's listener, any other kind treats the owner as the listener itself.
        switch(this.kind) {
            case 0:
                // A kind-0 owner that is not an AssetLoader throws ClassCastException here.
                LoadListener listener = ((AssetLoader)this.owner).listener;
                listener.onResult(this.position, this.payload);
                return;
            default:
                LoadListener listener2 = (LoadListener)this.owner;
                listener2.onResult(this.position, this.payload);
        }
    }
}
