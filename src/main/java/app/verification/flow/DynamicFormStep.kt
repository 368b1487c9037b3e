package app.verification.flow

import com.pritatec.dynamic.forms.ui.WelnoNoArgs

/** An AML questionnaire step (economic activity, source of funds) that opens its dynamic form. */
data class DynamicFormStep(override val args: WelnoNoArgs) : WelnoNoDestination()
