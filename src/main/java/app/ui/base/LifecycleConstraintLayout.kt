/*
 * Base ConstraintLayout that ties Rx tasks to its window attachment: tasks added through
 * disposeOnDetach or its aliases are disposed on detach, and the view observes its host's
 * lifecycle only while attached.
 */
package app.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.rx.Disposable

abstract class LifecycleConstraintLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Checks the context, then the base context of one ContextThemeWrapper, and returns the first
     * lifecycle found; with neither it is null and no observer is added or removed.
     */
    private val lifecycle: Lifecycle?
        get() = sequenceOf(context as? LifecycleOwner, (context as? ContextThemeWrapper)?.baseContext as? LifecycleOwner)
            .mapNotNull { lifecycleOwner -> lifecycleOwner?.lifecycle }
            .firstOrNull()

    fun Disposable.disposeOnDetach() {
        disposables.add(this)
    }

    /** The plain-call form of disposeOnDetach that the subclasses use. */
    @JvmName("disposeTaskOnDetach")
    fun disposeOnDetach(task: Disposable) = task.disposeOnDetach()

    /** The name the form field views use for disposeOnDetach. */
    fun addDisposable(task: Disposable) = task.disposeOnDetach()

    /** The name the signup's password and promo-code views use for disposeOnDetach. */
    fun subscribe(task: Disposable) = task.disposeOnDetach()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        // Clearing keeps the composite usable, so tasks added after the view is attached again are
        // still tracked.
        disposables.clear()
        super.onDetachedFromWindow()
        lifecycle?.removeObserver(this)
    }

}
