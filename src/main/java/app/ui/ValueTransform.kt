/*
 * Holds a string value and a kind, and applies the value to the target passed to invoke. Depending
 * on kind, it builds a pie chart, sets HTML or linkified text on a TextView, compares the value
 * with the target, renames a copied model, or passes the value with a BrazeUser to a Braze helper
 * method. The target is cast per branch, so a kind given the wrong target type throws at that
 * cast.
 */
package app.ui

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView

import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.AddToSubscriptionGroupStep
import com.braze.ui.actions.brazeactions.steps.RemoveFromSubscriptionGroupStep
import com.braze.ui.inappmessage.jsinterface.InAppMessageUserJavascriptInterface
import com.github.mikephil.charting.charts.PieChart
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel

import widgets.setLinkifiedText
import widgets.setupPieChart
import androidx.databinding.s

class ValueTransform(
    private val value: String?,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(target: Any?): Any? {
        return when (kind) {
            0 -> {
                // The chart is built with touch input disabled and returned after setupPieChart
                // fills it from value.
                val chart = PieChart(target as Context)
                chart.setTouchEnabled(false)
                setupPieChart(chart, value)
                chart
            }
            1 -> {
                with(target as TextView) {
                    val html = Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT)
                    text = html
                    Linkify.addLinks(this, Linkify.ALL)
                    // Linkify removes the links it did not make, so the HTML links are set again, in
                    // place of any link it made over the same text.
                    val linked = SpannableString(text)
                    for (link in html.getSpans(0, html.length, URLSpan::class.java)) {
                        val start = html.getSpanStart(link)
                        val end = html.getSpanEnd(link)
                        // getSpans returns spans overlapping the range, so any link Linkify made
                        // over part of an HTML link, for example 10..20 inside 5..20, is dropped
                        // before the HTML link is set on 5..20 with its own flags.
                        linked.getSpans(start, end, URLSpan::class.java).forEach { linked.removeSpan(it) }
                        linked.setSpan(link, start, end, html.getSpanFlags(link))
                    }
                    text = linked
                    movementMethod = LinkMovementMethod.getInstance()
                }
                Unit
            }
            // Each Braze branch passes value and the user to the helper it names and returns that
            // call's result.
            2 -> InAppMessageUserJavascriptInterface.j(value, target as BrazeUser)
            3 -> InAppMessageUserJavascriptInterface.i(value, target as BrazeUser)
            4 -> InAppMessageUserJavascriptInterface.s(value, target as BrazeUser)
            5 -> InAppMessageUserJavascriptInterface.D(value, target as BrazeUser)
            6 -> InAppMessageUserJavascriptInterface.F(value, target as BrazeUser)
            7 -> InAppMessageUserJavascriptInterface.h(value, target as BrazeUser)
            8 -> InAppMessageUserJavascriptInterface.c(value, target as BrazeUser)
            9 -> InAppMessageUserJavascriptInterface.A(value, target as BrazeUser)
            10 -> InAppMessageUserJavascriptInterface.k(value, target as BrazeUser)
            // Kinds 11 and 13 return whether a pair's first element, or the target itself, equals
            // value; kind 13 throws on a null target.
            11 -> (target as Pair<*, *>).first == value
            12 -> (target as DradaNorCreationModel)
                .copy(name = DradaNorCreationModel.Name(value!!))
            13 -> (target as String) == value
            14 -> {
                (target as TextView).setLinkifiedText(value, null)
                Unit
            }
            15 -> AddToSubscriptionGroupStep.a(value, target as BrazeUser)
            else -> RemoveFromSubscriptionGroupStep.a(value, target as BrazeUser)
        }
    }
}
