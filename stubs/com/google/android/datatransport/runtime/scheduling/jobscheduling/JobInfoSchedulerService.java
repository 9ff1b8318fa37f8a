package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

/**
 * Stand-in for the data transport job service of TaskRunnable kind 13, a library internal merged
 * into TaskRunnable that no job of this app reaches.
 */
public abstract class JobInfoSchedulerService extends JobService {
    public static int r;
}
