/*
 * Worker that runs scheduled tasks on the calling thread, in order of due time and then submission
 * order, through a PriorityBlockingQueue. wip counts pending enqueues so that only the caller who
 * finds it at 0 drains, while counter hands out sequence numbers. Delayed tasks are wrapped in
 * DeadlineRunnable together with their due time in milliseconds.
 */
package concurrent.scheduler;

import Af.Q0_2;

import disposables.ActionDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import disposal.EmptyDisposable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Scheduler;
import rx.Worker;

public final class TrampolineWorker extends Worker {
   public final PriorityBlockingQueue queue = new PriorityBlockingQueue();
   public final AtomicInteger wip = new AtomicInteger();
   public final AtomicInteger counter = new AtomicInteger();
   public volatile boolean disposed;

   @Override
   public final Disposable b(Runnable runnable, long delay, TimeUnit unit) {
      long now = Scheduler.a(TimeUnit.MILLISECONDS);
      // Due time is now plus the delay in milliseconds: a 2-second delay requested at 1000 ms
      // gives 3000.
      long execTime = unit.toMillis(delay) + now;
      return this.enqueue(new DeadlineRunnable(runnable, this, execTime), execTime);
   }

   @Override
   public final Disposable a(Runnable runnable) {
      return this.enqueue(runnable, Scheduler.a(TimeUnit.MILLISECONDS));
   }

   // The first caller drains the queue on its own thread; later callers only enqueue.
   public final Disposable enqueue(Runnable runnable, long time) {
      if (this.disposed) {
         return EmptyDisposable.INSTANCE;
      } else {
         ScheduledRunnable newTask = new ScheduledRunnable(runnable, time, this.counter.incrementAndGet());
         this.queue.add(newTask);
         if (this.wip.getAndIncrement() == 0) {
            // count is the number of enqueues this drain has accounted for. When the queue is
            // empty, count is subtracted from wip, and a nonzero result means other callers
            // enqueued meanwhile. For example, with wip at 2 after one extra enqueue, subtracting
            // 1 leaves 1, so the loop polls again and then exits at 0.
            int count = 1;

            while(!this.disposed) {
               ScheduledRunnable task = (ScheduledRunnable)this.queue.poll();
               if (task == null) {
                  count = this.wip.addAndGet(-count);
                  if (count == 0) {
                     return EmptyDisposable.INSTANCE;
                  }
               } else if (!task.disposed) {
                  // Runs on this thread, so a task that schedules more work only adds to the queue
                  // and to wip, and this same loop runs that work later instead of nesting.
                  task.runnable.run();
               }
            }

            // Reached only after dispose; the entries still queued are dropped without running.
            this.queue.clear();
            return EmptyDisposable.INSTANCE;
         } else {
            // A caller that did not drain gets an ActionDisposable tied to its own entry, since
            // its task is still waiting in the queue.
            return new ActionDisposable(new Q0_2(17, this, newTask, false));
         }
      }
   }

   @Override
   public final void dispose() {
      // Only sets the flag: a running drain stops after its current task and clears the queue, and
      // later enqueues return EmptyDisposable.
      this.disposed = true;
   }
}
