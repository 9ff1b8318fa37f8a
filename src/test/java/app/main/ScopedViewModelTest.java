/*
 * Sets arrayMap's s to two strings and its t to 2, then calls onCleared directly. The test expects
 * t back at 0 and both slots of s set to null.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Clearing the view model empties its entries.
 */
public class ScopedViewModelTest {

    @Test
    public void clearingEmptiesTheEntries() {
        ScopedViewModel model = new ScopedViewModel();
        model.arrayMap.s = new Object[] {"one", "two"};
        model.arrayMap.t = 2;

        model.onCleared();

        assertEquals(0, model.arrayMap.t);
        assertNull(model.arrayMap.s[0]);
        assertNull(model.arrayMap.s[1]);
    }
}
