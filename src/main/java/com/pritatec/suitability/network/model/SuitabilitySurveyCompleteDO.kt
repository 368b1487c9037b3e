/*
 * Carries the four pass/fail checks of a completed suitability survey, nested as version.results,
 * with a Jackson root name and Android Parcel support. Result combines the flags into summary
 * properties, and knowledge-and-experience passes only when both of its flags pass. Parcelling
 * delegates down the nesting, so the whole object is four ints, 1 for true and 0 otherwise,
 * written and read in the same field order.
 */
package com.pritatec.suitability.network.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonRootName

/**
 * Jackson applies this root name only when the mapper has root wrapping enabled.
 */
@JsonRootName("version")
data class SuitabilitySurveyCompleteDO(
    val version: Version
) : Parcelable {
    data class Version(
        val results: Result
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Version> {
            override fun createFromParcel(parcel: Parcel): Version {
                // Version writes nothing of its own, so Result's ints start at the current parcel
                // position.
                return Version(Result.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Version?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            results.writeToParcel(dest, flags)
        }
    }

    data class Result(
        private val appropriateKnowledgeAndExperiencePassed: Boolean,
        private val suitableKnowledgeAndExperiencePassed: Boolean,
        private val suitableFinancialSituationPassed: Boolean,
        private val suitableInvestmentGoalsPassed: Boolean
    ) : Parcelable {

        /**
         * If only suitableInvestmentGoalsPassed is false, allGood is false while
         * knowledgeAndExperienceGood and financialSituationGood stay true.
         */
        val allGood = appropriateKnowledgeAndExperiencePassed
                && suitableKnowledgeAndExperiencePassed
                && suitableFinancialSituationPassed
                && suitableInvestmentGoalsPassed

        val knowledgeAndExperienceGood = appropriateKnowledgeAndExperiencePassed
                && suitableKnowledgeAndExperiencePassed

        val financialSituationGood = suitableFinancialSituationPassed
        val investmentGoalsGood = suitableInvestmentGoalsPassed

        companion object CREATOR : Parcelable.Creator<Result> {
            /**
             * The four reads fill the constructor arguments by position. All four are ints, so
             * reordering the parameters or the writes in writeToParcel would swap flags silently,
             * with no error.
             */
            override fun createFromParcel(parcel: Parcel): Result {
                return Result(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (appropriateKnowledgeAndExperiencePassed) 1 else 0)
            dest.writeInt(if (suitableKnowledgeAndExperiencePassed) 1 else 0)
            dest.writeInt(if (suitableFinancialSituationPassed) 1 else 0)
            dest.writeInt(if (suitableInvestmentGoalsPassed) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SuitabilitySurveyCompleteDO> {
        override fun createFromParcel(parcel: Parcel): SuitabilitySurveyCompleteDO {
            // The outer object adds no data of its own, so reading goes straight to Version and
            // then to Result.
            return SuitabilitySurveyCompleteDO(Version.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SuitabilitySurveyCompleteDO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        version.writeToParcel(dest, flags)
    }
}
