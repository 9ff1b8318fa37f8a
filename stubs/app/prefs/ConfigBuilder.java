package app.prefs;

/**
 * Stands in for the transport scheduler's config builder: its per-priority values and clock.
 */
public class ConfigBuilder {
    public final int kind;
    public Object values;
    public Object clock;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
