/*
 * Packs many unrelated roles into one object that holds an integer kind and two untyped slots,
 * first and second. Each role reads the slots by casting them to the types its constructor stored
 * there. The secondary constructors fix the kind and fill the slots. They cover a work database
 * with an insert adapter, a key with a mutable measure-policy state, a realm pair, a registry with
 * its lock, a serializer function with a per-class cache, an empty instance, and an app component
 * with a factory built by createFactory. Of the instance methods, only inject branches on kind.
 * Every other method assumes the slots hold what it casts them to and fails with a cast or null
 * error otherwise.
 */
package app.dispatch4

import Ab.ProviderFactory as AbProviderFactory
import app.bootstrap.ServiceFactory
import app.signup.email.DependencyFactory
import app.bonds.details.ProviderFactory
import app.ui.window.BoxMeasurePolicy
import app.sms.SmsAnalytics
import G6.DetailsFactory
import Ge.ValueObserver
import H0.ItemKey
import Ie.ProviderRegistry
import Ma.SettingsRepository
import androidx.work.impl.model.WorkSpec
import app.injection.AppComponent
import app.injection.TutorialActivityInjector
import kotlinx.serialization.KSerializer
import observers.ErrorCallback
import U0.BoundaryIterator
import U0.SegmentFinder
import io.reactivex.rxjava3.disposables.Disposable
import Vf.Consumer2
import Vf.ResultCache
import Vf.TypeKey
import runtime.ComposerUtils
import androidx.compose.runtime.MutableState
import Ze.DisposableUtils
import android.os.Build
import android.text.TextUtils
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl
import com.solretix.cardinalmobilesdk.models.ValidateResponse
import com.solretix.cardinalmobilesdk.services.CardinalInitService
import com.pritatec.account.ui.information.PersonalInformationFragment
import com.pritatec.account.ui.settings.SettingsFragment
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryActivateFragment
import com.pritatec.dev.config.ui.DevConfigFragment
import com.pritatec.push.notifications.ui.settings.NotificationsSettingsFragment
import com.pritatec.signup.ui.email.EnterEmailFragment
import com.pritatec.sms.ui.request.RequestCodeFragment
import com.pritatec.garsavex.ui.garsavex.GarsavexFragment
import e5.ConfigRepository
import f0.StateTransform
import f0.TransformScope
import app.provider2.AnalyticsManager
import androidx.biometric.AuthenticatorUtils
import app.ui.common.QueryUtils
import app.prospectus.DetailsFragment
import deposit.PersonalInformationFactory
import hc.GarsavexConfig
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable
import io.realm.E_2
import io.realm.e_2
import io.realm.g_2
import io.realm.internal.OsObjectStore
import app.checkout.CheckoutSessionListener
import app.checkout.ViewModelProviderFactory
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Shared implementation of several callbacks and injectors; [kind] selects the role. */
class ComponentFactory2(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?
) : ValueObserver, SegmentFinder, Consumer2, CardinalInitService, StateTransform, ErrorCallback {

    /**
     * Kind 0: first holds the database read by getDependentWorkIds, and second holds an insert
     * adapter built over the same database.
     */
    constructor(database: WorkDatabase_Impl) : this(0, database, DependencyInsertAdapter(database, 0))

    /**
     * Kind 1: the policy is wrapped in a mutable state, so getMeasurePolicy reads it through
     * snapshot state rather than as a plain field.
     */
    constructor(itemKey: ItemKey, policy: BoxMeasurePolicy) : this(1, itemKey, ComposerUtils.mutableStateOf(policy))

    /**
     * Kind 21: the argument order is swapped, so first holds the configuration and second holds
     * the realm that ensureSchemaVersion reads.
     */
    constructor(realm: g_2, configuration: E_2) : this(21, configuration, realm)

    // The second value is the lock guarding the delegate.
    constructor(delegate: ProviderRegistry) : this(3, delegate, Any())

    /**
     * Kind 15: the map starts empty, and get fills it lazily with one ResultCache per Java class.
     */
    constructor(compute: (KClass<Any>, List<KType>) -> KSerializer<Any>?) : this(15, compute, ConcurrentHashMap<Class<*>, ResultCache>())

    /**
     * Kind 22 has both slots null, so any method that casts a slot to a non-null type fails on
     * such an instance.
     */
    constructor() : this(22, null, null)

    /**
     * The kind is passed through unchanged and also picks the factory that inject later casts
     * second to, so the two when blocks must agree. Kind 12 builds a ServiceFactory, matching
     * inject's else branch. Any kind not listed in createFactory, including 4, gets the biometry
     * AbProviderFactory.
     */
    constructor(component: AppComponent, kind: Int) : this(kind, component, createFactory(component, kind))

    // Next position after [offset] that starts a non-whitespace segment.
    override fun nextStart(offset: Int): Int {
        // Example with text "ab  cd" and an iterator reporting boundaries 0, 2, 4 and 6:
        // nextStart(0) moves to 2, finds a space and continues. It then moves to 4 and returns it,
        // because 'c' is not whitespace. nextStart(4) reaches 6, which equals the length, and
        // returns -1.
        var position = offset
        while (true) {
            position = (second as BoundaryIterator).following(position)
            if (position == -1) {
                return -1
            }
            val text = first as CharSequence
            if (position == text.length) {
                // A boundary at the end of the text starts no segment, and indexing the text there
                // would be out of range, so the search stops.
                break
            }
            if (!Character.isWhitespace(text[position])) {
                return position
            }
        }
        return -1
    }

    override fun onSubscribe(disposable: Disposable) {
        // The new subscription is handed to the SequentialDisposable held in first.
        DisposableUtils.replace(first as SequentialDisposable, disposable)
    }

    override fun previousEnd(offset: Int): Int {
        // With the same text and boundaries, previousEnd(6) moves to 4, sees a space at index 3
        // and continues to 2. Index 1 holds 'b', so it returns 2.
        var position = offset
        do {
            position = (second as BoundaryIterator).preceding(position)
            // Position 0 is rejected along with -1 because the loop test reads the character
            // before the position, which does not exist at 0.
            if (position == -1 || position == 0) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[position - 1]))
        return position
    }

    @Suppress("UNCHECKED_CAST")
    override fun transform(scope: TransformScope, value: Any?): Any? {
        return (first as (TransformScope, Any?) -> Any?).invoke(scope, value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(key: KClass<Any>, types: ArrayList<KType>): Result<KSerializer<Any>?> {
        // The outer map is keyed by Java class. Kotlin's getOrPut on a ConcurrentMap uses
        // putIfAbsent, so threads racing on a new class may each build a ResultCache, but all of
        // them get back the one that was stored.
        val resultCache = (second as ConcurrentHashMap<Class<*>, ResultCache>).getOrPut(key.java) { ResultCache() }
        // Type arguments are wrapped in TypeKey so the list can act as the inner key; equal
        // wrapped lists share one entry.
        val typeKeys = types.map { TypeKey(it) }
        return resultCache.results.getOrPut(typeKeys) {
            // runCatching turns an exception from the compute function into a failed Result, which
            // is stored like a success. A later call with the same class and types then gets the
            // stored failure instead of calling the function again.
            runCatching { (first as (KClass<Any>, List<KType>) -> KSerializer<Any>?).invoke(key, types) }
        } as Result<KSerializer<Any>?>
    }

    override fun previousStart(offset: Int): Int {
        // For "ab  cd" with boundaries 0, 2, 4 and 6, previousStart(4) moves to 2 and finds a
        // space there. It continues to 0, where 'a' is not whitespace, and returns 0.
        var position = offset
        do {
            position = (second as BoundaryIterator).preceding(position)
            if (position == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[position]))
        return position
    }

    override fun nextEnd(offset: Int): Int {
        // nextEnd(2) moves to 4, sees the space at index 3 and continues to 6. Index 5 holds 'd',
        // so it returns 6. The test reads the character before the boundary because an end lies
        // just after its segment.
        var position = offset
        do {
            position = (second as BoundaryIterator).following(position)
            if (position == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[position - 1]))
        return position
    }

    override fun inject(instance: Any?) {
        // Each branch casts instance to one fragment type and second to the factory that
        // createFactory built for the same kind. Kinds outside 4 to 11 all take the last branch,
        // so any other fragment type fails at that cast.
        when (kind) {
            4 -> {
                val fragment = instance as BiometryActivateFragment
                val component = first as AppComponent
                fragment.analyticsManager = component.apiProvider.get() as AnalyticsManager
                fragment.vmProviderFactory = ViewModelProviderFactory(second as AbProviderFactory)
                fragment.vmFactory = CheckoutSessionListener()
                fragment.viewModelFactory = component.apiProvider.get() as AnalyticsManager
            }
            5 -> {
                val fragment = instance as DetailsFragment
                fragment.vmProviderFactory = ViewModelProviderFactory(second as DetailsFactory)
                fragment.vmFactory = CheckoutSessionListener()
                fragment.analyticsManager = (first as AppComponent).apiProvider.get() as AnalyticsManager
            }
            6 -> {
                val fragment = instance as DevConfigFragment
                // Kind 6 does not read second; its provider factory comes from
                // TutorialActivityInjector instead.
                fragment.vmProviderFactory = TutorialActivityInjector.createNavigator()
                fragment.vmFactory = CheckoutSessionListener()
                val component = first as AppComponent
                fragment.analyticsManager = component.apiProvider.get() as AnalyticsManager
                fragment.configRepository = component.configRepositoryProvider.get() as ConfigRepository
            }
            7 -> {
                val fragment = instance as EnterEmailFragment
                fragment.analyticsManager = (first as AppComponent).apiProvider.get() as AnalyticsManager
                fragment.vmProviderFactory = ViewModelProviderFactory(second as DependencyFactory)
                fragment.vmFactory = CheckoutSessionListener()
            }
            8 -> {
                val fragment = instance as NotificationsSettingsFragment
                fragment.analyticsManager = (first as AppComponent).apiProvider.get() as AnalyticsManager
                fragment.vmProviderFactory = ViewModelProviderFactory(second as AbProviderFactory)
                fragment.vmFactory = CheckoutSessionListener()
            }
            9 -> {
                val fragment = instance as PersonalInformationFragment
                fragment.analyticsManager = (first as AppComponent).apiProvider.get() as AnalyticsManager
                fragment.vmProviderFactory = ViewModelProviderFactory(second as PersonalInformationFactory)
                fragment.vmFactory = CheckoutSessionListener()
            }
            10 -> {
                val fragment = instance as RequestCodeFragment
                val component = first as AppComponent
                fragment.analyticsManager = component.apiProvider.get() as AnalyticsManager
                fragment.vmProviderFactory = ViewModelProviderFactory(second as ProviderFactory)
                fragment.vmFactory = CheckoutSessionListener()
                fragment.smsAnalytics = component.smsAnalyticsProvider.get() as SmsAnalytics
            }
            11 -> {
                val fragment = instance as SettingsFragment
                val component = first as AppComponent
                fragment.analyticsManager = component.apiProvider.get() as AnalyticsManager
                fragment.vmProviderFactory = ViewModelProviderFactory(second as DependencyFactory)
                fragment.vmFactory = CheckoutSessionListener()
                component.accountServiceProvider.get()
                fragment.settingsRepository = component.settingsRepositoryProvider.get() as SettingsRepository
            }
            else -> {
                val fragment = instance as GarsavexFragment
                val component = first as AppComponent
                fragment.analyticsManager = component.apiProvider.get() as AnalyticsManager
                fragment.vmProviderFactory = ViewModelProviderFactory(second as ServiceFactory)
                fragment.vmFactory = CheckoutSessionListener()
                fragment.garsavexConfig = component.garsavexConfigProvider.get() as GarsavexConfig
            }
        }
    }

    fun buildPromptInfo(): PromptInfo {
        // The title in first is checked before the authenticator combination and the negative
        // text, so an instance missing both values reports only the title error.
        if (TextUtils.isEmpty(first as CharSequence?)) {
            throw IllegalArgumentException("Title must be set and non-empty.")
        }
        // The combination value is fixed at 0. If it is unsupported, the message includes the
        // running SDK level, for example "Authenticator combination is unsupported on API 30: 0".
        if (!AuthenticatorUtils.isSupportedCombination(0)) {
            throw IllegalArgumentException(
                "Authenticator combination is unsupported on API " +
                    Build.VERSION.SDK_INT + ": " + 0.toString()
            )
        }
        if (TextUtils.isEmpty(second as String?)) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
        }
        TextUtils.isEmpty(second as String?)
        return PromptInfo(24, first as CharSequence?, second as String?)
    }

    fun contains(id: GenerationalId): Boolean {
        // The lock is the object stored in second by the registry constructor. contains, remove,
        // removeAll and tokenFor all synchronize on it, so their registry calls never overlap.
        // second!! throws if no lock was stored.
        return synchronized(second!!) {
            (first as ProviderRegistry).tokens.containsKey(id)
        }
    }

    fun getDependentWorkIds(prerequisiteId: String): ArrayList<String> {
        // The single placeholder is bound on the next line, and the query is released in the
        // finally block below.
        val query = RoomSQLiteQuery.a(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        query.bindString(1, prerequisiteId)
        val database = first as WorkDatabase_Impl
        // Room's transaction check runs before any cursor is opened, so a failed check leaves
        // nothing to close.
        database.assertNotSuspendingTransaction()
        val cursor = QueryUtils.query(database, query)
        val list: ArrayList<String>
        try {
            // The list is sized to the row count up front. An empty result yields an empty list,
            // not null.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
        } finally {
            // The cursor is closed and the query released even when reading a row throws, so
            // neither is left open on failure.
            cursor.close()
            query.release()
        }
        return list
    }

    fun getMeasurePolicy(): BoxMeasurePolicy {
        // Reading the state's value records the read in the current snapshot, so a composable that
        // calls this is recomposed when the policy in second is replaced.
        return (second as MutableState<*>).value as BoxMeasurePolicy
    }

    fun ensureSchemaVersion(version: Int) {
        // Only versions of zero or less are handled; larger values return without touching the
        // realm.
        if (version <= 0) {
            val realm: e_2 = second as g_2
            if (OsObjectStore.c(realm.g) == -1L) {
                // The same condition is tested again once the transaction has begun, so the write
                // runs only if it still holds inside the transaction.
                realm.g.beginTransaction()
                if (OsObjectStore.c(realm.g) == -1L) {
                    OsObjectStore.d(realm.g)
                }
                // The commit follows whether or not the inner check passed, so the transaction
                // opened above is closed on this path unless a call inside it throws.
                realm.g.commitTransaction()
                return
            }
        }
    }

    fun remove(id: GenerationalId): WorkSpec? {
        return synchronized(second!!) {
            (first as ProviderRegistry).remove(id)
        }
    }

    fun removeAll(workSpecId: String): List<WorkSpec> {
        return synchronized(second!!) {
            (first as ProviderRegistry).removeAll(workSpecId)
        }
    }

    /**
     * Errors here, and successes below, go to the ErrorCallback held in second, so this instance
     * acts as a forwarding wrapper around it.
     */
    override fun onError(e: Throwable) {
        (second as ErrorCallback).onError(e)
    }

    /**
     * The session id goes to the function in first, while onValidated passes only the response to
     * the function in second, so one instance carries both callbacks.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSetupCompleted(consumerSessionId: String) {
        (first as (String) -> Unit).invoke(consumerSessionId)
    }

    override fun onSuccess(value: Any?) {
        (second as ErrorCallback).onSuccess(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onValidated(validateResponse: ValidateResponse, token: String?) {
        (second as (ValidateResponse) -> Unit).invoke(validateResponse)
    }

    fun tokenFor(id: GenerationalId): WorkSpec? {
        return synchronized(second!!) {
            (first as ProviderRegistry).tokenFor(id)
        }
    }

    private companion object {
        /**
         * Builds the view-model factory for a component-based kind from the component's providers;
         * the trailing integer arguments are passed as given.
         */
        fun createFactory(component: AppComponent, kind: Int): Any {
            return when (kind) {
                5 -> DetailsFactory(
                    component.commonServiceProvider,
                    component.detailsRepositoryProvider,
                    component.detailsConfig
                )
                7 -> DependencyFactory(
                    component.commonServiceProvider,
                    component.signupRepositoryProvider,
                    component.userRepositoryProvider,
                    component.emailPolicy,
                    0
                )
                8 -> AbProviderFactory(
                    component.commonServiceProvider,
                    component.notificationsRepositoryProvider,
                    13
                )
                9 -> PersonalInformationFactory(
                    component.commonServiceProvider,
                    component.personalInformationRepositoryProvider,
                    4
                )
                10 -> ProviderFactory(
                    component.commonServiceProvider,
                    component.smsRepositoryProvider,
                    component.userRepositoryProvider,
                    component.smsFileProvider,
                    component.sessionProvider,
                    3
                )
                // Kind 11 calls a different DependencyFactory constructor, taking four providers,
                // than the five-argument form used for kind 7.
                11 -> DependencyFactory(
                    component.accountRepositoryProvider,
                    component.settingsFileProvider,
                    component.settingsRepositoryProvider,
                    component.appConfigProvider
                )
                12 -> ServiceFactory(
                    component.commonServiceProvider,
                    component.garsavexRepositoryProvider,
                    component.appConfigProvider,
                    21
                )
                else -> AbProviderFactory(
                    component.commonServiceProvider,
                    component.biometryRepositoryProvider,
                    27
                )
            }
        }
    }
}
