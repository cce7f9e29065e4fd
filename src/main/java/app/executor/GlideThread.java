/*
 * Thread whose behaviour is fixed by the constructor used and recorded in mode. A target thread
 * lowers its priority and runs the target. A group-and-name thread idles at the lowest priority
 * until interrupted. A name-only thread repeatedly takes entries under the shared e_2.h lock and
 * runs each one, until the shared e_2.l entry is returned.
 */
package app.executor;

import android.os.Process;

import app.analytics.h0_2;
import yi.e_2;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A {@link Thread} whose work depends on the constructor used: it runs its target at background
 * priority, parks at the lowest priority until interrupted, or serves timed-out entries.
 */
public final class GlideThread extends Thread {
  public static final int BACKGROUND_PRIORITY = 9;
  public static final int CLEANUP_THREAD_MODE = 1;
  public static final int POOL_THREAD_MODE = 0;
  public static final int SOURCE_UNLIMITED_THREAD_MODE = 2;
  public final int mode;

  public GlideThread(Runnable target) {
    super(target);
    mode = POOL_THREAD_MODE;
  }

  public GlideThread(ThreadGroup group, String name) {
    super(group, name);
    mode = CLEANUP_THREAD_MODE;
  }

  public GlideThread(String name) {
    super(name);
    mode = SOURCE_UNLIMITED_THREAD_MODE;
  }

  @Override
  public void run() {
    switch (mode) {
      case POOL_THREAD_MODE:
        Process.setThreadPriority(BACKGROUND_PRIORITY);
        super.run();
        break;
      case CLEANUP_THREAD_MODE:
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
        synchronized (this) {
          try {
            while (true) {
              // wait on its own monitor never returns normally here, so only an interrupt ends
              // this mode.
              wait();
            }
          } catch (InterruptedException ignored) {
          }
        }
        break;
      default:
        // An interrupt while taking an entry is swallowed and the loop restarts, so only the e_2.l
        // check ends this mode.
        while (true) {
          try {
            while (true) {
              final e_2 job;
              final ReentrantLock lock = e_2.h;
              lock.lock();
              try {
                job = h0_2.d();
                // Getting the shared head entry back ends this thread.
                if (job == e_2.l) {
                  e_2.l = null;
                  return;
                }
              } finally {
                lock.unlock();
              }
              // The entry runs after the lock is released, so other threads can take entries while
              // it works.
              if (job != null) {
                job.j();
              }
            }
          } catch (InterruptedException ignored) {
          }
        }
    }
  }
}
