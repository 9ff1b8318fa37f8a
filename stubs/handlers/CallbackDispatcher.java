/*
 * Gives weight 0 and never italic for any candidate, unlike the library's extractor, which reads
 * them from the font.
 */
package handlers;

import graphics.StyleExtractor;

/**
 * Stands in for the support library's font-info style extractor.
 */
public class CallbackDispatcher implements StyleExtractor {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int getWeight(Object candidate) {
        return 0;
    }

    @Override
    public boolean isItalic(Object candidate) {
        return false;
    }
}
