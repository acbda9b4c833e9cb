package tasks;

/**
 * What a RetryScheduler retries.
 */
public interface TaskCallback {
}
