/*
 * The first test expects b_2(name) to make threads named name[0], name[1] and so on in creation
 * order, whose tasks see priority 0, and to reject a null name with a set message. The second
 * expects a_2 to run a task on the thread of the looper it was given.
 */
package com.google.android.gms.common.util.o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.HandlerThread;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThreadsTest {

    @Test
    public void factoryNumbersItsThreadsRunsTasksAtPriority0AndRefusesANullName() {
        b_2 factory = new b_2("pool");
        // -1 marks "not run yet"; a one-element array lets the lambda write the result.
        int[] priority = {-1};
        Thread first = factory.newThread(() -> priority[0] = Process.getThreadPriority(Process.myTid()));
        assertEquals("pool[0]", first.getName());
        assertEquals("pool[1]", factory.newThread(() -> { }).getName());

        // The calling thread is lowered first, and run() executes on this same thread. So reading
        // 0 shows that the thread itself sets the priority rather than inheriting it from the
        // caller.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        first.run();
        assertEquals(0, priority[0]);

        NullPointerException refused = assertThrows(NullPointerException.class, () -> new b_2(null));
        assertEquals("Name must not be null", refused.getMessage());
    }

    @Test
    public void looperExecutorRunsTasksOnTheLoopersThread() throws InterruptedException {
        HandlerThread looperThread = new HandlerThread("looper");
        looperThread.start();
        Thread[] ranOn = new Thread[1];
        CountDownLatch done = new CountDownLatch(1);
        new a_2(looperThread.getLooper()).execute(() -> {
            ranOn[0] = Thread.currentThread();
            done.countDown();
        });
        // await's result is ignored; on a timeout ranOn[0] stays null and assertSame fails.
        done.await(5, TimeUnit.SECONDS);
        assertSame(looperThread, ranOn[0]);
        looperThread.quit();
    }
}
