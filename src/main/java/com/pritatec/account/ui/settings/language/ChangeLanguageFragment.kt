package com.pritatec.account.ui.settings.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.ui.binding2.LanguageListBinding
import app.checkout.CheckoutSessionListener
import app.locale.LocalePreferences
import navigation.Navigator
import language.LanguageAdapter

class ChangeLanguageFragment : BaseFragment<BaseViewModel2, CheckoutSessionListener>(
    screenName = "change_language_screen"
) {

    lateinit var localeManager: LocalePreferences
    lateinit var localePreferences: LocalePreferences
    lateinit var navigator: Navigator

    /**
     * Built on first onCreateView and kept for the fragment's lifetime, so navigator and
     * localeManager must be set before the view is first created.
     */
    private val adapter by lazy {
        LanguageAdapter(navigator, localeManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LanguageListBinding.inflate(inflater, container, false)
            .apply {
                fragment = this@ChangeLanguageFragment
                recyclerView.adapter = adapter
            }.root
    }

    /**
     * The adapter outlives the view, so detaching it here stops it keeping the destroyed
     * RecyclerView reachable.
     */
    override fun onDestroyView() {
        (requireBinding() as LanguageListBinding).recyclerView.adapter = null
        super.onDestroyView()
    }

}
