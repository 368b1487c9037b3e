/*
 * Builds one SuitabilitySurvey from a fixed questionnaire with a single group holding a single
 * question, plus two answer versions. It checks how the picked option maps to selections, warnings
 * and the changed flag. It also checks how recalculateWarnings reacts to a new pick and how the
 * review mapper turns questions into rows.
 */
package com.pritatec.suitability.network.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.pritatec.suitability.ui.group.review.DefaultSuitabilityGroupReviewMapper
import java.util.Date

/**
 * The suitability survey job: the questionnaire from the server plus the user's answers give the
 * questions' selections and warnings, and a new selection recomputes them.
 */
class SuitabilitySurveyWarningsTest {

    /**
     * The tests below show how the rules resolve. An answer of none gives a blocking warning and
     * little a non-blocking one, while lots or no answer gives none. The warning's message is
     * learnMoreSubtitle.
     */
    private val experience = SuitabilitySurveyDO.QuestionDO(
        number = "1.1",
        groupId = "g1",
        id = "q1",
        correctAnswerId = null,
        blockingWarningsRaw = "q1=none",
        warningsRaw = "q1=little:some",
        learnMoreSubtitle = "Investing carries risk",
        multipleAnswers = false,
        options = listOf(
            SuitabilitySurveyDO.OptionDO("none", "None"),
            SuitabilitySurveyDO.OptionDO("little", "A little"),
            SuitabilitySurveyDO.OptionDO("lots", "A lot"),
        ),
        faqItems = listOf(SuitabilitySurveyDO.FaqItemDO("Why?", "The law asks")),
        title = "Experience",
        label = null,
    )

    private val surveyDO = SuitabilitySurveyDO(
        id = "s1",
        createdAt = Date(0),
        manifest = SuitabilityManifestDO(
            listOf(experience),
            listOf(SuitabilitySurveyDO.GroupDO("g1", "g1", "Knowledge", "About you", "Step 1")),
        ),
    )

    /**
     * The first version holds answer and the second holds previous. previous defaults to answer,
     * so the question reads as unchanged unless a test passes another value.
     */
    private fun survey(answer: String?, previous: String? = answer) = SuitabilitySurvey.from(
        surveyDO,
        SuitabilitySurveyAnswersDO(
            SuitabilitySurveyAnswersDO.Version("v2", "s1", mapOf("q1" to answer), false),
            SuitabilitySurveyAnswersDO.Version("v1", "s1", mapOf("q1" to previous), true),
        ),
    )

    private fun SuitabilitySurvey.question() = groups.single().questions.single()

    @Test
    fun answersGiveSelectionWarningsAndChanges() {
        val warned = survey("little").question()
        assertEquals(SuitabilitySurvey.Question.Warning(false, "Investing carries risk"), warned.warning)
        assertEquals(listOf(false, true, false), warned.options.map { it.selected })
        assertEquals("The law asks", warned.faqItems.single().message)
        assertFalse(warned.changed)

        // An answer of none that differs from the earlier lots gives a blocking warning and also
        // marks the question changed.
        assertEquals(true, survey("none", previous = "lots").question().warning?.isBlocking)
        assertTrue(survey("none", previous = "lots").question().changed)
        assertNull(survey("lots").question().warning)
        assertNull(survey(null).question().warning)
    }

    @Test
    fun newSelectionRecomputesTheWarning() {
        val start = survey("lots")
        // Copies the options so that only none is selected. recalculateWarnings takes such lists
        // keyed by question id.
        val picked = start.question().options.map { it.copy(selected = it.id == "none") }

        val updated = start.recalculateWarnings(mapOf("q1" to picked))

        assertEquals(true, updated.question().warning?.isBlocking)
        assertEquals(listOf(true, false, false), updated.question().options.map { it.selected })
    }

    @Test
    fun reviewRowsShowTheAnswersAndWarnings() {
        val steps = survey("little").groups.single().questions.toSteps()

        // Passing the steps twice yields two rows for the same question. Both rows keep the
        // warning, but only the first is underlined.
        val rows = DefaultSuitabilityGroupReviewMapper().mapSteps(steps + steps)

        assertEquals(listOf("Experience", "Experience"), rows.map { it.question })
        assertEquals(listOf("A little", "A little"), rows.map { it.answer })
        assertEquals(listOf(true, true), rows.map { it.withWarning })
        assertEquals(listOf(true, false), rows.map { it.underline })
    }
}
