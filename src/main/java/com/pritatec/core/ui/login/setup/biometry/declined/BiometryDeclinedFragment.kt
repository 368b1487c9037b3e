/*
 * Shows the declined biometry screen as a fading dialog fragment. The fragment binds itself into
 * its layout and overrides navigateBack with an empty body, so the back action leaves the screen
 * unchanged.
 */
package com.pritatec.core.ui.login.setup.biometry.declined

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.binding.BiometryDeclinedBinding
import com.pritatec.core.R

/**
 * Screen shown when biometry activation was declined. Back navigation is disabled here.
 */
internal class BiometryDeclinedFragment :
    BaseDialogFragment2("failed_biometry_screen", SlideDirection.FADE) {

  /**
   * Arguments are parsed lazily on first access, so this must not be read before the fragment has
   * its arguments.
   */
  val navArgs by navArgs<BiometryDeclinedFragmentArgs>()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View = DataBindingUtil.inflate<BiometryDeclinedBinding>(inflater, R.layout.biometry_declined_fragment,
      container, false).apply {
    // Binding the fragment lets the layout's expressions call its public members.
    fragment = this@BiometryDeclinedFragment
  }.root

  override fun navigateBack() {
    // Back navigation is disabled on this screen
  }
}
