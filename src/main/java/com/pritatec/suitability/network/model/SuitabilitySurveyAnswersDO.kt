/*
 * Keeps a survey's current and previous answer versions as flat string maps and lets them travel
 * between Android components through a Parcel. The read-only properties fall back to unlocked or
 * empty when a version is absent. answersDOFrom flattens each question's selected options into one
 * map keyed by question id. updateWith merges such a map into the current version, or creates a
 * version with empty ids when none exists. writeToParcel puts a 0/1 presence flag before each
 * version, and Creator must read the fields back in exactly that order.
 */
package com.pritatec.suitability.network.model

import android.os.Parcel
import android.os.Parcelable
import com.pritatec.suitability.network.model.SuitabilitySurvey.Question.Option

data class SuitabilitySurveyAnswersDO(
    private val version: Version?,
    private val previousVersion: Version?
): Parcelable {

    val locked: Boolean
        get() = version?.locked ?: false

    val answers: Map<String, String?>
        get() = version?.answers ?: mapOf()

    val previousAnswers: Map<String, String?>
        get() = previousVersion?.answers ?: mapOf()

    val surveyId: String?
        get() = version?.surveyId

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuitabilitySurveyAnswersDO> = SuitabilitySurveyAnswersDO.Creator()

        private fun answerFrom(questionId: String, options: List<Option>): Map<String, String?> {
            val selectedOptions = options.filter(Option::selected)
            // Several selected ids join into one value, so selecting "a" and "b" stores "a,b". The
            // question still gets an entry when nothing is selected.
            val mainAnswer = selectedOptions.joinToString(",") { it.id }
            val answer = mapOf(questionId to mainAnswer)
            // Free-text input of a selected option is stored under a separate "<questionId>_other" key
            val otherAnswers = selectedOptions.map { option ->
                val otherAnswer = option.input
                // An entry is kept only when the option has non-null input and inputAvailable is
                // true. All selected options share the one "_other" key, so toMap keeps the last
                // option's input when several have one.
                val otherResult = if (otherAnswer != null) ("${questionId}_other" to otherAnswer) else null
                otherResult
                    ?.takeIf { option.inputAvailable }
            }.filterNotNull().toMap()

            return answer + otherAnswers
        }

        fun answersDOFrom(questions: Map<String, List<Option>>): Map<String, String?> {
            // Later entries win in toMap when two questions produce the same key.
            return questions
                .map { (key, value) -> answerFrom(key, value) }
                .flatMap { it.entries }
                .map { (key, value) -> key to value }
                .toMap()
        }
    }

    /**
     * On the right side of +, new values replace existing ones for the same key. For example,
     * {q1:"a"} updated with {q1:"b", q2:"c"} gives {q1:"b", q2:"c"}. previousVersion is carried
     * over unchanged.
     */
    fun updateWith(answers: Map<String, String?>) =
        SuitabilitySurveyAnswersDO(
            version = version?.copy(answers = version.answers + answers) ?: Version(id = "", surveyId = "", answers = answers, locked = false),
            previousVersion = previousVersion
        )

    data class Version(val id: String, val surveyId: String, val answers: Map<String, String?>, val locked: Boolean): Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Version> {
                override fun createFromParcel(parcel: Parcel): Version {
                    // writeToParcel always writes these two non-null fields first, so the !!
                    // matches that format.
                    val id = parcel.readString()!!
                    val surveyId = parcel.readString()!!
                    // The entry count comes before the key/value pairs, so the loop knows how many
                    // to read.
                    val entriesCount = parcel.readInt()
                    val answers: MutableMap<String, String?> = mutableMapOf()

                    repeat(entriesCount) {
                        val key = parcel.readString()!!
                        // Values may be null because answers are String?, and writeString accepts
                        // null, so no !! is used here.
                        val value = parcel.readString()

                        answers[key] = value
                    }

                    val locked = parcel.readInt() != 0

                    return Version(id, surveyId, answers, locked)
                }

                override fun newArray(size: Int): Array<Version?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(surveyId)
            dest.writeInt(answers.size)
            answers.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeString(value)
            }
            dest.writeInt(if (locked) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<SuitabilitySurveyAnswersDO> {
        override fun createFromParcel(parcel: Parcel): SuitabilitySurveyAnswersDO {
            // A flag of 0 means the version was null. The current version is read before the
            // previous one, matching writeToParcel.
            val version = if (parcel.readInt() == 0) null else Version.CREATOR.createFromParcel(parcel)
            val previousVersion = if (parcel.readInt() == 0) null else Version.CREATOR.createFromParcel(parcel)

            return SuitabilitySurveyAnswersDO(version, previousVersion)
        }

        override fun newArray(size: Int): Array<SuitabilitySurveyAnswersDO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (version == null) dest.writeInt(0) else {
            dest.writeInt(1)
            version.writeToParcel(dest, flags)
        }
        if (previousVersion == null) dest.writeInt(0) else {
            dest.writeInt(1)
            previousVersion.writeToParcel(dest, flags)
        }
    }
}
