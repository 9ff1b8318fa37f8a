/*
 * Lets subclasses build rows against a RecyclerView parent, and gives row listeners a final
 * notifyDataChanged that redraws every row.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter whose rows are created with the RecyclerView they go into.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<SettingViewHolder> {

    public abstract SettingViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType);

    @Override
    public final SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView passes itself as the parent, so this cast holds.
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
