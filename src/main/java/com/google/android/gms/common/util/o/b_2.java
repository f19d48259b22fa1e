/*
 * Thread factory that takes threads from the default factory, names them name[0], name[1] and so
 * on, and wraps each task in a c that sets the priority before it runs.
 */
package com.google.android.gms.common.util.o;

import android.os.Process;

import com.google.android.gms.common.internal.s;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class b_2 implements ThreadFactory {
  private final String name;
  private final AtomicInteger nextIndex;
  private final ThreadFactory defaultFactory;

  public b_2(String name) {
    this(name, Process.THREAD_PRIORITY_DEFAULT);
  }

  private b_2(String name, int priority) {
    nextIndex = new AtomicInteger();
    defaultFactory = Executors.defaultThreadFactory();
    s.a(name, "Name must not be null");
    this.name = name;
  }

  @Override
  public Thread newThread(Runnable task) {
    // The default priority is passed, so every thread gets it when it starts.
    Thread thread = defaultFactory.newThread(new c(task, Process.THREAD_PRIORITY_DEFAULT));
    // getAndIncrement gives each new thread a distinct index even when threads are made
    // concurrently; the first gets 0.
    int count = nextIndex.getAndIncrement();
    thread.setName(name + "[" + count + "]");
    return thread;
  }
}
