/*
 * Bundles several unrelated callbacks into one class: the untyped slots first, second and third
 * hold the collaborators, and each interface method casts them to the types it needs, so an
 * instance only works for the callback it was built for. The task continuation e() further
 * branches on kind. It either forwards a task outcome to a completion source, activates fetched
 * remote config, or opens the realtime config HTTP connection. The other methods record a
 * transport event, route a link result to one of three actions, start background work for a future
 * completer, show an in-app message, publish rollout state, and encrypt and store a private key.
 */
package app.dispatch2

import android.app.Activity
import android.util.Base64
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.IInAppMessageViewWrapper
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.pritatec.data.session.AuthenticationException
import com.pritatec.money.ui.deposit.plaid.PlaidLinkAction
import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkResult
import com.pelleza.link.result.LinkSuccess
import completion.IndexedCompleterRunnable
import crypto.PinEncryptor
import futures.CompleterAttachment
import futures.FutureCompleter
import keystore.KeyRepository
import rollouts.IndexedRunnable
import rxcore.DisposableResource
import rxcreate.CompletableEmitterImpl
import rxdisposable.DisposableState
import rxfunctions.Function8Holder
import work.IndexedFlagRunnable
import work.SameThreadExecutor
import workimpl.IndexedCallable
import workutils.BackgroundExecutor
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyPair
import java.util.concurrent.atomic.AtomicBoolean
import androidx.databinding.r

/**
 * The slots are typed only by use, so a wrong slot value or kind fails with ClassCastException at
 * the cast inside the called method, not at construction.
 */
class DeferredActionRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : IWebViewClientStateListener, CompleterAttachment, Function8Holder,
    SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?>, ActivityResultCallback<Any>,
    OnSuccessListener<Any> {

    /**
     * kind is read only here; kind 6, kind 7 and every other value each return a Task.
     */
    override fun e(task: Task<Any?>): Any? {
        when (kind) {
            6 -> {
                val task = task as Task<Void>
                val task2 = first as TaskCompletionSource<Void>
                // Kind 6 forwards the upstream outcome to the completion source in first. When p()
                // holds, its l() value goes to d(); otherwise a non-null k() goes to c(). Only
                // when neither applies is the AtomicBoolean set, and a() is called on third only
                // if the flag was already true, so the first such call just sets it and a later
                // one reaches a().
                if (task.p()) task2.d(task.l())
                else if (task.k() != null) task2.c(task.k())
                else if ((second as AtomicBoolean).getAndSet(true)) (third as CancellationTokenSource).a()
                // The returned task always succeeds with null; the real outcome travels through
                // the completion source.
                return Tasks.forResult(null)
            }

            7 -> {
                val firebaseRemoteConfig2 = first as FirebaseRemoteConfig
                val fetchedConfigsTask = second as Task<ConfigContainer?>
                // Kind 7: a fetch task that fails p() or yields no container gives false without
                // touching the cache.
                if (!fetchedConfigsTask.p() || fetchedConfigsTask.l() == null) return Tasks.forResult(false)
                val fetchedContainer = fetchedConfigsTask.l() as ConfigContainer
                val activatedContainerTask = third as Task<ConfigContainer?>
                if (activatedContainerTask.p()) {
                    val activatedContainer = activatedContainerTask.l()
                    // The containers are compared by their c field, and equal values mean the
                    // fetched set is already active, so false is returned. If the activated task
                    // fails p() or holds null, activation goes ahead.
                    if (activatedContainer != null && fetchedContainer.c == activatedContainer.c) {
                        return Tasks.forResult(false)
                    }
                }
                val configCacheClient = firebaseRemoteConfig2.d
                val executor = configCacheClient.a
                // Runs the IndexedCallable on the cache client's own executor, then the
                // IndexedContinuation on that same executor, then i() with firebaseRemoteConfig2.b
                // and a further callback; e() returns that whole chain.
                return Tasks.call(executor, IndexedCallable(5, configCacheClient, fetchedContainer)).r(
                    executor,
                    IndexedContinuation(19, configCacheClient, fetchedContainer)
                ).i(
                    firebaseRemoteConfig2.b,
                    com.google.firebase.remoteconfig.a_2(firebaseRemoteConfig2),
                )
            }

            else -> {
                // Default kind: both installation tasks must pass p() before any network work, and
                // each failure becomes a failed task that wraps that task's k() as the cause.
                val configRealtimeHttpClient = first as ConfigRealtimeHttpClient
                val installationTokenTask = second as Task<*>
                if (!installationTokenTask.p()) {
                    return Tasks.forException(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            installationTokenTask.k()
                        )
                    )
                }
                val installationIdTask = third as Task<String?>
                if (!installationIdTask.p()) {
                    return Tasks.forException(
                        FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation ID for config update listener connection.",
                            installationIdTask.k()
                        )
                    )
                }
                return try {
                    val backendURL: URL?
                    backendURL = try {
                        URL(configRealtimeHttpClient.c(configRealtimeHttpClient.l))
                    } catch (unused: MalformedURLException) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed")
                        null
                    }
                    // openConnection only creates the connection object; the client's i() receives
                    // it together with the installation ID and auth token before the task resolves
                    // with it.
                    val url = backendURL!!.openConnection() as HttpURLConnection
                    val authToken =
                        (installationTokenTask.l() as InstallationTokenResult).a()
                    val installationId = installationIdTask.l() as String
                    configRealtimeHttpClient.i(url, installationId, authToken)
                    Tasks.forResult(url)
                } catch (e: IOException) {
                    Tasks.forException(
                        FirebaseRemoteConfigClientException(
                            "Failed to open HTTP stream connection",
                            e
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs as the guarded critical section. It first stores the event for its transport context in
     * the scheduler's store d, then passes the context and 1 to first.a.a, so the event is stored
     * before that call. It always returns null.
     */
    override fun execute(): Any? {
        val eventStore = (first as DefaultScheduler).d
        val eventInternal = third as EventInternal
        val transportContext = second as TransportContext
        eventStore.n0(transportContext, eventInternal)
        first.a.a(transportContext, 1)
        return null
    }

    /**
     * A LinkSuccess runs the action in first. A LinkExit runs second when it has no error and
     * third when it does. Any other LinkResult subtype does nothing, and a result that is not a
     * LinkResult throws at the cast.
     */
    override fun onActivityResult(result: Any) {
        result as LinkResult
        when (result) {
            is LinkSuccess ->
                (first as PlaidLinkAction).invoke()

            is LinkExit -> {
                val linkError = result.error
                if (linkError == null) (second as PlaidLinkAction).invoke()
                else (third as PlaidLinkAction).invoke()
            }
        }
    }

    /**
     * A new flag is created for each call and given both to the cancellation listener and to the
     * background task; it is the only state they share here. The Function0 in third is the work
     * handed to the executor in first, and the String in second is returned to the caller.
     */
    override fun attachCompleter(completer: FutureCompleter): Any {
        val up = AtomicBoolean(false)
        completer.addCancellationListener(IndexedFlagRunnable(up, 0), SameThreadExecutor.INSTANCE)
        val task = IndexedCompleterRunnable(up, completer, third as Function0<*>, 5)
        (first as BackgroundExecutor).execute(task)
        return second as String
    }

    fun showInAppMessage() {
        BrazeInAppMessageManager.p(
            first as IInAppMessageViewWrapper,
            second as BrazeInAppMessageManager,
            third as Activity
        )
    }

    /**
     * The success value t is not used. Rollout state is derived from the configs in second by the
     * handler's b and sent to the subscriber in third through the handler's executor c. A null
     * container publishes nothing.
     */
    override fun onSuccess(t: Any) {
        try {
            val fetchedConfigs = (second as Task<ConfigContainer?>).l()
            if (fetchedConfigs != null) {
                val rolloutsState = (first as RolloutsStateSubscriptionsHandler).b.a(fetchedConfigs)
                (first as RolloutsStateSubscriptionsHandler).c.execute(
                    IndexedRunnable(
                        third as RolloutsStateSubscriber,
                        rolloutsState,
                        0
                    )
                )
            }
        } catch (e: FirebaseRemoteConfigException) {
            // A FirebaseRemoteConfigException from building or submitting the state is logged and
            // swallowed, so this callback never throws it.
            Log.w(
                "FirebaseRemoteConfig",
                "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
                e
            )
        }
    }

    /**
     * Decrypts the stored key with the string in second and Base64-encodes its bytes without line
     * wraps. It then encrypts that text with PinEncryptor under the string in third and saves it.
     * A missing or empty stored key, or a null or empty encryption result, reports
     * EmailLoginNeeded and writes nothing.
     */
    fun saveEncryptedKey(emitter: CompletableEmitterImpl) {
        val keyStore = first as KeyRepository
        val key = keyStore.getStoredKeys().messedKey
        if (key == null || key.isEmpty()) {
            emitter.onError(AuthenticationException.EmailLoginNeeded)
            return
        }
        val result: String? = (keyStore.keyManager.decryptKey(key, second as String).encoded.let {
            val b64 = Base64.encodeToString(it, Base64.NO_WRAP)
            PinEncryptor.encrypt(b64, third as String)
        })
        if (result == null || result.isEmpty()) {
            emitter.onError(AuthenticationException.EmailLoginNeeded)
            return
        }
        // The write holds the repository's lock, so writers of KEY_PRIVATE_KEY that lock the same
        // instance take turns.
        synchronized(keyStore) { keyStore.preferences.putString("KEY_PRIVATE_KEY", result) }
        // Completes the emitter once, unless it was already disposed
        if (emitter.get() !== DisposableState.DISPOSED) {
            // getAndSet lets only one caller get past the second check, even if another thread
            // disposes the emitter between the check and the swap. The previous resource is
            // disposed whether onComplete returns or throws, and a throw is passed on.
            val previous = emitter.getAndSet(DisposableState.DISPOSED) as DisposableResource?
            if (previous !== DisposableState.DISPOSED) {
                try {
                    emitter.downstream.onComplete()
                } catch (e: Throwable) {
                    previous?.dispose()
                    throw e
                }
                previous?.dispose()
            }
        }
    }

    /**
     * Stores the same preference as saveEncryptedKey but encrypts the private key of the KeyPair
     * in second directly, with no decryption step and no emitter to report to.
     */
    override fun run() {
        val keyStore = first as KeyRepository
        val privateKeyStr = keyStore.keyManager.let {
            val key = (second as KeyPair).private
            val b64 = Base64.encodeToString(key.encoded, Base64.NO_WRAP)
            PinEncryptor.encrypt(b64, third as String)
        }!!
        synchronized(keyStore) { keyStore.preferences.putString("KEY_PRIVATE_KEY", privateKeyStr) }
    }
}
