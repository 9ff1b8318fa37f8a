package sort;

import java.util.Comparator;

/**
 * Orders the stored favorites (mode 1), "id;settings" entries whose id is the save time: the
 * newest first.
 */
public final class SortComparator implements Comparator<String> {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(String first, String second) {
        // Arguments are swapped so larger ids, the later saves, sort first. An id that is not a
        // number throws NumberFormatException.
        return Long.compare(Long.parseLong(second.split(";", 2)[0]), Long.parseLong(first.split(";", 2)[0]));
    }
}
