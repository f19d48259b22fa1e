/*
 * Runnable that sets the current thread's priority, then runs the wrapped task on that same
 * thread.
 */
package com.google.android.gms.common.util.o;

final class c implements Runnable {
  private final Runnable task;
  private final int priority;

  public c(Runnable task, int priority) {
    this.task = task;
    this.priority = priority;
  }

  @Override
  public final void run() {
    android.os.Process.setThreadPriority(priority);
    task.run();
  }
}
