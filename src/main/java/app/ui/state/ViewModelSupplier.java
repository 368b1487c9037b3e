/*
 * A Function0 that builds one of two objects on each call, chosen by the id given at construction.
 * Id 0 builds a DocsViewModel from the presenter's args and from the scheduler and auth repository
 * in the presenter's StoreHolder. Any other id builds an ActionHandler around a
 * SuitabilityGroupCallback with id 10 for the same presenter.
 */
package app.ui.state;

import com.pritatec.docs.ui.DocsArgs;
import com.pritatec.docs.ui.DocsViewModel;
import com.pritatec.suitability.ui.group.SuitabilityGroupCallback;

import app.scheduler.SchedulerProvider;

import data.remote.AuthRepository;

import app.worker.WorkerDependencies;

import retry.RetryDelay;

import kotlin.jvm.functions.Function0;

public final class ViewModelSupplier implements Function0 {
    public final int classId;
    public final DocsPresenter tmp;

    public ViewModelSupplier(DocsPresenter docsPresenter, int i) {
        this.classId = i;
        this.tmp = docsPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                DocsPresenter tmp0 = this.tmp;
                // The cast assumes the presenter's factory is a StoreHolder; any other
                // ViewModelFactory fails here with ClassCastException.
                StoreHolder storeHolder = (StoreHolder) tmp0.getStoreHolder();
                DocsArgs args = tmp0.getArgs();
                WorkerDependencies workerDependencies = storeHolder.store;
                return new DocsViewModel((SchedulerProvider) workerDependencies.schedulerProvider.get(), (AuthRepository) workerDependencies.authRepository.get(), new DefaultCallback(), new RetryDelay(), args);
            default:
                return new ActionHandler((kotlin.jvm.functions.Function1) new SuitabilityGroupCallback(this.tmp, 10));
        }
    }
}
