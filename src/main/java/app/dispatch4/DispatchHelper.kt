/*
 * Bundles several unrelated adapters into one class, each instance acting as one of them according
 * to how it was built. Every constructor fills `kind` and two untyped slots, `primary` and
 * `secondary`, and each method casts those slots back to the types its matching constructor
 * stored. Calling a method on an instance built by a different constructor therefore throws
 * ClassCastException. The roles are: a per-holder layout record table, a slot reuse policy, a
 * serializer cache, fragment field injection, Rx error forwarding, and HTTP callbacks moved onto
 * an executor.
 */
package app.dispatch4

import app.dispatch2.SwitchRunnable
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy.SlotIdSet
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import androidx.core.view.OnApplyWindowInsetsListener
import viewsupport.HolderInfo
import viewsupport.WindowInsetsDispatch
import http.ApiResponse
import http.Call
import http.ExecutorCall
import http.ResponseCallback
import app.injection.AppComponent as SingletonComponent
import app.injection.TutorialActivityInjector
import serialcache.CacheEntry
import serialcache.CacheEntryFactory
import serialcache.Consumer2
import serialcache.ServiceHolder
import serialcache.ServiceRegistry
import serialcache.TypeWrapper
import kotlinx.serialization.KSerializer
import io.reactivex.rxjava3.disposables.Disposable
import observers.ErrorCallback
import io.reactivex.rxjava3.core.CompletableObserver
import app.callbacks2.ValueObserver
import app.dispatch.FatalErrors as ErrorUtils
import completables.CompletableChain
import predicates.ErrorPredicate
import hf.d_2 as ObservableDoOnError
import collections.IndexedMap
import collections.IteratorWrapper
import collections.LongSparseMap
import collections.ObjectIntMaps
import collections.OverdueItem
import collections.ViewDropdownCountriesBinding
import lazylayout.DiversificationScoreUiState
import broadcast.DropDownCountryFragmentBinding
import sessions.BroadcastManagerFactory
import textwatch.EditTextWatcher
import textwatch.WatchingEditableFactory
import analytics.ServiceProvider
import app.signup.email.DependencyFactory
import app.ui.base.BaseDialogFragment2
import app.provider2.AnalyticsManager
import app.checkout.CheckoutSessionListener
import app.checkout.ViewModelProviderFactory
import app.injection.AppComponent
import results.CallbackExecutor
import results.FailureRunnable
import app.restore.TaggedDelegate
import database.DbQueries
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.L0_2
import androidx.room.y_2
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.WorkDatabase_Impl
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import com.pritatec.account.ui.security.pin.enter.NewPinFragment
import com.pritatec.account.ui.settings.theme.ThemeFragment
import com.pritatec.money.ui.deposit.DepositFragment
import com.pritatec.signup.ui.personal.PromoCodeFragment
import app.login.PlaceholderFragment
import com.torbetix.access.checkout.session.broadcast.receivers.SessionBroadcastReceiver
import io.reactivex.rxjava3.exceptions.CompositeException
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * The interfaces share one instance, so the `kind` value and the constructor that was used decide
 * which overrides can work. onComplete always casts `primary` to CompletableObserver, and
 * onSuccess always casts it to ErrorCallback, whatever the kind.
 */
class DispatchHelper : SubcomposeSlotReusePolicy,
    OnApplyWindowInsetsListener,
    ResponseCallback,
    ValueObserver,
    Consumer2,
    CompletableObserver,
    ErrorCallback {
    /**
     * The flags are distinct bits (1, 4, 8), so a layout record can carry several of them at once.
     * A record holding both pre- and post-layout info has the value 12.
     */
    companion object {
        // Holder disappeared during layout
        private const val DISAPPEARED = 1

        // Record holds pre-layout info
        private const val PRE = 1 shl 2

        // Record holds post-layout info
        private const val POST = 1 shl 3
    }

    /**
     * Set once per constructor. onValue, onSubscribe and onError branch on it, so it must match
     * the types that constructor stored in the slots.
     */
    @JvmField
    val kind: Int

    /**
     * Holds whatever the chosen constructor stored, such as a map, a database, a Rect, a component
     * or a downstream observer. Every reader casts it without checking.
     */
    @JvmField
    var primary: Any?

    @JvmField
    var secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        // Stores the three values as given. Which methods can be used afterward depends only on
        // the runtime types of the two objects passed in.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    // Swaps primary/secondary relative to the (kind, primary, secondary) constructor.
    constructor(kind: Int, secondary: Any?, primary: Any?, swapped: Boolean) {
        // The boolean is never read; only the parameter order differs from the three-argument
        // constructor.
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Always gives kind 17. It stores the broadcast manager looked up from the factory's context,
     * plus a one-element list holding a receiver built around the listener.
     */
    constructor(factory: BroadcastManagerFactory, listener: ImageShapeMappings) {
        kind = 17
        val broadcastManager = DropDownCountryFragmentBinding.getInstance(factory.context)
        primary = broadcastManager
        secondary = listOf(SessionBroadcastReceiver(listener))
    }

    /**
     * Pairs the database in `primary` with an inserter in `secondary`. queryTags later reads the
     * database back out of `primary`.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        primary = database
        secondary = EntityInserter(database, 6)
        SharedStatement(database, 19)
    }

    /**
     * Builds the layout record table used by setPostLayoutInfo, takeLayoutInfo,
     * clearDisappearedFlag and removeHolder. `primary` maps holders to records, and `secondary` is
     * the long-keyed map that removeHolder scans.
     */
    constructor() {
        kind = 12
        primary = IndexedMap(0)
        secondary = LongSparseMap(null)
    }

    /**
     * Used by the slot reuse policy. `primary` answers content types, and `secondary` is the
     * per-type count table that getSlotsToRetain clears on each call.
     */
    constructor(contentFactory: DiversificationScoreUiState) {
        kind = 2
        primary = contentFactory
        ObjectIntMaps.EMPTY
        secondary = ViewDropdownCountriesBinding()
    }

    /**
     * `primary` is the function getSerializer calls on a cache miss. `secondary` is the registry
     * holding one cache per class.
     */
    constructor(compute: Function2<*, *, *>) {
        kind = 10
        primary = compute
        secondary = ServiceRegistry()
    }

    /**
     * Attaches a watcher to the field and installs one process-wide editable factory on every such
     * field.
     */
    constructor(editText: EditText) {
        kind = 11
        primary = editText
        val watcher = EditTextWatcher(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking creates the shared factory at most once, even when several fields
        // are built on different threads.
        if (WatchingEditableFactory.instance == null) {
            synchronized(WatchingEditableFactory.LOCK) {
                if (WatchingEditableFactory.instance == null) {
                    val editableFactory = WatchingEditableFactory()
                    try {
                        // Looks the class up without initializing it. If the lookup fails,
                        // `watcherClass` stays unset but the factory is still published below.
                        WatchingEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatchingEditableFactory::class.java.classLoader
                        )
                    } catch (t: Throwable) {
                        // The watcher class is optional; without it the factory still works
                    }
                    WatchingEditableFactory.instance = editableFactory
                }
            }
        }
        editText.setEditableFactory(WatchingEditableFactory.instance)
    }

    /**
     * `primary` gets a fresh Rect that onApplyWindowInsets reuses as scratch space on every call,
     * and `secondary` keeps the pager.
     */
    constructor(viewPager: ViewPager) {
        kind = 3
        secondary = viewPager
        primary = Rect()
    }

    /**
     * Kinds 7 and 9 get a ServiceProvider in `secondary`, and any other kind gets a
     * DependencyFactory. onValue's kind 7 branch and its fallback branch read `secondary` as a
     * ServiceProvider, while the kind 6 branch reads it as a DependencyFactory.
     */
    constructor(component: SingletonComponent, kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                primary = component
                val sharedProvider = component.sharedServiceProvider
                secondary = ServiceProvider(sharedProvider, 8)
            }
            9 -> {
                primary = component
                val themeProvider = component.themeServiceProvider
                secondary = ServiceProvider(themeProvider, 29)
            }
            else -> {
                primary = component
                val depositProvider = component.depositProvider
                val accountProvider = component.accountProvider
                val sharedProvider = component.sharedServiceProvider
                val depositFactory = component.depositFactory
                secondary = DependencyFactory(depositProvider, accountProvider, sharedProvider, depositFactory, 7)
            }
        }
    }

    // Keeps at most seven slots of each content type
    override fun getSlotsToRetain(slotIds: SlotIdSet) {
        // Counts start from zero on every call, so the cap applies per pass over the given set,
        // not across passes.
        val counts = secondary as ViewDropdownCountriesBinding
        counts.clear()
        val iterator = slotIds.iterator()
        while (true) {
            // Iteration goes through the wrapper's delegate, so removing the current id from
            // `slotIds` below does not stop the loop.
            val inner = (iterator as IteratorWrapper).delegate
            if (!inner.hasNext()) {
                return
            }
            val slotId = inner.next()
            val contentType = (primary as DiversificationScoreUiState).getContentType(slotId)
            val index = counts.findKeyIndex(contentType)
            var count = if (index >= 0) counts.values[index] else 0
            // For example, with nine slots of one content type, the first seven are counted 1
            // through 7 and kept, and the eighth and ninth are removed.
            if (count == 7) {
                slotIds.remove(slotId)
                continue
            }
            count++
            counts.set(count, contentType)
        }
    }

    /**
     * Two slots are compatible exactly when `primary` reports equal content types for them,
     * compared with `==`, so null types match each other.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val contentFactory = primary as DiversificationScoreUiState
        return contentFactory.getContentType(slotId) == contentFactory.getContentType(reusableSlotId)
    }

    /**
     * Looks up or creates the per-class cache entry, then memoizes one Result per exact list of
     * type arguments.
     */
    override fun getSerializer(key: KClass<*>, types: ArrayList<KType>): Result<KSerializer<*>?> {
        val r = secondary as ServiceRegistry
        val w = r.get(key.java) as ServiceHolder
        val cached = w.reference.get()
        val entry = (cached ?: w.getOrCreate(CacheEntryFactory())) as CacheEntry
        // The cache key is a list of wrapped KTypes, so lookups depend on TypeWrapper's equality
        // rather than on the incoming ArrayList.
        val l = ArrayList<Any?>(types.size)
        for (kType in types) {
            l.add(TypeWrapper(kType))
        }
        @Suppress("UNCHECKED_CAST")
        val cache = entry.serializers as ConcurrentHashMap<Any, Any>
        var result: Any? = cache[l]
        if (result == null) {
            @Suppress("UNCHECKED_CAST")
            val compute = primary as Function2<KClass<*>, ArrayList<KType>, Any?>
            // Exceptions thrown by the compute function are caught and stored as Result.failure,
            // so a failing lookup is cached and not retried.
            val r2: Result<KSerializer<*>?> = try {
                Result.success(compute.invoke(key, types) as KSerializer<*>?)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // When two threads miss at once, putIfAbsent keeps the first stored Result, and both
            // callers return that same value.
            result = cache.putIfAbsent(l, r2) ?: r2
        }
        @Suppress("UNCHECKED_CAST")
        return result as Result<KSerializer<*>?>
    }

    // Stores post-layout info for the holder
    fun setPostLayoutInfo(holder: ViewHolder?, view: HolderInfo?) {
        // A holder without a record gets a new one first. Any pre-layout bit already on an
        // existing record is kept, because the POST bit is ORed in.
        val l = primary as IndexedMap
        var info = l.get(holder) as L0_2?
        if (info == null) {
            info = L0_2.a()
            l.put(holder, info)
        }
        info.c = view
        info.a = info.a or POST
    }

    fun queryTags(id: String?): java.util.ArrayList<String?> {
        // Takes one bound argument, the work spec id, and DISTINCT removes repeated tags.
        val _statement = y_2.a(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        _statement.l(1, id)
        val _db = primary as WorkDatabase_Impl?
        _db!!.assertNotSuspendingTransaction()
        val _cursor = DbQueries.runRawQuery(_db, _statement)
        // The cursor is closed in finally even when reading a row throws, and only then does the
        // final call on the statement run.
        try {
            val _result = java.util.ArrayList<String?>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: String?
                _item = _cursor.getString(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.f()
        }
    }

    /**
     * Fills the fields of the given fragment from `primary` (the component) and, for kinds 6 and 7
     * and the fallback branch, from `secondary`. Any other kind is cast to ThemeFragment, so the
     * value passed in must match the kind.
     */
    override fun onValue(o: Any?) {
        when (kind) {
            6 -> {
                val depositFragment = o as DepositFragment?
                depositFragment!!.analyticsManager = ((primary as SingletonComponent?)!!.apiProvider.get()) as AnalyticsManager
                depositFragment.vmProviderFactory = ViewModelProviderFactory((secondary as DependencyFactory?)!!)
                depositFragment.vmFactory = CheckoutSessionListener()
            }
            8 -> {
                val promoCodeFragment = o as PromoCodeFragment?
                promoCodeFragment!!.vmProviderFactory = TutorialActivityInjector.createNavigator()
                promoCodeFragment.vmFactory = CheckoutSessionListener()
                promoCodeFragment.analyticsManager = ((primary as SingletonComponent?)!!.apiProvider.get()) as AnalyticsManager
            }
            13 -> {
                val placeholderFragment = o as PlaceholderFragment
                placeholderFragment.analyticsManager = ((primary as SingletonComponent).apiProvider.get()) as AnalyticsManager
                placeholderFragment.vmProviderFactory = TutorialActivityInjector.createNavigator()
                placeholderFragment.vmFactory = CheckoutSessionListener()
            }
            7 -> {
                val iPinFragment = o as NewPinFragment
                (iPinFragment as BaseDialogFragment2).analyticsManager =
                    ((primary as SingletonComponent?)!!.apiProvider.get()) as AnalyticsManager
                iPinFragment.vmProviderFactory = ViewModelProviderFactory((secondary as ServiceProvider?)!!)
                iPinFragment.vmFactory = CheckoutSessionListener()
            }
            else -> {
                val themeFragment = o as ThemeFragment?
                themeFragment!!.analyticsManager = ((primary as SingletonComponent?)!!.apiProvider.get()) as AnalyticsManager
                themeFragment.vmProviderFactory = ViewModelProviderFactory((secondary as ServiceProvider?)!!)
                themeFragment.vmFactory = CheckoutSessionListener()
            }
        }
    }

    /**
     * A status of 0 posts the result's value to the executor through a SwitchRunnable. Any other
     * status posts a FailureRunnable carrying that status, so both paths run on the executor
     * rather than inline.
     */
    fun dispatchResult(result: AppComponent) {
        val j = result.status
        val executor = secondary as CallbackExecutor?
        val tagged = primary as TaggedDelegate?
        if (j == 0) {
            executor!!.execute(SwitchRunnable(2, tagged, result.value))
        } else {
            executor!!.execute(FailureRunnable(tagged, j))
        }
    }

    /**
     * Returns the requested part of a holder's record and clears only that flag. Any flag other
     * than PRE or POST throws, unless the holder has no record or the flag bit is not set, in
     * which case it returns null first.
     */
    fun takeLayoutInfo(holder: ViewHolder?, flag: Int): HolderInfo? {
        val l = primary as IndexedMap
        val index = l.indexOfKey(holder)
        if (index < 0) return null
        val info = l.valueAt(index) as L0_2?
        if (info == null || (info.a and flag) == 0) return null
        info.a = info.a and flag.inv()
        var result: HolderInfo?
        if (flag == PRE) {
            result = info.b
        } else if (flag == POST) {
            result = info.c
        } else {
            throw IllegalArgumentException("Must provide flag PRE or POST")
        }
        // Recycle the record once neither pre- nor post-layout info remains
        if ((info.a and (PRE or POST)) == 0) {
            l.removeAt(index)
            info.a = 0
            info.b = null
            info.c = null
            L0_2.d.release(info)
        }
        return result
    }

    /**
     * Dispatches the insets to the pager and then to each child. The result is built from the
     * smallest value per side seen across the pager's insets and every child's result.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val savedInsets: WindowInsetsCompat? = WindowInsetsDispatch.onApplyWindowInsets(v!!, insets)
        // When this check on the dispatched insets holds, they are returned unchanged and the
        // children are not visited.
        if (savedInsets!!.o()) return savedInsets
        val left: Int = savedInsets.i()
        val r = primary as Rect
        r.left = left
        r.top = savedInsets.k()
        r.right = savedInsets.j()
        r.bottom = savedInsets.h()
        val vp = secondary as ViewPager?
        val count: Int = vp!!.getChildCount()
        // Every child receives the same insets, not what the previous child returned. Each side of
        // the Rect only ever shrinks, for example a left of 20 with children giving 20 and 0 ends
        // at 0.
        for (i in 0..<count) {
            val child: WindowInsetsCompat? =
                WindowInsetsDispatch.dispatchApplyWindowInsets(vp.getChildAt(i), savedInsets)
            r.left = Math.min(child!!.i(), r.left)
            r.top = Math.min(child.k(), r.top)
            r.right = Math.min(child.j(), r.right)
            r.bottom = Math.min(child.h(), r.bottom)
        }
        return savedInsets.q(r.left, r.top, r.right, r.bottom)
    }

    /**
     * Clears only the DISAPPEARED bit and leaves PRE and POST as they were. A holder with no
     * record is ignored.
     */
    fun clearDisappearedFlag(holder: ViewHolder?) {
        val l = primary as IndexedMap
        val info = l.get(holder) as L0_2? ?: return
        info.a = info.a and DISAPPEARED.inv()
    }

    fun removeHolder(holder: ViewHolder?) {
        // Marks the holder's entry in the long-keyed map as deleted, then recycles its layout record
        val l = secondary as LongSparseMap
        // Scans from the last entry down and stops at the first identity match, so at most one
        // entry is marked.
        var j = l.size() - 1
        while (j >= 0) {
            if (holder === l.valueAt(j)) {
                val arr = l.values
                val old: Any? = arr[j]
                // The entry is swapped for the DELETED marker and `garbage` is set rather than
                // shrinking the arrays. An entry that already holds the marker is left alone.
                if (old !== OverdueItem.DELETED) {
                    arr[j] = OverdueItem.DELETED
                    l.garbage = true
                }
                break
            }
            j--
        }
        // Unlike takeLayoutInfo, this drops the record whatever flags remain, resetting its fields
        // before releasing it to the pool.
        val info = (primary as IndexedMap).remove(holder) as L0_2?
        if (info != null) {
            info.a = 0
            info.b = null
            info.c = null
            L0_2.d.release(info)
        }
    }

    override fun onComplete() {
        (primary as CompletableObserver).onComplete()
    }

    /**
     * Kind 14 forwards to the completable downstream, and every other kind forwards to the
     * ErrorCallback in `primary`.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (kind) {
            14 -> (primary as CompletableObserver).onSubscribe(disposable)
            else -> (primary as ErrorCallback).onSubscribe(disposable)
        }
    }

    override fun onError(error: Throwable) {
        when (kind) {
            // The predicate in `secondary` decides the outcome: true turns the error into
            // completion, false passes it on. If the predicate throws, fatal errors are rethrown,
            // and any other throwable is sent together with the original as a CompositeException.
            14 -> {
                var e = error
                val emitter = primary as CompletableObserver
                val downstream = secondary as CompletableChain?
                var drop = false
                try {
                    drop = (downstream!!.predicate as ErrorPredicate).test(error)
                } catch (ex: Throwable) {
                    ErrorUtils.rethrowFatal(ex)
                    e = CompositeException(error, ex)
                    emitter.onError(e)
                    return
                }
                if (drop) emitter.onComplete() else emitter.onError(e)
            }
            else -> {
                // The side-effect handler runs first. If it throws a non-fatal error, the
                // downstream gets both errors combined, and the downstream receives exactly one
                // error either way.
                var e = error
                val cb = primary as ErrorCallback
                try {
                    (secondary as ObservableDoOnError<*>).errorHandler.accept(error)
                } catch (t: Throwable) {
                    ErrorUtils.rethrowFatal(t)
                    e = CompositeException(error, t)
                }
                cb.onError(e)
            }
        }
    }

    /**
     * The callback runs on the call's executor, not the caller's thread.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // The wrapping call, not the incoming one, is handed to the callback in `primary`, so the
        // callback always sees the ExecutorCall.
        val executorCall = secondary as ExecutorCall
        executorCall.callbackExecutor.execute {
            (primary as ResponseCallback).onFailure(executorCall, t)
        }
    }

    /**
     * The cancel check runs inside the executor task, so a cancel made after the response arrived
     * but before the task runs is still reported as a failure.
     */
    override fun onResponse(call: Call<Any?>, response: ApiResponse<Any?>) {
        val executorCall = secondary as ExecutorCall
        executorCall.callbackExecutor.execute {
            // A call canceled while the response was on its way reports a failure instead.
            if (executorCall.delegate.isCanceled) {
                (primary as ResponseCallback).onFailure(executorCall, java.io.IOException("Canceled"))
            } else {
                (primary as ResponseCallback).onResponse(executorCall, response)
            }
        }
    }

    /**
     * Forwards the value as is to the ErrorCallback in `primary`.
     */
    override fun onSuccess(t: Any) {
        (primary as ErrorCallback).onSuccess(t)
    }
}
