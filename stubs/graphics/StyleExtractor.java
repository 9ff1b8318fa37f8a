package graphics;

/**
 * Stands in for the support library's font-style extractor that SharedHandler.selectBestMatch
 * reads a candidate font's weight and italic flag through.
 */
public interface StyleExtractor {
    int getWeight(Object candidate);

    boolean isItalic(Object candidate);
}
