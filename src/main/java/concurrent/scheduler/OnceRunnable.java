/*
 * Runnable that runs its delegate unless it has been disposed. After one run the flag is set, even
 * if the delegate throws, so later run calls do nothing. dispose just sets the same flag, and
 * isDisposed reads it.
 */
package concurrent.scheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceRunnable extends AtomicBoolean implements Runnable, Disposable {
   private static final long serialVersionUID = -2421395018820541164L;
   public final Runnable delegate;

   public OnceRunnable(Runnable delegate) {
      super();
      this.delegate = delegate;
   }

   @Override
   public final void dispose() {
      this.lazySet(true);
   }

   @Override
   public final boolean isDisposed() {
      return this.get();
   }

   @Override
   public final void run() {
      if (!this.get()) {
         try {
            this.delegate.run();
         } finally {
            this.lazySet(true);
         }

      }
   }
}
