package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.ViewHolder under the name the app's row holders extend.
 */
public class SettingViewHolder extends RecyclerView.ViewHolder {

    /**
     * itemView must not be null; RecyclerView.ViewHolder throws on null.
     */
    public SettingViewHolder(View itemView) {
        super(itemView);
    }
}
