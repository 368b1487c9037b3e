/*
 * Models a suitability survey that Jackson maps from JSON and that Android passes between
 * components as a Parcelable. SuitabilitySurveyDO wraps a manifest and exposes its questions and
 * groups. Each QuestionDO holds options, FAQ items and warnings, and builds those warnings when it
 * is constructed from two raw strings, using the companion's parse helpers. Every writeToParcel
 * writes its fields in a fixed order, and the matching CREATOR must read them back in exactly that
 * order; nested objects use their own writer and creator, and each list is written as its size
 * followed by its elements. Warnings are checked against a map from question id to the chosen
 * answer id.
 */
package com.pritatec.suitability.network.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls
import java.util.Date

/**
 * Only id, createdAt and manifest are constructor properties, so the data-class equals, hashCode
 * and copy ignore questions and groups, which are read from the manifest when the object is built.
 */
data class SuitabilitySurveyDO(
    val id: String,
    val createdAt: Date,
    private val manifest: SuitabilityManifestDO
) : Parcelable {

    val questions: List<QuestionDO> = manifest.questions

    val groups: List<GroupDO> = manifest.groups

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Written as a Serializable so the creator can cast it back to Date; the order id, date,
        // manifest must match createFromParcel.
        dest.writeSerializable(createdAt)
        // The manifest is written inline with no Parcelable header, so the creator has to call
        // SuitabilityManifestDO.CREATOR directly instead of readParcelable.
        manifest.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * Suffix checked by OptionDO.inputField, so an option id such as "income_other" counts as
         * an input field.
         */
        const val INPUT_FIELD_ENDING = "_other"

        @JvmField
        val CREATOR: Parcelable.Creator<SuitabilitySurveyDO> = object : Parcelable.Creator<SuitabilitySurveyDO> {
            // Reads in the same order that writeToParcel wrote; the date cast fails if the stream
            // is out of step.
            override fun createFromParcel(parcel: Parcel) = SuitabilitySurveyDO(
                id = parcel.readString()!!,
                createdAt = parcel.readSerializable() as Date,
                manifest = SuitabilityManifestDO.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<SuitabilitySurveyDO>(size)
        }

        // Warnings are separated by ",", the rules of one warning by ";"
        private fun parse(string: String, blocking: Boolean): List<QuestionDO.WarningDO> =
            string.split(",").mapNotNull { warnings ->
                warnings.split(";").mapNotNull { parse(it) }
                    .takeIf { it.isNotEmpty() }
                    ?.let { QuestionDO.WarningDO(it, blocking) }
            }

        // A rule reads "questionId=answer1:answer2"
        private fun parse(rule: String): QuestionDO.WarningDO.RuleDO? = when {
            // Length limits are skipped here because maxAnswers reads them. A warning made only of
            // "maxLength=3" therefore has no rules and is dropped by takeIf. An empty raw string
            // also yields no warning, because "" splits to [""], and "".split("=") has size 1, so
            // it gives null.
            rule.startsWith("maxLength=") -> null
            else -> rule.split("=")
                .takeIf { it.size == 2 }
                ?.let {
                    // For example, "q1=a:b" splits to ["q1", "a:b"] and becomes RuleDO("q1", ["a",
                    // "b"]). Input such as "q1" or "a=b=c" does not split into exactly two parts
                    // and is discarded.
                    val questionId = it.first()
                    val answerIds = it.last().split(":")
                    if (answerIds.isNotEmpty()) {
                        QuestionDO.WarningDO.RuleDO(questionId, answerIds)
                    } else null
                }
        }
    }

    /**
     * Plain question and answer pair, written and read as two strings in that order.
     */
    data class FaqItemDO(
        val question: String,
        val answer: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(question)
            dest.writeString(answer)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FaqItemDO> = object : Parcelable.Creator<FaqItemDO> {
                override fun createFromParcel(parcel: Parcel) = FaqItemDO(
                    question = parcel.readString()!!,
                    answer = parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<FaqItemDO>(size)
            }
        }
    }

    /**
     * JSON "name" maps to id and "label" to title; title may be null, so the creator reads it
     * without !!.
     */
    data class OptionDO(
        @JsonProperty("name")
        val id: String,
        @JsonProperty("label")
        val title: String?
    ) : Parcelable {

        /**
         * True only for the exact id "other". "other" does not end with "_other", so that option
         * has inputAvailable true and inputField false.
         */
        val inputAvailable: Boolean
            get() = id == "other"

        val inputField: Boolean
            get() = id.endsWith(INPUT_FIELD_ENDING)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OptionDO> = object : Parcelable.Creator<OptionDO> {
                override fun createFromParcel(parcel: Parcel) = OptionDO(
                    id = parcel.readString()!!,
                    title = parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<OptionDO>(size)
            }
        }
    }

    /**
     * Nulls.AS_EMPTY turns JSON nulls for title, subtitle and barTitle into "", which keeps the
     * creator's !! reads from failing for those three; identifier and id have no such setting.
     */
    data class GroupDO(
        val identifier: String,
        val id: String,
        @JsonSetter(nulls = Nulls.AS_EMPTY)
        val title: String,
        @JsonSetter(nulls = Nulls.AS_EMPTY)
        val subtitle: String,
        @JsonSetter(nulls = Nulls.AS_EMPTY)
        val barTitle: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(identifier)
            dest.writeString(id)
            dest.writeString(title)
            dest.writeString(subtitle)
            dest.writeString(barTitle)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GroupDO> = object : Parcelable.Creator<GroupDO> {
                override fun createFromParcel(parcel: Parcel) = GroupDO(
                    identifier = parcel.readString()!!,
                    id = parcel.readString()!!,
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!,
                    barTitle = parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<GroupDO>(size)
            }
        }
    }

    /**
     * Only the raw fields are parcelled. maxAnswers, warnings and screenCode are recomputed by
     * every constructor call, including createFromParcel, so they cannot drift from the raw
     * strings.
     */
    data class QuestionDO(
        private val number: String,
        @JsonProperty("group")
        val groupId: String,
        @JsonProperty("identifier")
        val id: String,
        @JsonProperty("correctAnswer")
        val correctAnswerId: String?,
        @JsonProperty("blockingWarnings")
        @JsonSetter(nulls = Nulls.AS_EMPTY)
        private val blockingWarningsRaw: String,
        @JsonProperty("warnings")
        @JsonSetter(nulls = Nulls.AS_EMPTY)
        private val warningsRaw: String,
        val learnMoreSubtitle: String?,
        private val multipleAnswers: Boolean,
        val options: List<OptionDO>,
        val faqItems: List<FaqItemDO>,
        val title: String?,
        val label: String?
    ) : Parcelable {

        // Leading digits after "maxLength=" in the blocking warnings; 1 when absent or not multiple-choice
        val maxAnswers: Int = blockingWarningsRaw.takeIf { multipleAnswers }?.run {
            // Trace with multipleAnswers true and "q1=a,maxLength=3;x": the split gives ["q1=a,",
            // "3;x"], and the digit scan of "3;x" stops at ';', returning "3", so the value is 3.
            // "maxLength=abc" cuts to "", which is not a number, so the value is 1.
            split("maxLength=")
                .getOrNull(1)
                ?.run {
                    // The labelled return leaves the inner run with the digits before the first
                    // non-digit; '-' also stops the scan because "-" is not an int.
                    forEachIndexed { index, c ->
                        if (c.toString().toIntOrNull() == null) return@run substring(0, index)
                    }
                    // Reached only when every character is a digit, so the whole remainder is
                    // parsed.
                    return@run this
                }
                ?.toIntOrNull()
                ?: 1
        } ?: 1

        /**
         * Non-blocking warnings come first, then blocking ones; if both raw strings are empty, the
         * list is empty.
         */
        val warnings = parse(warningsRaw, false) + parse(blockingWarningsRaw, true)

        val screenCode: String = number.split(".").let {
            if (it.size == 4) it[0] + "." + it[1] + "." + it[2]
            else number
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Must mirror createFromParcel field for field; the boolean goes as an int, and each list
         * is its size followed by its elements.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(number)
            dest.writeString(groupId)
            dest.writeString(id)
            dest.writeString(correctAnswerId)
            dest.writeString(blockingWarningsRaw)
            dest.writeString(warningsRaw)
            dest.writeString(learnMoreSubtitle)
            dest.writeInt(if (multipleAnswers) 1 else 0)
            dest.writeInt(options.size)
            options.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(faqItems.size)
            faqItems.forEach { it.writeToParcel(dest, flags) }
            dest.writeString(title)
            dest.writeString(label)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<QuestionDO> = object : Parcelable.Creator<QuestionDO> {
                // The List(size) builders read elements one after another from the shared parcel
                // position, so the options must be fully read before the FAQ count.
                override fun createFromParcel(parcel: Parcel) = QuestionDO(
                    number = parcel.readString()!!,
                    groupId = parcel.readString()!!,
                    id = parcel.readString()!!,
                    correctAnswerId = parcel.readString(),
                    blockingWarningsRaw = parcel.readString()!!,
                    warningsRaw = parcel.readString()!!,
                    learnMoreSubtitle = parcel.readString(),
                    multipleAnswers = parcel.readInt() != 0,
                    options = List(parcel.readInt()) { OptionDO.CREATOR.createFromParcel(parcel) },
                    faqItems = List(parcel.readInt()) { FaqItemDO.CREATOR.createFromParcel(parcel) },
                    title = parcel.readString(),
                    label = parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<QuestionDO>(size)
            }
        }

        /**
         * Active only when every rule matches; all() on an empty rule list returns true.
         */
        data class WarningDO(
            private val rules: List<RuleDO>,
            val isBlocking: Boolean
        ) : Parcelable {

            fun isActive(answers: Map<String, String?>): Boolean =
                rules.all { rule -> rule.isActive(answers) }

            data class RuleDO(
                private val questionId: String,
                private val matchingAnswers: List<String>
            ) : Parcelable {

                /**
                 * The rule matches when the answer stored for questionId is one of
                 * matchingAnswers. A missing or null answer never matches, because the list holds
                 * only non-null strings. With rule q1=[a, b], {q1: "b"} matches, while {q1: "c"}
                 * and {} do not.
                 */
                fun isActive(answers: Map<String, String?>): Boolean =
                    answers[questionId].let { answerId -> answerId in matchingAnswers }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(questionId)
                    // Paired with createStringArrayList in the creator.
                    dest.writeStringList(matchingAnswers)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<RuleDO> = object : Parcelable.Creator<RuleDO> {
                        override fun createFromParcel(parcel: Parcel) = RuleDO(
                            questionId = parcel.readString()!!,
                            matchingAnswers = parcel.createStringArrayList()!!
                        )

                        override fun newArray(size: Int) = arrayOfNulls<RuleDO>(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The rule count is written before the rules and the flag after them, and the
                // creator reads them in that order.
                dest.writeInt(rules.size)
                rules.forEach { it.writeToParcel(dest, flags) }
                dest.writeInt(if (isBlocking) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<WarningDO> = object : Parcelable.Creator<WarningDO> {
                    override fun createFromParcel(parcel: Parcel) = WarningDO(
                        rules = List(parcel.readInt()) { RuleDO.CREATOR.createFromParcel(parcel) },
                        isBlocking = parcel.readInt() != 0
                    )

                    override fun newArray(size: Int) = arrayOfNulls<WarningDO>(size)
                }
            }
        }
    }
}
