package app.prefs;

import n6.s0;

/**
 * Links an ID to the ID of its prerequisite.
 */
public final class Dependency {
    /**
     * The ID of the dependent entry.
     */
    public final String taskId;

    /**
     * The ID of the prerequisite.
     */
    public final String prerequisiteId;

    public Dependency(String taskId, String prerequisiteId) {
        // Only prerequisiteId is passed to s0.g; taskId is stored without that check.
        s0.g("prerequisiteId", prerequisiteId);
        this.taskId = taskId;
        this.prerequisiteId = prerequisiteId;
    }
}
