/*
 * Base activity that wraps its context with Lokalise, injects its fields from the application's
 * injector, logs a screen view when it has a name, and gives the back-button handler a listener
 * that finishes the activity. Rx tasks are added through the extensions or their plain-call forms
 * and are disposed when the activity stops or is destroyed, depending on which set holds them.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import app.callbacks2.FlowProvider
import app.checkout.ViewModelFactory
import app.checkout.ViewModelProviderFactory
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.provider2.AnalyticsManager
import app.restore.AppActivity
import app.ui.common.NumberUtils
import app.util.guard.ConfirmHandler
import com.lokalise.sdk.LokaliseContextWrapper
import javax.inject.Inject

abstract class BaseActivity(private val screenName: String?) : AppActivity() {

    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var vmProviderFactory: ViewModelProviderFactory
    @Inject lateinit var vmFactory: ViewModelFactory
    @Inject lateinit var backButtonHandler: ConfirmHandler

    /**
     * Cleared, not disposed, in onStop, so tasks added again after the next onStart are still
     * tracked; the same holds for destroyDisposables.
     */
    private val stopDisposables = CompositeDisposable()
    private val destroyDisposables = CompositeDisposable()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val app = application
        // The application must implement FlowProvider to supply the injector; any other
        // application fails here with a RuntimeException naming both classes.
        if (app !is FlowProvider) {
            throw RuntimeException("${app::class.java.canonicalName} does not implement ${FlowProvider::class.java.canonicalName}")
        }
        val injector = app.androidInjector()
        NumberUtils.checkNotNull(injector, "%s.androidInjector() returned null", app.javaClass)
        injector.inject(this)

        // Injection runs first so the injected fields are set before anything the superclass's
        // onCreate triggers.
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, so a recreated activity logs the screen again; a null name logs
        // nothing.
        screenName?.let { analyticsManager.logScreenView(screenName = it) }

        backButtonHandler.setListener { finish() }
    }

    override fun onDestroy() {
        destroyDisposables.clear()
        super.onDestroy()
    }

    override fun onStop() {
        stopDisposables.clear()
        super.onStop()
    }

    fun Disposable.disposeOnDestroy() {
        destroyDisposables.add(this)
    }

    fun app.rx.Disposable.disposeOnStop(): Disposable = this.apply {
        stopDisposables.add(this)
    }

    // Plain-call forms of the two extensions above, as the activities call them.
    fun addDisposable(disposable: Disposable) = disposable.disposeOnDestroy()

    @JvmName("disposeOnDestroyOf")
    fun disposeOnDestroy(disposable: Disposable) = disposable.disposeOnDestroy()

    @JvmName("disposeOnStopOf")
    fun disposeOnStop(disposable: Disposable): Disposable = disposable.disposeOnStop()

}
