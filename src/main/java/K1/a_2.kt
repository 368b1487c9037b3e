package K1

import com.finance.investing.pritatec.R

/**
 * The holder a view keeps under its tag R.id.pooling_container_listener_holder_tag (app.ui.common.getOrCreateTagHolder), created once
 * per view. Written for ComposeUiKt, whose callers only create and store it.
 */
class a_2
