/*
 * Turns each result of the view model's subscriptions into updates of the shared
 * WelnoNoViewModel.state, using one handler instance per subscription. The integer kind chooses
 * which branch of a single when block runs. Branches that use the untyped input cast it to what
 * their stream delivers, so pairing a kind with the wrong stream fails with a cast exception. The
 * branches depend on each other through state: kind 9 stores the response that kind 3 reads, kind
 * 5 fills forms and tabs that kinds 0 and 3 and the tab branch read, and kind 8 fills the actions
 * that the tab branch indexes. Every branch returns Unit except kind 10, which returns the built
 * list of models.
 */
package app.welnono.navigation

import app.ui.common.requireValue
import app.data.api.ResponseWithUrl
import app.form.Action
import app.form.BaseViewModel
import app.form.Country2 as DropDownItem
import app.form.Generic
import app.form.ObservableModel
import app.form.TextFieldItem
import app.form.ToggleSwitchItem
import timber.log.Timber
import app.validation.HasValidity
import app.dialog.model.DialogModel as ErrorState
import app.databinding.fields.NonNullObservableField
import androidx.databinding.ObservableBoolean
import androidx.databinding.r
import androidx.databinding.d
import com.pritatec.dynamic.forms.network.model.DynamicFieldDO
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.GenericDropDownModel
import com.pritatec.dynamic.forms.R
import com.pritatec.dynamic.forms.network.model.ActionStyle
import com.pritatec.dynamic.forms.network.model.WelnoNoDO
import com.pritatec.dynamic.forms.network.model.SubmitResultDO
import com.pritatec.dynamic.forms.network.model.stepCompleted
import com.pritatec.dynamic.forms.ui.WelnoNoArgs
import com.pritatec.dynamic.forms.ui.WelnoNoViewModel
import io.realm.internal.p_2
import androidx.databinding.s
import Te.c

/**
 * Callback shared by the subscriptions of [WelnoNoViewModel]; [kind] selects which one runs.
 */
class FormsActionHandler(
    @JvmField val viewModel: WelnoNoViewModel,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * The suppression covers the casts to generic types, such as List<ObservableModel>, the map of
     * tabs and NonNullObservableField<Any>, which cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // re-evaluates whether the action button can be used
            0 -> {
                val state = viewModel.state
                // The button state is computed with areAllValid over the form list that kind 5 or
                // the tab branch last stored.
                state.actionButtonEnabled.r(WelnoNoViewModel.areAllValid(state.forms.requireValue()))
                Unit
            }
            // action submitted
            1 -> {
                val submitResult = input as SubmitResultDO
                viewModel.state.submitLoading.r(false)
                viewModel.setLoading(true)

                // A completed step emits Unit on retryEvents; otherwise the next endpoint path
                // goes to submitEvents.
                if (submitResult.stepCompleted) {
                    viewModel.retryEvents.c(Unit)
                } else {
                    // A result with no next path sends an empty string rather than null.
                    val nextApiEndpointPath = submitResult.nextApiEndpointPath.orEmpty()
                    viewModel.submitEvents.c(nextApiEndpointPath)
                }
                Unit
            }
            // submitting the action failed
            2 -> {
                val throwable = input as Throwable
                viewModel.state.submitLoading.r(false)
                viewModel.setLoading(true)
                // The failure is logged with the page url that kind 7 stored.
                Timber.e(throwable, "failed to submitResult: " + viewModel.state.pageUrl.requireValue())
                viewModel.showError(throwable)
                Unit
            }
            // an option of a generic field was selected
            3 -> {
                val value = input as String
                val forms: List<ObservableModel> = viewModel.state.forms.requireValue()
                val options = forms.filterIsInstance<Generic>()
                // Picks the first Generic field whose code equals the selected value; null when no
                // field matches.
                val genericEditTextView = options.find { it.code.requireValue() == value }
                // Takes the first reference name of the dropdown option with that same code; null
                // if the field, the option or its reference list is missing.
                val codeReferencesForClickedOption: String? = genericEditTextView
                    ?.valuesReference?.filterIsInstance<GenericDropDownModel>()?.find { it.code == value }?.referenceFields?.firstOrNull()

                // Takes the first field listed under that reference name. When the name is null or
                // absent, getOrDefault yields the empty list and the result is null, which leads
                // to the hiding branch. Example: option "A" with reference "R" and referenceFields
                // {"R": [f7]} gives f7.
                val targetKeyMember = genericEditTextView?.referenceFields
                    ?.filterKeys { it == codeReferencesForClickedOption }
                    ?.getOrDefault(codeReferencesForClickedOption, emptyList<DynamicFieldDO>())
                    ?.let { it as List<*> }?.firstOrNull() as DynamicFieldDO?

                val state = viewModel.state
                // we clicked a referenced generic view
                if (targetKeyMember != null) {
                    // show the targets that are references and clear their text
                    forms.filter {
                        // Every row with the target's id is shown, and a BaseViewModel row also
                        // gets an empty string in both its primary and secondary state.
                        it.id == targetKeyMember.id
                    }.forEach { obsModel ->
                        obsModel.hidden.r(false)
                        if (obsModel is BaseViewModel) {
                            (obsModel.primaryState as NonNullObservableField<Any>).s("")
                            (obsModel.secondaryState as NonNullObservableField<Any>).s("")
                        }
                    }
                } else {
                    // we clicked a regular generic view: hide the other referenced fields
                    // that share reference keys with it
                    val formsDO = state.response.d as WelnoNoDO? ?: return Unit

                    // A row is hidden only if it passes all three filters. It must have attributes
                    // and not be the clicked field. It must share an attribute key with the
                    // clicked field's reference keys. Its id must appear among the flattened
                    // reference fields of the stored response. With no matching Generic the key
                    // set is empty, so nothing is hidden. Without a stored response the branch
                    // returns before hiding anything.
                    forms
                        // only fields with attributes, minus the clicked one
                        .filter { it.attributes.isNotEmpty() && it != genericEditTextView }
                        .filter { field ->
                            field.attributes.keys.intersect(genericEditTextView?.referenceFields?.keys ?: emptySet())
                                .isNotEmpty()
                        }
                        // only fields that are listed among the reference fields of the form
                        .filter { field ->
                            (formsDO.referenceFields ?: emptyMap()).values.flatten().map { it.id }
                                .contains(field.id)
                        }
                        .forEach {
                            it.hidden.r(true)
                        }
                }

                // Validity is computed again after visibility has changed, using the forms
                // currently in state.
                state.actionButtonEnabled.r(WelnoNoViewModel.areAllValid(state.forms.requireValue()))
                Unit
            }
            // page loading started
            4 -> {
                viewModel.state.pageLoading.r(true)
                Unit
            }
            // form models are ready
            5 -> {
                val viewModels = input as List<ObservableModel>
                // The error state is reset to the MINIMAL dialog model as soon as models arrive.
                viewModel.state.error.s(ErrorState.MINIMAL)
                // Only the first ToggleSwitchItem decides the tabs; any further switch is treated
                // like an ordinary model.
                val toggleSwitch = viewModels.filterIsInstance<ToggleSwitchItem>().firstOrNull()
                val state = viewModel.state
                if (toggleSwitch == null) {
                    state.forms.s(viewModels)
                } else {
                    // The switch maps each tab key to that tab's models. The first key's list is
                    // shown first, so the map needs at least one entry, since keys.first() throws
                    // NoSuchElementException on an empty map.
                    val valuesReference = toggleSwitch.valuesReference.requireValue() as Map<String, List<ObservableModel>>
                    val firstTab = valuesReference.getValue(valuesReference.keys.first())
                    // The tab branch later maps a position to a key in this map's key order.
                    state.tabs.s(valuesReference)
                    state.forms.s(firstTab)
                    state.toggleSwitch.s(toggleSwitch)
                }
                Unit
            }
            // loading the form failed
            6 -> {
                val throwable = input as Throwable
                p_2.y(throwable, throwable, viewModel.state.error)
                // Logged against initialPageUrl, whereas kind 2 logs the stored state.pageUrl.
                Timber.e(throwable, "Failed to load page: ${viewModel.initialPageUrl}")
                viewModel.showError(throwable)
                Unit
            }
            // stores the url of the loaded page
            7 -> {
                val responseWithUrl = input as ResponseWithUrl<*>
                // This is the url that kind 2 reports when a submit fails.
                viewModel.state.pageUrl.s(responseWithUrl.url)
                Unit
            }
            // page loaded: title, actions and back button
            8 -> {
                val formsDO = (input as ResponseWithUrl<*>).response as WelnoNoDO
                val pageUrl = formsDO.id.orEmpty()
                // The screen is tracked under the form's id, or under an empty string when the id
                // is null.
                viewModel.analytics.analyticsManager.trackScreen(null, pageUrl)
                val state = viewModel.state

                // The previous path is dropped when the initial page url is one of
                // WelnoNoArgs.allUrls, which also gives the arrow rather than the cross icon
                // on reload.
                val previousApiEndpointPath = formsDO.previousApiEndpointPath.takeIf {
                    !WelnoNoArgs.allUrls.contains(viewModel.initialPageUrl)
                }
                state.previousApiEndpointPath.s(previousApiEndpointPath.orEmpty())
                state.title.s(formsDO.title.orEmpty())

                // Sorted by sortId; the tab branch indexes this sorted list by tab position.
                val formActions = formsDO.actions.sortedBy { it.sortId }
                state.actions.s(formActions)

                // The first BUTTON_NORMAL action in sort order; when there is none, the text falls
                // back to an empty string.
                val bottomAction = formActions.find { it.style == ActionStyle.BUTTON_NORMAL }
                state.bottomAction.s(bottomAction)
                state.bottomActionText.s(bottomAction?.title.orEmpty())

                val headerAction = formActions.find { it.style == ActionStyle.BUTTON_HEADER }
                state.headerActionText.s(headerAction?.title.orEmpty())

                // Example: the first load gives 0; a reload with a stored previous path "p" gives
                // the cross; a reload with an empty path gives the arrow.
                val backButtonImageRes = when {
                    !viewModel.isReload -> 0
                    !state.previousApiEndpointPath.d.isNullOrEmpty() -> R.drawable.ic_back_cross
                    else -> R.drawable.ic_back_arrow
                }
                state.backButtonImageRes.r(backButtonImageRes)
                Unit
            }
            // stores the loaded form
            9 -> {
                val responseWithUrl = input as ResponseWithUrl<*>
                // Stored so that kind 3 can read the form's reference fields when it hides rows.
                viewModel.state.response.s(responseWithUrl.response as WelnoNoDO?)
                Unit
            }
            // maps the loaded form to view models
            10 -> {
                val responseWithUrl = input as ResponseWithUrl<*>
                val mapper = viewModel.mapper
                val remote = responseWithUrl.response as WelnoNoDO
                val fields = remote.fields
                val flattenedReferenceFields = remote.referenceFields?.values?.flatten()
                // The reference fields are appended to the regular fields so they also get models.
                // The same flattened list is passed to the mapper separately.
                val formsDO = remote.copy(fields = fields + flattenedReferenceFields.orEmpty())
                val referenceFieldsValues = remote.referenceFields?.values?.flatten().orEmpty()

                // The index comes from the sorted list, so a field the mapper drops still uses up
                // a position. For example, sorted [a, b, c] with b dropped builds models at
                // positions 0 and 2.
                val fieldModels = formsDO.fields.sortedBy { it.sortId }.mapIndexedNotNull { fieldPosition, field ->
                    mapper.buildFieldModel(fieldPosition, field, formsDO, referenceFieldsValues)
                }
                // Only the last tertiary action is rebuilt, with true as its fourth argument.
                val actionModels = mapper.mapTertiaryActions(formsDO)
                    .mapIndexed { viewPosition, action ->
                        if (viewPosition == mapper.mapTertiaryActions(formsDO).size - 1)
                            Action(action.id, action.title, action.params, true)
                        else
                            action
                    }

                // Fields come before actions, so a field group can end where the first action
                // begins.
                val models = fieldModels + actionModels
                val lastIndex = models.size - 1
                // flag the items that end a group of items of the same type
                models.mapIndexed { index, model ->
                    val nextIndex = index + 1
                    // Example: for [Text, Text, Generic, DropDown], index 1 is rebuilt with true
                    // and index 2 with false. Index 3 is a DropDownItem at the last index, so it
                    // is rebuilt with true. A TextFieldItem at the last index stays unchanged.
                    when {
                        model is TextFieldItem && nextIndex <= lastIndex && models[nextIndex] !is TextFieldItem ->
                            TextFieldItem(
                                model.id, model.errorText, model.isValid, model.enabled, model.text,
                                model.placeholder, model.isHidden, model.type, true
                            )
                        // A Generic followed by another type is rebuilt with false as its last
                        // argument; a Generic at the last index is left unchanged.
                        model is Generic && index < lastIndex && nextIndex <= lastIndex && models[nextIndex] !is Generic ->
                            Generic(
                                model.id, model.isHidden, model.isValid, model.enabled, model.referenceFields,
                                model.code, model.value, model.valuesReference, model.placeholder, model.bottomLine, false
                            )
                        // A DropDownItem is rebuilt only when it is the very last model.
                        model is DropDownItem && index == lastIndex ->
                            DropDownItem(
                                model.id, model.isHidden, model.isValid, model.enabled, model.code,
                                model.value, model.valuesReference, model.placeholder, true
                            )
                        else -> model
                    }
                }
            }
            // dependent fields were updated
            11 -> {
                val viewModels = input as List<ObservableModel>
                // An empty list also has no validable items, so the button is enabled.
                val hasNoValidableItems = viewModels.filterIsInstance<HasValidity>().isEmpty()
                if (hasNoValidableItems) {
                    viewModel.state.actionButtonEnabled.r(true)
                } else {
                    viewModel.state.actionButtonEnabled.r(WelnoNoViewModel.areAllValid(viewModels))
                }
                Unit
            }
            // a tab was selected
            else -> {
                // The position indexes both the sorted actions and the tab keys, so the two orders
                // must line up. An out-of-range position throws IndexOutOfBoundsException at the
                // actions lookup.
                val position = input as Int
                val state = viewModel.state
                state.selectedTabPosition.r(position)
                val actions = state.actions.requireValue()
                val bottomAction = actions[position]
                state.bottomAction.s(bottomAction)
                state.bottomActionText.s(bottomAction.title)
                val tabs = state.tabs.requireValue()
                // A null list under the key gives an empty form list.
                val forms = tabs[tabs.keys.toList()[position]].orEmpty()
                state.forms.s(forms)
                Unit
            }
        }
    }
}

/** A form row's hidden flag: hidden rows are left out of the validation and the submitted data. */
val ObservableModel.hidden: ObservableBoolean get() = getCallbacks()
