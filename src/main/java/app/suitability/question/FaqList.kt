/*
 * A survey item holding a list of FAQ entries of any Parcelable type. Each entry is written with
 * writeParcelable, which records its class, so the CREATOR can rebuild entries of mixed types
 * after reading the count.
 */
package app.suitability.question

import android.os.Parcel
import android.os.Parcelable
import app.compose.ParcelCreator

data class FaqList(
    val faqItems: List<Parcelable>
) : SurveyItem(), Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = "Faq(faqItems=$faqItems)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(faqItems.size)
        for (item in faqItems) {
            dest.writeParcelable(item, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator {
            val size = it.readInt()
            val faqItems = ArrayList<Parcelable>(size)
            for (index in 0 until size) {
                // Entries load through this class's class loader, and a null entry makes the !!
                // throw.
                faqItems.add(it.readParcelable<Parcelable>(FaqList::class.java.classLoader)!!)
            }
            FaqList(
                faqItems = faqItems
            )
        }
    }
}
