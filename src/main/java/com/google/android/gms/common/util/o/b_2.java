package com.google.android.gms.common.util.o;

import com.google.android.gms.common.internal.s;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class b_2 implements ThreadFactory {
  private final String a;
  private final AtomicInteger b;
  private final ThreadFactory c;

  public b_2(String name) {
    this(name, 0);
  }

  private b_2(String name, int priority) {
    // The counter starts at 0, so the first thread gets suffix [0].
    b = new AtomicInteger();
    c = Executors.defaultThreadFactory();
    // Rejects a null name before any thread can be named.
    s.a((Object) name, "Name must not be null");
    this.a = name;
  }

  @Override
  public Thread newThread(Runnable task) {
    // Priority 0 is passed, so every thread gets default priority when it starts.
    Thread thread = c.newThread(new c(task, 0));
    String name = this.a;
    // getAndIncrement gives each thread a distinct index even when threads are created
    // concurrently.
    int count = b.getAndIncrement();
    int size = String.valueOf(name).length();
    // The extra 13 characters cover the brackets plus up to 11 digits of an int, for example
    // "pool[7]".
    StringBuilder sb = new StringBuilder(size + 13);
    sb.append(name);
    sb.append("[");
    sb.append(count);
    sb.append("]");
    thread.setName(sb.toString());
    return thread;
  }
}
