/*
 * Supplies one object per get() call, chosen by the kind fixed at construction. Most kinds
 * construct a new object on each call, but kind 16 returns FirebaseRemoteConfig's shared instance.
 * Kinds 2 to 8 differ only in their date pattern and all use the default locale. Any kind outside
 * 0 to 21 falls through to a FormFieldMapper assembled from fixed parts.
 */
package app.provider

import account.ui.mapping.DateFormatter
import app.checkout.CheckoutSessionListener
import app.defaults.NavigationBinder
import app.quaravex.FormFieldMapper
import app.events.GlobalTriggers
import app.melvito.confirm2.SuitabilityEmptyAction
import app.suitability.question.QuestionComponent
import app.typeface.TemporalQueryAdapter
import app.ui.base.BaseViewModel2
import app.ui.common.NumberUtils
import app.image.ImageError
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pritatec.core.utils.ext.ObjectMapperFactory
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceOptions
import com.pritatec.suitability.ui.group.review.DefaultSuitabilityGroupReviewMapper
import components.SharedComponent
import di.providers.ScopedSupplier
import java.util.Locale
import cardinal.CardinalObserverManager
import profile.installer.ProfileInstallerLogger
import streams.EventStream
import support.util.SupportUtils
import delay.InputDelay
import retry.RetryDelay
import app.util.TimeFormatter

class ComponentFactory2(val kind:Int) : ScopedSupplier {

    /**
     * This constructor ignores source, so only kind decides what get() returns.
     */
    constructor(source : Any?, kind : Int) : this(kind)

    override fun get() : Any {
        return when(kind){
            0 -> ImageError()
            1 -> SharedComponent()
            // Locale.getDefault() is read inside get(), so each call uses the locale in effect at
            // that moment.
            2 -> DateFormatter("d MMMM", Locale.getDefault())
            3 -> DateFormatter("MMMM dd", Locale.getDefault())
            4 -> DateFormatter("MMM dd", Locale.getDefault())
            5 -> DateFormatter("MMM", Locale.getDefault())
            6 -> DateFormatter("MMMM yyyy", Locale.getDefault())
            7 -> DateFormatter("yyyy-MM-dd", Locale.getDefault())
            8 -> DateFormatter("dd.MM.yyyy", Locale.getDefault())
            9 -> {
                // The mapper is passed through checkProvided and then returned directly from get()
                // instead of as the when value, which gives the same result.
                val mapper : ObjectMapper = ObjectMapperFactory.createMapper()
                NumberUtils.checkProvided(mapper)
                return mapper
            }
            10 -> {
                val mapping = EventStream(1)
                mapping
            }
            11 -> {
                val triggers = GlobalTriggers()
                triggers
            }
            12 -> {
                val help = NavigationBinder()
                help
            }
            13 -> SuitabilityEmptyAction()
            14 -> CardinalObserverManager()
            15 -> {
                QuestionComponent()
            }
            16 -> {
                // getInstance() returns Firebase's default shared instance, so every kind-16 call
                // yields the same object.
                val config = FirebaseRemoteConfig.getInstance()
                NumberUtils.checkProvided(config)
                config
            }
            17 -> DefaultSuitabilityGroupReviewMapper()
            18 -> BaseViewModel2()
            19 -> RetryDelay()
            20 ->InputDelay()
            21 -> TimeFormatter()
            else -> FormFieldMapper(
                    SupportUtils(1),
                    SupportUtils(3),
                    ProfileInstallerLogger(),
                    TemporalQueryAdapter(2),
                    ProfileInstallerLogger(),
                    ProfileInstallerLogger(),
                    CheckoutSessionListener(),
                    MultipleChoiceOptions())
        }
    }

}
