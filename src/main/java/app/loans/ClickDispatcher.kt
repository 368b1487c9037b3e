/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The integer kind
 * picks a branch, and that branch casts source and target to the types it expects. Whoever creates
 * the listener must pair kind with matching objects, because a mismatch throws ClassCastException
 * only when the view is clicked, not at construction. Most binding-based branches read a nullable
 * model from the binding and do nothing while it is null, so a click before data is bound is
 * ignored. Any kind outside 0 to 28 falls into the last branch, which treats source as
 * InnerViewBindingBase.
 */
package app.loans

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.databinding.DetailRowBinding
import app.databinding.OverviewAmountBinding
import app.databinding.OverviewRowBinding
import app.databinding.StrategyFormBinding2
import app.databinding.StrategyOverviewItemBinding
import app.databinding.StrategyOverviewRowBinding
import app.databinding.ToggleRowBinding
import app.databinding2.CheckItemBindingBase
import app.databinding2.DetailBindingBase
import app.databinding2.FormBindingBase
import app.databinding2.InnerViewBindingBase
import app.databinding2.RowBindingBase
import app.devconfig.DevConfigUserAdapter
import app.devconfig.binding.SummaryItemBinding
import app.di.StrategyFieldAdapter
import app.filter.binding.FilterAdapter
import app.invest.lendercompanies.InvestmentStatusAdapter
import app.popup.PopupButton
import app.push.binding.NotificationsSettingsItemBinding
import app.push.settings.NotificationsSettingsAdapter
import app.signup.promo.PromoCodeState
import app.suitability.question.SurveyAdapter
import suitability.result.InfoAdapter
import app.ui.binding.GalvoVikBinding
import ui.binding.counter.ReturnsSummaryBinding
import app.ui.binding3.LoanItemBinding
import app.ui.binding3.PendingPaymentFooterBinding
import galvovik.ui.GalvoVikAdapter
import app.wiring.FilterListAdapter
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.widget.CaptionedImageCardView
import com.braze.ui.widget.ImageOnlyCardView
import com.braze.ui.widget.ShortNewsCardView
import com.braze.ui.widget.TextAnnouncementCardView
import com.pritatec.core.ui.error.GeneralErrorView
import com.pritatec.problem.payments.pending.details.PendingPaymentDetailsArgs
import com.pritatec.signup.ui.view.PromoCodeView
import com.garsavex.sdk.internal.Gy
import com.garsavex.sdk.internal.kr
import com.garsavex.sdk.internal.mr
import com.garsavex.sdk.internal.x4
import com.garsavex.views.GarsavexButton
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.subjects.PublishSubject
import Fa.PendingPaymentDetailsAdapter
import pendingpayments.LendingCompaniesAdapter
import Te.c

/**
 * Shared click listener; [kind] selects which action runs for the given [source] and [target].
 */
class ClickDispatcher(
    val kind: Int,
    val source: Any,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // Does the same thing as the listener PriorityAdapter sets on custom rows: the row's
            // bound state goes to the adapter's onItemSelected handler.
            0 -> {
                val binding = source as ReturnsSummaryBinding
                if (binding.state != null) {
                    (target as PriorityAdapter).onItemSelected(binding.state)
                }
            }

            1 -> {
                val binding = source as LoanItemBinding
                if (binding.state != null) {
                    (target as LendingCompaniesAdapter).lendingCompanyClicked(PendingPaymentDetailsArgs.from(binding.state))
                }
            }

            // The input is made visible and focused before the keyboard is requested, because
            // showSoftInput acts on the view that holds focus. The flags argument 0 asks for no
            // special behaviour.
            2 -> {
                (source as PromoCodeState).inputVisible.r(true)
                val promoCodeView = target as PromoCodeView
                promoCodeView.binding.input.requestFocus()
                // Open the soft keyboard for the focused promo code input
                val input: View = promoCodeView.binding.input
                val inputMethodManager =
                    input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(input, 0)
            }

            // Cases 3 and 5 to 8 hand the source view, its target and the clicked view to a static
            // helper on the source's view class.
            3 -> InAppMessageFullView.g(source as InAppMessageFullView, target as View, v)
            4 -> {
                val binding = source as PendingPaymentFooterBinding
                if (binding.footer != null) {
                    (target as PendingPaymentDetailsAdapter).onSeeUpdatesClicked(binding.footer.url)
                }
            }

            5 -> CaptionedImageCardView.i(
                source as CaptionedImageCardView,
                target as CaptionedImageCard,
                v
            )

            6 -> ImageOnlyCardView.i(source as ImageOnlyCardView, target as ImageOnlyCard, v)
            7 -> ShortNewsCardView.i(source as ShortNewsCardView, target as ShortNewsCard, v)
            8 -> TextAnnouncementCardView.i(
                source as TextAnnouncementCardView,
                target as TextAnnouncementCard,
                v
            )

            // The dialog is dismissed before the button's action runs, and the action receives the
            // already dismissed dialog.
            9 -> {
                val dialog = source as AlertDialog
                dialog.dismiss()
                (target as PopupButton).action(dialog)
            }

            // Puts the error view into its loading state first, then passes Unit to the subject.
            10 -> {
                (source as GeneralErrorView).setLoading(true)
                @Suppress("UNCHECKED_CAST")
                (target as PublishSubject<Unit>).c(Unit)
            }

            // Cases 11 and 12 both report a field type to StrategyFieldAdapter. The type comes
            // from the detail row's model in one case and from the toggle row's model in the
            // other.
            11 -> {
                val binding = source as DetailRowBinding
                if (binding.model != null) {
                    (target as StrategyFieldAdapter).onFieldClicked(binding.model.type)
                }
            }

            12 -> {
                val binding = source as ToggleRowBinding
                if (binding.toggleModel != null) {
                    (target as StrategyFieldAdapter).onFieldClicked(binding.toggleModel.type)
                }
            }

            13 -> {
                val binding = source as GalvoVikBinding
                if (binding.suggestion != null) {
                    (target as GalvoVikAdapter).suggestionClickListener(binding.suggestion)
                }
            }

            14 -> {
                val binding = source as StrategyFormBinding2
                if (binding.viewModel != null) {
                    (target as InvestmentStatusAdapter).onFilterClicked(binding.viewModel)
                }
            }

            // Case 15 sends only the range of the model, while case 16 sends its type together
            // with its variants.
            15 -> {
                val binding = source as StrategyOverviewRowBinding
                if (binding.viewModel != null) {
                    (target as FilterAdapter).onRangeFilterTapped(binding.viewModel.range)
                }
            }

            16 -> {
                val binding = source as StrategyOverviewItemBinding
                if (binding.viewModel != null) {
                    (target as FilterAdapter).onOptionFilterTapped(
                        binding.viewModel.type,
                        binding.viewModel.variants
                    )
                }
            }

            17 -> {
                val binding = source as NotificationsSettingsItemBinding
                if (binding.item != null) {
                    (target as NotificationsSettingsAdapter).onItemClicked(binding.item)
                }
            }

            18 -> Gy.b(
                source as Function1<*, *>,
                target as Ref.ObjectRef<*>,
                v
            )

            19 -> mr.b(source as mr, target as kr, v)
            20 -> x4.m(source as x4, target as x4.c_2, v)
            21 -> {
                val binding = source as OverviewAmountBinding
                if (binding.model != null) {
                    (target as FilterListAdapter).onFilterClicked(binding.model)
                }
            }

            22 -> {
                val binding = source as OverviewRowBinding
                if (binding.model != null) {
                    (target as FilterListAdapter).onFilterClicked(binding.model)
                }
            }

            23 -> {
                val binding = source as SummaryItemBinding
                if (binding.viewData != null) {
                    (target as DevConfigUserAdapter).onItemClicked(binding.viewData)
                }
            }

            24 -> {
                val binding = source as DetailBindingBase
                if (binding.detailState != null) {
                    (target as InfoAdapter).onLearnMoreClicked(binding.detailState.reasons)
                }
            }

            // Disables the button, shows one of its child views, hides the other and refreshes the
            // drawable state, and only then invokes the callback. A disabled view does not deliver
            // further clicks to this listener, so the callback cannot be triggered twice while the
            // button stays disabled.
            25 -> {
                val button = source as GarsavexButton
                button.isEnabled = false
                button.c = true
                val views = button.d
                views.b.visibility = View.VISIBLE
                views.c.visibility = View.GONE
                button.refreshDrawableState()
                (target as Function0<*>).invoke()
            }

            // Cases 26 and 27 call static SurveyAdapter helpers that take the binding first and
            // the adapter second.
            26 -> SurveyAdapter.onSelectionToggled(source as CheckItemBindingBase, target as SurveyAdapter)
            27 -> SurveyAdapter.onCheckboxClicked(source as FormBindingBase, target as SurveyAdapter)
            28 -> {
                val binding = source as RowBindingBase
                if (binding.rowState != null) {
                    (target as SurveyAdapter).onMultipleClicked(binding.rowState)
                }
            }

            else -> {
                val binding = source as InnerViewBindingBase
                if (binding.itemState != null) {
                    (target as SurveyAdapter).onFaqClicked(binding.itemState)
                }
            }
        }
    }
}
