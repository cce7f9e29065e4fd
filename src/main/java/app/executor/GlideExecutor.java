/*
 * Wraps a ThreadPoolExecutor as an ExecutorService that also works in try-with-resources. Every
 * ExecutorService method hands straight to the delegate, so the delegate's queue, threads and
 * lifecycle state are the only state involved. close() is the one method with its own logic: it
 * shuts the pool down and blocks until the pool terminates.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** An {@link ExecutorService} that forwards every call to a {@link ThreadPoolExecutor}. */
public final class GlideExecutor implements ExecutorService, AutoCloseable {
  public static final long shutdownTimeoutMillis = TimeUnit.SECONDS.toMillis(10);

  public static volatile int nextId;
  public final ThreadPoolExecutor delegate;

  public GlideExecutor(ThreadPoolExecutor delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit)
      throws InterruptedException {
    return delegate.awaitTermination(timeout, unit);
  }

  @Override
  public void close() {
    // The common pool is never shut down here.
    if ((ExecutorService) this == ForkJoinPool.commonPool()) {
      return;
    }
    // Returns at once if the pool has already terminated, so closing twice does nothing more.
    boolean terminated = delegate.isTerminated();
    if (!terminated) {
      // shutdown lets queued and running tasks finish while refusing new ones.
      shutdown();
      // Tracks whether shutdownNow has been called, so that it runs at most once.
      boolean interrupted = false;
      while (!terminated) {
        try {
          // Waits in one-day slices; the loop ends only once the delegate reports that it has
          // terminated.
          terminated = delegate.awaitTermination(1, TimeUnit.DAYS);
        } catch (InterruptedException e) {
          // The first interrupt escalates to shutdownNow, which interrupts running tasks and drops
          // the queue; later interrupts are ignored and the wait resumes.
          if (!interrupted) {
            shutdownNow();
            interrupted = true;
          }
        }
      }
      if (interrupted) {
        // The interrupt was swallowed while waiting, so the flag is set again for the caller to
        // see.
        Thread.currentThread().interrupt();
      }
    }
  }

  @Override
  public void execute(Runnable command) {
    delegate.execute(command);
  }

  @Override
  public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
      throws InterruptedException {
    return delegate.invokeAll(tasks);
  }

  @Override
  public <T> List<Future<T>> invokeAll(
      Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException {
    return delegate.invokeAll(tasks, timeout, unit);
  }

  @Override
  public <T> T invokeAny(Collection<? extends Callable<T>> tasks)
      throws InterruptedException,
          ExecutionException {
    return delegate.invokeAny(tasks);
  }

  @Override
  public <T> T invokeAny(
      Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException,
          ExecutionException,
          TimeoutException {
    return delegate.invokeAny(tasks, timeout, unit);
  }

  @Override
  public boolean isShutdown() {
    return delegate.isShutdown();
  }

  @Override
  public boolean isTerminated() {
    return delegate.isTerminated();
  }

  @Override
  public void shutdown() {
    delegate.shutdown();
  }

  @Override
  public List<Runnable> shutdownNow() {
    return delegate.shutdownNow();
  }

  @Override
  public Future<?> submit(Runnable task) {
    return delegate.submit(task);
  }

  @Override
  public <T> Future<T> submit(Callable<T> task) {
    return delegate.submit(task);
  }

  @Override
  public <T> Future<T> submit(Runnable task, T result) {
    return delegate.submit(task, result);
  }

  @Override
  public String toString() {
    return delegate.toString();
  }


}
