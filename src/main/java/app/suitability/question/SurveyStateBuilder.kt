/*
 * Turns the current survey, step and validation flag into list rows and a next-button state, and
 * also acts as the terminate or complete hook of a submit. As a Function3, apply picks the step's
 * questions, builds rows for them, appends one FaqList when FAQ entries exist and writes
 * everything into owner.state. As an Action, index 0 clears the loading flag and any other index
 * signals the next screen.
 */
package app.suitability.question

import com.pritatec.suitability.network.model.SuitabilityStep
import com.pritatec.suitability.network.model.SuitabilitySurvey
import Te.c

internal class SurveyStateBuilder(
    private val owner: SuitabilityViewModel,
    private val index: Int
) : io.reactivex.rxjava3.functions.Function3<Any, Any, Any, Any>, io.reactivex.rxjava3.functions.Action {
    /**
     * Builds UI state from domain model
     */
    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        // Arguments must come in this order and with these types, or the casts throw
        // ClassCastException.
        val survey = t1 as SuitabilitySurvey; val localStep = t2 as SuitabilityStep; val validateAnswer = t3 as Boolean
        val questionIds = when (localStep) {
            is SuitabilityStep.Single -> listOf(localStep.id)
            is SuitabilityStep.Multiple -> localStep.ids
        }
        // Questions are taken after recalculateWarnings is applied with the step's questionsMap,
        // and keep the survey's order rather than the order of questionIds.
        val groups = survey.recalculateWarnings(localStep.questionsMap).groups
        val questions = groups.map { it.questions }.flatten().filter { questionIds.contains(it.id) }

        // Exactly one question gives one row per option; zero or several questions give one
        // ChoiceItem per question, so an empty step produces no rows.
        val items = questions.singleOrNull().let { q ->
            if (q != null) {
                mutableListOf<SurveyItem>().apply {
                    q.options.forEachIndexed { index, option ->
                        val hasDivider = index != q.options.lastIndex
                        if (q.optionConfig.maxCount == 1) {
                            // With validation on, every row locks once a correct option is
                            // selected; an already selected option is never selectable.
                            val selectable = !option.selected &&
                                !q.options.any { validateAnswer && it.selected && it.correct == true }
                            // Only a selected option reveals its answer, and only when correctness
                            // is known and validation is on; the warning is likewise shown only on
                            // the selected option.
                            val showAnswer = option.selected && option.correct != null && validateAnswer
                            add(CheckMarkItem(selectable, hasDivider, showAnswer, q.warning?.takeIf { option.selected }, option))
                        } else {
                            // Unselected options stay selectable while fewer than maxCount are
                            // chosen; e.g. with maxCount 3 and 3 selected, the rest lock but the
                            // selected ones can still be cleared.
                            val selectable = if (!option.selected) {
                                val selectedCount = q.options.count { it.selected }
                                selectedCount < q.optionConfig.maxCount
                            } else {
                                true
                            }
                            // Options that accept free text get the other-checkbox row.
                            add(if (option.inputAvailable) {
                                OtherCheckBoxItem(selectable, hasDivider, option)
                            } else {
                                CheckBoxItem(selectable, hasDivider, option)
                            })
                        }
                    }
                }
            } else {
                questions.mapIndexed { index, question ->
                    val showTag = question.options.any { o -> o.newbie } || !questions.any { q -> q.options.any { o -> o.selected && o.newbie } }
                    // The warning is shown only once the question has a selection, and every row
                    // but the last gets a divider.
                    ChoiceItem(question.id, showTag, index != questions.lastIndex, question.label.orEmpty(), question.options, question.warning.takeIf { _ -> question.options.any { it.selected } })
                }
            }
        }

        // All FAQ entries of the questions are merged into a single trailing FaqList row, which is
        // added only when there is at least one entry.
        owner.state.items.set(items + questions.map { it.faqItems }.flatten().run { takeIf { it.isNotEmpty() }?.let { listOf(FaqList(it)) } ?: listOf()})

        // Next is enabled only for a completed step with no blocking warning and no selected
        // free-text option left blank; a completed step with no questions is enabled.
        owner.state.next.enabled.set(
            if (!localStep.completed) {
                false
            } else {
                if (questions.isNotEmpty() && questions.any { it.warning?.isBlocking ?: false }) {
                    false
                } else {
                    if (questions.isEmpty()) {
                        true
                    } else {
                        var ok = true
                        for (q in questions) {
                            for (o in q.options) {
                                if (o.selected && o.inputAvailable && o.input.isNullOrBlank()) {
                                    ok = false
                                    // This break leaves only the inner loop; the outer loop keeps
                                    // running, but ok stays false.
                                    break
                                }
                            }
                        }
                        ok
                    }
                }
            }
        )
        // Unit is the combined result; the state writes above are the real output.
        return Unit
    }

    /**
     * SurveyStepSubmitter uses index 0 as doOnTerminate and index 1 as doOnComplete.
     */
    override fun run() {
        when (index) {
            0 -> owner.state.next.loading.set(false)
            else -> owner.actions.c(Unit)
        }
    }
}
