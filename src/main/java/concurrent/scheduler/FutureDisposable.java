/*
 * Disposable that keeps a Future in its own atomic reference, with two sentinel FutureTasks
 * marking the finished and cancelled states. setFuture installs the future unless a sentinel is
 * already present. dispose swaps in CANCELLED and cancels whatever future was there. Either order
 * of setFuture and dispose therefore ends with the future cancelled.
 */
package concurrent.scheduler;

import concurrent.tasks.Runnables;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FutureDisposable extends AtomicReference implements Disposable {
   private static final long serialVersionUID = 1811839108042568751L;
   public static final FutureTask FINISHED = new FutureTask(Runnables.EMPTY, (Object)null);
   public static final FutureTask CANCELLED = new FutureTask(Runnables.EMPTY, (Object)null);
   public final Runnable task;
   public Thread runner;

   public FutureDisposable(Runnable task) {
      this.task = task;
   }

   public final void setFuture(Future f) {
      Future current;
      do {
         current = (Future)this.get();
         if (current == FINISHED) {
            return;
         }

         if (current == CANCELLED) {
            // Interrupt is requested only when the caller is not the runner thread, so a task
            // cancelling from within its own run does not interrupt itself.
            f.cancel(this.runner != Thread.currentThread());
            return;
         }
      } while(!this.compareAndSet(current, f));

   }

   @Override
   public final void dispose() {
      Future current = (Future)this.get();
      // A null current means no future was set yet; the CANCELLED mark alone then makes a later
      // setFuture cancel its future.
      if (current != FINISHED && current != CANCELLED && this.compareAndSet(current, CANCELLED) && current != null) {
         current.cancel(this.runner != Thread.currentThread());
      }

   }
}
