package app.ui.common

import android.os.Bundle
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import designsystem.AppColors
import designsystem.AppTypography
import errors.ErrorStyle
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.core.os.bundleOf
import androidx.tracing.Trace
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pritatec.data.user.model.notifications.NotificationDO
import com.pritatec.data.user.model.notifications.NotificationLevel
import com.pritatec.data.user.model.notifications.Pages
import kotlin.reflect.KClass
import ui.info.InfoModel

/** Bundles for analytics events and fragment arguments, trace section names and class names. */
object InvestUiUtils {

    /** Android rejects trace section names longer than this. */
    private const val MAX_TRACE_LABEL_LENGTH = 127

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun emptyBundle(): Bundle = bundleOf()

    @JvmStatic
    fun isTraceEnabled(): Boolean = Trace.isEnabled()

    /** The name cut to the 127 characters a trace section may have. */
    @JvmStatic
    fun truncateTo127(name: String): String =
        if (name.length <= MAX_TRACE_LABEL_LENGTH) name else name.substring(0, MAX_TRACE_LABEL_LENGTH)

    @JvmStatic
    fun qualifiedNameOf(type: KClass<*>): String? = type.qualifiedName

    /**
     * The danger-level notifications shown on [page], in the server's order (the first one is the
     * AML notice that blocks the amount input).
     */
    @JvmStatic
    fun dangerNotificationItems(notifications: List<NotificationDO>, page: Pages): List<NotificationDO> =
        notifications.filter { it.type == NotificationLevel.DANGER && page in it.pages }

    /**
     * Shows [text]; with an [info] the label gets an info mark after it, and a tap shows the info's
     * title and message. Without one the mark and the tap go away.
     */
    @JvmStatic
    fun setTextWithInfoIcon(view: TextView, text: CharSequence?, info: InfoModel?) {
        view.text = text
        if (info == null) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            view.setOnClickListener(null)
            view.isClickable = false
            return
        }
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_info, 0)
        view.setOnClickListener {
            MaterialAlertDialogBuilder(view.context)
                .setTitle(info.title)
                .setMessage(info.message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /**
     * A failed load's message with a try-again button whose clicks go to [tryAgainClicks]; while
     * [retrying], a spinner stands in the button's place.
     */
    @Composable
    fun ErrorState(style: ErrorStyle, modifier: Modifier = Modifier, tryAgainClicks: PublishSubject<Unit>, retrying: Boolean) {
        Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) {
            Text(text = stringResource(R.string.general_error), color = AppColors.textSecondary, style = AppTypography.body)
            if (retrying) {
                LoadingIndicator()
            } else {
                TextButton(onClick = { tryAgainClicks.onNext(Unit) }) {
                    Text(text = stringResource(R.string.error_view_retry), color = AppColors.textLink)
                }
            }
        }
    }

    /**
     * An offer's funding bar of [total]: the [reserved] share, the user's own [yourReserved] share over its start and,
     * when given, the [additional] amount about to be added after the reserved one. [maxWidth] is the width in dp the
     * bar may take (infinite: the whole width).
     */
    @JvmStatic
    @Composable
    fun InvestmentProgressBar(total: Float, reserved: Float, yourReserved: Float, additional: Float?, maxWidth: Float) {
        fun share(amount: Float) = if (total > 0f) (amount / total).coerceIn(0f, 1f) else 0f
        val width = if (maxWidth.isFinite()) Modifier.width(maxWidth.dp) else Modifier.fillMaxWidth()
        Box(width.height(8.dp).clip(RoundedCornerShape(4.dp)).background(AppColors.surfaceLoading)) {
            if (additional != null) {
                Box(Modifier.fillMaxWidth(share(reserved + additional)).fillMaxHeight().background(AppColors.textLink))
            }
            Box(Modifier.fillMaxWidth(share(reserved)).fillMaxHeight().background(AppColors.accent.copy(alpha = 0.4f)))
            Box(Modifier.fillMaxWidth(share(yourReserved)).fillMaxHeight().background(AppColors.accent))
        }
    }
}
