package scheduling;

/**
 * Stands in for the transport scheduler's per-priority value.
 */
public class ScheduleValue {
}
