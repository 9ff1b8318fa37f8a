/*
 * Wraps one boxed colour value; ColorCollector creates these.
 */
package app.clock;

public final class ColorItem {
  public final Integer color;

  public ColorItem(final Integer color) {
    this.color = color;
  }

}
