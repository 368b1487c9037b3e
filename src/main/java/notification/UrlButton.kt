/*
 * Holds a named URL button with an optional action and makes it Parcelable by writing name, url
 * and action in that order, which any reader must match.
 */
package notification

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.b_2
import com.pritatec.data.user.model.notifications.NotificationAction

data class UrlButton(val name: String, val url: String, val action: NotificationAction?) : Parcelable
{
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int)
	{
		dest.writeString(name)
		dest.writeString(url)
		dest.writeParcelable(action, flags)
	}

	companion object
	{
		@JvmField
		val CREATOR: Parcelable.Creator<UrlButton> = b_2(26)
	}
}
