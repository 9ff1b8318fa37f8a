package app.prefs;

import java.util.Set;

import scheduling.ScheduleValue;

/**
 * Stands in for the transport scheduler's per-priority value builder.
 */
public class ValueBuilder {
    public final int kind;
    public Set flags;
    public long delta;
    public long maxAllowedDelay;

    public ValueBuilder(int kind) {
        this.kind = kind;
    }

    public ScheduleValue build() {
        return null;
    }
}
