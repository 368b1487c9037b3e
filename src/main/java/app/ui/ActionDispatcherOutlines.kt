// Moved aside from ActionDispatcher.kt, unchanged, and not in the build: the kinds that nothing in the tree builds
// (only kinds 15 and 24 are built, by the range filter sheet and the filter dispatchers). Kinds 7 and 10 are Braze
// log-message lambdas under R8 names (BackgroundInAppMessagePreparer, ViewUtils) that the served SDK names otherwise;
// kinds 23, 27 and 28 are kotlinx-serialization's enum and primitive descriptor builders under R8 names (Rf, Vf, R8);
// kind 26 and its constructor map a ReferFriendTarget (Bond, Estate, Etf) to link arrays, and that enum and those
// arrays exist nowhere (the referral screen's targets are app.functions.ReferralTarget: Main, Dach, Spanish).

package app.ui

import android.view.View
import android.view.ViewGroup
import app.functions.ReferralContent
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.braze.ui.support.ViewUtils
import referral.ReferFriendTarget

// ActionDispatcher's secondary constructor:
//     /**
//      * Builds the referral-link dispatcher: kind 26, with action as target and content as payload.
//      */
//     constructor(content: ReferralContent, action: (Int) -> Unit) : this(26, action, content)

private fun actionDispatcherOutlines(kind: Int, target: Any?, payload: Any?): Any? =
    when (kind) {
            7 -> BackgroundInAppMessagePreparer.a(target as IInAppMessageZippedAssetHtml, payload as String)
            10 -> ViewUtils.f(target as View, payload as ViewGroup)
            23 -> {
                val serializer = payload as Rf.e_2
                val builder = Rf.d_2(serializer, 0)
                h5.i.m(target as String, Tf.c_2.f, arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>(), builder)
            }
            26 -> {
                val rc = payload as ReferralContent
                // Maps each referral target to a link array resource. The when must cover every
                // ReferFriendTarget, so adding a target needs a new entry here.
                val href = when (rc.referFriendTarget) {
                    ReferFriendTarget.Bond -> R.array.refer_friend_link
                    ReferFriendTarget.Estate -> R.array.refer_bond_friend_link
                    ReferFriendTarget.Etf -> R.array.refer_etf_friend_link
                }
                val action = target as (Int) -> Unit
                action(href)
            }
            27 -> {
                val serializer = target as Vf.A_2
                // Uses the existing descriptor when there is one. Otherwise it builds one named by
                // payload, with one element per enum constant in declaration order.
                var descriptor: Vf.g0_2? = serializer.d as Vf.z_2?
                if (descriptor == null) {
                    val values = serializer.c as Array<Enum<*>>
                    descriptor = Vf.z_2(payload as String, values.size)
                    for (value in values) {
                        descriptor.j(value.name, false)
                    }
                }
                descriptor
            }
            28 -> {
                val serializer = payload as Vf.A_2
                val builder = R8.d_2(serializer, 18)
                h5.i.m(target as String, Tf.m_2.h, arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>(), builder)
            }
        else -> null
    }
