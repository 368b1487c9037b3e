/*
 * Hosts the name step of automated strategy creation inside a sliding pager. It reads its Name
 * arguments and the parent flow screen's validation state lazily, then hands both to the view
 * model factory, so neither is touched until the view model is first requested. The view inflates
 * a data-binding layout bound to this fragment and its view model, focuses the name field and asks
 * for the soft keyboard.
 */
package app.strategy.automated

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.databinding.StrategyNameBinding
import app.ui.base.BaseViewModel2
import com.pritatec.core.ui.pager.sliding.SlidingContentFragment
import com.pritatec.invest.strategy.ui.automated.DradaNorFlowScreen
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
import invest.analytics.AnalyticsHolder
import javax.inject.Inject

/**
 * Automated strategy creation step where the strategy name is entered.
 */
internal class CasNameFragment :
    SlidingContentFragment<BaseViewModel2, DradaNorProvider>() {

    @Inject lateinit var analytics: AnalyticsHolder

    val nameArgs by lazy {
        val arguments = requireArguments()
        // Android 13 (API 33) added the typed getParcelable overload; older versions need the
        // deprecated call plus a safe cast.
        val args = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable(
                "AUTOMATED_STRATEGY_NAME_KEY",
                SlidingDradaNorCreationArgs.Name::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("AUTOMATED_STRATEGY_NAME_KEY")
                as? SlidingDradaNorCreationArgs.Name
        }
        // A missing key and an object of another type both end here as an
        // IllegalArgumentException.
        requireNotNull(args) { "Parcelable with key=AUTOMATED_STRATEGY_NAME_KEY not found." }
    }

    /**
     * Throws ClassCastException if the parent fragment is not an DradaNorFlowScreen.
     */
    private val flowScreen by lazy {
        (requireParentFragment() as DradaNorFlowScreen).validationState
    }

    private val viewModel by viewModels<DradaNorNameViewModel> {
        viewModelFactory {
            // The first access, in onCreateView, triggers both nameArgs and the parent-fragment
            // cast.
            initializer { vmFactory.create(nameArgs.isEditMode, flowScreen) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked each time the fragment is created, including recreation after a configuration
        // change.
        analytics.analytics.track(null, "cas_enter_name_screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = StrategyNameBinding.inflate(inflater)
        binding.fragment = this
        binding.viewModel = viewModel
        binding.name.requestFocus()

        // Open the soft keyboard for the focused name input
        val name = binding.name
        val inputMethodManager =
            name.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(name, 0)

        return binding.root
    }
}
