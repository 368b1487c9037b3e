/*
 * Builds a parcelable view model of a survey by joining the raw survey definition with the raw
 * answers. from walks each raw group, collects the questions whose groupId matches it, and turns
 * each raw option into an Option whose selection, free-text input and correctness are read from
 * the answers map. The raw objects are kept privately so that recalculateWarnings can merge new
 * selections into the answers and rebuild the whole tree through from, rather than patching it.
 * Every nested type writes itself to a Parcel field by field, and its CREATOR reads the fields
 * back in the same order, so a change on one side must be mirrored on the other.
 */
package com.pritatec.suitability.network.model

import android.os.Parcel
import android.os.Parcelable
import com.pritatec.faq.ui.PlainText

/**
 * The raw objects are primary constructor properties of a data class, so equals, hashCode and copy
 * include them, and copy can leave id or groups out of step with them.
 */
data class SuitabilitySurvey(
    private val surveyRaw: SuitabilitySurveyDO,
    private val answersRaw: SuitabilitySurveyAnswersDO,

    val id: String,
    val groups: List<Group>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuitabilitySurvey> = Creator()

        /**
         * Builds the tree in one pass. Question order inside a group follows the raw questions
         * list, and a question whose groupId matches no group is left out. Matching uses
         * groupDO.id, while Group.id is taken from groupDO.identifier, so the two raw fields play
         * different roles.
         */
        fun from(
            suitabilitySurveyDO: SuitabilitySurveyDO,
            answersDO: SuitabilitySurveyAnswersDO
        ): SuitabilitySurvey {
            return SuitabilitySurvey(
                surveyRaw = suitabilitySurveyDO,
                answersRaw = answersDO,
                id = suitabilitySurveyDO.id,
                groups = suitabilitySurveyDO.groups.map { groupDO ->
                    Group(
                        id = groupDO.identifier,
                        title = groupDO.barTitle,
                        message = groupDO.subtitle,
                        questions = suitabilitySurveyDO
                            .questions
                            .filter { it.groupId == groupDO.id }
                            .map { questionDO ->
                                Question(
                                    id = questionDO.id,
                                    screenCode = questionDO.screenCode,
                                    name = questionDO.title,
                                    label = questionDO.label,
                                    warning = questionDO.warnings.firstOrNull {
                                        // Only the first raw warning that is active for the
                                        // current answers is kept, and its message is the
                                        // question's learnMoreSubtitle rather than a text from the
                                        // warning; with no active warning the outer let yields
                                        // null.
                                        it.isActive(answersDO.answers)
                                    }.let {
                                        it?.let { w ->
                                            Question.Warning(
                                                w.isBlocking,
                                                questionDO.learnMoreSubtitle
                                            )
                                        }
                                    },
                                    options = questionDO
                                        .options
                                        .mapNotNull { optionDO ->
                                            if (optionDO.inputField) null
                                            else {
                                                // Options flagged inputField are dropped by
                                                // mapNotNull and never reach options. uuid joins the
                                                // question and option ids, so question q1 with
                                                // option a gives "q1:a". correct is null when the
                                                // question has no correctAnswerId, and otherwise
                                                // says whether this option is that one. selected is
                                                // true when the option id is among the values
                                                // SuitabilityAnswerExt.split returns for the stored
                                                // answer; a missing or non-String answer falls back
                                                // to an empty string first.
                                                Question.Option(
                                                    uuid = "${questionDO.id}:${optionDO.id}",
                                                    id = optionDO.id,
                                                    title = optionDO.title ?: "0",
                                                    input = (answersDO.answers[questionDO.id + "_other"] as? String)?.takeIf {
                                                        // The text stored under the question id plus
                                                        // "_other" is attached only when the raw option
                                                        // reports inputAvailable; every other option of the
                                                        // same question gets null even when that text
                                                        // exists.
                                                        optionDO.inputAvailable
                                                    },
                                                    correct = questionDO.correctAnswerId?.let { correctId ->
                                                        correctId == optionDO.id
                                                    },
                                                    learnMore = questionDO.learnMoreSubtitle,
                                                    selected = SuitabilityAnswerExt
                                                        .split(
                                                            (answersDO.answers[questionDO.id] as? String)
                                                                ?: ""
                                                        )
                                                        .contains(optionDO.id)
                                                )
                                            }
                                        },
                                    optionConfig = Question.Option.Config(
                                        maxCount = questionDO.maxAnswers
                                    ),
                                    faqItems = questionDO.faqItems.map {
                                        // Each raw FAQ entry's question and answer become the
                                        // title and message of a PlainText, which Question later
                                        // writes with writeParcelable.
                                        PlainText(
                                            title = it.question,
                                            message = it.answer
                                        )
                                    },
                                    changed = (answersDO.previousAnswers[questionDO.id] as? String)?.let {
                                        // changed is true only when a previous String answer
                                        // exists and differs from the current value. With no
                                        // previous String answer it is false, and a missing
                                        // current answer counts as changed because null differs
                                        // from the previous string.
                                        answersDO.answers[questionDO.id] != it
                                    } ?: false
                                )
                            }
                    )
                }
            )
        }
    }

    /**
     * Turns the given option lists into a raw answers object, merges it into the stored answers
     * with updateWith, and rebuilds from the unchanged raw survey, so warnings, selections and
     * changed flags are all recomputed. The receiver is left as it is, and callers must use the
     * returned instance.
     */
    fun recalculateWarnings(
        questions: Map<String, List<Question.Option>>
    ): SuitabilitySurvey {
        return from(
            surveyRaw,
            answersRaw.updateWith(
                SuitabilitySurveyAnswersDO.answersDOFrom(questions)
            )
        )
    }

    /**
     * completed is computed once at construction. A group with no questions counts as completed,
     * because all over an empty list is true.
     */
    data class Group(
        val id: String,
        val title: String,
        val message: String,
        val questions: List<Question>
    ) : Parcelable {
        // A group counts as completed once every question has at least one selected option
        val completed: Boolean = questions.all { question -> question.options.any { it.selected } }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Group> =
                object : Parcelable.Creator<Group> {
                    override fun createFromParcel(parcel: Parcel): Group {
                        // Reads id, title and message, then a count followed by that many
                        // questions, matching writeToParcel; the !! make a null string throw here
                        // instead of later.
                        return Group(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            List(parcel.readInt()) { Question.CREATOR.createFromParcel(parcel) }
                        )
                    }

                    override fun newArray(size: Int): Array<Group?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeString(message)
            // The count is written before the questions so the reader knows how many to read back.
            dest.writeInt(questions.size)
            questions.forEach { it.writeToParcel(dest, flags) }
        }
    }

    data class Question(
        val id: String,
        val screenCode: String,
        val name: String?,
        val label: String?,
        val warning: Warning?,
        val options: List<Option>,
        val optionConfig: Option.Config,
        val faqItems: List<PlainText>,
        val changed: Boolean
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Question> =
                object : Parcelable.Creator<Question> {
                    override fun createFromParcel(parcel: Parcel): Question {
                        // Mirrors writeToParcel: id and screenCode must be non-null, a 0/1 marker
                        // comes before the optional warning, lists are count-prefixed, and changed
                        // arrives as an int.
                        return Question(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else Warning.CREATOR.createFromParcel(parcel),
                            List(parcel.readInt()) { Option.CREATOR.createFromParcel(parcel) },
                            Option.Config.CREATOR.createFromParcel(parcel),
                            List(parcel.readInt()) {
                                // readParcelable needs a class loader to resolve the PlainText
                                // class written by writeParcelable, and the !! throws if a null
                                // item was written.
                                parcel.readParcelable<PlainText>(Question::class.java.getClassLoader())!!
                            },
                            parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<Question?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(screenCode)
            dest.writeString(name)
            dest.writeString(label)
            // warning is nullable, so a presence marker is written first, and createFromParcel
            // reads the warning body only when that marker is non-zero.
            if (warning == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                warning.writeToParcel(dest, flags)
            }
            dest.writeInt(options.size)
            options.forEach { it.writeToParcel(dest, flags) }
            // optionConfig is non-null, so it is written with no presence marker and read back
            // unconditionally.
            optionConfig.writeToParcel(dest, flags)
            dest.writeInt(faqItems.size)
            faqItems.forEach { dest.writeParcelable(it, flags) }
            dest.writeInt(if (changed) 1 else 0)
        }

        /**
         * isBlocking travels as an int, 1 for true and 0 for false, and message may be null.
         */
        data class Warning(
            val isBlocking: Boolean,
            val message: String?
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Warning> =
                    object : Parcelable.Creator<Warning> {
                        override fun createFromParcel(parcel: Parcel): Warning {
                            return Warning(
                                parcel.readInt() != 0,
                                parcel.readString()
                            )
                        }

                        override fun newArray(size: Int): Array<Warning?> {
                            return arrayOfNulls(size)
                        }
                    }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (isBlocking) 1 else 0)
                dest.writeString(message)
            }
        }

        data class Option(
            val uuid: String,
            val id: String,
            val title: String,
            val input: String?,
            val correct: Boolean?,
            val learnMore: String?,
            val selected: Boolean
        ) : Parcelable {
            /**
             * These flags depend only on the option id and are recomputed on every construction,
             * including after unparcelling, which is why writeToParcel leaves them out.
             */
            val newbie: Boolean = id == "no_experience"
            val newbieDependent: Boolean = id == "zero"
            val inputAvailable: Boolean = id == "other"

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Option> =
                    object : Parcelable.Creator<Option> {
                        // correct takes two ints: a marker, then the value only when the marker is
                        // non-zero. Reading the second int without checking the marker would shift
                        // every field after it.
                        override fun createFromParcel(parcel: Parcel): Option {
                            return Option(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                                parcel.readString(),
                                parcel.readInt() != 0
                            )
                        }

                        override fun newArray(size: Int): Array<Option?> {
                            return arrayOfNulls(size)
                        }
                    }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(uuid)
                dest.writeString(id)
                dest.writeString(title)
                dest.writeString(input)
                // Nullable flag: a presence marker, followed by the value only when present
                if (correct == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(if (correct) 1 else 0)
                }
                dest.writeString(learnMore)
                dest.writeInt(if (selected) 1 else 0)
            }

            /**
             * Holds maxCount, copied from the raw question's maxAnswers, and parcels it as a
             * single int.
             */
            data class Config(
                val maxCount: Int
            ) : Parcelable {
                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Config> =
                        object : Parcelable.Creator<Config> {
                            override fun createFromParcel(parcel: Parcel): Config {
                                return Config(
                                    parcel.readInt()
                                )
                            }

                            override fun newArray(size: Int): Array<Config?> {
                                return arrayOfNulls(size)
                            }
                        }
                }

                override fun describeContents(): Int = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeInt(maxCount)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The raw survey and answers are written before the derived fields, and Creator reads them in
     * the same order, so recalculateWarnings still has its inputs after a round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        surveyRaw.writeToParcel(dest, flags)
        answersRaw.writeToParcel(dest, flags)

        dest.writeString(id)
        dest.writeInt(groups.size)
        groups.forEach { it.writeToParcel(dest, flags) }
    }

    /**
     * Reads the derived groups back from the parcel instead of calling from, so the restored tree
     * is exactly what was written and is not recomputed from the raw objects.
     */
    class Creator : Parcelable.Creator<SuitabilitySurvey> {
        override fun createFromParcel(parcel: Parcel): SuitabilitySurvey {
            return SuitabilitySurvey(
                SuitabilitySurveyDO.CREATOR.createFromParcel(parcel),
                SuitabilitySurveyAnswersDO.CREATOR.createFromParcel(parcel),

                parcel.readString()!!,
                List(parcel.readInt()) { Group.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * Only allocates an array of nulls of the requested size for the Parcelable framework.
         */
        override fun newArray(size: Int): Array<SuitabilitySurvey?> = arrayOfNulls(size)
    }
}
