package com.google.firebase.components

import android.util.Log
import app.functions2.CallbackDispatcher
import app.realestate.DashboardScreenMapper
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinCallbacks
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinLambdas
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinNavigation
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinViewModel
import com.pritatec.account.ui.security.pin.enter.PinInputHandler
import com.pritatec.bonds.ui.dashboard.DashboardContent
import com.pritatec.bonds.ui.dashboard.ViewModelCallback
import app.etfs.dashboard.DialogDismissAction
import auth.AuthCompletable
import functions.ErrorHandler
import functions.Function8
import functions.Function9
import functions.ValueConsumer
import functions.AppComponent
import common.Completion
import java.util.concurrent.Callable
import kotlin.text.Charsets

/**
 * Adapter through which one stored object serves several single-method interfaces;
 * [c] selects the call that is made on [d].
 */
class a_2(
    /** The object whose methods are invoked, or the value handed out directly. */
    @JvmField val d: Any?,

    /** The interface kind adapted by this helper. */
    @JvmField val c: Int
) : ComponentFactory<Any?>, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?>, ValueConsumer, Function9, AppComponent, Function8, ErrorHandler {
    /** Routes the SAM call to the stored source method for the interface kind. */
    override fun b(arg0: ComponentContainer?): Any? = when(c) {
                // Kind 0 hands out the stored object itself and never reads the container; every
                // other kind passes d as the qualifier to the registrar.
                0 -> d
                else -> RemoteConfigRegistrar.a (d as Qualified<*>?, arg0)
    }

    /** Routes the SAM call to the stored source method for the interface kind. */
    override fun f(arg0: Provider<Any?>) {
        // Both branches log through the same logger. Kind 1 logs before storing the component, and
        // the other branch logs only after registration returns.
        val logger = Logger.a
        when(c) {
                1 -> {
    // Reading the static field first makes sure its class is initialized.
    CrashlyticsNativeComponentDeferredProxy.c
    val proxy = d as CrashlyticsNativeComponentDeferredProxy
    logger.b("Crashlytics native component now available.", null)
    // The provider may yield null, and that null is stored as the current native component.
    val component = arg0.get() as CrashlyticsNativeComponent?
    proxy.b.set(component)
            }
                else -> {
    (arg0.get() as FirebaseRemoteConfigInterop).a(d as CrashlyticsRemoteConfigListener?)
    logger.b("Registering RemoteConfig Rollouts subscriber", null)
            }
        }
    }

    /** Routes the SAM call to the stored source method for the interface kind. */
    override fun d(arg0: Any?): Task<Any?> = when(c) {
                else -> {
    // The container is only cast, so a non-container argument throws ClassCastException. The
    // result is always the fetch response held in d, whatever container arrives.
    arg0 as ConfigContainer?
    // Reading the static field first makes sure its class is initialized.
    ConfigFetchHandler.k
    Tasks.forResult<Any?>(d as ConfigFetchHandler.FetchResponse?)
            }
        }

    /** Routes the SAM call to the stored source method for the interface kind. */
    override fun e(arg0: Task<Any?>?): Any? = when(c) {
                // The incoming task is ignored. Kind 3 returns whatever task the Callable builds,
                // and other kinds run the Runnable and then return a task already completed with
                // null.
                3 -> (d as Callable<*>).call () as Task<*>?
                else -> {
    (d as Runnable).run()
    Tasks.forResult<Any?> (null)

            }
        }

    /** Routes the SAM call to the stored source method for the interface kind. */
    override fun g(arg0: Any, arg1: Any, arg2: Any): Any? {
        // Every kind goes to the dashboard mapper, because this call does not branch on c.
        return (d as DashboardScreenMapper).invoke(arg0,arg1,arg2) as DashboardContent?
    }

    /** Routes the SAM call to the stored source method for the interface kind. */
    override fun apply_2(arg0: Any?): Any? = when(c) {
                7 -> {
    // Anything other than a SessionEvent throws ClassCastException here, before any encoding.
    val event = arg0 as SessionEvent
    // Reading the static field first makes sure its class is initialized.
    EventGDTLogger.b
    d as EventGDTLogger
    // The encoder produces text, which is then turned into UTF-8 bytes as the transformed value.
    val value = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
    Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
    value.toByteArray(Charsets.UTF_8)
            }
                // Only kind 11 returns the callback's own result. Other kinds discard the result
                // and return Completion.DONE.
                11 -> (d as ConfirmPinCallbacks).invoke(arg0) as AuthCompletable?
                else -> {
    (d as ConfirmPinLambdas).invoke(arg0) 
    Completion.DONE

            }
        }

    /** Routes the SAM call to the stored source method for the interface kind. */
    override fun test(arg0: Any): Boolean = when(c) {
                // Whatever the handler returns is cast to Boolean, so a null or non-Boolean result
                // throws.
                18 -> (d as ConfirmPinLambdas).invoke(arg0) 
                12 -> (d as ConfirmPinCallbacks).invoke(arg0) 
                19 -> (d as ConfirmPinCallbacks).invoke(arg0) 
                else -> {
    (d as ConfirmPinLambdas).invoke(arg0) 

            }
        } as Boolean

    /** Routes the SAM call to the stored source method for the interface kind. */
    override fun c(arg0: Any?) {
        // Any kind not listed falls through to ViewModelCallback, so d must match the type
        // expected for its kind.
        when(c) {
                8 -> (d as ConfirmPinNavigation).invoke(arg0) 
                23 -> (d as PinInputHandler).invoke(arg0) 
                14 -> (d as ConfirmPinCallbacks).invoke(arg0) 
                27 -> (d as ViewModelCallback).invoke(arg0) 
                9 -> (d as ConfirmPinNavigation).invoke(arg0) 
                10 -> (d as ConfirmPinCallbacks).invoke(arg0) 
                25 -> (d as ViewModelCallback).invoke(arg0) 
                15 -> (d as ConfirmPinCallbacks).invoke(arg0) 
                20 -> (d as CallbackDispatcher).invoke(arg0) 
                24 -> (d as ViewModelCallback).invoke(arg0) 
                13 -> (d as ConfirmPinCallbacks).invoke(arg0) 
                22 -> (d as PinInputHandler).invoke(arg0) 
                else -> {
    (d as ViewModelCallback).invoke(arg0) 

            }
        }
    }

    /** Routes the SAM call to the stored source method for the interface kind. */
    override fun run() {
        when(c) {
                // Kind 17 only raises the view model's flag, and every other kind runs the dismiss
                // action.
                17 -> (d as ConfirmPinViewModel).state.flag.setValue(true)
                else -> {
    (d as DialogDismissAction).invoke() 

            }
        }
    }
}
