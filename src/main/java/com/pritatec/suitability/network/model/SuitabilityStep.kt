package com.pritatec.suitability.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a step in the suitability process.
 */
sealed class SuitabilityStep : Parcelable {

    /** The analytics identifier for the step. */
    abstract val analyticsId: String

    /** The name of the step. */
    abstract val name: String

    /** Indicates if the step is completed. */
    abstract val completed: Boolean

    /** Indicates if the step has been updated. */
    abstract val updated: Boolean

    /** Indicates if the step has a warning. */
    abstract val withWarning: Boolean

    /** The answer for the step. */
    abstract val answer: String

    /** A map of question IDs to their options. */
    abstract val questionsMap: Map<String, List<SuitabilitySurvey.Question.Option>>

    /**
     * Updates the step with the given option.
     *
     * @param option The option to update with.
     * @return The updated step.
     */
    abstract fun updateWith(option: SuitabilitySurvey.Question.Option): SuitabilityStep

    /**
     * Indicates if the step is locked.
     */
    abstract val locked: Boolean

    /**
     * Represents a single suitability question step.
     *
     * @property question The question associated with the step.
     */
    @Parcelize
    data class Single(private val question: SuitabilitySurvey.Question) : SuitabilityStep() {
        /**
         * Dots become underscores, e.g. "a.b" gives "a_b".
         */
        override val analyticsId = question.screenCode.replace(".", "_")
        override val name = question.name ?: ""
        override val completed = question.options.any { it.selected }
        override val updated = question.changed
        override val withWarning = question.warning != null

        override val answer: String
            get() {
                val selectedOptions = question.options.filter { it.selected }
                // One selected option gives its bare title. Several get bullets, e.g. "A" and "B"
                // give "• A\n• B". Input is appended as " (input)" only when it is non-blank.
                return selectedOptions.joinToString(
                    separator = "\n• ",
                    prefix = if (selectedOptions.size > 1) "• " else "",
                    transform = {
                        val input = it.input
                        it.title + if (input != null && !input.isBlank()) " ($input)" else ""
                    }
                )
            }

        /** The ID of the question. */
        val id = question.id

        val singleChoice = question.optionConfig.maxCount == 1
        /**
         * A step counts as locked once any selected option is marked correct.
         */
        override val locked = question.options.any { it.selected && it.correct == true }
        override val questionsMap = mapOf(question.id to question.options)

        override fun updateWith(option: SuitabilitySurvey.Question.Option): SuitabilityStep = with(question) {
            val options = options.map {
                // Options are matched by uuid and the incoming option replaces its match as given.
                // When singleChoice, every other option is deselected; otherwise the others keep
                // their state.
                if (it.uuid == option.uuid) option else it.copy(selected = if (singleChoice) false else it.selected)
            }
            this@Single.copy(question = copy(options = options))
        }
    }

    /**
     * Represents a multi-question suitability step.
     *
     * @property questions The list of questions associated with the step.
     */
    @Parcelize
    data class Multiple(private val questions: List<SuitabilitySurvey.Question>) : SuitabilityStep() {
        /**
         * The setter is private and nothing in this class assigns it, so it stays false.
         */
        override var locked: Boolean = false
            private set

        /**
         * An empty list falls back to "not_found".
         */
        override val analyticsId = questions.firstOrNull()?.screenCode?.replace(".", "_") ?: "not_found"
        override val name = questions.firstOrNull { it.name != null }?.name.orEmpty()
        /**
         * Every question needs at least one selected option. An empty list counts as completed.
         */
        override val completed = questions.all { it.options.any { option -> option.selected } }
        override val updated = questions.any { it.changed }
        override val withWarning = questions.any { it.warning != null }

        /** A list of question IDs. */
        val ids = questions.map { it.id }

        /**
         * Computed once, at construction. Each question becomes "label (title, title)", and every
         * line is bulleted, including the first.
         */
        override val answer = questions.joinToString(
            separator = "\n• ",
            prefix = "• ",
            transform = { question ->
                val options = question.options.filter { it.selected }.joinToString(", ") { it.title }
                "${question.label} ($options)"
            }
        )

        override val questionsMap = questions.associate { question ->
            question.id to question.options
        }

        override fun updateWith(option: SuitabilitySurvey.Question.Option): SuitabilityStep {
            val newQuestions = questions.map { question ->
                if (question.options.any { it.uuid == option.uuid }) {
                    question.copy(
                        options = question.options.map { currentOption ->
                            if (currentOption.uuid == option.uuid) {
                                option
                            } else {
                                currentOption.copy(selected = if (question.optionConfig.maxCount == 1) false else currentOption.selected)
                            }
                        }
                    )
                } else question
            }
            // A newbie option overrides the selection just applied: in every question, each option
            // ends up selected exactly when it is newbie or newbieDependent, and all others are
            // cleared.
            if (option.newbie) {
                return copy(questions = newQuestions.map { question ->
                    question.copy(options = question.options.map { it.copy(selected = it.newbieDependent || it.newbie) })
                })
            }
            return copy(questions = newQuestions)
        }
    }
}
