package com.pritatec.account.ui.settings.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.ui.binding2.LanguageListBinding
import app.checkout.CheckoutSessionListener
import app.locale.AppLocale
import app.locale.LocalePreferences
import language.LanguageAdapter
import language.LanguageModel
import java.util.Locale

class ChangeLanguageFragment : BaseFragment<BaseViewModel2, CheckoutSessionListener>(
    screenName = "change_language_screen"
) {

    lateinit var localeManager: LocalePreferences
    lateinit var localePreferences: LocalePreferences

    /**
     * Built on first onCreateView and kept for the fragment's lifetime, so localeManager must be
     * set before the view is first created. Each offered language is listed under its own name,
     * the saved one marked selected.
     */
    private val adapter by lazy {
        LanguageAdapter(::onLanguageSelected).apply {
            val current = localeManager.getSavedLocale().code
            submitList(AppLocale.entries.map { language ->
                val locale = Locale(language.code)
                LanguageModel(language.code, locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }, language.code == current)
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LanguageListBinding.inflate(inflater, container, false)
            .apply {
                setFragment(this@ChangeLanguageFragment)
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.adapter = adapter
            }.root
    }

    /**
     * Choosing the language already in use does nothing. Another one is stored (synchronously,
     * before the process ends) where App reads it at start, and the app restarts from its
     * launch activity.
     */
    private fun onLanguageSelected(language: String) {
        if (localeManager.getSavedLocale().code == language) return
        val context = requireContext().applicationContext
        context.getSharedPreferences("PREFS_APP_LOCALE", Context.MODE_PRIVATE).edit()
            .putString("KEY_LOCALE_LANGUAGE", Locale(language).language).commit()
        val packageName = context.packageName
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
            ?: throw IllegalStateException(
                "Unable to determine default activity for $packageName. Does an activity specify the DEFAULT category in its intent filter?"
            )
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(launchIntent)
        Runtime.getRuntime().exit(0)
    }

    /**
     * The adapter outlives the view, so detaching it here stops it keeping the destroyed
     * RecyclerView reachable.
     */
    override fun onDestroyView() {
        (getBinding() as LanguageListBinding).recyclerView.adapter = null
        super.onDestroyView()
    }

}
