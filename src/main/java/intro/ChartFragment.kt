package intro

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.checkout.CheckoutSessionListener
import app.databinding.SlidingStrategyIntroBinding
import app.ui.base.BaseViewModel2
import com.pritatec.core.ui.pager.sliding.SlidingContentFragment
import app.R
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
import invest.analytics.AnalyticsHolder
import javax.inject.Inject

/**
 * First page of the automated strategy creation: the intro with its toolbar and start button. The
 * binding's back icon shows unless the page args hide it; its buttons reset or move the pager.
 */
class ChartFragment : SlidingContentFragment<BaseViewModel2, CheckoutSessionListener>() {

    @Inject lateinit var analytics: AnalyticsHolder

    val args by lazy {
        val arguments = requireArguments()
        val args = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("AUTOMATED_STRATEGY_INTRO_KEY", SlidingDradaNorCreationArgs.Intro::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("AUTOMATED_STRATEGY_INTRO_KEY") as? SlidingDradaNorCreationArgs.Intro
        }
        requireNotNull(args) { "Parcelable with key=AUTOMATED_STRATEGY_INTRO_KEY not found." }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once per fragment instance, as the other creation pages track their screens.
        analytics.analytics.track(null, "cas_intro_screen")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<SlidingStrategyIntroBinding>(
            inflater, R.layout.automated_strategy_intro_fragment, container, false
        )
        binding.viewModel = this
        return binding.root
    }
}
