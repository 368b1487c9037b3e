package app.wiring

import android.os.Parcel
import android.os.Parcelable
import com.pritatec.data.invest.model.BuyBackOption
import com.pritatec.data.invest.model.LCStatus
import com.pritatec.data.invest.model.LoanTypeDO
import com.pritatec.data.invest.model.PritatecScore

/**
 * The lender-company filter of a strategy: a lender is listed only when its score, status, one of
 * its buyback options, its country and one of its loan types are in these sets.
 */
data class EvlaRexConfig(
    val pritatecScores: Set<PritatecScore>,
    val statuses: Set<LCStatus>,
    val buybackOptions: Set<BuyBackOption>,
    val countriesIso: Set<String>,
    val loanTypes: Set<LoanTypeDO>
) : Parcelable {
    override fun describeContents(): Int = 0

    /** Each set is written as its size and then its elements; enums by name. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(pritatecScores.map { it.name })
        dest.writeStringList(statuses.map { it.name })
        dest.writeStringList(buybackOptions.map { it.name })
        dest.writeStringList(countriesIso.toList())
        dest.writeInt(loanTypes.size)
        loanTypes.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvlaRexConfig> = object : Parcelable.Creator<EvlaRexConfig> {
            override fun createFromParcel(source: Parcel): EvlaRexConfig = EvlaRexConfig(
                source.createStringArrayList()!!.mapTo(LinkedHashSet()) { PritatecScore.valueOf(it) },
                source.createStringArrayList()!!.mapTo(LinkedHashSet()) { LCStatus.valueOf(it) },
                source.createStringArrayList()!!.mapTo(LinkedHashSet()) { BuyBackOption.valueOf(it) },
                LinkedHashSet(source.createStringArrayList()!!),
                LinkedHashSet<LoanTypeDO>().apply {
                    repeat(source.readInt()) {
                        add(source.readParcelable(LoanTypeDO::class.java.classLoader)!!)
                    }
                }
            )

            override fun newArray(size: Int): Array<EvlaRexConfig?> = arrayOfNulls(size)
        }
    }
}
