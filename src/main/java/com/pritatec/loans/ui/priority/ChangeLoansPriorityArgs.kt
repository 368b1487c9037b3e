/*
 * Makes the arguments for changing a loans portfolio's priority Parcelable. writeToParcel writes
 * the fields in a fixed order, with each list preceded by its size, and the Creator reads them
 * back in exactly that order.
 */
package com.pritatec.loans.ui.priority

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.invest.model.StrategyDO
import java.util.ArrayList

@Keep
data class ChangeLoansPriorityArgs(
    val portfolioId: String,
    val title: String,
    val position: Int,
    val pritatecStrategies: List<StrategyDO.Type>,
    val possibleIndexes: List<Int>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(portfolioId)
        dest.writeString(title)
        dest.writeInt(position)
        // For strategies [A, B] and indexes [0, 2], the parcel holds portfolioId, title, position,
        // 2, A, B, 2, 0, 2; an empty list writes only its size of 0.
        dest.writeInt(pritatecStrategies.size)
        pritatecStrategies.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeInt(possibleIndexes.size)
        possibleIndexes.forEach {
            dest.writeInt(it)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChangeLoansPriorityArgs> = Creator()
    }

    class Creator : Parcelable.Creator<ChangeLoansPriorityArgs> {
        override fun createFromParcel(source: Parcel): ChangeLoansPriorityArgs {

            // Reads must mirror writeToParcel's order exactly; the !! throws if either string was
            // written as null.
            val portfolioId = source.readString()!!
            val title = source.readString()!!
            val position = source.readInt()
            val strategiesSize = source.readInt()
            val strategies = ArrayList<StrategyDO.Type>(strategiesSize).also { arrayList ->
                (0 until strategiesSize).forEach { _ ->
                    arrayList.add(source.readParcelable<StrategyDO.Type>(ChangeLoansPriorityArgs::class.java.classLoader)!!)
                }
            }
            val indexesSize = source.readInt()
            val indexes = ArrayList<Int>(indexesSize).also { arrayList ->
                (0 until indexesSize).forEach { _ ->
                    arrayList.add(source.readInt())
                }
            }
            return ChangeLoansPriorityArgs(portfolioId, title, position, strategies, indexes)
        }

        override fun newArray(size: Int): Array<ChangeLoansPriorityArgs?> {
            return arrayOfNulls(size)
        }
    }
}
