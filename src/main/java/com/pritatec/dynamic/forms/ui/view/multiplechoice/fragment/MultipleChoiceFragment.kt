/*
 * Shows the multiple-choice options in a dialog that slides in from the right and lets the user
 * toggle them up to a cap. The navigation args feed a ViewModel built by a custom factory. The
 * adapter's click callback sends every tap to selectItem, which flips an option's checked field
 * and updates the action button's visibility. While the fragment is started it listens to two
 * ViewModel triggers: the too-many trigger shows a toast at the toolbar, and the success trigger
 * hides the keyboard and navigates back.
 */
package com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import com.pritatec.core.utils.ext.postDelayedSafely as postSafely
import com.pritatec.dynamic.forms.R
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel
import app.forms.ui.MultipleChoiceFragmentBinding
import app.popup.PopupHelper
import app.ui.common.requireValue

class MultipleChoiceFragment : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    private val args: MultipleChoiceFragmentArgs by navArgs()
    /**
     * The ViewModel is built from the nav args, so it receives the selectedItems field the caller
     * passed.
     */
    private val viewModel: MultipleChoiceViewModel by viewModels(factoryProducer = {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return MultipleChoiceViewModel(
                    args.args.subtitle,
                    args.args.items,
                    args.args.selectedItems,
                    args.args.maximumOptions
                ) as T
            }
        }
    })

    /**
     * Created on first use in onCreateView and then kept for the fragment's lifetime, so each
     * rebuilt view gets the same adapter.
     */
    private val adapter by lazy { MultipleChoiceAdapter { selectItem(it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<MultipleChoiceFragmentBinding>(
            inflater,
            R.layout.multiple_choice_fragment,
            container,
            false
        )
        binding.viewModel = viewModel
        binding.items.adapter = adapter
        return binding.root
    }

    /**
     * Subscriptions are disposed on stop and made again on each start, so the triggers are handled
     * only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()

        disposeOnStop(viewModel.state.tooMuchTrigger.subscribe {
            PopupHelper.showToastAt(
                (binding as MultipleChoiceFragmentBinding).toolbarLayout,
                getString(R.string.biometric_wrong_password_attempts, args.args.maximumOptions)
            )
        })

        disposeOnStop(viewModel.state.successTrigger.subscribe {
            val items: View = (binding as MultipleChoiceFragmentBinding).items
            val inputMethodManager = items.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard through the list's window token before leaving, so an open
            // keyboard does not stay up after the dialog closes.
            inputMethodManager.hideSoftInputFromWindow(items.windowToken, 0)
            navigateBack()
        })
    }

    private fun selectItem(item: MultipleChoiceModel) {
        with(viewModel) {
            // Counted before the toggle. With a limit of 3 and three options checked, tapping an
            // unchecked option fires tooMuchTrigger, while tapping a checked one unchecks it.
            val currentSelectedItemsCount = requireValue(state.items).filter { it.checked.get() }.size
            requireValue(state.items).first { it.code == item.code }.also {
                if (currentSelectedItemsCount >= selectionLimit && !it.checked.get()) {
                    tooMuchTrigger.onNext(Unit)
                } else {
                    it.checked.set(!item.checked.get())
                    // The action button is shown only while at least one option stays checked.
                    state.actionButtonVisible.set(requireValue(state.items).any { it.checked.get() })
                }
            }

            // An Input row's error flag and text are cleared on every tap, whether or not the
            // toggle went through.
            if (item is MultipleChoiceModel.Input) {
                item.error.set(false)
                item.text.set("")
            }

            if (item is MultipleChoiceModel.Input) {
                // Give the input row time to appear before bringing up the keyboard
                this@MultipleChoiceFragment.postSafely(200L) {
                    val items = (binding as MultipleChoiceFragmentBinding).items
                    // If nothing in the list has focus after the delay, no keyboard is requested.
                    items.findFocus()?.let { focused ->
                        val inputMethodManager = items.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
        }
    }
}
