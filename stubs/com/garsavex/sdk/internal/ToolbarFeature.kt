// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): its screens' toolbar as a
// small state machine. A toolbar view dispatches actions to its feature, which folds each into the toolbar's state
// (the brand icon, whether the close button shows) and hands the new state to the view to render. The stand-in's
// toolbar knows one action, SetClose, and raises no effects.
package com.garsavex.sdk.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.garsavex.sdk.R
import kotlin.reflect.KClass

interface ViewState

class ToolbarState(val icon: Drawable?, val showClose: Boolean) : ViewState

sealed class ToolbarAction {
    class SetClose(val show: Boolean) : ToolbarAction()
}

/** What the toolbar reports to its screen (the stand-in's toolbar reports nothing). */
sealed interface ToolbarEvent

/** One-off work the toolbar's feature asks its view for (the stand-in's feature asks for none). */
sealed interface ToolbarEffect

object EffectHandler {
    @JvmStatic
    fun handle(effect: ToolbarEffect) {
    }
}

enum class ViewDirection { START, END }

/** A toolbar view: renders its feature's state and dispatches its actions to the feature. */
abstract class BaseToolbarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    abstract fun render(state: ViewState)

    abstract fun handleEffect(effect: ToolbarEffect)

    abstract fun getFeature(): ToolbarFeature

    fun dispatch(action: ToolbarAction) = getFeature().dispatch(action)
}

/** The toolbar's state: the branding's logo (the SDK's own when the branding gives none) and the close button. */
class ToolbarFeature(private val view: BaseToolbarView) {
    var state = ToolbarState(logo(), false)
        private set

    fun dispatch(action: ToolbarAction) {
        state = when (action) {
            is ToolbarAction.SetClose -> ToolbarState(state.icon, action.show)
        }
        view.render(state)
    }

    private fun logo(): Drawable? {
        val logo = ViewDependencies.branding.logo ?: R.drawable.ic_garsavex_logo_type_24dp
        return AppCompatResources.getDrawable(view.context, logo)
    }
}

/** Creates a view's feature on first use; the state, action and event types are the ones the feature takes. */
class StateFeatureDelegate(
    factory: () -> Any,
    val stateType: KClass<*>,
    val actionType: KClass<*>,
    val eventType: KClass<*>
) {
    val value: Any by lazy(factory)
}
