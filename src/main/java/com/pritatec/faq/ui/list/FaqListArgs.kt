/*
 * Bundles a list of FAQ items with the kind of host screen, and writes and reads them by hand
 * through a Parcel. writeToParcel and Creator.createFromParcel must keep the same order: item
 * count, each item, then the host kind. The companion holds ready-made argument sets. Several of
 * them share the STRATEGIES entries and add one leading entry of their own. Every preset keeps the
 * default REGULAR_FRAGMENT host.
 */
package com.pritatec.faq.ui.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.faq.ui.AbstractParcelable
import com.pritatec.faq.ui.ResourceText

@Keep
data class FaqListArgs(
    val list: List<AbstractParcelable>,
    val type: FAQParentType = FAQParentType.REGULAR_FRAGMENT,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many items to read; for two items the
        // parcel holds 2, item one, item two, then the type name.
        dest.writeInt(list.size)
        for (item in list) {
            dest.writeParcelable(item, flags)
        }
        // The type goes last and is read last through FAQParentType.CREATOR.
        type.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<FaqListArgs> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FaqListArgs {
            // Reads mirror writeToParcel step for step; reading in any other order would misread
            // the type name at the end.
            val size = parcel.readInt()
            val list = ArrayList<AbstractParcelable?>(size)
            for (i in 0 until size) {
                // Each item is rebuilt with the class loader of FaqListArgs, which resolves the
                // concrete subclass named in the parcel.
                list.add(parcel.readParcelable<AbstractParcelable>(FaqListArgs::class.java.classLoader))
            }
            return FaqListArgs(
                list as List<AbstractParcelable>,
                FAQParentType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FaqListArgs>(size)!!
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqListArgs> = Creator()

        // Each entry holds the title and the text string resource ids.
        val STRATEGIES = listOf(
            ResourceText(2132019151, 2132019152),
            ResourceText(2132019127, 2132019128),
            ResourceText(2132019131, 2132019132),
            ResourceText(2132019135, 2132019136),
            ResourceText(2132019133, 2132019134),
            ResourceText(2132019149, 2132019150),
            ResourceText(2132019147, 2132019148),
            ResourceText(2132019143, 2132019144),
            ResourceText(2132019129, 2132019130),
            ResourceText(2132019145, 2132019146),
            ResourceText(
                2132019137,
                2132019138
            ),
            ResourceText(
                2132019139,
                2132019140
            ),
            ResourceText(
                2132019141,
                2132019142
            ),
        )

        /**
         * One extra entry placed ahead of the shared list gives 1 + 13 = 14 rows.
         */
        val STRATEGIES_DIVERSIFIED = FaqListArgs(
            listOf(ResourceText(2132017688, 2132017689)) + STRATEGIES
        )

        /**
         * Same shape as STRATEGIES_DIVERSIFIED: its own first entry, then the 13 shared ones.
         */
        val STRATEGIES_CONSERVATIVE = FaqListArgs(
            listOf(ResourceText(2132017430, 2132017431)) + STRATEGIES
        )

        /**
         * Also 14 rows; only the leading entry differs from the other two strategy presets.
         */
        val STRATEGIES_HIGH_YIELD = FaqListArgs(
            listOf(ResourceText(2132017901, 2132017902)) + STRATEGIES,
        )

        /**
         * Stands alone with four entries and does not include STRATEGIES.
         */
        val STRATEGIES_CUSTOM = FaqListArgs(
            listOf(
                ResourceText(2132019125, 2132019126),
                ResourceText(2132019121, 2132019122),
                ResourceText(2132019119, 2132019120),
                ResourceText(2132019123, 2132019124)
            )
        )

        /**
         * Five entries, shown in the listed order.
         */
        val PENDING_PAYMENTS = FaqListArgs(
            listOf(
                ResourceText(2132018536, 2132018537),
                ResourceText(2132018534, 2132018535),
                ResourceText(2132018530, 2132018531),
                ResourceText(2132018528, 2132018529),
                ResourceText(2132018532, 2132018533),
            )
        )

        /**
         * Seven entries; each ResourceText takes its two ids in the order given here.
         */
        val SMART_CASH =
            FaqListArgs(
                listOf(
                    ResourceText(
                        2132019066,
                        2132019065
                    ),
                    ResourceText(
                        2132019060,
                        2132019059
                    ),
                    ResourceText(
                        2132019056,
                        2132019055
                    ),
                    ResourceText(
                        2132019054,
                        2132019053
                    ),
                    ResourceText(
                        2132019062,
                        2132019061
                    ),
                    ResourceText(
                        2132019064,
                        2132019063
                    ),
                    ResourceText(
                        2132019058,
                        2132019057
                    )
                )
            )

        /**
         * Four entries, with the host kind left at the default.
         */
        val SMS_VERIFICATION =
            FaqListArgs(
                listOf(
                    ResourceText(
                        2132019247,
                        2132019248
                    ),
                    ResourceText(
                        2132019249,
                        2132019250
                    ),
                    ResourceText(
                        2132019245,
                        2132019246
                    ),
                    ResourceText(
                        2132019251,
                        2132019252
                    )
                )
            )

        /**
         * Six entries; as with every preset, rows appear in list order because the adapter keeps
         * it.
         */
        val OVERDUE = FaqListArgs(
            listOf(
                ResourceText(2132018424, 2132018425),
                ResourceText(2132018420, 2132018421),
                ResourceText(2132018416, 2132018417),
                ResourceText(2132018414, 2132018415),
                ResourceText(2132018422, 2132018423),
                ResourceText(2132018418, 2132018419),
            )
        )
    }
}
