package app.main;

import androidx.lifecycle.ViewModel;

import m.j_2;

import z7.g_2;

/**
 * View model that holds a collection of entries and empties it when cleared.
 */
public final class ScopedViewModel extends ViewModel {
    public final j_2 arrayMap = new j_2();
    public static final AppModules defaultInstance = new AppModules();

    @Override
    public final void onCleared() {
        // Slots up to the current size are set to null and the size is reset to 0, so the map
        // reads as empty afterward.
        j_2 arrayMap = this.arrayMap;
        int size = arrayMap.t;
        for (int i = 0; i < size; i++) {
            g_2.b(arrayMap.s[i]);
        }
        Object[] values = arrayMap.s;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        arrayMap.t = 0;
    }
}
