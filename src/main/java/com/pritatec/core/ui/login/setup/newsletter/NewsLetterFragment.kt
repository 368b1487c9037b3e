package com.pritatec.core.ui.login.setup.newsletter

import android.content.Intent
import android.os.Bundle
import com.finance.investing.pritatec.core.ui.MainActivity
import com.pritatec.core.navigation.tabs.Tab
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.binding.NewsLetterBinding
import com.pritatec.core.R
import app.viewstate.AccountViewModel

class NewsLetterFragment : BaseDialogFragment2("", SlideDirection.RIGHT) {

  /**
   * The view model is scoped to this fragment and built with the base class's viewModelFactory.
   */
  private val viewModel: AccountViewModel by viewModels { vmProviderFactory }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Subscribing in onCreate gives one subscription per fragment instance, not one per recreated
    // view.
    addDisposable(viewModel.uiState.toSuccess.subscribe(this::onUiState))
  }

  // The subscription went through: the setup ends on the main screen's overview.
  private fun onUiState(uiState: Any) = completeStep()

  /** Opens the main screen on the overview in a new task, as the screen's "not now" does. */
  fun completeStep() {
    startActivity(Intent(requireContext(), MainActivity::class.java).apply {
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      putExtra("KEY_TAB", Tab.Main.OVERVIEW())
    })
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View = DataBindingUtil.inflate<NewsLetterBinding>(
      inflater, R.layout.news_letter_fragment, container, false
  ).apply {
    fragment = this@NewsLetterFragment
    // The binding gets the same fragment-scoped view model that the state subscription uses.
    viewModel = this@NewsLetterFragment.viewModel
  }.root

  override fun navigateBack() {
    // Back navigation is disabled on this screen
  }
}
