/*
 * Holds two untyped slots whose meaning is chosen by kind, so one class can act as a view wrapper,
 * a linked queue, a pair of tracking sets, a type-handler cache, a fragment injector, an HTTP
 * callback, a JSON body converter or a reactive observer. Each constructor sets kind and fills
 * first and second with the objects its role needs. Each interface method then casts first and
 * second to the types of one role. Calling a method on a holder built for another role fails at
 * those casts. Only inject, onSubscribe and onError look at kind. Every other method assumes it
 * was built for its role.
 */
package editor.input

import adapters.ProviderAdapter
import android.view.View
import android.view.inputmethod.InputMethodManager
import api.CallAdapterSource
import api.ErrorLogger
import api.ResponseCallback
import api.ResponseConverter
import broadcast.LocalBroadcastManagerFactory
import cache.CachedValue
import retrofit2.CallAdapter
import com.fasterxml.jackson.databind.ObjectWriter
import com.pritatec.core.ui.login.setup.newsletter.NewsLetterFragment
import com.pritatec.money.ui.withdraw.WithdrawFragment
import com.pritatec.sms.ui.request.RequestCodeFragment
import com.pritatec.verification.flow.ui.web.UploadDocumentsWebFragment
import app.injection.AppComponent
import app.injection.TutorialActivityInjector
import database.TableObserver
import details.DetailsDialogFragment
import io.reactivex.rxjava3.functions.Cancellable
import dragging.DragBlockLambda
import dual.DualProviderFactory
import app.dispatch.InputHandler
import app.dispatch.InputSession
import app.state.StateHolder
import http.Callback
import http.HttpCall
import http.HttpResponse
import http.MediaType
import http.RequestBodyFactory
import app.callbacks2.ValueObserver
import interaction.InputPriority
import lambdas.IndexedLambda
import links.LinkedNode
import multi.MultiProviderFactory
import nodes.DepthSortedSet
import nodes.ItemKey
import operators.ToSingleSource
import options.OptionsDialogFragment
import paired.PairedProviderFactory
import org.reactivestreams.Subscriber
import reactive.ErrorCallback
import reactive.Observer
import results.ResultHandlerFactory
import scopes.StateScopeAdapter
import scrolling.DragState
import session.ExternalSessionResponseListener
import session.Throwables
import singles.DoOnSuccessSource
import slots.GroupAnchor
import slots.GroupWriter
import tracking.TrackedSet
import triple.TripleProviderFactory
import types.TypeHandler
import vectors.ObjectVector
import viewmodel.ScreenConfig
import app.checkout.ViewModelFactory
import app.currency.input.WithdrawViewModelFactory
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass

/**
 * Holder whose [kind] selects the role it plays; [first] and [second] keep that role's state.
 */
class ForwardingHolder : Callback, ResponseConverter, ValueObserver, InputHandler, CallAdapter,
    Observer, ErrorCallback, Subscriber {

    /**
     * Chooses the role and, for inject, which fragment type is filled.
     */
    var kind: Int = 0
    var first: Any? = null
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(kind: Int, second: Any?, first: Any?, swapped: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(
        localBroadcastManagerFactory: LocalBroadcastManagerFactory,
        externalSessionResponseListener: ExternalSessionResponseListener,
    ) {
        kind = 19
        first = localBroadcastManagerFactory
        second = externalSessionResponseListener
    }

    constructor(resultHandlerFactory: ResultHandlerFactory) {
        kind = 21
        first = TrackedSet(10)
        second = StateHolder(4, 0.toByte())
    }

    constructor(view: View) {
        kind = 0
        first = view
        // The InputMethodManager is made only on the first getInputMethodManager call.
        // LazyThreadSafetyMode.NONE gives no locking, so this holder must not be shared across
        // threads.
        second = lazy(LazyThreadSafetyMode.NONE, IndexedLambda(this, 27))
    }

    constructor(tables: Array<String>, observer: TableObserver) {
        kind = 15
        second = observer
        first = tables
    }

    constructor(compute: (KClass<*>) -> TypeHandler) {
        kind = 13
        first = compute
        second = ConcurrentHashMap<Class<*>, Any>()
    }

    constructor(state: DragState) {
        kind = 12
        second = state
        first = StateScopeAdapter(state, 1)
    }

    /**
     * Kind 3 builds two tracking sets for track and hasPending. Kind 18 builds the linked queue.
     * Kind 14 leaves both slots null. Every other kind gets two empty vectors.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                first = TrackedSet(17)
                second = TrackedSet(17)
            }
            14 -> {
            }
            // Both references start at the same empty node, so isEmpty is true until the first
            // offer.
            18 -> {
                // Linked queue: first holds the producer node, second the consumer node.
                val producerNode = AtomicReference<LinkedNode>()
                first = producerNode
                val consumerNode = AtomicReference<LinkedNode>()
                second = consumerNode
                val node = LinkedNode()
                consumerNode.lazySet(node)
                producerNode.getAndSet(node)
            }
            else -> {
                first = ObjectVector(0)
                second = ObjectVector(0)
            }
        }
    }

    constructor(writer: GroupWriter, anchor: GroupAnchor) {
        kind = 20
        second = writer
        // The writer is locked before the anchor's position is read into first.
        writer.locked = true
        first = writer.positionOf(anchor)
    }

    /**
     * Kinds 8 to 11 build the factory that inject casts second to for that kind. Any other kind
     * gets a TripleProviderFactory, which the kind 6 branch of inject expects.
     */
    constructor(component: AppComponent, kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                first = component
                val primary = component.primaryProvider
                val shared = component.sharedProvider
                second = DualProviderFactory(primary, shared, 15)
            }
            9 -> {
                first = component
                second = MultiProviderFactory(
                    component.primaryProvider,
                    component.codeRequestProvider,
                    component.codeStateProvider,
                    component.codeInstanceProvider,
                    component.codeConfigProvider,
                    3,
                )
            }
            10 -> {
                first = component
                second = PairedProviderFactory(component.sharedProvider, component.primaryProvider, 13)
            }
            11 -> {
                first = component
                val source = component.withdrawSourceProvider
                val adapter = ProviderAdapter(source, 10)
                second = WithdrawViewModelFactory(
                    component.primaryProvider,
                    component.withdrawServiceProvider,
                    component.withdrawDataProvider,
                    component.sharedProvider,
                    component.withdrawStateProvider,
                    component.withdrawSingleton,
                    source,
                    component.withdrawExtrasProvider,
                    adapter,
                )
            }
            else -> {
                first = component
                second = TripleProviderFactory(
                    component.primaryProvider,
                    component.infoProvider,
                    component.infoDelegateProvider,
                )
            }
        }
    }

    override fun onComplete() {
        // The value comes from valueSupplier when it is set, otherwise from defaultValue. The
        // observer then gets exactly one call: onError if the supplier throws or the value is
        // null, onSuccess otherwise.
        val source = second as ToSingleSource
        val valueSupplier = source.valueSupplier
        val observer = first as ErrorCallback
        val value: Any?
        if (valueSupplier != null) {
            try {
                value = valueSupplier.call()
            } catch (e: Throwable) {
                Throwables.throwIfFatal(e)
                observer.onError(e)
                return
            }
        } else {
            value = source.defaultValue
        }
        if (value == null) {
            observer.onError(NullPointerException("The value supplied is null"))
            return
        }
        observer.onSuccess(value)
    }

    override fun onSubscribe(subscription: Cancellable) {
        when (kind) {
            16 -> (first as ErrorCallback).onSubscribe(subscription)
            else -> (first as ErrorCallback).onSubscribe(subscription)
        }
    }

    override suspend fun drag(block: InputSession) {
        (second as DragState).runWithPriority(InputPriority.UserInput, DragBlockLambda(this, block, null))
    }

    override fun clear() {
        // Polls until poll returns null or the queue reports empty, dropping each value taken.
        while (poll() != null && !isEmpty()) {
        }
    }

    override fun convert(value: Any?): Any? {
        // Jackson serializes the value to bytes; any failure there reaches the caller, and the
        // bytes are wrapped in a body of the MediaType held in second.
        val bytes = (first as ObjectWriter).writeValueAsBytes(value)
        return RequestBodyFactory.create(second as MediaType, bytes)
    }

    /**
     * With force set, the node is added to both sets. Without it, it goes only into the second
     * set, and only when the first set's items do not hold it.
     */
    fun track(node: ItemKey, force: Boolean) {
        val secondary = second as TrackedSet
        val primary = first as TrackedSet
        if (force) {
            primary.add(node)
            secondary.add(node)
            return
        }
        if (!(primary.items as DepthSortedSet).contains(node)) {
            secondary.add(node)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getInputMethodManager(): InputMethodManager = (second as Lazy<InputMethodManager>).value

    @Suppress("UNCHECKED_CAST")
    override fun get(key: KClass<*>): TypeHandler {
        // Entries are keyed by the Java class of the KClass.
        val cache = second as ConcurrentHashMap<Class<*>, Any>
        val javaClass = key.java
        var cached = cache[javaClass]
        // Two threads missing at once may both run the compute function. putIfAbsent keeps the
        // first entry stored, and the loser adopts it, so every caller gets the same cached value.
        if (cached == null) {
            cached = CachedValue((first as (KClass<*>) -> TypeHandler).invoke(key))
            val existing = cache.putIfAbsent(javaClass, cached)
            if (existing != null) {
                cached = existing
            }
        }
        return (cached as CachedValue).value
    }

    /**
     * True when either set's items are non-empty; false only when both are empty.
     */
    fun hasPending(): Boolean =
        !(((second as TrackedSet).items as DepthSortedSet).isEmpty() &&
            ((first as TrackedSet).items as DepthSortedSet).isEmpty())

    override fun inject(instance: Any?) {
        when (kind) {
            6 -> {
                val fragment = instance as DetailsDialogFragment
                fragment.viewModelFactory = ViewModelFactory(second as TripleProviderFactory)
                fragment.screenConfig = ScreenConfig()
                fragment.baseDependencies = (first as AppComponent).baseDependenciesProvider.get()
            }
            7 -> {
                val fragment = instance as OptionsDialogFragment
                fragment.viewModelFactory = TutorialActivityInjector.createFactory()
                fragment.screenConfig = ScreenConfig()
                fragment.baseDependencies = (first as AppComponent).baseDependenciesProvider.get()
            }
            8 -> {
                val fragment = instance as NewsLetterFragment
                fragment.baseDependencies = (first as AppComponent).baseDependenciesProvider.get()
                fragment.viewModelFactory = ViewModelFactory(second as DualProviderFactory)
                fragment.screenConfig = ScreenConfig()
            }
            9 -> {
                val fragment = instance as RequestCodeFragment
                val component = first as AppComponent
                fragment.baseDependencies = component.baseDependenciesProvider.get()
                fragment.viewModelFactory = ViewModelFactory(second as MultiProviderFactory)
                fragment.screenConfig = ScreenConfig()
                fragment.codeInputHelper = component.codeInputHelperProvider.get()
            }
            10 -> {
                val fragment = instance as UploadDocumentsWebFragment
                val component = first as AppComponent
                fragment.baseDependencies = component.baseDependenciesProvider.get()
                fragment.viewModelFactory = ViewModelFactory(second as PairedProviderFactory)
                fragment.screenConfig = ScreenConfig()
                fragment.documentUploader = component.documentUploaderProvider.get()
            }
            else -> {
                val fragment = instance as WithdrawFragment
                val component = first as AppComponent
                fragment.baseDependencies = component.baseDependenciesProvider.get()
                fragment.viewModelFactory = ViewModelFactory(second as WithdrawViewModelFactory)
                fragment.screenConfig = ScreenConfig()
                fragment.withdrawService = component.withdrawServiceProvider.get()
            }
        }
    }

    /**
     * The queue is empty when the consumer has caught up with the last node a producer swapped in.
     */
    @Suppress("UNCHECKED_CAST")
    override fun isEmpty(): Boolean =
        (second as AtomicReference<LinkedNode>).get() === (first as AtomicReference<LinkedNode>).get()

    @Suppress("UNCHECKED_CAST")
    override fun offer(value: Any?): Boolean {
        // Null is rejected because poll returns null to mean the queue is empty.
        if (value == null) {
            throw NullPointerException("Null is not a valid element")
        }
        val node = LinkedNode()
        node.value = value
        (first as AtomicReference<LinkedNode>).getAndSet(node).lazySet(node)
        return true
    }

    override fun onError(e: Throwable) {
        when (kind) {
            16 -> (first as ErrorCallback).onError(e)
            else -> (first as ErrorCallback).onError(e)
        }
    }

    override fun onFailure(call: HttpCall, e: IOException) {
        // The call argument is not used; the failure is reported with the source held in second,
        // and anything the callback throws is printed, not propagated.
        try {
            (first as ResponseCallback).onFailure(second as CallAdapterSource, e)
        } catch (t: Throwable) {
            ErrorLogger.throwIfFatal(t)
            t.printStackTrace()
        }
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val callback = first as ResponseCallback
        val source = second as CallAdapterSource
        // If parsing throws, the callback gets onFailure instead of onResponse. In both paths,
        // exceptions from the callback are printed rather than passed to the HTTP layer.
        val parsed = try {
            source.parseResponse(response)
        } catch (e: Throwable) {
            ErrorLogger.throwIfFatal(e)
            try {
                callback.onFailure(source, e)
            } catch (t: Throwable) {
                ErrorLogger.throwIfFatal(t)
                t.printStackTrace()
            }
            return
        }
        try {
            callback.onResponse(source, parsed)
        } catch (t: Throwable) {
            ErrorLogger.throwIfFatal(t)
            t.printStackTrace()
        }
    }

    override fun onSuccess(value: Any?) {
        val observer = first as ErrorCallback
        // The success action runs before the observer is told. If it throws, the observer gets
        // onError and never sees the value.
        try {
            (second as DoOnSuccessSource).onSuccessAction.accept(value)
        } catch (e: Throwable) {
            Throwables.throwIfFatal(e)
            observer.onError(e)
            return
        }
        observer.onSuccess(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun poll(): Any? {
        val consumerNode = second as AtomicReference<LinkedNode>
        // The consumer reference points at an already consumed node; the next value sits in the
        // node it links to.
        val current = consumerNode.get()
        val next = current.get()
        if (next != null) {
            // The value is cleared from the node, which then becomes the new consumed node. For
            // example, after offer(a) on a fresh queue, poll returns a and leaves consumer and
            // producer both on A, so isEmpty is true.
            val value = next.value
            next.value = null
            consumerNode.lazySet(next)
            return value
        }
        // If the producer end has moved past the current node, an offer is between its swap and
        // its link, so this loop spins until the link is written.
        if (current !== (first as AtomicReference<LinkedNode>).get()) {
            // A producer has swapped in a node but not linked it yet; wait for the link.
            var following: LinkedNode?
            do {
                following = current.get()
            } while (following == null)
            val value = following.value
            following.value = null
            consumerNode.lazySet(following)
            return value
        }
        // Reached only when the consumer and producer ends are the same node, meaning nothing is
        // queued.
        return null
    }
}
