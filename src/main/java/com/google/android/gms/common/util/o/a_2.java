/*
 * Executor that posts each task to a d handler made on the given looper, so the task runs later on
 * that looper's thread.
 */
package com.google.android.gms.common.util.o;

import android.os.Handler;
import android.os.Looper;

import b.a.b.a.e.e.d;

import java.util.concurrent.Executor;

public class a_2 implements Executor {
  private final Handler handler;

  public a_2(Looper looper) {
    handler = new d(looper);
  }

  @Override
  public void execute(Runnable task) {
    handler.post(task);
  }
}
