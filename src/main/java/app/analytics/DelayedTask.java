/*
 * Runnable that does no work itself: when run, it wraps itself in a dispatch task and puts that
 * task on the task queue of its owner's provider.
 */
package app.analytics;

import ab.DispatchTask;

public final class DelayedTask implements Runnable {

    public final ServiceHolder owner;
    public final long startDelay;
    public final long timeout;

    public DelayedTask(ServiceHolder connectionServiceHolder, long startDelay, long timeout) {
        this.owner = connectionServiceHolder;
        this.startDelay = startDelay;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        // Throws ClassCastException if the owner's provider is not a ClientProvider.
        TaskQueue taskQueue = ((ClientProvider) this.owner.provider).getTaskQueue();
        DispatchTask task = new DispatchTask(19);
        task.target = this;
        taskQueue.enqueue(task);
    }
}
