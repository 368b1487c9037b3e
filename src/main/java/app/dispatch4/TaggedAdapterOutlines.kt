// Moved aside from TaggedAdapter.kt (app.dispatch4), unchanged, and not in the build: the roles of the R8-merged
// holder that nothing in the tree builds. Only the members injectors (constructor (component, index), h) stay there;
// kind 8, the deposit dialog's, is built by app/injection/MembersInjectorFactory 11. Here: the Retrofit converters and
// call adapter (Gson kind 5, serializer kind 21), the Rx completable/single observers (kind 20 and the error-mapping
// one), the RecyclerView bounds checks (kind 17), the Compose global-position walk, the class-keyed cache (kind 15),
// the optional subject (kind 23), Room's query (kind 25) and insertion adapter, the insets pair (kind 2), and the
// injectors of kinds 6 (AccountFragment: AppScreenInjector injects it), 9 (DevFeaturesFragment), 12 (SecurityFragment)
// and the bottom sheet default, which name classes and members that exist nowhere (DevFeaturesViewModelFactory,
// SimpleBottomSheetFragment, ViewModelFactoryModule, UserPreferences, InsertionAdapter, ValidateErrorHandler, ...).

package app.dispatch4

import H0.H_2
import H0.M_2
import H0.h0_2
import Vf.W_2
import Vf.p0_2
import okhttp3.ResponseBody
import app.provider2.AnalyticsManager
import android.view.View
import android.view.WindowInsetsAnimation
import androidx.recyclerview.widget.K0_2
import androidx.recyclerview.widget.i0_2
import androidx.work.impl.WorkDatabase_Impl
import caching.CacheEntryFactory
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.pritatec.account.ui.AccountFragment
import com.pritatec.account.ui.security.SecurityFragment
import com.pritatec.dev.config.ui.features.DevFeaturesFragment
import com.pritatec.lei.ui.warning.enter.EnterLeiCodeFragment
import com.pritatec.login.auth.ui.login.multifactor.MultiFactorFragment
import com.pritatec.money.ui.deposit.dialog.DepositDialogFragment
import com.pritatec.sms.ui.validate.ValidateErrorHandler
import config.AppConfig
import deposit.DependencyFactory
import devconfig.DevFeaturesViewModelFactory
import app.injection.AppComponent
import di.ViewModelFactoryModule
import ef.S_2
import ef.u0_2
import app.dispatch3.ServiceProvider
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.exceptions.CompositeException
import java.io.Reader
import java.lang.reflect.Type
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import kotlin.reflect.KClass
import optional.NoneOptional
import optional.OptionalValue
import optional.SomeOptional
import preferences.UserPreferences
import stats.StatsDelegate
import sheets.SimpleBottomSheetFragment
import signup.SignupProviderFactory
import app.factory.MelviToDependencyFactory
import strategy.automated.preload.DradaNorCreationPreloadFragment
import app.checkout.CheckoutSessionListener
import app.checkout.ViewModelProviderFactory
import androidx.databinding.r
import androidx.databinding.s

/**
 * Each instance plays one role chosen by its constructor: kind tags the role, and first and second
 * hold its two untyped values. Every method casts those slots to what its role expects, so a
 * method called on an instance built for another role fails with a cast exception. Methods that
 * branch on kind send unlisted kinds to their else branch.
 */
private class TaggedAdapterOutlines : Jg.f_2, Jg.m_2, Ge.b_2, p0_2, Te.b_2, Te.p_2, x2.g_2 {
    /**
     * Only the constructors write it; onSubscribe, onError, convert, toString and h pick their
     * branch from it.
     */
    var kind: Int = 0
    /**
     * Kind 24 leaves both slots null, and the default branch of the kind constructor leaves second
     * null.
     */
    var first: Any? = null
    var second: Any? = null

    /**
     * kind 21 pairs a loader with a serializer, which convert's else branch uses together.
     */
    constructor(loader: Rf.a_2, serializer: Nf.c_2) {
        kind = 21
        this.first = loader
        this.second = serializer
    }

    /**
     * Both bounds become androidx Insets up front, which toString prints; the platform Bounds type
     * itself needs API 30.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 2
        this.first = androidx.core.graphics.Insets.toCompatInsets(bounds.lowerBound)
        this.second = androidx.core.graphics.Insets.toCompatInsets(bounds.upperBound)
    }

    /**
     * For kind 25, d returns query, and e passes args, which may be null, with the statement to
     * h5.f_2.l.
     */
    constructor(query: String, args: Array<Any?>?) {
        kind = 25
        this.first = query
        this.second = args
    }

    constructor(query: String) : this(query, null)

    /**
     * The parameter shadows the property, so this.kind is what stores it. Every kind but 14, 16,
     * 23 and 24, including 0, 5 and 20, takes the else branch.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                this.first = LinkedHashMap<Any?, Any?>()
                this.second = LinkedHashMap<Any?, Any?>()
            }
            16 -> {
                this.first = Y6.a_2(1)
                this.second = u.y_2(16)
            }
            // first keeps the subject for the optional getters and setters; second holds the
            // stream built on it, read by getOptionalFlowable and subscribeNext.
            23 -> {
                val subject = of.b_2<Any>()
                this.first = subject
                this.second = u0_2(
                    S_2(subject, StatsDelegate(kotlin.time.a_2(3), 12), 0),
                    StatsDelegate(kotlin.time.a_2(4), 13),
                    0
                )
            }
            // Both slots stay null, so any method that casts them to a non-null type throws.
            24 -> {}
            else -> {
                // Only first is filled, with a 16-slot array of nulls wrapped in Y.e_2.
                this.first = Y.e_2(arrayOfNulls<M_2>(16))
            }
        }
    }

    /**
     * f looks keys up in the Vf.r_2 held in second.
     */
    constructor(compute: (Any?) -> Any?) {
        this.kind = 15
        this.first = compute
        this.second = Vf.r_2()
    }

    constructor(
        loader2: i0_2
    ) {
        // This K0_2 is shared scratch: findChildBetween and isChildAcceptable overwrite its fields
        // before every check.
        this.kind = 17
        this.first = loader2
        val helper = K0_2()
        helper.a = 0
        this.second = helper
    }

    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        this.first = database
        this.second = InsertionAdapter(database, 3)
    }

    /**
     * The handler's c runs with null before completion is forwarded, so downstream gets either
     * onComplete or the handler's error, never both.
     */
    override fun onComplete() {
        val observer = this.first as CompletableObserver
        try {
            ((this.second as df.b_2).c as ValidateErrorHandler).c(null)
        } catch (e: Throwable) {
            BondDetailsMapper.throwIfFatal(e)
            observer.onError(e)
            return
        }
        observer.onComplete()
    }

    /**
     * A null executor returns the call as is; otherwise it is wrapped in Jg.n_2. A non-null second
     * that is not an Executor fails the cast.
     */
    override fun adapt(call: Jg.d_2): Any {
        val executor: Executor? = this.second as Executor?
        return executor?.let { Jg.n_2(it, call) } ?: call
    }

    /**
     * Only kind 20 forwards to a CompletableObserver; every other kind treats first as a
     * SingleObserver.
     */
    override fun onSubscribe(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        when (kind) {
            20 -> {
                (this.first as CompletableObserver).onSubscribe(disposable)
            }
            else -> {
                (this.first as SingleObserver<Any>).onSubscribe(disposable)
            }
        }
    }

    /**
     * Visits indices from fromIndex toward toIndex, excluding toIndex, and returns the first child
     * passing the preferredFlags check, else the last passing acceptableFlags, else null. Example:
     * 0 to 3 visits 0, 1, 2; 5 to 2 visits 5, 4, 3; equal indices visit nothing.
     */
    fun findChildBetween(
        fromIndex: Int,
        toIndex: Int,
        preferredFlags: Int,
        acceptableFlags: Int
    ): View? {
        val recyclerView: i0_2 = this.first as i0_2
        val parentStart: Int = recyclerView.d()
        val parentEnd: Int = recyclerView.c()
        val direction: Int = if (toIndex > fromIndex) {
            1
        } else {
            -1
        }
        var found: View? = null
        var i: Int = fromIndex
        while (i != toIndex) {
            val child: View = recyclerView.b.v(i)
            val childStart: Int = recyclerView.b(child)
            val childEnd: Int = recyclerView.a(child)
            // Rewritten each pass because the same K0_2 serves every index and both flag sets.
            val k0: K0_2 = this.second as K0_2
            k0.b = parentStart
            k0.c = parentEnd
            k0.d = childStart
            k0.e = childEnd
            // A zero flag set skips its check, so preferredFlags of 0 turns off the early return.
            if (preferredFlags != 0) {
                k0.a = preferredFlags
                if (k0.a()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                k0.a = acceptableFlags
                if (k0.a()) {
                    // Later matches overwrite earlier ones, so the acceptable child nearest
                    // toIndex wins.
                    found = child
                }
            }
            i += direction
        }
        return found
    }

    fun getOptionalFlowable(): io.reactivex.rxjava3.core.Observable<*> {
        return this.second as io.reactivex.rxjava3.core.Observable<*>
    }

    override fun onError(e: Throwable) {
        when (kind) {
            // The handler sees the error first; if it throws too, downstream gets a
            // CompositeException of both errors.
            20 -> {
                var thr: Throwable = e
                try {
                    ((this.second as df.b_2).c as ValidateErrorHandler).c(e)
                } catch (e2: Throwable) {
                    BondDetailsMapper.throwIfFatal(e2)
                    thr = CompositeException(thr, e2)
                }
                (this.first as CompletableObserver).onError(thr)
            }
            else -> {
                // Turns the error into a value sent to onSuccess. If the function throws,
                // downstream gets CompositeException(e, th); if it returns null, a
                // NullPointerException caused by e.
                val function = (this.second as hf.f_2).c
                val observer = this.first as SingleObserver<Any>
                val result: Any?
                try {
                    result = function.apply_2(e)
                } catch (th: Throwable) {
                    BondDetailsMapper.throwIfFatal(th)
                    observer.onError(CompositeException(e, th))
                    return
                }
                if (result == null) {
                    val npe = NullPointerException("Value supplied was null")
                    npe.initCause(e)
                    observer.onError(npe)
                } else {
                    observer.onSuccess(result)
                }
            }
        }
    }

    override fun onSuccess(value: Any) {
        (this.first as SingleObserver<Any>).onSuccess(value)
    }

    override fun responseType(): Type {
        return this.first as Type
    }

    /**
     * Equals one pass of findChildBetween for a single view, using the fixed flag set 24579 and no
     * early-return step.
     */
    fun isChildAcceptable(view: View): Boolean {
        val recyclerView: i0_2 = this.first as i0_2
        val parentStart: Int = recyclerView.d()
        val parentEnd: Int = recyclerView.c()
        val childStart: Int = recyclerView.b(view)
        val childEnd: Int = recyclerView.a(view)
        val k0: K0_2 = this.second as K0_2
        k0.b = parentStart
        k0.c = parentEnd
        k0.d = childStart
        k0.e = childEnd
        k0.a = 24579
        return k0.a()
    }

    companion object {
        // Dispatches global-position callbacks for the node and then for all of its children.
        @JvmStatic
        fun refreshNodes(m: M_2) {
            // The node walk runs only when all five conditions hold; otherwise the method goes
            // straight to clearing Q and recursing.
            if (app.tagged.I.d === H_2.Idle && !m.r() && !m.s() && !app.tagged.R && app.tagged.I()) {
                val h0: h0_2 = app.tagged.H
                // Chains where no node carries bit 256 in the aggregate child kind set skip the
                // loop entirely.
                if ((h0.e.`getAggregateChildKindSet$ui_release`() and 256) != 0) {
                    var e: androidx.compose.ui.Modifier.Node? = h0.e
                    while (e != null) {
                        if ((e.`getKindSet$ui_release`() and 256) != 0) {
                            var cur: androidx.compose.ui.Modifier.Node? = e
                            var mv: Y.e_2? = null
                            // An H0.s_2 node gets its e called; for an H0.o_2 node, a single
                            // matching delegate is entered directly, two or more go into mv, and
                            // cur is then set from H0.n_2.b(mv).
                            while (cur != null) {
                                if (cur is H0.s_2) {
                                    cur.e(H0.n_2.e(cur, 256))
                                } else if ((cur.`getKindSet$ui_release`() and 256) != 0 && cur is H0.o_2) {
                                    var dm: androidx.compose.ui.Modifier.Node? = cur.d
                                    var c = 0
                                    while (dm != null) {
                                        if ((dm.`getKindSet$ui_release`() and 256) != 0) {
                                            c++
                                            if (c == 1) {
                                                cur = dm
                                            } else {
                                                // mv is made at the second match: the first match,
                                                // still in cur, moves into mv and cur is cleared so
                                                // it is not added twice. Example: delegates A, B, C
                                                // all match; mv ends holding A, B and C.
                                                if (mv == null) {
                                                    mv = Y.e_2(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                                }
                                                if (cur != null) {
                                                    mv.c(cur)
                                                    cur = null
                                                }
                                                mv.c(dm)
                                            }
                                        }
                                        dm = dm.`getChild$ui_release`()
                                    }
                                    // Exactly one match continues with cur already set to it; zero
                                    // matches fall through.
                                    if (c == 1) {
                                        continue
                                    }
                                }
                                cur = H0.n_2.b(mv)
                            }
                        }
                        if ((e.`getAggregateChildKindSet$ui_release`() and 256) == 0) break
                        e = e.`getChild$ui_release`()
                    }
                }
            }
            // Cleared on every call, whether or not the walk ran.
            app.tagged.Q = false
            val layoutNodes: Y.e_2 = m.z()
            val items = layoutNodes.c
            val size = layoutNodes.e
            var i = 0
            // Only the first size entries are visited; recursion depth follows the node tree's
            // depth.
            while (i < size) {
                refreshNodes(items[i] as M_2)
                i = i + 1
            }
        }
    }

    /**
     * The lookup must yield an entry or the cast fails. If entry.a.get() is null, entry.a(...) is
     * called with a CacheEntryFactory bound to this and key; either way the resulting Vf.k_2's a
     * is returned.
     */
    override fun f(key: KClass<*>): Rf.a_2 {
        val entry = (this.second as Vf.r_2).get(key.java) as W_2
        val cached = entry.a.get()
        return ((cached ?: entry.a(CacheEntryFactory(6, this, key))) as Vf.k_2).a
    }

    /**
     * Subscribes a kf.d_2 holding onNext and af.d_2.e to the stream in second through z, and
     * returns that subscriber.
     */
    fun subscribeNext(onNext: io.reactivex.rxjava3.functions.Consumer<Any>): kf.d_2 {
        val flowable: io.reactivex.rxjava3.core.Observable<*> = this.second as io.reactivex.rxjava3.core.Observable<*>
        val defaultErrorHandler: X3.b_2 = af.d_2.e
        val subscriber = kf.d_2(onNext, defaultErrorHandler)
        flowable.z(subscriber)
        return subscriber
    }

    override fun toString(): String {
        when (kind) {
            2 -> return "Bounds{lower=" + (first as androidx.core.graphics.Insets) + " upper=" + (second as androidx.core.graphics.Insets) + "}"
            else -> return super.toString()
        }
    }

    /**
     * A missing value and NoneOptional both come back as null, so callers cannot tell them apart;
     * any other OptionalValue subtype throws NoWhenBranchMatchedException.
     */
    fun getOptionalValue(): Any? {
        val value = (first as of.b_2<Any>).E() as OptionalValue<*>?
        if (value != null) {
            if (value is SomeOptional<*>) {
                return value.value
            }
            if (value !is NoneOptional<*>) {
                throw NoWhenBranchMatchedException()
            }
            return null
        }
        return null
    }

    /**
     * Null is stored as NoneOptional.INSTANCE, so setOptionalValue(null) then getOptionalValue()
     * yields null; non-null values round-trip through SomeOptional.
     */
    fun setOptionalValue(o: Any?) {
        val optional: OptionalValue<*> = if (o != null) SomeOptional(o) else NoneOptional.INSTANCE
        (first as of.b_2<Any>).c(optional)
    }

    fun emitNone() {
        (first as of.b_2<Any>).c(NoneOptional.INSTANCE)
    }

    /** Kind 23 under the names the launcher's triggers call: sets the value, and clears it once handled. */
    fun setValue(o: Any?) = setOptionalValue(o)

    fun consume() = emitNone()

    override fun convert(input: Any?): Any? {
        when (kind) {
            // The token after the decoded value must be END_DOCUMENT, otherwise JsonIOException;
            // the finally closes the body whether decoding succeeds or throws.
            5 -> {
                val body = input as ResponseBody
                val reader: Reader = body.charStream()
                val gson = this.first as Gson
                val jsonReader = JsonReader(reader)
                jsonReader.d = gson.i
                val result: Any?
                try {
                    result = (this.second as TypeAdapter).b(jsonReader)
                    if (jsonReader.T() != JsonToken.END_DOCUMENT) {
                        throw JsonIOException("JSON document was not fully consumed.")
                    }
                } finally {
                    body.close()
                }
                return result
            }
            else -> {
                // Every other kind, including 21, reads the whole body into memory with string()
                // before handing it to the serializer.
                val body = input as ResponseBody
                val serializer = this.second as Nf.c_2
                val loader = this.first as Rf.a_2
                val text: String = body.string()
                return (serializer.d as Wf.n_2).a(loader, text)
            }
        }
    }

    override fun d(): String {
        return this.first as String
    }

    override fun e(statement: x2.f_2) {
        h5.f_2.l(statement, this.second as Array<Any?>?)
    }

    /**
     * Only index 9 acts, storing the component and a DevFeaturesViewModelFactory built from eight
     * of its providers. kind is not set here, and h reads that factory only in its kind 9 branch.
     */
    fun componentKinds(component: AppComponent, index: Int) {
        when (index) {
            9 -> {
                this.first = component
                this.second = DevFeaturesViewModelFactory(
                    component.apiClient,
                    component.jsonProvider,
                    component.refundProvider,
                    component.motionProvider,
                    component.fontProvider,
                    component.alertProvider,
                    component.signupProviderFactoryA,
                    component.signupProviderFactoryB
                )
            }
        }
    }

    /**
     * Kind 6 fills five AccountFragment fields, 9 three DevFeaturesFragment fields, 12 four
     * SecurityFragment fields, any other kind a bottom sheet. Each call reads the providers again
     * and makes a new CheckoutSessionListener.
     */
    fun h(value: Any?) {
        when (kind) {
            6 -> {
                val accountFragment = value as AccountFragment
                val component = this.first as AppComponent
                accountFragment.analyticsManager = component.apiProvider.get() as AnalyticsManager
                accountFragment.vmProviderFactory = ViewModelProviderFactory(this.second as ServiceProvider)
                accountFragment.vmFactory = CheckoutSessionListener()
                accountFragment.userPreferences = component.userPreferencesProvider.get() as UserPreferences
                accountFragment.navigator = component.authProvider.get() as AppConfig
            }
            9 -> {
                val devFeaturesFragment = value as DevFeaturesFragment
                devFeaturesFragment.analyticsManager =
                    (this.first as AppComponent).apiProvider.get() as AnalyticsManager
                devFeaturesFragment.vmProviderFactory =
                    ViewModelProviderFactory(this.second as DevFeaturesViewModelFactory)
                devFeaturesFragment.vmFactory = CheckoutSessionListener()
            }
            12 -> {
                val securityFragment = value as SecurityFragment
                val component = this.first as AppComponent
                securityFragment.analyticsManager = component.apiProvider.get() as AnalyticsManager
                securityFragment.vmProviderFactory =
                    ViewModelProviderFactory(this.second as MelviToDependencyFactory)
                securityFragment.vmFactory = CheckoutSessionListener()
                securityFragment.userPreferences = component.userPreferencesProvider.get() as UserPreferences
            }
            else -> {
                val baseBottomSheetDialogFragment = value as SimpleBottomSheetFragment
                // The cast's result is unused, but it still throws unless second is a
                // ViewModelFactoryModule; the factory comes from
                // ViewModelFactoryModule.provideFactory() instead.
                this.second as ViewModelFactoryModule
                baseBottomSheetDialogFragment.vmProviderFactory = ViewModelFactoryModule.provideFactory()
                baseBottomSheetDialogFragment.vmFactory = CheckoutSessionListener()
                baseBottomSheetDialogFragment.analyticsManager =
                    (this.first as AppComponent).apiProvider.get() as AnalyticsManager
            }
        }
    }
}
