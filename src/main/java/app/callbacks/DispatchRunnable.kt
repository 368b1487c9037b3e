/*
 * Wraps many unrelated deferred callbacks in one Runnable: the constructor stores three untyped
 * slots plus an integer kind, and run() switches on kind, casts the slots to the types that branch
 * expects and performs or forwards the work. The secondary constructors fix the kind or reorder
 * the arguments for particular call sites. Types are checked only inside run(), so a mismatched
 * slot fails with ClassCastException on the thread that runs the task, not where it was created.
 * Kind 7 holds params.lock and kind 17 holds the loader's lock while they update shared worker or
 * executor state.
 */
package app.callbacks

import app.dispatch4.DispatchHelper
import app.dispatch4.ModeSwitchingDelegate
import app.common.SignatureHolder
import app.concurrent.FutureCompleter
import app.concurrent.FutureHolder
import app.emoji.FontMetadataLoader
import app.emoji.LoaderCallback
import app.emoji.MetadataLoader
import app.http.ApiResponse
import app.http.ExecutorCall
import app.http.ResponseCallback
import app.items.ItemsModel
import app.items.ModelPresenter
import app.listeners.UpdateListener
import app.logging.LogTags
import app.startup.InitTask
import app.state.StateHolder
import app.tagged.TaggedDelegate
import androidx.biometric.BiometricManager.Authenticators
import app.ui.common.ComposeHelpers2
import profileinstaller.LoadCallback
import app.overview2.AccountSwitch
import androidx.work.impl.ExecutionListener
import app.work.ParamsHolder
import app.work.WorkToken
import app.workspec.WorkSpecs
import com.braze.events.FeedUpdatedEvent
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.garsavex.sdk.camera.camera2.internal.Camera2CameraControlImpl
import com.garsavex.sdk.camera.core.ImageCapture
import com.garsavex.sdk.camera.core.impl.CameraCaptureCallback
import com.garsavex.sdk.internal.C2_2
import com.garsavex.sdk.internal.Yq
import com.garsavex.sdk.internal.e1_2
import com.garsavex.sdk.internal.ip
import com.garsavex.sdk.internal.qp
import com.garsavex.sdk.internal.tc_2
import com.garsavex.sdk.internal.y4_2
import com.garsavex.sdk.internal.yo
import java.io.IOException
import java.security.Signature
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ListView
import androidx.fragment.app.J0_2
import androidx.fragment.app.R0_2
import androidx.fragment.app.C0_2
import androidx.fragment.app.g_2
import androidx.fragment.app.q_2

/**
 * Runs one of several deferred callbacks; [kind] selects which one and how
 * [source], [target] and [payload] are read.
 */
class DispatchRunnable(
    @JvmField val source: Any?,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * The argument order differs from the primary constructor: the second argument, a View, is
     * stored as source and the first as target.
     */
    constructor(target: Any?, source: View, payload: Any?, kind: Int) : this(source, target, payload, kind)

    /**
     * Fixes kind 6: the flag decides whether the loader runs, and its result or error goes to the
     * completer.
     */
    constructor(cancelled: AtomicBoolean, callback: FutureCompleter, loader: Function0<*>) :
        this(cancelled, callback, loader, 6)

    /**
     * Fixes kind 23: the presenter, the supplier of the old model and the listener to call after
     * submission.
     */
    constructor(presenter: ModelPresenter, getOldModel: Function0<*>, updateListener: UpdateListener) :
        this(presenter, getOldModel, updateListener, 23)

    /**
     * Kinds 0 to 24 and beyond are all handled; any value without its own branch falls to the
     * final else.
     */
    override fun run() {
        when (kind) {
            // Kinds 0, 1 and 2 pass the three slots straight to a static helper, in the order
            // source, target, payload.
            0 -> InAppMessageImmersiveBaseView.b(
                source as View,
                target as InAppMessageImmersiveBaseView,
                payload as ViewParent
            )
            1 -> Camera2CameraControlImpl.j(
                source as Camera2CameraControlImpl,
                target as Executor,
                payload as CameraCaptureCallback
            )
            2 -> ImageCapture.h(
                source as ImageCapture,
                target as Executor,
                payload as ImageCapture.OnImageCapturedCallback
            )
            // Cancellation is read when the task runs, not when it was queued, so a call canceled
            // in between reports IOException("Canceled"), and payload is then never cast.
            3 -> {
                val call = (source as DispatchHelper).secondary as ExecutorCall
                val canceled = call.delegate.isCanceled()
                val cb = target as ResponseCallback
                if (canceled) {
                    cb.onFailure(call, IOException("Canceled"))
                } else {
                    cb.onResponse(call, payload as ApiResponse)
                }
            }
            // Reports failure with the payload Throwable whether or not the call was canceled.
            4 -> {
                val call = (source as DispatchHelper).secondary as ExecutorCall
                (target as ResponseCallback).onFailure(call, payload as Throwable)
            }
            // If the flag is already true, nothing runs and this task never completes the
            // completer; any Throwable from the loader, including Errors, is passed to
            // setException.
            5 -> {
                val callback = target as FutureCompleter
                val loader = payload as Function0<*>
                if (!(source as AtomicBoolean).get()) {
                    try {
                        callback.set(loader.invoke())
                    } catch (e: Throwable) {
                        callback.setException(e)
                    }
                }
            }
            6 -> {
                val callback = target as FutureCompleter
                val loader = payload as Function0<*>
                if (!(source as AtomicBoolean).get()) {
                    try {
                        callback.set(loader.invoke())
                    } catch (e: Throwable) {
                        callback.setException(e)
                    }
                }
            }
            // Blocks until the future finishes; reschedule stays true when the wait is interrupted
            // or the future fails, so listeners are then told reschedule = true.
            7 -> {
                val params = source as ParamsHolder
                val request = target as FutureHolder
                val switch = payload as AccountSwitch
                var reschedule = true
                try {
                    reschedule = request.future.get() as Boolean
                } catch (exception: InterruptedException) {
                } catch (exception: ExecutionException) {
                }
                // The worker is removed only if the stored entry is this exact switch object, so a
                // different worker registered under the same id is kept.
                synchronized(params.lock) {
                    val requestId = WorkSpecs.generationalId(switch.spec)
                    val handle = requestId.workId
                    if (params.findWorker(handle) === switch) {
                        params.removeWorker(handle)
                    }
                    LogTags.get().debug(
                        ParamsHolder.TAG,
                        "${ParamsHolder::class.java.simpleName} $handle executed; reschedule = $reschedule"
                    )
                    // Listeners are called in list order while params.lock is still held.
                    for (listener in params.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(requestId, reschedule)
                    }
                }
            }
            // Kind 8 unwraps the delegate's value to reach the holder that starts the work.
            8 -> ((source as ModeSwitchingDelegate).value as ParamsHolder).startWork(
                target as WorkToken,
                payload as StateHolder
            )
            // Kinds 9 to 16 forward the slots to static helpers; kind 12 expects the slot types of
            // kind 11 with source and payload swapped.
            9 -> C2_2.c(source as C2_2, target as ByteArray, payload as tc_2.a_2)
            10 -> C2_2.b(source as C2_2, target as IOException, payload as tc_2.a_2)
            11 -> e1_2.c(
                source as e1_2,
                target as ip,
                payload as yo.b_2
            )
            12 -> e1_2.g(
                source as yo.b_2,
                target as Throwable,
                payload as e1_2
            )
            13 -> qp.f(source as qp, target as ByteArray, payload as tc_2.a_2)
            14 -> y4_2.c.b(source as y4_2, target as Yq, payload as tc_2.a_2)
            15 -> y4_2.c.d(source as y4_2, target as Yq, payload as Ref.ObjectRef<*>)
            16 -> y4_2.c.c(source as y4_2, target as Yq, payload as List<*>)
            // A null font config throws inside the try, so it reaches the same catch: the callback
            // is told of the failure and the executor is shut down.
            17 -> {
                val initializer = source as InitTask
                val callback = target as LoadCallback
                val executor = payload as ThreadPoolExecutor
                try {
                    val config = ComposeHelpers2.createFontConfig(initializer.context as Context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    // The same loader object is cast to two types, so it must satisfy both; its
                    // executor is set under its lock before load starts.
                    val loader = config.loader as FontMetadataLoader
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    (config.loader as MetadataLoader).load(LoaderCallback(callback, executor))
                } catch (exception: Throwable) {
                    callback.onFailed(exception)
                    executor.shutdown()
                }
            }
            // The parent ends the view's transition before the chained call on the transition
            // object is made.
            18 -> {
                val parent = target as ViewGroup
                val transition = payload as g_2
                parent.endViewTransition(source as View)
                transition.c.a.c(transition)
            }
            19 -> {
                val transition = payload as q_2
                C0_2.a((source as R0_2).c, (target as R0_2).c, transition.o, transition.n)
            }
            // This helper takes payload first and source second.
            20 -> J0_2.j(payload as Rect, source as View)
            // The target string and the payload container are handed to the consumer held in
            // source.
            21 -> {
                val pattern = ConfigGetParameterHandler.e
                val parameters = target as String
                val data = payload as ConfigContainer
                (source as BiConsumer<String, ConfigContainer>).accept(parameters, data)
            }
            22 -> {
                val signatureHolder = SignatureHolder(payload as Signature)
                val delegate = source as TaggedDelegate
                val tag = target as ModeSwitchingDelegate
                // The authenticators in use (15) are never the weak-only value, so this never throws.
                if ((0xf and 0xff) == 255) {
                    throw IllegalArgumentException("Crypto-based authentication is not supported for Class 2 (Weak) biometrics.")
                }
                // Below API 30 the task throws if the check reports device credentials as allowed
                // for authenticator value 15, and authenticate is then skipped.
                if (Build.VERSION.SDK_INT < 30 && Authenticators.isDeviceCredentialAllowed(15)) {
                    throw IllegalArgumentException("Crypto-based authentication is not supported for device credential prior to API 30.")
                }
                delegate.authenticate(tag, signatureHolder)
            }
            // A null old model, or null items, is submitted as an empty list, for example
            // getOldModel() returning null gives adapter.submit(emptyList(), config); the listener
            // is invoked only after submission.
            23 -> {
                val presenter = source as ModelPresenter
                val getOldModel = target as Function0<*>
                val updateListener = payload as UpdateListener
                val adapter = presenter.adapter
                val oldModel = getOldModel.invoke() as ItemsModel?
                val list = oldModel?.items()
                adapter.submit(list ?: emptyList(), presenter.config)
                updateListener.invoke()
            }
            else -> BrazeFeedFragment.H(
                payload as ListView,
                target as FeedUpdatedEvent,
                source as BrazeFeedFragment
            )
        }
    }
}
