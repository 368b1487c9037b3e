/*
 * Routes clicks from many list rows, form fields and screens through one View.OnClickListener: the
 * integer clickType picks a branch, and that branch decides what the untyped target and payload
 * are cast to. Most branches read the bound item from a data-binding object and pass it, or one of
 * its fields, to a callback property on an adapter, and a null item makes the click do nothing.
 * Branch 11 opens a country picker from a deposit address fragment. Branch 12 checks the deposit
 * card form, broadcasts how many session types are requested, and starts one session request
 * service call per registered sender. A cast to the wrong type throws ClassCastException, so
 * whoever creates the dispatcher has to pair each clickType with objects of the matching types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation.args

import accountbinding.LanguageItemBinding
import accountbinding.LegalItemBinding
import accountbinding.PersonalInformationItemBinding
import accountbinding.SecurityItemBinding
import accountbinding.SettingsItemBinding
import accountbinding.TextSettingsItemBinding
import app.account.settings.AccountSettingsAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import appcontext.ContextHolder
import broadcast.LocalBroadcaster
import cardexpiry.CardExpiry
import checkout.CheckoutComponents
import checks.PropertyChecks
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.pritatec.core.utils.ext.DelegatingFunction0
import com.pritatec.core.utils.ext.postDelayedSafely
import com.pritatec.countries.ui.CountryPickArgs
import com.pritatec.countries.ui.phone.CountryAdapter
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownAdapter
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.toCreationArgs as toCountryCreationArgs
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.GenericDropDownAdapter
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.toCreationArgs as toGenericCreationArgs
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceAdapter
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.toCreationArgs as toMultipleChoiceCreationArgs
import com.pritatec.faq.ui.list.FaqListAdapter
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewAdapter
import com.pritatec.invest.strategy.ui.overview.profit.ProfitGraphErrorView
import com.pritatec.money.ui.deposit.card.DepositCardEditAddressFragment
import com.pritatec.money.ui.deposit.card.DepositCardFragment
import com.pritatec.overview.ui.currency.statement.select.OptionAdapter
import com.pritatec.suitability.ui.group.review.SuitabilityGroupReviewAdapter
import com.pelleza.internal.b6_2
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.Common
import com.torbetix.access.checkout.session.api.SessionRequestService
import com.torbetix.access.checkout.session.broadcast.receivers.SessionBroadcastReceiver
import app.forms.ui.CountryItemBinding
import countrybinding.CountryPhoneItemBinding
import countrypicker.CountryPickerAdapter
import app.countries.ui.CountryPickerDialogFragment
import depositbinding.DepositCardFragmentBinding
import discovery.LinkDiscovery
import app.ui.adapters.DocsAdapter
import docsbinding.DocsItemBinding
import events.EventSink
import faqbinding.FaqItemBinding
import formbinding.ActionFieldBinding
import formbinding.CountryDropDownFieldBinding
import formbinding.CountryDropDownItemBinding
import formbinding.GenericDropDownFieldBinding
import app.forms.ui.GenericDropDownItemBinding
import formbinding.MultipleChoiceFieldBinding
import formbinding.MultipleChoiceInputItemBinding
import formbinding.MultipleChoiceStandardItemBinding
import app.forms.ui2.WelnoNoAdapter
import fragmentui.FragmentUi
import java.net.URL
import language.LanguageAdapter
import app.legal.lambdas.LegalItemAdapter
import personalinfo.PersonalInfoAdapter
import account.security.SecurityAdapter
import sender.SessionSender
import sessionrequest.CardSessionBody
import sessionrequest.CvcSessionBody
import sessionrequest.ExpiryBody
import sessionrequest.SessionRequestPayload
import sessions.SenderRegistry
import sessiontype.SessionKind
import statementbinding.StatementFilterItemBinding
import statementbinding.StatementOptionItemBinding
import di.marker.FilterAdapter
import strategybinding.ChartItemBinding
import strategybinding.DiversificationItemBinding
import strategybinding.InvestmentDetailItemBinding
import suitabilitybinding.SelectableItemBinding
import suitabilitybinding.SuitabilityGroupReviewItemBinding

/**
 * Click listener shared by many items and screens; [clickType] decides how [target] and [payload] are read.
 */
class ClickDispatcher(
    val clickType: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * Runs synchronously with the clicked view. Only branches 1 and 28 use the view itself; every
     * other branch works from target and payload alone.
     */
    override fun onClick(view: View) {
        // Only branch 12 uses the two session kinds, both for its requested list and as the type
        // tag on each request payload.
        val cvcType = SessionKind.CVC
        val cardType = SessionKind.CARD
        // clickType values 0 to 28 each have their own branch. Any other value, negative ones
        // included, falls to the last branch and is treated as a country picker row.
        when (clickType) {
            0 -> {
                // This is the common shape for the branches that follow: when the binding's item
                // is null, no callback is invoked; otherwise the adapter's callback receives the
                // item.
                val item = (target as SelectableItemBinding).item
                if (item != null) (payload as SelectableItemAdapter).onItemClicked.invoke(item)
            }
            1 -> {
                // Here target is the snackbar and payload is the action listener. The listener
                // runs with the clicked view before the snackbar call on the next line.
                val bar: BaseTransientBottomBar<*> = target as Snackbar
                (payload as View.OnClickListener).onClick(view)
                bar.b(1)
            }
            2 -> {
                val item = (target as CountryPhoneItemBinding).item
                if (item != null) (payload as CountryAdapter).onCountrySelected.invoke(item)
            }
            3 -> {
                val item = (target as CountryDropDownItemBinding).item
                if (item != null) (payload as CountryDropDownAdapter).onItemClicked.invoke(item)
            }
            4 -> {
                val item = (target as GenericDropDownItemBinding).item
                if (item != null) (payload as GenericDropDownAdapter).onItemClicked.invoke(item)
            }
            5 -> {
                // Standard rows here and input rows in branch 6 share the same onItemClicked
                // callback, so the adapter receives only the item and not which row layout was
                // clicked.
                val item = (target as MultipleChoiceStandardItemBinding).item
                if (item != null) (payload as MultipleChoiceAdapter).onItemClicked.invoke(item)
            }
            6 -> {
                val item = (target as MultipleChoiceInputItemBinding).item
                if (item != null) (payload as MultipleChoiceAdapter).onItemClicked.invoke(item)
            }
            7 -> {
                val item = (target as FaqItemBinding).item
                if (item != null) (payload as FaqListAdapter).onItemClicked.invoke(item)
            }
            8 -> {
                // Chart rows here and investment-detail rows in branch 9 both pass only
                // detailsType, not the whole item, to the same onDetailsClicked callback.
                val item = (target as ChartItemBinding).item
                if (item != null) {
                    val adapter = payload as StrategyOverviewAdapter
                    val detailsType = item.detailsType
                    adapter.onDetailsClicked.invoke(detailsType)
                }
            }
            9 -> {
                val item = (target as InvestmentDetailItemBinding).item
                if (item != null) {
                    val adapter = payload as StrategyOverviewAdapter
                    val detailsType = item.detailsType
                    adapter.onDetailsClicked.invoke(detailsType)
                }
            }
            10 -> {
                val item = (target as DiversificationItemBinding).item
                if (item != null) {
                    // There are two null checks: a bound diversification item without a link does
                    // nothing, so onLinkClicked only ever receives a non-null link.
                    val link = item.link
                    if (link != null) (payload as StrategyOverviewAdapter).onLinkClicked.invoke(link)
                }
            }
            11 -> {
                // The country input is disabled before the picker is shown. The delayed callback
                // at the end of this branch is built from this same view.
                val countryInput: View = target as LinearLayout
                countryInput.isEnabled = false
                val fragment = payload as DepositCardEditAddressFragment
                // The dialog arguments combine the title string, the view model's address country
                // list and the fragment's current selectedCountry into one CountryPickArgs stored
                // under KEY_ARGS.
                val countryList = fragment.viewModel.address.countryList
                val selectedCountry = fragment.selectedCountry
                val title = fragment.getString(2132017361)
                val dialog = CountryPickerDialogFragment()
                val bundle = Bundle()
                bundle.putParcelable("KEY_ARGS", CountryPickArgs(title, countryList, selectedCountry))
                dialog.arguments = bundle
                // The dialog is shown through the parent fragment manager with the tag
                // countryPicker, not through this fragment's child manager.
                dialog.show(fragment.parentFragmentManager, "countryPicker")
                // Schedules the delegating callback, built from the country input and 14, to run
                // 200 ms later. postDelayedSafely takes the fragment as its first argument, which
                // ties the delayed work to it.
                postDelayedSafely(fragment, 200L, DelegatingFunction0(countryInput, 14))
            }
            12 -> {
                // Starts the card and CVC session requests once the card form is valid
                val fragment = target as DepositCardFragment
                val checkoutClient = payload as CheckoutComponents
                // paymentInProgress blocks double submission: while it is true, further clicks do
                // nothing. Within this method it is set back to false only by the field reset
                // further down.
                if (!fragment.viewModel.paymentInProgress) {
                    fragment.viewModel.paymentInProgress = true
                    val validator = fragment.cardFormValidator
                    if (validator != null) {
                        if (validator.valid) {
                            val name = fragment.address?.country?.name
                            // The country check passes when there is no country name at all or
                            // when the name is non-empty. For example, null passes and "DE"
                            // passes, but "" falls through to the reset below.
                            if (name == null || name.length != 0) {
                                val paymentLoading: View =
                                    (fragment.binding as DepositCardFragmentBinding).paymentLoadingComposable
                                // The loading indicator is shown and fragment interaction is
                                // disabled before any request is sent. Nothing in this branch
                                // undoes either step.
                                paymentLoading.visibility = View.VISIBLE
                                FragmentUi.setInteractionEnabled(fragment, false)
                                val panInput =
                                    (fragment.binding as DepositCardFragmentBinding).depositCardForm.depositCardTextPan
                                // All whitespace is removed from the card number, so "1234 5678
                                // 9012" becomes "123456789012".
                                val pan = Regex("\\s+").replace(panInput.text, "")
                                val expiryInput =
                                    (fragment.binding as DepositCardFragmentBinding).depositCardForm.depositCardExpiryDate
                                val expiry = CardExpiry(expiryInput)
                                val cvcInput =
                                    (fragment.binding as DepositCardFragmentBinding).depositCardForm.depositCardCvc
                                val cvc = cvcInput.text
                                // The entered PAN, expiry and CVC are packed into one
                                // CheckoutComponents triple. The sender loop reads them back as
                                // first, second and third.
                                val cardDetails = CheckoutComponents(pan, expiry, cvc)
                                // The requested list always holds both kinds, card first and then
                                // CVC, so the broadcast below reports 2.
                                val sessionTypes = listOf(cardType, cvcType)
                                val clientContext = checkoutClient.third as Context
                                // Before any session request starts, a local broadcast to
                                // SessionBroadcastReceiver carries the requested count under
                                // num_of_session_types. The intent targets the context in
                                // checkoutClient.third, while the broadcaster comes from the
                                // context held in checkoutClient.first.
                                val intent = Intent(clientContext, SessionBroadcastReceiver::class.java)
                                intent.putExtra("num_of_session_types", sessionTypes.size)
                                intent.action = "com.torbetix.access.checkout.intent.action.NUM_OF_SESSION_TYPES_REQUESTED"
                                val broadcaster =
                                    LocalBroadcaster.getInstance((checkoutClient.first as ContextHolder).context)
                                broadcaster.sendBroadcast(intent)
                                @Suppress("UNCHECKED_CAST")
                                val senders = (checkoutClient.second as SenderRegistry).senders as List<SessionSender>
                                for (sender in senders) {
                                    // Because sessionTypes holds both kinds, handles is true for
                                    // every sender, whatever its kind.
                                    val handles = when (sender.kind) {
                                        0 -> sessionTypes.contains(cardType)
                                        else -> sessionTypes.contains(cvcType)
                                    }
                                    if (handles) {
                                        when (sender.kind) {
                                            0 -> {
                                                // For a card session, pan and cvc go through
                                                // requireProperty. The body then carries the PAN,
                                                // the expiry as month and year, the CVC and
                                                // config.first, and it is sent to the URL in
                                                // config.second.
                                                val senderPan = cardDetails.first as String?
                                                PropertyChecks.requireProperty(senderPan, "pan")
                                                val senderExpiry = cardDetails.second as CardExpiry?
                                                val senderCvc = cardDetails.third as String?
                                                PropertyChecks.requireProperty(senderCvc, "cvc")
                                                val config = sender.config
                                                val senderContext = config.third as Context
                                                val requestIntent = Intent(senderContext, SessionRequestService::class.java)
                                                val baseUrl = config.second as URL
                                                val expiryBody = ExpiryBody(senderExpiry!!.month, senderExpiry.year)
                                                val body = CardSessionBody(
                                                    senderPan!!,
                                                    expiryBody,
                                                    senderCvc!!,
                                                    config.first as String
                                                )
                                                // The request reaches SessionRequestService as a
                                                // single extra named request, tagged with the card
                                                // kind and the card link set from LinkDiscovery.
                                                // startService is called on the sender's own context
                                                // taken from config.third.
                                                requestIntent.putExtra(
                                                    "request",
                                                    SessionRequestPayload(baseUrl, body, cardType, LinkDiscovery.cardLinks)
                                                )
                                                senderContext.startService(requestIntent)
                                            }
                                            else -> {
                                                // A CVC session needs only the CVC and config.first
                                                // in its body. A null CVC throws
                                                // IllegalArgumentException before any service is
                                                // started for this sender.
                                                val senderCvc = cardDetails.third as String?
                                                if (senderCvc == null) {
                                                    throw IllegalArgumentException("Expected cvc to be provided but was not")
                                                }
                                                val config = sender.config
                                                val body = CvcSessionBody(senderCvc, config.first as String)
                                                val senderContext = config.third as Context
                                                val requestIntent = Intent(senderContext, SessionRequestService::class.java)
                                                val baseUrl = config.second as URL
                                                requestIntent.putExtra(
                                                    "request",
                                                    SessionRequestPayload(baseUrl, body, cvcType, LinkDiscovery.cvcLinks)
                                                )
                                                senderContext.startService(requestIntent)
                                            }
                                        }
                                    }
                                }
                                // Returning here skips the field reset below, so paymentInProgress
                                // stays true once the requests have been started.
                                return
                            }
                        }
                        // This is reached when the form is invalid or the country name is empty.
                        // The PAN, expiry and CVC fields each take focus and then drop it, in that
                        // order, through the validator's own binding rather than the fragment's.
                        val form = (validator.binding as DepositCardFragmentBinding).depositCardForm
                        val panField: View = form.depositCardTextPan
                        panField.requestFocus()
                        panField.clearFocus()
                        val expiryField: View = form.depositCardExpiryDate
                        expiryField.requestFocus()
                        expiryField.clearFocus()
                        val cvcField: View = form.depositCardCvc
                        cvcField.requestFocus()
                        cvcField.clearFocus()
                        // The view model's flags are then cleared. paymentInProgress goes back to
                        // false so the next click can try again, along with the validity flags for
                        // CVC, PAN and expiry and the error-shown flags for PAN and expiry.
                        val viewModel = fragment.viewModel
                        viewModel.paymentInProgress = false
                        viewModel.cvcValid = false
                        viewModel.panValid = false
                        viewModel.panErrorShown = false
                        viewModel.expiryValid = false
                        viewModel.expiryErrorShown = false
                    }
                }
            }
            13 -> {
                val item = (target as StatementOptionItemBinding).item
                if (item != null) {
                    val adapter = payload as OptionAdapter
                    // Only the option inside the statement option item is passed on, not the item
                    // itself.
                    val option = item.option
                    adapter.onItemClicked.invoke(option)
                }
            }
            14 -> {
                val item = (target as SuitabilityGroupReviewItemBinding).item
                if (item != null) (payload as SuitabilityGroupReviewAdapter).onStepClicked.invoke(item)
            }
            15 -> {
                val item = (target as DocsItemBinding).item
                if (item != null) (payload as DocsAdapter).onItemClicked.invoke(item)
            }
            // The error view switches to its loading state first, and only then is Unit sent to
            // the event sink, so both happen on the same click.
            16 -> {
                (target as ProfitGraphErrorView).setLoading(true)
                (payload as EventSink).send(Unit)
            }
            17 -> {
                val item = (target as TextSettingsItemBinding).item
                if (item != null) {
                    val adapter = payload as AccountSettingsAdapter
                    val link = item.link
                    adapter.onLinkClicked.invoke(link)
                }
            }
            18 -> {
                // Branches 18 and 27 swap the usual roles: target is the adapter and payload is
                // the binding. The item is asserted non-null with !!, so a null item throws
                // NullPointerException instead of being ignored.
                val adapter = target as AccountSettingsAdapter
                val item = (payload as SettingsItemBinding).item!!
                val type = item.type
                adapter.onItemClicked.invoke(type)
            }
            19 -> {
                val item = (target as LegalItemBinding).item
                if (item != null) {
                    val adapter = payload as LegalItemAdapter
                    val url = item.url
                    adapter.onItemClicked.invoke(url)
                }
            }
            20 -> {
                val item = (target as PersonalInformationItemBinding).item
                if (item != null) {
                    val adapter = payload as PersonalInfoAdapter
                    val value = item.value
                    adapter.onItemClicked.invoke(value)
                }
            }
            21 -> {
                // Form-field rows 21 to 24 all go to WelnoNoAdapter. Dropdown and multiple-choice
                // fields are converted with their own toCreationArgs before the callback, while
                // action fields in branch 23 pass their parameters unchanged.
                val field = (target as CountryDropDownFieldBinding).item
                if (field != null) {
                    (payload as WelnoNoAdapter).onCountryDropDownClicked.invoke(field.toCountryCreationArgs())
                }
            }
            22 -> {
                val field = (target as GenericDropDownFieldBinding).item
                if (field != null) {
                    (payload as WelnoNoAdapter).onGenericDropDownClicked.invoke(field.toGenericCreationArgs())
                }
            }
            23 -> {
                val field = (target as ActionFieldBinding).item
                if (field != null) {
                    val adapter = payload as WelnoNoAdapter
                    val parameters = field.parameters
                    adapter.onActionClicked.invoke(parameters)
                }
            }
            24 -> {
                val field = (target as MultipleChoiceFieldBinding).item
                if (field != null) {
                    (payload as WelnoNoAdapter).onMultipleChoiceClicked.invoke(field.toMultipleChoiceCreationArgs())
                }
            }
            25 -> {
                val item = (target as SecurityItemBinding).item
                if (item != null) {
                    val adapter = payload as SecurityAdapter
                    val type = item.type
                    adapter.onItemClicked.invoke(type)
                }
            }
            26 -> {
                val item = (target as StatementFilterItemBinding).item
                if (item != null) {
                    val adapter = payload as FilterAdapter
                    // The filter callback receives the inverse of the current selection: a
                    // selected filter reports false and an unselected one reports true. The item
                    // itself is not changed here.
                    val checked = !item.state.selected
                    adapter.onCheckedChanged.invoke(item, checked)
                }
            }
            27 -> {
                val adapter = target as LanguageAdapter
                val item = (payload as LanguageItemBinding).item!!
                val code = item.code
                adapter.onItemClicked.invoke(code)
            }
            // This is the only branch that passes target, payload and the clicked view together to
            // a static handler.
            28 -> b6_2.a_2.a(target as b6_2, payload as Common.GridSelectionImageItem, view)
            else -> {
                // This is the fallback for every clickType not matched above. target has to be a
                // CountryItemBinding, or the cast throws.
                val item = (target as CountryItemBinding).item
                if (item != null) (payload as CountryPickerAdapter).onCountrySelected.invoke(item)
            }
        }
    }
}
