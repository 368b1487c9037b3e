/*
 * Builds a holder of four untyped slots whose roles are fixed by the constructor that filled them,
 * and gives methods that each read the slots in one of those roles. The roles are: a markdown
 * visitor that walks a node tree into a TextBuilder, a per-item state cache copied from a
 * template, and decay-animation target and velocity vectors. Further roles are a Realm object
 * subscription that emits into a ValueEmitter, a ViewModel lookup under a lock, a channel-backed
 * message actor, and ViewPager2 page accessibility actions. Every method casts the slots to the
 * types its own constructor stored, so a method must only be called on an instance built by the
 * matching constructor.
 */
package app.dispatch4

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import actor.ConsumeTask
import actor.Message
import actor.MessageConsumer
import actor.UndeliveredHandler
import addons.Addon
import android.security.identity.IdentityCredential
import android.util.SparseArray
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.viewpager2.widget.ViewPager2
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.work.impl.WorkDatabase_Impl
import app.dispatch.CompletionAction
import kotlinx.coroutines.channels.Channel
import compat.ViewAccess
import containers.HashTable
import androidx.collection.LongSparseArray
import androidx.collection.ArrayMap
import disposal.Slots
import emission.EmissionSource
import emitters.ValueEmitter
import androidx.lifecycle.viewmodel.MutableCreationExtras
import handles.ActionHandle
import javax.inject.Provider
import io.realm.E_2
import io.realm.H_2
import io.realm.M_2
import io.realm.g_2
import io.realm.internal.r_2
import io.realm.j_2
import java.security.Signature
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.Mac
import kotlinx.coroutines.Job
import coroutines.Launcher
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.ClosedSendChannelException
import app.markdown.core.NodeRenderer as NodeHandler
import app.markdown.core.RenderContext as RenderConfig
import app.markdown.core.Attributes as RenderState
import app.markdown.core.TextBuilder
import app.registry.ItemFactoryRegistry
import androidx.compose.animation.core.FloatDecayAnimationSpec
import observe.ChangeForwarder
import observe.ObservableFactory
import realm.ReferenceCounter
import kotlinx.coroutines.CoroutineScope
import app.ui.common.DelegatingWrapper as SharedHandler
import ui.bullet.ItemFactory
import state.ItemState
import sync.LockObject
import tasks.CleanupTask
import app.storage.tracker.Node as TreeNode
import vectors.AnimVector
import vectors.get
import vectors.set
import vectors.size
import vectors.Vectors

/**
 * Four untyped slots whose meaning depends on the constructor that created the instance.
 */
class StateHolder : EmissionSource {
    /**
     * Assigned exactly once by every constructor, as a val must be; depending on the constructor
     * it is a template, scope, store, render config, decay spec, handler or provider.
     */
    @JvmField
    val first: Any?

    @JvmField
    var second: Any? = null

    /**
     * Besides the constructors, advanceVelocityVector fills this lazily in the decay role, and
     * getOrCreateCopy overwrites it with the last requested item.
     */
    @JvmField
    var third: Any? = null

    /**
     * In the cache role this holds the ItemState for the item in third; in the decay role
     * advanceTargetVector creates it lazily.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Keeps the four providers in slot order without resolving any of them.
     */
    constructor(builderBuilder: Provider<*>?, reducerBuilder: Provider<*>?, loggerBuilder: Provider<*>?, machineHolderBuilder: Provider<*>?) {
        this.first = builderBuilder
        this.second = reducerBuilder
        this.third = loggerBuilder
        this.fourth = machineHolderBuilder
    }

    /**
     * With 3, first becomes the template ItemState that getOrCreateCopy copies from and second the
     * table of per-item copies, while third and fourth stay null until the first lookup. Any other
     * value fills all four slots with empty containers instead.
     */
    constructor(i: Int) {
        when (i) {
            3 -> {
                this.first = ItemState()
                this.second = HashTable()
            }
            else -> {
                this.first = ArrayMap<Any, Any>(0)
                this.second = SparseArray<Any>()
                this.third = LongSparseArray<Any>()
                this.fourth = ArrayMap<Any, Any>(0)
            }
        }
    }

    /**
     * Builds the actor that sendAndStartConsumer drives. The channel capacity Int.MAX_VALUE is the
     * value kotlinx treats as unlimited, so sends never fail for lack of room, and fourth counts
     * sends against the consumer.
     */
    constructor(scope: CoroutineScope, onComplete: (Throwable?) -> Unit, onUndeliveredElement: UndeliveredHandler, consumeMessage: MessageConsumer) {
        this.first = scope
        this.second = consumeMessage
        this.third = Channel<Any?>(Int.MAX_VALUE)
        this.fourth = AtomicInteger(0)
        // A scope without a Job gets no completion hook, so onComplete and the undelivered-element
        // handler are then never registered.
        val job = scope.coroutineContext[Job]
        if (job == null) {
            return
        }
        // Once the scope's Job completes, normally or with a failure, CompletionAction is run with
        // onComplete, this holder and the undelivered-element handler.
        job.invokeOnCompletion(CompletionAction(onComplete, this, onUndeliveredElement, 8))
    }

    /**
     * Keeps the database in first and binds three helper objects to that same database in the
     * remaining slots.
     */
    constructor(database: WorkDatabase_Impl) {
        this.first = database
        this.second = WorkInsertAdapter(database, 4)
        this.third = WorkStatement(database, 2)
        this.fourth = WorkStatement(database, 3)
    }

    /**
     * The fresh lock object in fourth belongs to this holder alone, so getOrCreateViewModel
     * serializes lookup and creation only among callers of this holder.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultExtras: CreationExtras) {
        this.first = store
        this.second = factory
        this.third = defaultExtras
        this.fourth = LockObject()
    }

    /**
     * Markdown role: first supplies item factories, second is passed to each factory, third
     * collects the output text, and fourth maps node classes to renderers for visitNode.
     */
    constructor(builder: RenderConfig?, parser: RenderState?, tokens: TextBuilder?, options: Map<*, *>?, repository: Addon?) {
        this.first = builder
        this.second = parser
        this.third = tokens
        this.fourth = options
    }

    /**
     * Only first is set here; advanceTargetVector and advanceVelocityVector later create fourth
     * and third from the start vector's shape.
     */
    constructor(spec: FloatDecayAnimationSpec?) {
        this.first = spec
    }

    /**
     * Each crypto constructor puts its object in a different slot and nulls the other three, so
     * the one non-null slot shows which kind of object the holder wraps.
     */
    constructor(signature: Signature?) {
        this.first = signature
        this.second = null
        this.third = null
        this.fourth = null
    }

    constructor(cipher: Cipher?) {
        this.first = null
        this.second = cipher
        this.third = null
        this.fourth = null
    }

    constructor(mac: Mac?) {
        this.first = null
        this.second = null
        this.third = mac
        this.fourth = null
    }

    constructor(identityCredential: IdentityCredential?) {
        this.first = null
        this.second = null
        this.third = null
        this.fourth = identityCredential
    }

    /**
     * Realm role read by subscribeToRealm: first must answer isClosed, second is the
     * configuration, third the observed object, and fourth the factory supplying the reference
     * counter and the freeze flag.
     */
    constructor(httpConfig: ObservableFactory?, streamSubscriberFactory: g_2?, streamProcessorFactory: H_2?, transactionFactory: j_2?) {
        this.fourth = httpConfig
        this.first = streamSubscriberFactory
        this.second = streamProcessorFactory
        this.third = transactionFactory
    }

    /** The pager of the ViewPager2 accessibility role, read by the page commands. */
    val viewPager: Any?
        get() = fourth

    /**
     * first receives the next-page handler and second the previous-page command, both built with
     * this holder; updateAccessibilityActions wraps them in accessibility commands.
     */
    constructor(viewPager: ViewPager2?) {
        this.fourth = viewPager
        this.first = SharedHandler(this, 20)
        this.second = PreviousPageCommand(this)
    }

    /**
     * Only a node that has a following sibling gets a separator: the line is closed first, then
     * one more newline follows. For example, "abc" and "abc\n" both become "abc\n\n", leaving a
     * blank line between blocks.
     */
    fun appendNewlineAfter(node: TreeNode) {
        if (node.next as TreeNode? != null) {
            ensureTrailingNewline()
            (this.third as TextBuilder).appendChar('\n')
        }
    }

    /**
     * Adds a newline unless the text is empty or already ends in one, so repeated calls never
     * stack newlines; "ab" becomes "ab\n", and a second call leaves it unchanged.
     */
    fun ensureTrailingNewline() {
        val textBuilder = this.third as TextBuilder
        val sb = textBuilder.builder
        if (sb.length <= 0 || '\n' == sb[sb.length - 1]) {
            return
        }
        textBuilder.appendChar('\n')
    }

    // Returns the copy cached for the last requested item, creating one from the template if needed.
    fun getOrCreateCopy(item: Any?): ItemState {
        // The fast path compares the item by identity (===), so an equal but distinct key falls
        // through to the table lookup.
        val cached = this.fourth as ItemState?
        if (this.third === item && cached != null) {
            return cached
        }
        val table = this.second as HashTable
        var value = table.get(item)
        // A missing entry gets a new state carrying the template's primary and secondary values.
        // Later reassignments of the template's fields do not reach copies already stored.
        if (value == null) {
            val copy = ItemState()
            value = copy
            val template = this.first as ItemState
            copy.primary = template.primary
            copy.secondary = template.secondary
            table.set(item, value)
        }
        val state = value as ItemState
        // Both cache slots are updated together, so the next call with this same item takes the
        // fast path.
        this.third = item
        this.fourth = state
        return state
    }

    fun advanceTargetVector(startValues: AnimVector, endValues: AnimVector): AnimVector {
        // The vector is created on the first call with the shape of startValues and then
        // overwritten in place on every later call, so each caller gets back the same instance.
        if (this.fourth as AnimVector? == null) {
            this.fourth = Vectors.newInstance(startValues)
        }
        val target = this.fourth as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property targetVector has not been initialized")
        val size = target.size()
        // Each component is computed on its own, taking its value from startValues and its
        // velocity from endValues.
        for (index in 0 until size) {
            val vector = this.fourth as AnimVector?
                ?: throw UninitializedPropertyAccessException("lateinit property targetVector has not been initialized")
            val value = startValues.get(index)
            val velocity = endValues.get(index)
            // The target is where the decay spec brings a fling from value at velocity to rest.
            vector.set((this.first as FloatDecayAnimationSpec).getTargetValue(value, velocity), index)
        }
        return this.fourth as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property targetVector has not been initialized")
    }

    fun advanceVelocityVector(duration: Long, startValues: AnimVector, endValues: AnimVector): AnimVector {
        // Same lazy creation as the target vector but kept in third, so the target and velocity
        // vectors coexist in one holder.
        if (this.third as AnimVector? == null) {
            this.third = Vectors.newInstance(startValues)
        }
        val velocities = this.third as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        val size = velocities.size()
        for (index in 0 until size) {
            val vector = this.third as AnimVector?
                ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
            val velocity = endValues.get(index)
            val spec = this.first as FloatDecayAnimationSpec
            // The duration is in nanoseconds; the spec gives the velocity that far into the fling.
            vector.set(spec.getVelocityFromNanos(duration, startValues.get(index), velocity), index)
        }
        return this.third as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
    }

    /**
     * Returns without emitting anything when the object in first reports itself closed.
     */
    override fun subscribeToRealm(channel: ValueEmitter) {
        if ((this.first as g_2).isClosed()) {
            return
        }
        // The configuration is checked before any Realm is obtained, so a missing one throws
        // before any reference is acquired.
        val configuration = this.second as H_2?
        if (configuration == null) {
            throw IllegalArgumentException("A non-null RealmConfiguration must be provided")
        }
        val caches = E_2.e
        val realm = E_2.b(configuration.c, true).a(configuration, g_2::class.java, r_2.e) as g_2
        val factory = this.fourth as ObservableFactory
        val counter = factory.references.get() as ReferenceCounter
        val realmObject = this.third as j_2
        // The observed object is acquired on the factory's reference counter before its change
        // listener is attached.
        counter.acquire(realmObject)
        val realmChangeListener = ChangeForwarder(this, channel, 1)
        M_2.addChangeListener(realmObject, realmChangeListener)
        // The realm, the listener and this holder go into a cleanup task, which is stored in the
        // disposal slots under the channel's serial.
        val cleanup = CleanupTask(6, this, realm, realmChangeListener, false)
        val handle = ActionHandle(cleanup)
        val serial = channel.serial
        Slots.set(serial, handle)
        // The current value is emitted at once; when returnFrozen is set, a frozen copy is sent
        // instead of the live object.
        channel.emit(if (factory.returnFrozen) M_2.freeze(realmObject) as j_2 else realmObject)
    }

    /**
     * Looks the key up in the store under the lock. An existing model of the requested class is
     * returned after an OnRequeryFactory is notified; otherwise a new model is created and stored
     * under the key.
     */
    fun <T : ViewModel> getOrCreateViewModel(key: String, modelClass: KClass<T>): T {
        var viewModel: ViewModel?
        synchronized(this.fourth as LockObject) {
            val store = this.first as ViewModelStore
            viewModel = store.get(key)
            if (modelClass.isInstance(viewModel)) {
                val factory = this.second as ViewModelProvider.Factory
                if (factory is OnRequeryFactory) {
                    factory.onRequery(viewModel!!)
                }
            } else {
                // The defaults are copied into a mutable set, so the key can be added without
                // altering the shared extras.
                val extras = MutableCreationExtras(this.third as CreationExtras)
                extras.set(ViewModelProvider.VIEW_MODEL_KEY, key)
                val factory = this.second as ViewModelProvider.Factory
                // A factory that lacks a newer create overload raises AbstractMethodError.
                // Creation then falls back from the KClass form to the Class form with extras, and
                // finally to the Class-only form.
                val created: ViewModel = try {
                    factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java, extras)
                    } catch (e2: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
                viewModel = created
                // A model that was stored under the same key but had another class is replaced and
                // then cleared (ViewModelStore.put clears it).
                store.put(key, created)
            }
        }
        // The unchecked cast relies on the isInstance check or on the factory having created the
        // model for modelClass.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }

    fun getLength(): Int {
        return (this.third as TextBuilder).builder.length
    }

    // Queues the element and starts the consumer when the queue was empty.
    fun sendAndStartConsumer(element: Message?) {
        // trySend never suspends; with the unlimited channel it reports failure only once the
        // channel is closed.
        @Suppress("UNCHECKED_CAST")
        val result = (this.third as Channel<Any?>).trySend(element)
        var cause: Throwable? = null
        // A closed channel rethrows its close cause, or a ClosedSendChannelException when it was
        // closed without one.
        if (result.isClosed) {
            cause = result.exceptionOrNull()
            throw cause ?: ClosedSendChannelException("Channel was closed normally")
        }
        if (result.isFailure) {
            throw IllegalStateException("Check failed.")
        }
        // Only the send that finds the counter at 0 launches a ConsumeTask in the stored scope;
        // later sends merely increment the counter.
        if ((this.fourth as AtomicInteger).getAndIncrement() == 0) {
            val task = ConsumeTask(this, null)
            Launcher.launch(this.first as CoroutineScope, null, null, task, 3)
        }
    }

    /**
     * Spans the text from offset i to the current end with an item built by the factory registered
     * for the node's exact class; a node without a factory gets no span. With 10 characters, i = 4
     * spans 4 to 10, while i = 10 or a negative i applies nothing.
     */
    fun renderNodeInRange(markdown_node: TreeNode, i: Int) {
        val nodeClass = markdown_node.javaClass
        val config = this.first as RenderConfig
        val itemFactory = ((config.itemFactories as ItemFactoryRegistry).factories as Map<*, *>)[nodeClass] as ItemFactory?
        if (itemFactory == null) {
            return
        }
        val item = itemFactory.create(config, this.second as RenderState)
        val textBuilder = this.third as TextBuilder
        val sb = textBuilder.builder
        val length = sb.length
        val length2 = sb.length
        if (length > i && i >= 0 && length <= length2) {
            TextBuilder.applySpan(textBuilder, item, i, length)
        }
    }

    /**
     * Removes all four page actions, notifying after each removal, then re-adds only the moves
     * possible from the current item. With no adapter, no items, or user input disabled, the pager
     * is left with none.
     */
    fun updateAccessibilityActions() {
        val viewPager2 = this.fourth as ViewPager2
        var previousActionId = android.R.id.accessibilityActionPageLeft
        ViewAccess.removeAction(viewPager2, android.R.id.accessibilityActionPageLeft)
        ViewAccess.notifyChanged(viewPager2, 0)
        ViewAccess.removeAction(viewPager2, android.R.id.accessibilityActionPageRight)
        ViewAccess.notifyChanged(viewPager2, 0)
        ViewAccess.removeAction(viewPager2, android.R.id.accessibilityActionPageUp)
        ViewAccess.notifyChanged(viewPager2, 0)
        ViewAccess.removeAction(viewPager2, android.R.id.accessibilityActionPageDown)
        ViewAccess.notifyChanged(viewPager2, 0)
        if (viewPager2.adapter != null) {
            val itemCount = viewPager2.adapter!!.itemCount
            if (itemCount != 0 && viewPager2.isUserInputEnabled) {
                val orientation = viewPager2.orientation
                val previousPage = this.second as PreviousPageCommand
                val nextPage = this.first as SharedHandler
                val rightClickListeningListener = AccessibilityViewCommand { view, _ -> previousPage.perform(view) }
                val nextHandler = AccessibilityViewCommand { view, _ -> nextPage.e(view) }
                // Orientation 0 is ViewPager2's horizontal orientation and uses left and right
                // actions; any other value uses down and up.
                if (orientation == 0) {
                    // In right-to-left layouts the page directions are swapped.
                    val rtl = viewPager2.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL
                    val nextActionId = if (rtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
                    if (rtl) {
                        previousActionId = android.R.id.accessibilityActionPageRight
                    }
                    // The next action is added only while currentItem is below itemCount - 1, and
                    // the previous action only while it is above 0.
                    if (viewPager2.currentItem < itemCount - 1) {
                        ViewAccess.replaceAction(viewPager2, AccessibilityActionCompat(nextActionId, null as String?), nextHandler)
                    }
                    if (viewPager2.currentItem > 0) {
                        ViewAccess.replaceAction(viewPager2, AccessibilityActionCompat(previousActionId, null as String?), rightClickListeningListener)
                        return
                    }
                } else {
                    // For example, with 5 items, item 0 gets only page down, item 4 gets only page
                    // up, and item 2 gets both.
                    if (viewPager2.currentItem < itemCount - 1) {
                        ViewAccess.replaceAction(viewPager2, AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, null as String?), nextHandler)
                    }
                    if (viewPager2.currentItem > 0) {
                        ViewAccess.replaceAction(viewPager2, AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, null as String?), rightClickListeningListener)
                    }
                }
            }
        }
    }

    /**
     * Dispatch uses the node's exact runtime class, so a subclass needs its own map entry to reach
     * a handler.
     */
    fun visitNode(markdown_node: TreeNode) {
        val nodeClass = markdown_node.javaClass
        val handler = (this.fourth as Map<*, *>)[nodeClass] as NodeHandler?
        // Nodes without a registered handler only have their children visited.
        if (handler == null) {
            visitChildren(markdown_node)
        } else {
            handler.render(this, markdown_node)
        }
    }

    /**
     * Each child's next link is read before the child is visited, so a visit that unlinks or moves
     * that child does not cut the walk short.
     */
    fun visitChildren(markdown_node: TreeNode) {
        var child = markdown_node.firstChild as TreeNode?
        while (child != null) {
            val next = child.next as TreeNode?
            child.accept(this)
            child = next
        }
    }
}
