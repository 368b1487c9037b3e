/*
 * Worker that submits every task to one NewThreadWorker and tracks it in one of two
 * CompositeDisposable groups, one for immediate tasks and one for delayed tasks. Both groups are
 * added to a parent group. dispose marks the worker disposed and disposes the parent. After that,
 * scheduling returns EmptyDisposable without submitting anything.
 */
package concurrent.scheduler;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import disposal.EmptyDisposable;

import java.util.concurrent.TimeUnit;

import rx.Worker;

public final class ScheduledWorker extends Worker {
   public final CompositeDisposable tasks;
   public final CompositeDisposable timedTasks;
   public final CompositeDisposable composite;
   public final NewThreadWorker executor;
   public volatile boolean disposed;

   public ScheduledWorker(NewThreadWorker executor) {
      super();
      this.executor = executor;
      this.tasks = new CompositeDisposable(1);
      this.timedTasks = new CompositeDisposable(0);
      this.composite = new CompositeDisposable(1);
      this.composite.a(this.tasks);
      this.composite.a(this.timedTasks);
   }

   @Override
   public final Disposable a(Runnable action) {
      if (this.disposed) {
         return EmptyDisposable.INSTANCE;
      }
      // Immediate work goes through the same schedule call with a zero delay, but is tracked in
      // tasks instead of timedTasks.
      return this.executor.schedule(action, 0L, TimeUnit.MILLISECONDS, this.tasks);
   }

   @Override
   public final Disposable b(Runnable action, long delayTime, TimeUnit unit) {
      if (this.disposed) {
         return EmptyDisposable.INSTANCE;
      }
      return this.executor.schedule(action, delayTime, unit, this.timedTasks);
   }

   @Override
   public final void dispose() {
      // The flag is checked first, so the parent group is disposed only on the first call.
      if (!this.disposed) {
         this.disposed = true;
         this.composite.dispose();
      }

   }
}
