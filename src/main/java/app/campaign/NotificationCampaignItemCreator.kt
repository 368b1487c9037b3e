/*
 * Rebuilds campaign values from a Parcel, choosing the kind by the type given at construction. The
 * item branch reads its embedded CampaignId through CampaignId.CREATOR before its own fields.
 */
package app.campaign

import android.os.Parcel
import android.os.Parcelable
import com.pritatec.data.user.model.notifications.NotificationAction
import com.pritatec.notifications.campaign.NotificationCampaignItem

// type 0 creates CampaignId values, any other type creates NotificationCampaignItem values
class NotificationCampaignItemCreator(val type: Int) : Parcelable.Creator<Any> {

    /**
     * Reads must follow the writer's order exactly: the id, four strings that must be non-null or
     * !! throws, a flag stored as an int where nonzero means true, a nullable string, a
     * NotificationAction, then an int.
     */
    override fun createFromParcel(parcel: Parcel): Any =
        when (type) {
            0 -> CampaignId.valueOf(parcel.readString()!!)
            else -> NotificationCampaignItem(
                CampaignId.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readParcelable<NotificationAction>(NotificationCampaignItem::class.java.classLoader),
                parcel.readInt()
            )
        }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> =
        when (type) {
            // The cast holds at runtime because JVM arrays are covariant.
            0 -> arrayOfNulls<CampaignId>(size)
            else -> arrayOfNulls<NotificationCampaignItem>(size)
        } as Array<Any?>
}
