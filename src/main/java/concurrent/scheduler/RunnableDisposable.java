/*
 * Runnable wrapper that holds its task in an atomic reference, plus two SequentialDisposable
 * slots, one for a timer and one for the scheduled task. The reference turns null either when the
 * task finishes or on dispose, and isDisposed reports that null.
 */
package concurrent.scheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import disposal.DisposableHelper;
import disposal.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference implements Runnable, Disposable {
   private static final long serialVersionUID = -4101336210206799084L;
   public final SequentialDisposable timerDisposable = new SequentialDisposable();
   public final SequentialDisposable taskDisposable = new SequentialDisposable();

   public RunnableDisposable(Runnable runnable) {
      super(runnable);
   }

   @Override
   public final void dispose() {
      // getAndSet lets only the first call that finds a task still present dispose the two slots;
      // a dispose after run has finished finds null and does nothing.
      if (this.getAndSet((Object)null) != null) {
         DisposableHelper.a(this.timerDisposable);
         DisposableHelper.a(this.taskDisposable);
      }

   }

   @Override
   public final boolean isDisposed() {
      return this.get() == null;
   }

   @Override
   public final void run() {
      SequentialDisposable taskDisposable = this.taskDisposable;
      SequentialDisposable timerDisposable = this.timerDisposable;
      DisposableHelper disposed = DisposableHelper.DISPOSED;
      Runnable runnable = (Runnable)this.get();
      if (runnable != null) {
         try {
            runnable.run();
         } finally {
            // In finally, so a task that throws still marks itself done; lazySet stores the
            // DISPOSED marker without calling dispose on what the slots held.
            this.lazySet((Object)null);
            timerDisposable.lazySet(disposed);
            taskDisposable.lazySet(disposed);
         }
      }

   }
}
