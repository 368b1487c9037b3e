/*
 * Adapts an RxJava Disposable to java.util.concurrent.Future, so code that cancels futures
 * disposes the subscription instead. Only cancel has an effect: it disposes and returns false. The
 * status and get methods keep no state and return fixed values.
 */
package concurrent.scheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class DisposableFuture implements Future {
   public final Disposable d;

   public DisposableFuture(Disposable d) {
      super();
      this.d = d;
   }

   @Override
   public final boolean cancel(boolean mayInterruptIfRunning) {
      this.d.dispose();
      return false;
   }

   @Override
   public final boolean isCancelled() {
      return false;
   }

   @Override
   public final boolean isDone() {
      return false;
   }

   @Override
   public final Object get() {
      return null;
   }

   @Override
   public final Object get(long timeout, TimeUnit unit) {
      return null;
   }
}
