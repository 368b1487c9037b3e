/*
 * Carries the survey's questions and groups across Android Parcels. writeToParcel writes each list
 * as a count followed by its items, and Creator reads them back in that same order, handing each
 * item to the QuestionDO or GroupDO creator.
 */
package com.pritatec.suitability.network.model

import android.os.Parcel
import android.os.Parcelable

data class SuitabilityManifestDO(val questions: List<SuitabilitySurveyDO.QuestionDO>,
                                 val groups: List<SuitabilitySurveyDO.GroupDO>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuitabilityManifestDO> = Creator()
    }

    class Creator : Parcelable.Creator<SuitabilityManifestDO> {
        override fun createFromParcel(source: Parcel): SuitabilityManifestDO {
            return SuitabilityManifestDO(
                    source.readInt().let { size ->
                        ArrayList<SuitabilitySurveyDO.QuestionDO>(size).apply {
                            // Reads exactly as many questions as the count just read, so the
                            // groups count that follows is read from the correct position.
                            repeat(size) { add(SuitabilitySurveyDO.QuestionDO.CREATOR.createFromParcel(source)) }
                        }
                    },
                    source.readInt().let { size ->
                        ArrayList<SuitabilitySurveyDO.GroupDO>(size).apply {
                            repeat(size) { add(SuitabilitySurveyDO.GroupDO.CREATOR.createFromParcel(source)) }
                        }
                    })
        }

        override fun newArray(size: Int): Array<SuitabilityManifestDO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(questions.size)
        questions.forEach { it.writeToParcel(dest, flags) }
        // The group count comes only after every question, matching the order that
        // createFromParcel reads.
        dest.writeInt(groups.size)
        groups.forEach { it.writeToParcel(dest, flags) }
    }

}
