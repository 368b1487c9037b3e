/*
 * Runs one of three actions chosen by an integer kind and keeps its inputs in untyped fields that
 * run casts back to concrete types. Kind 0 passes a view, dialog, message, context and root to
 * DefaultInAppMessageFullViewFactory.a. Kind 1 runs a function, inside a trace section when
 * tracing is on, and reports success or failure to both a MutableLiveData and a Completer. Any
 * other kind passes its fields to Gy.d.b. Each field must hold the type its branch casts to, or
 * run throws ClassCastException.
 */
package ui.task

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Trace
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import app.ui.common.InvestUiUtils
import com.braze.models.inappmessage.InAppMessageFull
import com.braze.ui.inappmessage.factories.DefaultInAppMessageFullViewFactory
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.garsavex.sdk.internal.Gy
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import kotlin.jvm.internal.Ref
import result.Failure
import app.logging.Result2

class DispatchTask : Runnable {
    /**
     * Fixed at construction and selects the branch that run takes.
     */
    @JvmField
    val kind: Int
    @JvmField
    val target: Any
    @JvmField
    val second: Any
    @JvmField
    val third: Any
    @JvmField
    val fourth: Any
    @JvmField
    val first: Any

    /**
     * Sets kind 0 and stores root in first, which run passes as the last factory argument.
     */
    constructor(view: View, dialog: InAppMessageFullView, message: InAppMessageFull, activity: Context, root: View) {
        this.kind = 0
        this.target = view
        this.second = dialog
        this.third = message
        this.fourth = activity
        this.first = root
    }

    /**
     * Kind 1 needs a String name, a function, an MutableLiveData, a Completer and a Result2 target. Any kind
     * other than 0 or 1 takes the last branch.
     */
    constructor(target: Any, first: Any, second: Any, third: Any, fourth: Any, kind: Int) {
        this.kind = kind
        this.target = target
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun run() {
        when (kind) {
            0 -> {
                val root = first as View
                val dialog = second as InAppMessageFullView
                val message = third as InAppMessageFull
                DefaultInAppMessageFullViewFactory.a(target as View, dialog, message, fourth as Context, root)
            }
            1 -> {
                val name = first as String
                val fn = second as () -> Unit
                val liveData = third as MutableLiveData
                val completer = fourth as Completer
                target as Result2
                // Read once, so endSection in the finally block runs only when beginSection ran.
                val traceEnabled = InvestUiUtils.isTraceEnabled()
                try {
                    if (traceEnabled) {
                        // Section names are cut to 127 characters, the longest name Trace accepts.
                        Trace.beginSection(InvestUiUtils.truncateTo127(name))
                    }
                    // Any Throwable from fn is caught, posted to liveData as a Failure and passed
                    // to the completer, and nothing is rethrown.
                    try {
                        fn()
                        // The same SUCCESS value goes to the LiveData, which receives it
                        // asynchronously through postValue, and to the completer.
                        val success = Result2.SUCCESS
                        liveData.postValue(success)
                        completer.set(success)
                    } catch (ex: Throwable) {
                        liveData.postValue(Failure(ex))
                        completer.setException(ex)
                    }
                } finally {
                    if (traceEnabled) {
                        Trace.endSection()
                    }
                }
            }
            else -> {
                val value = first as Int?
                val imageView = second as ImageView?
                Gy.d.b(target as Ref.IntRef, value, imageView, third as Drawable, fourth as AnimatorSet?)
            }
        }
    }
}
