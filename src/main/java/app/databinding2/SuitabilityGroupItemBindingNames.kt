package app.databinding2

import app.melvito.confirm2.GroupFillStatus
import app.melvito.confirm2.SuitabilityGroupModel
import com.pritatec.suitability.network.model.SuitabilityStep

/*
 * SuitabilityGroupItemBinding reads the group model under the names of its layout variables:
 * the message is the subtitle, the steps are the questions, the warnings are the badge.
 */
internal val SuitabilityGroupModel.subtitle: String get() = message
internal val SuitabilityGroupModel.questions: List<SuitabilityStep> get() = steps
internal val SuitabilityGroupModel.numberOfQuestions: Int get() = steps.size
internal val SuitabilityGroupModel.badgeCount: Int get() = warningsCount
internal val SuitabilityGroupModel.fillStatus: GroupFillStatus get() = state
