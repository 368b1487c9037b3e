package app.dispatch4

import app.provider2.AnalyticsManager
import com.pritatec.lei.ui.warning.enter.EnterLeiCodeFragment
import com.pritatec.login.auth.ui.login.multifactor.MultiFactorFragment
import com.pritatec.money.ui.deposit.dialog.DepositDialogFragment
import deposit.DependencyFactory
import app.injection.AppComponent
import app.dispatch3.ServiceProvider
import signup.SignupProviderFactory
import app.factory.MelviToDependencyFactory
import strategy.automated.preload.DradaNorCreationPreloadFragment
import app.checkout.CheckoutSessionListener
import app.checkout.ViewModelProviderFactory

/**
 * One class stands in for many unrelated roles; what first and second hold depends on the
 * constructor used and on kind, and each method casts them to the types its role expects, so a
 * call for the wrong kind fails with ClassCastException. Only the members injectors stand here (kind 8, the
 * deposit dialog's, is built by MembersInjectorFactory); the other roles are moved aside to the outlines file beside it.
 */
class TaggedAdapter : Ge.b_2, app.callbacks2.ValueObserver {
    // Selects which of the combined behaviours this instance performs.
    @JvmField
    var kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Arguments arrive second-then-first. The Boolean only keeps this signature distinct from the
     * (kind, first, second) constructor.
     */
    constructor(kind: Int, second: Any?, first: Any?, reversed: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * The index also becomes kind, and so selects the branch in h(). Any index other than 7, 8, 10, 11
     * and 12 (kind 6 included) gets the ServiceProvider built in the else branch.
     */
    constructor(component: AppComponent, index: Int) {
        this.kind = index
        when (index) {
            7 -> {
                this.first = component
                this.second = ServiceProvider(
                    component.navigationProvider,
                    component.lockProvider,
                    component.validatorProvider,
                    component.taxProvider,
                    7
                )
            }
            8 -> {
                this.first = component
                this.second = DependencyFactory(component.navigationProvider, component.kycProvider, 0)
            }
            10 -> {
                this.first = component
                this.second = ServiceProvider(
                    component.dataSource,
                    component.hapticProvider,
                    component.navigationProvider,
                    component.stringProvider,
                    8
                )
            }
            11 -> {
                this.first = component
                this.second = SignupProviderFactory(
                    component.navigationProvider,
                    component.viewModelFactory,
                    8
                )
            }
            12 -> {
                this.first = component
                this.second = MelviToDependencyFactory(
                    component.navigationProvider,
                    component.taxProvider,
                    component.layoutProvider,
                    component.animationProvider,
                    component.statementProvider,
                    component.viewModelFactory
                )
            }
            else -> {
                this.first = component
                this.second = ServiceProvider(
                    component.authProvider,
                    component.navigationProvider,
                    component.taxProvider,
                    component.fontProvider,
                    9
                )
            }
        }
    }

    /**
     * Each kind expects a specific fragment type and the factory that the AppComponent constructor
     * stored for it. For example, kind 8 requires a DepositDialogFragment with a DependencyFactory
     * in second.
     */
    /** The members-injector factories hand the fragment in through ValueObserver; it is injected as h does. */
    override fun onValue(obj: Any?) = h(obj)

    override fun inject(instance: Any?) = h(instance)

    override fun h(value: Any?) {
        when (kind) {
            7 -> {
                val dradaNorCreationPreloadFragment = value as DradaNorCreationPreloadFragment
                dradaNorCreationPreloadFragment.vmProviderFactory =
                    ViewModelProviderFactory(this.second as ServiceProvider)
                dradaNorCreationPreloadFragment.vmFactory = CheckoutSessionListener()
                dradaNorCreationPreloadFragment.analyticsManager =
                    (this.first as AppComponent).apiProvider.get() as AnalyticsManager
            }
            8 -> {
                val dialog = value as DepositDialogFragment
                dialog.vmProviderFactory = ViewModelProviderFactory(this.second as DependencyFactory)
                dialog.vmFactory = CheckoutSessionListener()
                dialog.analyticsManager = (this.first as AppComponent).apiProvider.get() as AnalyticsManager
            }
            10 -> {
                val enterLeiCodeFragment = value as EnterLeiCodeFragment
                enterLeiCodeFragment.vmProviderFactory =
                    ViewModelProviderFactory(this.second as ServiceProvider)
                enterLeiCodeFragment.vmFactory = CheckoutSessionListener()
                enterLeiCodeFragment.analyticsManager =
                    (this.first as AppComponent).apiProvider.get() as AnalyticsManager
            }
            11 -> {
                val multiFactorFragment = value as MultiFactorFragment
                multiFactorFragment.analyticsManager =
                    (this.first as AppComponent).apiProvider.get() as AnalyticsManager
                multiFactorFragment.vmProviderFactory =
                    ViewModelProviderFactory(this.second as SignupProviderFactory)
                multiFactorFragment.vmFactory = CheckoutSessionListener()
            }
            else -> throw IllegalArgumentException("TaggedAdapter kind $kind")
        }
    }
}
