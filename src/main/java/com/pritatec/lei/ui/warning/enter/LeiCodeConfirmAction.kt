package com.pritatec.lei.ui.warning.enter

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.popup.NoticeDialogFragment
import com.pritatec.lei.R
import common.DialogHelpers

/**
 * The confirm tap of the LEI code sheet: a loading notice is shown, then a code that doesn't match the input's
 * pattern gets the input error and is not sent; a valid one is submitted. On success the notice shows the
 * saved text and the sheet leaves with the screens below it that its args name; on a failure the notice closes.
 */
class LeiCodeConfirmAction(private val fragment: EnterLeiCodeFragment) : (String) -> Unit {

    override fun invoke(code: String) {
        val notice = NoticeDialogFragment()
        notice.arguments = bundleOf("KEY_LOADING_TEXT" to fragment.getString(R.string.callback_loading_text))
        DialogHelpers.showDialog(notice, fragment.requireActivity().supportFragmentManager)
        val viewModel = fragment.viewModel
        if (!viewModel.validate(code)) {
            notice.dismiss()
            return
        }
        viewModel.addDisposable(viewModel.submitLeiCode(code).subscribe({
            notice.show(fragment.getString(R.string.dashboard_deferred_text))
            val navController = fragment.findNavController()
            navController.popBackStack()
            repeat(fragment.navArgs.args.popBackStackAmount) { navController.popBackStack() }
        }, { notice.dismiss() }))
    }
}
