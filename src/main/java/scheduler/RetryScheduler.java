/*
 * Holds the settings and running state for scheduling retries on a ScheduledExecutorService. The
 * constructor stores the executor, the callback and the bounds for delays and factors, and a
 * Random instance is created with the object. nextDelay starts at 0, active starts true and
 * scheduledTask starts null; the shown code does not change any of them.
 */
package scheduler;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class RetryScheduler {

    public final tasks.TaskCallback callback;
    public final ScheduledExecutorService executor;
    public final Random random = new Random();

    public final long minDelay;
    public final long maxDelay;

    public final double minFactor;
    public final double maxFactor;

    public long nextDelay;
    public boolean active = true;

    public ScheduledFuture scheduledTask;

    public RetryScheduler(
            ScheduledExecutorService executor,
            tasks.TaskCallback callback,
            long minDelay,
            long maxDelay,
            double minFactor,
            double maxFactor
    ) {
        this.executor = executor;
        this.callback = callback;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.minFactor = minFactor;
        this.maxFactor = maxFactor;
    }

}
