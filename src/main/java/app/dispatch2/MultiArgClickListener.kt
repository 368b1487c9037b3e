/*
 * Routes a view click to one of several handlers chosen by the integer selector, passing the
 * stored target and up to two extra arguments, each cast to the type that branch expects. The
 * three stored objects and the selector are fixed at construction, so one listener instance always
 * runs the same branch. A stored object of the wrong type fails with a ClassCastException only
 * when the click arrives, not when the listener is built. Most branches forward to a static
 * handler together with the clicked view, while the rest act directly on the arguments.
 */
package app.dispatch2

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.common.showDialog
import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessageImmersive
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.view.BaseContentCardView
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.pritatec.core.utils.ext.DelegatingFunction0
import com.pritatec.core.utils.ext.postDelayedSafely
import com.pritatec.money.ui.deposit.card.Address
import com.pritatec.money.ui.deposit.card.DepositCardEditAddressArgs
import com.pritatec.money.ui.deposit.card.DepositCardEditAddressFragment
import com.pritatec.money.ui.deposit.card.DepositCardFragment
import com.pelleza.internal.sh
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.Common
import com.garsavex.sdk.internal.Nw
import com.garsavex.sdk.internal.X3_2
import com.garsavex.sdk.internal.Y3
import com.garsavex.sdk.internal.c6_2
import com.garsavex.sdk.internal.d8_2
import com.garsavex.sdk.internal.l0_2
import com.garsavex.sdk.internal.q5_2
import com.garsavex.sdk.internal.uc
import com.garsavex.sdk.internal.vc_2
import notification.AmlNotification
import notification.Notice
import notification.ObjectFieldInvoker
import notification.StringFieldInvoker

class MultiArgClickListener(
  val target: Any,
  val firstArg: Any,
  val secondArg: Any?,
  val selector: Int,
) :
    View.OnClickListener {
  /**
   * Any selector outside 0 to 9 falls through to the content card handler, where secondArg may be
   * null because it is cast to a nullable UriAction.
   */
  override fun onClick(v: View?) {
    when (selector) {
      0 ->
          DefaultInAppMessageViewWrapper.d(
              target as DefaultInAppMessageViewWrapper,
              firstArg as MessageButton,
              secondArg as IInAppMessageImmersive,
              v)
      1 ->
          Y3.b(
              target as q5_2,
              firstArg as X3_2,
              secondArg as l0_2,
              v)
      2 ->
          c6_2.a_2.b(
              target as c6_2.b_2,
              firstArg as List<*>,
              secondArg as c6_2.a_2,
              v)
      3 ->
          d8_2.l(
              target as d8_2,
              firstArg as Nw,
              secondArg as List<*>,
              v)
      4 ->
          vc_2.b(
              target as q5_2,
              firstArg as uc,
              secondArg as l0_2,
              v)
      // Disables the clicked layout before opening the address editor dialog on the deposit
      // fragment's parent fragment manager. It then schedules a DelegatingFunction0 over the same
      // layout, with code 15, to run 200 ms later. The args reach the dialog under the key "args"
      // in its arguments bundle.
      5 -> {
        val args = DepositCardEditAddressArgs(target as Address)
        (firstArg as ConstraintLayout).isEnabled = false
        val editAddressFragment = DepositCardEditAddressFragment()
        val bundle = Bundle()
        bundle.putParcelable("args", args)
        editAddressFragment.arguments = bundle
        val parentFragmentManager =
            (secondArg as DepositCardFragment).parentFragmentManager
        editAddressFragment.showDialog(parentFragmentManager)
        secondArg.postDelayedSafely(200L, DelegatingFunction0(firstArg, 15))
      }
      // The notification's expanded flag at click time picks the invoker: firstArg when expanded,
      // secondArg otherwise.
      6 ->
          if ((target as AmlNotification).expanded) {
            (firstArg as StringFieldInvoker).invoke()
          } else {
            (secondArg as StringFieldInvoker).invoke()
          }
      7 ->
          if ((target as Notice).expanded) {
            (firstArg as ObjectFieldInvoker).invoke()
          } else {
            (secondArg as ObjectFieldInvoker).invoke()
          }
      // Runs the same logic as selector 7.
      8 ->
          if ((target as Notice).expanded) {
            (firstArg as ObjectFieldInvoker).invoke()
          } else {
            (secondArg as ObjectFieldInvoker).invoke()
          }
      9 ->
          sh.c_2.a(
              target as sh.d_2,
              firstArg as Common.ListItem,
              secondArg as Common.LocalAction,
              v)
      else ->
          BaseContentCardView.g(
              target as BaseContentCardView,
              firstArg as Card,
              secondArg as UriAction?,
              v)
    }
  }
}
