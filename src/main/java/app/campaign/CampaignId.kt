package app.campaign

import android.os.Parcel
import android.os.Parcelable

/** The campaigns that a notification card can belong to, read off the card's campaign name. */
enum class CampaignId : Parcelable {
    RAF,
    RECAP,
    CROWDFUNDING,
    UNKNOWN;

    override fun describeContents(): Int = 0

    /** Written by name, which the creator reads back with valueOf. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignId> = object : Parcelable.Creator<CampaignId> {
            override fun createFromParcel(parcel: Parcel): CampaignId = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<CampaignId?> = arrayOfNulls(size)
        }
    }
}
