package app.ui.common

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.tracing.Trace
import com.pritatec.data.user.model.notifications.NotificationDO
import com.pritatec.data.user.model.notifications.NotificationLevel
import com.pritatec.data.user.model.notifications.Pages
import kotlin.reflect.KClass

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
}
