// Moved aside from ModeSwitchingDelegate.kt (app.dispatch4), unchanged, and not in the build: the modes of the
// R8-merged holder that nothing in the tree builds. Only the card CVC check (mode 2, validateCvc, which CvcTextWatcher
// calls) stays there. Here: Room/WorkManager internals (the preference queries of mode 0, startWork of mode 5), the
// RecyclerView gap array, emoji2's span sink, Compose's MultiValueMap, the Rx observers (modes 19 and 21, the mapper),
// Vico's observable chart values (mode 15), the constraint solver's goal row (mode 23), the card SDK's brand and
// session listeners (modes 1 and 20), and the fragment injectors of modes 6-14 (readable injectors such as
// SuitabilityScreenInjector and SuitabilityWebScreenInjector stand in their place).

package app.dispatch4

import app.provider2.AnalyticsManager
import app.dispatch.FatalErrors
import analytics.ServiceProvider
import android.text.Spannable
import android.text.SpannableString
import androidx.recyclerview.widget.H0_2
import androidx.room.y_2
import androidx.work.impl.WorkDatabase_Impl
import io.reactivex.rxjava3.subjects.BehaviorSubject
import bindings.LcFilterListCountryFragmentBinding
import bindings.LcFilterListEmptyItemBinding
import app.bootstrap.ServiceFactory
import app.callbacks2.ValueObserver
import charts.ChartHolder
import app.checkout.CheckoutSessionListener
import app.checkout.ViewModelProviderFactory
import concurrent.tasks.Preconditions
import collection.ActionQueue
import collection.ItemList
import collection.ReorderState
import com.pritatec.account.ui.legal.LegalFragment
import com.pritatec.account.ui.security.pin.existing.EnterExistingPinFragment
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterFragment
import com.pritatec.login.auth.ui.login.LoginFragment
import com.pritatec.money.ui.FundsTabFragment
import com.pritatec.money.ui.deposit.card.DepositCardErrorHandler
import com.pritatec.raf.ui.ReferFriendFragment
import com.pritatec.suitability.ui.SuitabilityFragment
import com.pritatec.suitability.ui.web.SuitabilityWebFragment
import com.pritatec.garsavex.ui.permissions.GarsavexRequestPermissionFragment
import com.torbetix.access.checkout.client.api.exception.AccessCheckoutException
import app.concurrent.TaskDispatcher
import config.ConfigEntry
import deposit.DependencyFactory
import app.injection.AppComponent
import io.reactivex.rxjava3.disposables.Disposable
import app.factory.ApiClientProvider
import forms.FormValidationListener
import mappers.Function9
import matching.RuleMatcher
import payment.SessionType
import queries.runRawQuery
import observers.ErrorCallback
import reactive.Observer
import references.DisposableReferences
import app.dispatch3.ServiceProvider as ReferralViewModelFactory
import sessions.SessionResponseCallback
import signup.SignupProviderFactory
import slots.DisposableSlot
import solver.GoalRow
import solver.GoalVariable
import spans.SpanHolder
import spans.SpanOptions
import spans.SpanSink
import spans.SpanWrapper
import tasks.WorkRequestTask
import app.typeface.TemporalQueryAdapter
import app.ui.CallbackDispatcher
import app.ui.validation.ValidationResultCache
import app.ui.validation.ValidationResultHandler
import vectors.MutableVector
import welcome.LoginViewModelFactory
import work.ParamsHolder
import work.WorkToken
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.Arrays
import java.util.EnumMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.Function2
import kotlin.jvm.internal.Lambda
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Composite delegate dispatching to various implementations based on [mode].
 */
private class ModeSwitchingDelegateOutlines : ValueObserver, SpanSink, ErrorCallback, Observer,
    SessionResponseCallback, ReadWriteProperty<ChartHolder, Float?> {

    /**
     * Set once by a constructor and never changed. onValue, onError, onSuccess, setResource and
     * toString branch on it, while every other method ignores it and just casts target and
     * handler, so calling a method on an instance built for another mode fails on a cast.
     */
    @JvmField val mode: Int
    /**
     * target and handler carry whatever the mode works on: the gap array and its node list, the
     * database and its inserter, the downstream callback and the mapper, or the chart value and
     * its listener function.
     */
    @JvmField var target: Any? = null
    @JvmField var handler: Any? = null

    /**
     * Takes mode, target and handler as given; nothing checks that their types fit the mode.
     */
    constructor(mode: Int, target: Any?, handler: Any?) {
        this.mode = mode
        this.target = target
        this.handler = handler
    }

    /**
     * Mode 17 starts both fields as empty ReorderState maps and mode 18 leaves both null. Every
     * other mode gets a MutableVector over 16 null reference slots plus a ReferenceQueue.
     */
    constructor(mode: Int) {
        this.mode = mode
        this.target = initialTarget(mode)
        this.handler = initialHandler(mode)
    }

    constructor(
        processor: ParamsHolder,
        workTaskExecutor: TaskDispatcher
    ) {
        // Mode 5: startWork later builds each task from target and hands it to the dispatcher in
        // handler.
        mode = 5
        this.target = processor
        this.handler = workTaskExecutor
    }

    constructor(
        database: WorkDatabase_Impl,
    ) {
        // Mode 0: getLongValue and insertInTransaction both read the database from target, and the
        // inserter in handler is built over that same database, so queries and inserts go to one
        // database.
        mode = 0
        this.target = database
        this.handler = PreferenceInserter(database, 1)
    }

    constructor(
        owner: AppComponent, mode: Int
    ) {
        // Constructor init block: select delegate based on mode
        this.mode = mode
        this.target = owner
        // createHandler picks the view-model factory that onValue later casts handler to for the
        // same mode.
        this.handler = createHandler(owner, mode)
    }

    constructor(
        function: Function2<*, *, *>
    ) {
        // Mode 15: the function becomes the listener callback of setValue. target stays null, so
        // getValue returns null until the first set.
        mode = 15
        this.target = null
        handler = function as Lambda<*>
    }

    constructor(
        row: GoalRow
    ) {
        // Mode 23 keeps row in handler and starts target at null; only this mode makes toString
        // build its own text.
        mode = 23
        target = null
        handler = row
    }

    constructor(
        validationListener: FormValidationListener,
        toCardBrandTransformer: TemporalQueryAdapter
    ) {
        mode = 1
        this.target = validationListener
        this.handler = toCardBrandTransformer
    }

    constructor(
        onSuccessResponse: CallbackDispatcher,
        onSessionError: DepositCardErrorHandler
    ) {
        // Mode 20: onSessionResponse reports to the dispatcher in target, while session errors and
        // incomplete responses go to the error handler in handler.
        mode = 20
        this.target = onSuccessResponse
        this.handler = onSessionError
    }


    /**
     * Disposal goes straight to the observer in handler, with no mode check.
     */
    override fun dispose() {
        (handler as Observer).dispose()
    }

    /**
     * Grows target, the gap array, so that index is a valid slot; it never shrinks it. With no
     * array, index 3 gives max(3, 10) + 1 = 11 slots and index 25 gives 26. With 11 slots, index
     * 30 doubles 11 to 22 to 44, copies the 11 old values and sets slots 11 to 43 to -1. An index
     * already inside the array changes nothing.
     */
    fun ensureCapacity(index: Int) {
        val currentGaps = target as IntArray?
        if (currentGaps == null) {
            // The array doesn't exist, so let's create it.
            // It gets at least 11 slots, all marked as invalid.
            val newSize = Math.max(index, 10) + 1
            target = IntArray(newSize)
            Arrays.fill(target as IntArray, -1)
        } else if (index >= currentGaps.size) {
            // The array is not big enough to contain the requested index.
            var newSize = currentGaps.size
            // Double the size until the index fits
            while (newSize <= index) {
                newSize *= 2
            }
            val array = IntArray(newSize)
            System.arraycopy(currentGaps, 0, array, 0, currentGaps.size)
            // We mark all the rest of the values as invalid
            Arrays.fill(array, currentGaps.size, array.size, -1)
            target = array
        }
    }

    /**
     * A span with flag bit 4 set is skipped; either way the method returns true. The holder is
     * created on the first kept span, wrapping the sequence itself when it is already Spannable
     * and a SpannableString copy otherwise. Later calls add to that holder and ignore their own
     * sequence argument.
     */
    override fun addSpan(
        sequence: CharSequence,
        paramsHolder: Int,
        paramsHolder1: Int,
        spanOptions: SpanOptions
    ): Boolean {
        if ((spanOptions.flags and 4) > 0) {
            return true
        }
        if (target == null) {
            val charSequence =
                if (sequence is Spannable) sequence else SpannableString(sequence)
            target = SpanHolder(charSequence)
        }
        val spanWrapper = SpanWrapper(spanOptions)
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        (target as SpanHolder).setSpan(spanWrapper, paramsHolder, paramsHolder1, 33)
        return true
    }

    /**
     * Looks up key in the map in handler and returns without work when it is absent. A value that
     * is not an ActionQueue throws ClassCastException, and a null element in its list throws
     * NullPointerException with the MultiValueMap message.
     */
    fun clearEntries(key: LcFilterListCountryFragmentBinding) {
        val delegate = (handler as ReorderState).get(key)
        if (delegate != null) {
            if (delegate !is ActionQueue) {
                throw ClassCastException()
            }
            val multi: ItemList = delegate
            val entries = multi.items
            val count = multi.size
            for (pos in 0 until count) {
                val entry = entries[pos]
                    ?: throw NullPointerException("null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap")
                if (entry !is Any) {
                    throw ClassCastException()
                }
                LcFilterListEmptyItemBinding(1)
                val scopes = target as ReorderState
                val nested = scopes.get(null)
                if (nested != null) {
                    if (nested !is ActionQueue) {
                        nested as BehaviorSubject<*>
                        throw NullPointerException()
                    }
                    val nestedList: ItemList = nested
                    val remaining = nestedList.size
                    val items = nestedList.items
                    val range = 0 until remaining
                    val first = range.first
                    if (first <= range.last) {
                        items[first] = items[first]
                        items[first] as BehaviorSubject<*>
                        throw NullPointerException()
                    }
                    items.fill(null, remaining, remaining)
                    nestedList.size = nestedList.size
                    if (nestedList.isEmpty()) {
                        scopes.remove(null)
                    }
                    if (nestedList.size == 0) {
                        scopes.set(null, nestedList.first())
                    }
                }
            }
        }
    }

    /**
     * Returns the holder built by addSpan, or null while no span has been kept yet.
     */
    override fun cloneArrayForSerialization(): SpanHolder? {
        return target as SpanHolder?
    }

    /**
     * Binds useHost as the only query argument and returns the stored long. It returns null when
     * no row matches or the column is null. The finally block closes the cursor and then calls
     * record.f() even when reading throws.
     */
    fun getLongValue(useHost: String): Long? {
        var longData: Long? = null
        val record = y_2.a(1, "SELECT long_value FROM Preference where `key`=?")
        record.l(1, useHost)
        val database = target as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val query = runRawQuery(database, record)
        return try {
            if (query.moveToFirst() && !query.isNull(0)) {
                longData = query.getLong(0)
            }
            longData
        } finally {
            query.close()
            record.f()
        }
    }

    /**
     * No-op when no gap array exists yet or position lies past its end. Example on 11 slots:
     * insertGap(2, 3) sets end to 5, and ensureCapacity(5) keeps the size. Slots 2 to 7 move to 5
     * to 10, the old values of 8 to 10 fall off the end, and slots 2 to 4 become -1.
     */
    fun insertGap(position: Int, count: Int) {
        val currentGaps = target as IntArray? ?: return
        if (position < currentGaps.size) {
            val end = position + count
            ensureCapacity(end)
            // Read target again because ensureCapacity may have swapped in a larger array.
            val currentGaps = target as IntArray
            // Shift all the remaining values up
            System.arraycopy(
                currentGaps, position, currentGaps,
                end, currentGaps.size - position - count
            )
            // Erase all the values in between, starting from the index position
            Arrays.fill(target as IntArray?, position, end, -1)
            // Move every item at or after the gap forward by the gap's size
            val gapNodes = handler as ArrayList<H0_2>? ?: return
            // Node positions at or after position move up by count; in the example a node at 2
            // goes to 5 and a node at 1 stays.
            for (j in gapNodes.indices.reversed()) {
                val node = gapNodes[j]
                val nodePosition = node.c
                if (nodePosition >= position) {
                    node.c = nodePosition + count
                }
            }
        }
    }

    /**
     * setTransactionSuccessful is reached only if insert returns normally. endTransaction runs in
     * every case, so an exception from insert ends the transaction without marking it successful
     * and then propagates.
     */
    fun insertInTransaction(
        action: ActionCallback
    ) {
        val database = target as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        return try {
            (handler as PreferenceInserter).insert(action)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun onValue(
        value: Any?
    ) {
        // Modes 6 to 13 each inject one fragment type, and every other mode, 14 included, is
        // treated as the permission fragment. Every branch sets analyticsManager from apiProvider,
        // vmProviderFactory around handler and a fresh CheckoutSessionListener as vmFactory. When
        // the instance is built from an AppComponent, the cast of handler matches the factory
        // createHandler builds for that mode, with mode 6 getting the fallback ServiceFactory.
        when (mode) {
            6 -> {
                val enterExistingPinFragment = value as EnterExistingPinFragment
                val appComponent = target as AppComponent
                enterExistingPinFragment.analyticsManager = appComponent.apiProvider.get() as AnalyticsManager
                enterExistingPinFragment.vmProviderFactory = ViewModelProviderFactory(handler as ServiceFactory)
                enterExistingPinFragment.vmFactory = CheckoutSessionListener()
                // Only mode 6 also sets factory, from sizeProvider.
                enterExistingPinFragment.factory = appComponent.sizeProvider.get()
            }
            7 -> {
                val fundsTabFragment = value as FundsTabFragment
                val appComponent = target as AppComponent
                fundsTabFragment.analyticsManager = appComponent.apiProvider.get() as AnalyticsManager
                fundsTabFragment.vmProviderFactory =
                    ViewModelProviderFactory(handler as SignupProviderFactory)
                fundsTabFragment.vmFactory = CheckoutSessionListener()
            }
            8 -> {
                val legalFragment = value as LegalFragment
                val appComponent = target as AppComponent
                legalFragment.analyticsManager = appComponent.apiProvider.get() as AnalyticsManager
                legalFragment.vmProviderFactory = ViewModelProviderFactory(handler as DependencyFactory)
                legalFragment.vmFactory = CheckoutSessionListener()
            }
            9 -> {
                val loginFragment = value as LoginFragment
                val appComponent = target as AppComponent
                loginFragment.analyticsManager = appComponent.apiProvider.get() as AnalyticsManager
                loginFragment.vmProviderFactory = ViewModelProviderFactory(handler as LoginViewModelFactory)
                loginFragment.vmFactory = CheckoutSessionListener()
                // Mode 9 alone also injects navigator and appConfig, both as casts of provider
                // results.
                loginFragment.navigator = appComponent.transferProvider.get() as app.analytics4.AnalyticsTracker
                loginFragment.appConfig = appComponent.authProvider.get() as config.AppConfig
            }
            10 -> {
                val pinCodeEnterFragment = value as PinCodeEnterFragment
                val appComponent = target as AppComponent
                pinCodeEnterFragment.analyticsManager = appComponent.apiProvider.get() as AnalyticsManager
                pinCodeEnterFragment.vmProviderFactory =
                    ViewModelProviderFactory(handler as ServiceProvider)
                pinCodeEnterFragment.vmFactory = CheckoutSessionListener()
            }
            11 -> {
                val referFriendFragment = value as ReferFriendFragment
                referFriendFragment.vmProviderFactory =
                    ViewModelProviderFactory(handler as ReferralViewModelFactory)
                referFriendFragment.vmFactory = CheckoutSessionListener()
                val appComponent = target as AppComponent
                referFriendFragment.analyticsManager = appComponent.apiProvider.get() as AnalyticsManager
                referFriendFragment.analyticsTracker = appComponent.themeProvider.get()
            }
            12 -> {
                val suitabilityFragment = value as SuitabilityFragment
                val appComponent = target as AppComponent
                suitabilityFragment.analyticsManager = appComponent.apiProvider.get() as AnalyticsManager
                suitabilityFragment.vmProviderFactory =
                    ViewModelProviderFactory(handler as ApiClientProvider)
                suitabilityFragment.vmFactory = CheckoutSessionListener()
            }
            13 -> {
                val suitabilityWebFragment = value as SuitabilityWebFragment
                suitabilityWebFragment.vmProviderFactory =
                    ViewModelProviderFactory(handler as ServiceFactory)
                suitabilityWebFragment.vmFactory = CheckoutSessionListener()
                val appComponent = target as AppComponent
                suitabilityWebFragment.analyticsManager = appComponent.apiProvider.get() as AnalyticsManager
                // Mode 13 also takes viewModelFactory from encryptionProvider.
                suitabilityWebFragment.viewModelFactory =
                    appComponent.encryptionProvider.get()
            }
            else -> {
                val garsavexRequestPermissionFragment = value as GarsavexRequestPermissionFragment
                val appComponent = target as AppComponent
                garsavexRequestPermissionFragment.analyticsManager = appComponent.apiProvider.get() as AnalyticsManager
                garsavexRequestPermissionFragment.vmProviderFactory =
                    ViewModelProviderFactory(handler as DependencyFactory)
                garsavexRequestPermissionFragment.vmFactory = CheckoutSessionListener()
            }
        }
    }

    /**
     * Modes 19 and 21 report errors to the downstream in handler; every other mode treats target
     * as the downstream.
     */
    override fun onError(throwable: Throwable) {
        when (mode) {
            19 -> (handler as ErrorCallback).onError(throwable)
            21 -> (handler as Observer).onError(throwable)
            else -> (target as ErrorCallback).onError(throwable)
        }
    }

    /**
     * Passes error.c to the handler in handler, whatever the mode.
     */
    override fun onSessionError(error: AccessCheckoutException) {
        val errorMessage = error.c
        (handler as DepositCardErrorHandler).invoke(errorMessage)
    }

    override fun onSessionResponse(sessionResponseMap: EnumMap<SessionType, String>) {
        val cardSessionUrl = sessionResponseMap[SessionType.CARD]
        val cvcSessionUrl = sessionResponseMap[SessionType.CVC]

        // Both URLs must be present to reach the dispatcher. If either is missing, the handler
        // gets a fixed message instead, so exactly one of the two callbacks runs per response.
        if (cardSessionUrl != null && cvcSessionUrl != null) {
            (target as CallbackDispatcher).invoke(cardSessionUrl, cvcSessionUrl)
        } else {
            // Fallback to handle the null case
            (handler as DepositCardErrorHandler).invoke("Card session URL or CVC session URL not found in Torbetix SDK response")
        }
    }

    /**
     * Mode 19 forwards the value unchanged. Other modes map it with the function in handler and
     * reject a null result. A failure there goes first through rethrowFatal, which lets fatal
     * errors escape, and otherwise through onError, after which the value is dropped. Only the
     * mapping and the null check sit in the try, so an exception thrown by the downstream
     * onSuccess propagates instead of turning into onError.
     */
    override fun onSuccess(obj: Any?) {
        when (mode) {
            19 -> (handler as ErrorCallback).onSuccess(obj)
            else -> {
                var mappedValue: Any? = null
                try {
                    mappedValue = (handler as Function9).apply(obj)
                    Preconditions.requireNonNull(
                        mappedValue,
                        "The mapper function returned a null value."
                    )
                } catch (throwable: Throwable) {
                    FatalErrors.rethrowFatal(throwable)
                    onError(throwable)
                    return
                }
                (target as ErrorCallback).onSuccess(mappedValue)
            }
        }
    }

    /**
     * Returns the last value setValue stored, or null before the first set.
     */
    override fun getValue(thisRef: ChartHolder, property: KProperty<*>): Float? {
        return target as Float?
    }

    override fun setResource(disposable: Disposable) {
        when (mode) {
            // Modes 19 and 21 store the disposable once through DisposableReferences, into an
            // AtomicReference or a DisposableSlot held in target. Other modes forward it to the
            // downstream in target.
            19 -> DisposableReferences.setOnce(target as AtomicReference<Disposable>?, disposable)
            21 -> DisposableReferences.setOnce(target as DisposableSlot?, disposable)
            else -> (target as ErrorCallback).setResource(disposable)
        }
    }

    override fun setValue(
        thisRef: ChartHolder,
        property: KProperty<*>,
        value: Float?
    ) {
        // Every listener in thisRef.charts gets the new value before target is updated, so a
        // listener that reads the property during the loop still sees the old value.
        for (listener in thisRef.charts) {
            (handler as Function2<Any?, Any?, Any?>).invoke(listener, value)
        }
        target = value
    }

    override fun toString(): String {
        // Only mode 23 has its own text. For it, the loop runs over indexes 0 to 8 of
        // strengthVector, adding each value and a space, and is skipped when target holds no
        // variable. The text ends with the variable itself.
        if (mode != 23) {
            return super.toString()
        }
        var text = "[ "
        val variable = target as GoalVariable?
        if (variable != null) {
            for (i in 0 until 9) {
                text = io.realm.internal.p_2.n(text)
                    .append((target as GoalVariable).strengthVector[i]).append(" ").toString()
            }
        }
        return io.realm.internal.p_2.o(text, "] ").append(target as GoalVariable?).toString()
    }


    /**
     * Mirror of insertGap. Example on 11 slots: removeGap(2, 3) sets end to 5, slots 5 to 10 move
     * down to 2 to 7, and slots 8 to 10 become -1.
     */
    fun removeGap(position: Int, count: Int) {
        val currentGaps = target as IntArray? ?: return
        if (position < currentGaps.size) {
            val end = position + count
            ensureCapacity(end)
            val currentGaps = target as IntArray
            // Shift all the remaining values down
            System.arraycopy(
                currentGaps, end, currentGaps,
                position, currentGaps.size - position - count
            )
            // Erase the freed values at the end of the array
            Arrays.fill(target as IntArray, (target as IntArray).size - count, (target as IntArray).size, -1)
            // Drop the items inside the removed range and move the later ones back by its size
            val gapNodes = handler as ArrayList<H0_2>? ?: return
            // Walking the list backwards keeps removeAt from shifting entries not yet visited. In
            // the example, nodes at 2, 3 or 4 are dropped, a node at 7 moves to 4, and one at 1
            // stays.
            for (j in gapNodes.indices.reversed()) {
                val node = gapNodes[j]
                val nodePosition = node.c
                if (nodePosition >= position) {
                    if (nodePosition < end) {
                        gapNodes.removeAt(j)
                    } else {
                        node.c = nodePosition - count
                    }
                }
            }
        }
    }

    /**
     * Keeps the gap array's size but marks every slot -1, and drops the node list. Later insertGap
     * and removeGap calls still shift slots but return before touching any node.
     */
    fun reset() {
        (target as IntArray?)?.fill(-1)
        handler = null
    }

    /**
     * Builds one task from the processor in target, the given id, false and reason, and hands it
     * to the dispatcher without waiting for it.
     */
    fun startWork(workSpecId: WorkToken, reason: Int) {
        val task =
            WorkRequestTask(target as ParamsHolder, workSpecId, false, reason)
        (handler as TaskDispatcher).dispatch(task)
    }

    private companion object {
        /**
         * Both initial values come from the mode alone, so mode 17 gets two separate ReorderState
         * maps rather than one shared map.
         */
        private fun initialTarget(mode: Int): Any? = when (mode) {
            // Modes that start with empty maps
            17 -> ReorderState()

            // Null delegate modes
            18 -> null

            else -> MutableVector(arrayOfNulls<Reference<*>>(16))
        }

        private fun initialHandler(mode: Int): Any? = when (mode) {
            // Modes that start with empty maps
            17 -> ReorderState()

            // Null handler modes
            18 -> null

            else -> ReferenceQueue<Any>()
        }

        /**
         * Modes 7 to 14 each get a factory over their own providers; any other mode, 6 included,
         * gets the ServiceFactory over the session, core and account providers. The trailing
         * integer differs per factory and is passed as it stands. Modes 8 and 14 build the same
         * type over different providers.
         */
        private fun createHandler(component: AppComponent, mode: Int): Any? = when (mode) {
            7 -> SignupProviderFactory(
                component.coreProvider,
                component.fundsProvider,
                28
            )

            8 -> DependencyFactory(
                component.legalProvider,
                component.coreProvider,
                5
            )

            9 -> LoginViewModelFactory(
                component.coreProvider,
                component.sessionProvider,
                component.primaryLoginFactory,
                component.secondaryLoginFactory,
                component.loginRepositoryProvider,
                component.accountProvider,
                component.loginConfigProvider
            )

            10 -> ServiceProvider(
                component.coreProvider,
                9
            )

            11 -> ReferralViewModelFactory(
                component.referralProvider,
                component.profileProvider,
                component.coreProvider,
                component.accountProvider,
                5
            )

            12 -> ApiClientProvider(
                component.coreProvider,
                component.suitabilityProvider,
                component.profileProvider,
                component.suitabilitySourceProvider,
                component.suitabilityStoreProvider,
                component.suitabilityConfig
            )

            13 -> ServiceFactory(
                component.coreProvider,
                component.profileProvider,
                component.suitabilityWebProvider,
                11
            )

            14 -> DependencyFactory(
                component.garsavexProvider,
                component.coreProvider,
                6
            )

            else -> ServiceFactory(
                component.sessionProvider,
                component.coreProvider,
                component.accountProvider,
                22
            )
        }
    }
}
