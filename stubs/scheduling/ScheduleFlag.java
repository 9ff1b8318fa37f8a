package scheduling;

/**
 * Stands in for the transport scheduler's job flags.
 */
public enum ScheduleFlag {
    DEVICE_IDLE
}
