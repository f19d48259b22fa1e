package com.google.android.gms.common.util.o;

final class c implements Runnable {
  private final Runnable b;
  private final int c;

  public c(Runnable task, int priority) {
    this.b = task;
    this.c = priority;
  }

  @Override
  public final void run() {
    // This sets the priority of the thread that runs the task, so it takes effect inside the new
    // thread.
    android.os.Process.setThreadPriority(c);
    b.run();
  }
}
