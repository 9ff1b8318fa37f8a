package queue;

import java.util.ArrayList;

import listeners.CompleteListenerEntry;

/**
 * Stand-in for the Play Core task's queue of listener entries.
 */
public class Task extends ArrayList<CompleteListenerEntry> {
}
