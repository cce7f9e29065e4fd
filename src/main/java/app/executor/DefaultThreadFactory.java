/*
 * Creates the threads for Glide pools: each task is wrapped in an HtmlTextFormatter bound to this
 * factory, then run on a GlideThread named from the pool name and a counter.
 */
package app.executor;

import util.thread.HtmlTextFormatter;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Default thread factory for Glide executor services. */
public final class DefaultThreadFactory implements ThreadFactory {
  public final boolean daemon;
  public final String name;
  public final f5.d_2 policy;
  public final f5.b_2 handler;
  public final AtomicInteger threadCounter = new AtomicInteger();

  public DefaultThreadFactory(f5.b_2 handler, String name, boolean daemon) {
    this.handler = handler;
    this.name = name;
    this.policy = f5.d_2.a;
    this.daemon = daemon;
  }

  @Override
  public Thread newThread(final Runnable runnable) {
    Runnable wrapped =
        new HtmlTextFormatter(this, runnable, 3, false);
    Thread result = new GlideThread(wrapped);
    // getAndIncrement numbers threads 0, 1, 2 and so on per factory, so a name of "source" gives
    // glide-source-thread-0 for the first thread.
    result.setName("glide-" + name + "-thread-" + threadCounter.getAndIncrement());

    return result;
  }
}
