/*
 * Holds the editable state of a strategy-creation form as an immutable, Parcelable value: an Input
 * of optional sections plus a claimsAvailable flag. The outer model mirrors each Input section as
 * its own property, and its copy overload rebuilds Input, so callers replace one section at a time
 * without handling Input directly. Each nested type writes itself to a Parcel field by field and
 * reads those fields back in the same order. The outer model writes Input first and then the flag.
 * minDiversification turns the target and the per-loan starting amounts into a percentage.
 */
package com.pritatec.invest.strategy.network.model.automated

import android.os.Parcel
import android.os.Parcelable
import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.StrategyConfig
import app.invest.lendercompanies.AdvancedLenderFilter
import kotlinx.parcelize.parcelableCreator
import app.wiring.EvlaRexConfig

data class DradaNorCreationModel(
    val input: Input = Input(),
    val claimsAvailable: Boolean,
) : Parcelable {
    /**
     * These mirrored vals are computed once, at construction, from input. Every copy builds a new
     * model, so they stay in step with input.
     */
    val name: Name? = input.name
    /**
     * Only the name counts here: the other sections are ignored. A name of blank text, such as "
     * ", gives false.
     */
    val anyFilled: Boolean = !input.name?.value.isNullOrBlank()
    val target: Target? = input.target
    val investmentPerLoan: InvestmentPerLoan? = input.investmentPerLoan
    val lenderCompanies: LCs? = input.lenderCompanies
    val interestAndTerm: InterestAndTerm? = input.interestAndTerm
    val diversification: Diversification = input.diversification
    /**
     * Unlike the vals above, this is a getter, so it re-reads input on every access.
     */
    val diversificationIsOn: Boolean get() = input.diversificationIsOn

    /**
     * Each default takes the current section, so copy(target = t) replaces only the target.
     * Passing null explicitly clears a section. The body calls the generated data-class copy,
     * which keeps claimsAvailable.
     */
    fun copy(
        name: Name? = this.name,
        target: Target? = this.target,
        investmentPerLoan: InvestmentPerLoan? = this.investmentPerLoan,
        lenderCompanies: LCs? = this.lenderCompanies,
        interestAndTerm: InterestAndTerm? = this.interestAndTerm,
        diversification: Diversification = this.diversification,
    ): DradaNorCreationModel = copy(
        input = input.copy(name, target, investmentPerLoan, lenderCompanies, interestAndTerm, diversification)
    )

    /**
     * Every section is optional except diversification, which defaults to Diversification() and so
     * starts enabled.
     */
    data class Input(
        val name: Name? = null,
        val target: Target? = null,
        val investmentPerLoan: InvestmentPerLoan? = null,
        val lenderCompanies: LCs? = null,
        val interestAndTerm: InterestAndTerm? = null,
        val diversification: Diversification = Diversification(),
    ) : Parcelable {
        // Elvis binds tighter than >=, so this reads as (size ?: 0) >= 2. A null lenderCompanies
        // counts as 0, and Loading's empty set also gives false. For example, diversification
        // enabled with one company gives false; with two companies it gives true.
        val diversificationIsOn: Boolean get() = diversification.enabled && lenderCompanies?.value?.size ?: 0 >= 2

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Input> = object : Parcelable.Creator<Input> {
                // Reads must mirror writeToParcel exactly. An int of 0 or 1 comes before each
                // nullable section, and 0 means no section bytes follow. lenderCompanies has no
                // such int: readParcelable uses the marker and class name that writeParcelable
                // stored, so it restores either Item or Loading. Diversification is never null and
                // has no marker.
                override fun createFromParcel(source: Parcel): Input {
                    return Input(
                        name = if (source.readInt() == 0) null else Name.CREATOR.createFromParcel(source),
                        target = if (source.readInt() == 0) null else Target.CREATOR.createFromParcel(source),
                        investmentPerLoan = if (source.readInt() == 0) null else
                            InvestmentPerLoan.CREATOR.createFromParcel(source),
                        lenderCompanies = source.readParcelable(Input::class.java.classLoader),
                        interestAndTerm = if (source.readInt() == 0) null else
                            InterestAndTerm.CREATOR.createFromParcel(source),
                        diversification = Diversification.CREATOR.createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<Input?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        // The order is name, target, investmentPerLoan, lenderCompanies, interestAndTerm,
        // diversification. Changing that order or any marker breaks reading of parcels written
        // before the change.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                if (name == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    name.writeToParcel(this, flags)
                }

                if (target == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    target.writeToParcel(this, flags)
                }

                if (investmentPerLoan == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    investmentPerLoan.writeToParcel(this, flags)
                }

                // writeParcelable records the concrete class, which lets the reader pick the
                // CREATOR of Item or Loading. It writes its own null marker when lenderCompanies
                // is null.
                writeParcelable(lenderCompanies, flags)

                if (interestAndTerm == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    interestAndTerm.writeToParcel(this, flags)
                }

                diversification.writeToParcel(this, flags)
            }
        }
    }

    /**
     * The whole payload is a single string.
     */
    data class Name(
        val value: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Name> = object : Parcelable.Creator<Name> {
                override fun createFromParcel(source: Parcel): Name {
                    // value is a non-null String, so writeString never stored null here, and the
                    // !! holds for parcels this class wrote.
                    return Name(
                        value = source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Name?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(value)
            }
        }
    }

    /**
     * The target amount may be null, but config is required. Both go through writeParcelable, and
     * config is read back with !!.
     */
    data class Target(
        val value: Currency?,
        val config: StrategyConfig.Custom,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Target> = object : Parcelable.Creator<Target> {
                override fun createFromParcel(source: Parcel): Target {
                    return Target(
                        value = source.readParcelable(Target::class.java.classLoader),
                        config = source.readParcelable(Target::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<Target?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeParcelable(value, flags)
                writeParcelable(config, flags)
            }
        }
    }

    /**
     * Holds optional lower and upper bounds for notes and for claims. Each bound is written with
     * writeParcelable, so nulls survive the round trip.
     */
    data class InvestmentPerLoan(
        val notesFrom: Currency?,
        val notesTo: Currency?,
        val claimsFrom: Currency?,
        val claimsTo: Currency?,
    ) : Parcelable {
        /**
         * With both lower bounds set, this is the smaller of the two. Otherwise it is whichever
         * one is set, or null when neither is. For example, notesFrom 10 and claimsFrom 5 give
         * 5.0; claimsFrom 5 alone also gives 5.0.
         */
        val minFromAmount: Double?
            get() = if (notesFrom != null && claimsFrom != null)
                minOf(notesFrom.amount, claimsFrom.amount)
            else notesFrom?.amount ?: claimsFrom?.amount

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InvestmentPerLoan> = object : Parcelable.Creator<InvestmentPerLoan> {
                override fun createFromParcel(source: Parcel): InvestmentPerLoan = InvestmentPerLoan(
                    notesFrom = source.readParcelable(InvestmentPerLoan::class.java.classLoader),
                    notesTo = source.readParcelable(InvestmentPerLoan::class.java.classLoader),
                    claimsFrom = source.readParcelable(InvestmentPerLoan::class.java.classLoader),
                    claimsTo = source.readParcelable(InvestmentPerLoan::class.java.classLoader)
                )

                override fun newArray(size: Int): Array<InvestmentPerLoan?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeParcelable(notesFrom, flags)
                writeParcelable(notesTo, flags)
                writeParcelable(claimsFrom, flags)
                writeParcelable(claimsTo, flags)
            }
        }
    }

    /**
     * Either Item, which holds the chosen companies and their filters, or the Loading placeholder.
     * value is empty for Loading, so code that reads value alone treats a load in progress as no
     * companies.
     */
    sealed class LCs : Parcelable {
        abstract val value: Set<LenderCompanyDO>

        data class Item(
            override val value: Set<LenderCompanyDO>,
            val filtersConfig: EvlaRexConfig,
            val advancedFilters: Set<AdvancedLenderFilter>,
        ) : LCs() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                    override fun createFromParcel(source: Parcel): Item {
                        // Companies are read as a count followed by that many parcelables, each
                        // required non-null. filtersConfig has no marker because its own
                        // writeToParcel was called directly. Filters follow as a count and raw
                        // entries. LinkedHashSet keeps the order in which items were written.
                        return Item(
                            value = source.readInt().let { count ->
                                LinkedHashSet<LenderCompanyDO>(count).apply {
                                    repeat(count) {
                                        add(source.readParcelable(Item::class.java.classLoader)!!)
                                    }
                                }
                            },
                            filtersConfig = EvlaRexConfig.CREATOR.createFromParcel(source),
                            advancedFilters = source.readInt().let { count ->
                                LinkedHashSet<AdvancedLenderFilter>(count).apply {
                                    // The write side calls writeToParcel on each filter and stores
                                    // no class name, so reading must go through the type's own
                                    // creator instead of readParcelable.
                                    repeat(count) { add(parcelableCreator<AdvancedLenderFilter>().createFromParcel(source)) }
                                }
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            // The layout is a company count, the companies, the config, a filter count, then the
            // filters. It must match createFromParcel above.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.apply {
                    writeInt(value.size)
                    value.forEach { writeParcelable(it, flags) }
                    filtersConfig.writeToParcel(this, flags)
                    writeInt(advancedFilters.size)
                    advancedFilters.forEach { it.writeToParcel(this, flags) }
                }
            }
        }

        /**
         * As an object, Loading is a single instance: the creator returns that instance, so
         * identity and equality checks still hold after a round trip.
         */
        object Loading : LCs() {
            override val value: Set<LenderCompanyDO> = emptySet()

            @JvmField
            val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
                // The creator reads and discards the int that writeToParcel wrote. This keeps the
                // following fields of the parcel aligned.
                override fun createFromParcel(source: Parcel): Loading = Loading.also { source.readInt() }
                override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }
    }

    /**
     * blocked is always written. Each of the other five fields is optional and is written as an
     * int marker followed by its value when present.
     */
    data class InterestAndTerm(
        val blocked: Boolean,
        val interestFrom: Double?,
        val interestTo: Double?,
        val termFrom: Int?,
        val termTo: Int?,
        val config: InputLimitConfig?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InterestAndTerm> = object : Parcelable.Creator<InterestAndTerm> {
                override fun createFromParcel(source: Parcel): InterestAndTerm {
                    // For example, interestFrom null and interestTo 7.5 are written as 0, then 1
                    // and 7.5. They are read back here as null and 7.5.
                    return InterestAndTerm(
                        blocked = source.readInt() != 0,
                        interestFrom = if (source.readInt() == 0) null else source.readDouble(),
                        interestTo = if (source.readInt() == 0) null else source.readDouble(),
                        termFrom = if (source.readInt() == 0) null else source.readInt(),
                        termTo = if (source.readInt() == 0) null else source.readInt(),
                        config = if (source.readInt() == 0) null else InputLimitConfig.CREATOR.createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<InterestAndTerm?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                // Booleans are stored as ints: 1 for true and 0 for false. Any nonzero value reads
                // back as true.
                writeInt(if (blocked) 1 else 0)

                if (interestFrom == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(interestFrom)
                }

                if (interestTo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(interestTo)
                }

                if (termFrom == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(termFrom)
                }

                if (termTo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(termTo)
                }

                if (config == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    config.writeToParcel(this, flags)
                }
            }
        }
    }

    /**
     * Defaults are enabled and default set to true, managedByUser false and no rates. Input relies
     * on these defaults when it has no diversification.
     */
    data class Diversification(
        val enabled: Boolean = true,
        val default: Boolean = true,
        val managedByUser: Boolean = false,
        val rates: Map<String, Double> = emptyMap(),
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Diversification> = object : Parcelable.Creator<Diversification> {
                // The three flags come first, then the rate count, then key/value pairs.
                // LinkedHashMap keeps the written order. Keys are non-null Strings, so the !!
                // holds for parcels this class wrote.
                override fun createFromParcel(source: Parcel): Diversification = Diversification(
                    enabled = source.readInt() != 0,
                    default = source.readInt() != 0,
                    managedByUser = source.readInt() != 0,
                    rates = source.readInt().let { count ->
                        LinkedHashMap<String, Double>(count).apply {
                            repeat(count) { put(source.readString()!!, source.readDouble()) }
                        }
                    }
                )

                override fun newArray(size: Int): Array<Diversification?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeInt(if (enabled) 1 else 0)
                writeInt(if (default) 1 else 0)
                writeInt(if (managedByUser) 1 else 0)
                writeInt(rates.size)
                rates.forEach {
                    writeString(it.key)
                    writeDouble(it.value)
                }
            }
        }
    }

    /**
     * Returns the largest per-loan starting amount as a percentage of the target. Claims count
     * only when claimsAvailable is true, and a missing amount counts as 0.0. For example, target
     * 1000, notesFrom 50 and claimsFrom 80 give 8.0 with claims available and 5.0 without. A
     * missing or zero target makes the divisor 0.0, so the result is Infinity, or NaN when the
     * amount is also 0.0; nothing is thrown.
     */
    val minDiversification: Double
        get() {
            val target = target?.value?.amount ?: 0.0
            val notes = if (claimsAvailable) {
                maxOf(investmentPerLoan?.notesFrom?.amount ?: 0.0, investmentPerLoan?.claimsFrom?.amount ?: 0.0)
            } else {
                investmentPerLoan?.notesFrom?.amount ?: 0.0
            }

            return notes / target * 100
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DradaNorCreationModel> =
            object : Parcelable.Creator<DradaNorCreationModel> {
                // Reads Input first, then claimsAvailable, in the same order writeToParcel uses.
                override fun createFromParcel(source: Parcel): DradaNorCreationModel {
                    return DradaNorCreationModel(
                        input = Input.CREATOR.createFromParcel(source),
                        claimsAvailable = source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<DradaNorCreationModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    /**
     * The whole model is written as Input's bytes followed by one int for claimsAvailable. The
     * mirrored properties are not written, because the constructor derives them again from input.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            input.writeToParcel(this, flags)
            writeInt(if (claimsAvailable) 1 else 0)
        }
    }
}
