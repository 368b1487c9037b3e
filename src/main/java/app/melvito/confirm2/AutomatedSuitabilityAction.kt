package app.melvito.confirm2

/** A row of the suitability steps list: the message row (AlwaysTrue) or a question group (SuitabilityGroupModel). */
abstract class AutomatedSuitabilityAction

/** The rows of the suitability steps list, under the name the adapter and the group model use. */
typealias SuitabilityItem = AutomatedSuitabilityAction

/** How far a suitability question group is answered; the declaration order picks the screen a tap opens. */
enum class GroupFillStatus {
    /** All answered: a tap opens the review of the group's steps. */
    FILLED,

    /** The first group still to answer: a tap opens the group's form at its first open step. */
    TO_FILL,

    /** Not answerable yet: a tap only logs. */
    NOT_FILLED,
}
