package com.finance.investing.pritatec.core.ui

import android.os.Bundle
import android.util.SparseArray
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import app.callbacks2.FlowProvider
import app.defaults.NavigationBinder
import app.navigation.ActivityStoreSupplier
import app.navigation.MainEventHandler
import app.navigation.MainViewModel
import app.ui.base.BaseActivity
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.databinding.ActivityMainBinding
import com.pritatec.core.navigation.tabs.Tab
import com.pritatec.core.utils.ext.BottomNavSelectionListener
import com.pritatec.core.utils.ext.BottomNavSyncListener
import com.pritatec.core.utils.ext.NavHostFragmentHelper
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * The main screen: the Overview, Money and Account tabs, each a NavHostFragment with its own back
 * stack, and the global events of [MainViewModel.triggers] handed to [MainEventHandler].
 * Started with "KEY_TAB" (a [Tab.Main]) naming the tab to open; without it Overview opens.
 */
class MainActivity : BaseActivity(null), FlowProvider {

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var navigationBinder: NavigationBinder

    val viewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        { ActivityStoreSupplier(this, 0)() as ViewModelStore },
        { vmProviderFactory },
        { ActivityStoreSupplier(this, 1)() as CreationExtras },
    )

    lateinit var binding: ActivityMainBinding

    override fun getFlow() = fragmentDispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navigationBinder.bottomNav = binding.bottomNav
        navigationBinder.activity = this

        viewModel.triggers.run {
            signChallengeTrigger.subscribe { MainEventHandler(this@MainActivity, 0)(it) }.disposeOnDestroy()
            suicideTrigger.subscribe { MainEventHandler(this@MainActivity, 1)(it) }.disposeOnDestroy()
            generalErrorTrigger.subscribe { MainEventHandler(this@MainActivity, 2)(it) }.disposeOnDestroy()
            restartTrigger.subscribe { MainEventHandler(this@MainActivity, 3)(it) }.disposeOnDestroy()
            accountRemovalTrigger.subscribe { MainEventHandler(this@MainActivity, 4)(it) }.disposeOnDestroy()
            logoutTrigger.subscribe { MainEventHandler(this@MainActivity, 5)(it) }.disposeOnDestroy()
            forceUpdateTrigger.subscribe { MainEventHandler(this@MainActivity, 6)(it) }.disposeOnDestroy()
        }

        // The session check and the tabs' loads start only now: the triggers publish to current subscribers only, and
        // an expired session or one the server ended raises them from a background thread.
        viewModel.observeSession()
        // After a restore the tabs are set up again in onRestoreInstanceState, on the restored tab.
        if (savedInstanceState == null) setupTabs(startTab())
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupTabs(startTab(), ITEM_IDS.indexOf(binding.bottomNav.selectedItemId).coerceAtLeast(0))
    }

    private fun startTab(): Tab.Main = intent.getParcelableExtra<Tab.Main>(KEY_TAB) ?: Tab.Main.OVERVIEW()

    /**
     * One NavHostFragment per tab, tagged by its index (0 Overview, 1 Money, 2 Account); the menu
     * item of a tab has the id of its graph. The tab opened at start gets the redirect or money
     * tab of [tab] as its start arguments; the others are detached until selected.
     */
    private fun setupTabs(
        tab: Tab.Main,
        selectedIndex: Int = when (tab) {
            is Tab.Main.OVERVIEW -> 0
            is Tab.Main.MONEY -> 1
            Tab.Main.ACCOUNT -> 2
        },
    ) {
        val fragmentManager = supportFragmentManager
        val bottomNav = binding.bottomNav
        val startArgs = when (tab) {
            is Tab.Main.OVERVIEW -> bundleOf(Tab.ProductRedirect.KEY to tab.product)
            is Tab.Main.MONEY -> bundleOf(Tab.Money.KEY to tab.tab)
            Tab.Main.ACCOUNT -> null
        }
        val fragmentTags = SparseArray<String>()
        val selectedController = MutableLiveData<NavController?>()
        val graphs = listOf(R.xml.main_nav_overview, R.xml.main_nav_money, R.xml.main_nav_account)
        graphs.forEachIndexed { index, graph ->
            val fragmentTag = "bottomNavigation#$index"
            val host = NavHostFragmentHelper.findOrCreateNavHostFragment(
                fragmentManager, fragmentTag, graph, if (index == selectedIndex) startArgs else null
            )
            fragmentTags.put(ITEM_IDS[index], fragmentTag)
            val transaction = fragmentManager.beginTransaction()
            if (index == selectedIndex) {
                selectedController.value = host.navController
                transaction.attach(host)
                if (index == 0) transaction.setPrimaryNavigationFragment(host)
            } else {
                transaction.detach(host)
            }
            transaction.commitNow()
        }
        bottomNav.selectedItemId = ITEM_IDS[selectedIndex]
        val defaultItemId = ITEM_IDS[0]
        val defaultTag = fragmentTags[defaultItemId]
        val selectedTag = Ref.ObjectRef<String?>().apply { element = fragmentTags[bottomNav.selectedItemId] }
        val isDefaultSelected = Ref.BooleanRef().apply { element = selectedTag.element == defaultTag }
        bottomNav.setOnNavigationItemSelectedListener(
            BottomNavSelectionListener(
                fragmentManager, fragmentTags, selectedTag, analyticsManager, defaultTag, isDefaultSelected, selectedController
            )
        )
        val defaultItem = Ref.IntRef().apply { element = defaultItemId }
        fragmentManager.addOnBackStackChangedListener(
            BottomNavSyncListener(isDefaultSelected, fragmentManager, defaultTag, bottomNav, defaultItem, selectedController)
        )
    }

    companion object {
        const val KEY_TAB = "KEY_TAB"

        /** The tabs' menu items, in tab order; each has the id of its tab's graph. */
        private val ITEM_IDS = listOf(R.id.main_nav_overview, R.id.main_nav_money, R.id.main_nav_account)
    }
}
