package scheduling;

import java.util.Map;

import time.TimeSource;

/**
 * Stands in for the transport scheduler's config: its clock and per-priority values.
 */
public class ScheduleConfig {
    public final TimeSource clock;
    public final Map values;

    public ScheduleConfig(TimeSource clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
