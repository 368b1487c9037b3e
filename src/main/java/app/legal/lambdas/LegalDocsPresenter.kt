package app.legal.lambdas

import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.retryWithDelayFromObservable
import app.dialog.model.ItemListStateImpl
import data.remote.AuthRepository

import hf.c_2
import hf.d_2
import hf.f_2

import retry.RetryDelay
import stats.StatsDelegate
import Te.*

class LegalDocsPresenter(
        docsRepository: AuthRepository,
        schedulers: SchedulerProvider,
        retryDelay: RetryDelay

) : BaseViewModel()  {

    val disposables3 = ItemListStateImpl()
    init {

            // Loading starts as soon as the presenter is built.
            val documents = docsRepository.loadDocuments()
            val withFirstCallback = d_2(documents, StatsDelegate(LegalViewModelCallback(this, 0), 7), 1)
            val withPresenterCallback = c_2(1, withFirstCallback, StatsDelegate(this, 8))
            // The io scheduler is applied before the main-thread scheduler.
            val scheduled = withPresenterCallback
                    .i((schedulers as AppSchedulers).ioScheduler())
                    .f((schedulers as AppSchedulers).mainThreadScheduler())
            val transformed = f_2(scheduled, StatsDelegate(kotlin.time.a_2(2), 9), 1)
            val withSecondCallback = d_2(transformed, StatsDelegate(LegalViewModelCallback(this, 1), 10), 2)

            // The error callback sits before the retry step, so it sees each error before retry
            // handling.
            val single = withSecondCallback
                    .doOnError(StatsDelegate(LegalViewModelCallback(this, 2), 11))
                    .retryWithDelayFromObservable( disposables3)
                    .subscribe()



          // Registered with the base view model so the subscription stays tracked after init.
          addDisposable(single)





    }


}
