/*
 * Rebuilds one of two parcelable kinds, picked by the constructor's kind: 8 reads an enum constant
 * by name, 26 reads two strings then a nullable NotificationAction. Both methods switch on the
 * same kind; any other kind throws IllegalArgumentException.
 */
package androidx.fragment.app

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel
import com.pritatec.data.user.model.notifications.NotificationAction
import notification.UrlButton

/**
 * The R8-merged Parcelable.Creator that the first commit's parcelables name by kind (8
 * TextFieldPercentModel.Type, 26 UrlButton); each kind reads back what that class's writeToParcel wrote.
 */
@Suppress("UNCHECKED_CAST")
class b_2<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = when (kind) {
        8 -> TextFieldPercentModel.Type.valueOf(source.readString()!!)
        // Fields are read in write order, strings first; a null string fails the !! check.
        26 -> UrlButton(source.readString()!!, source.readString()!!, readAction(source))
        else -> throw IllegalArgumentException("kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        8 -> arrayOfNulls<TextFieldPercentModel.Type>(size)
        26 -> arrayOfNulls<UrlButton>(size)
        else -> throw IllegalArgumentException("kind $kind")
    } as Array<T?>

    /**
     * API 33 and later use the typed readParcelable; older releases use the deprecated one.
     */
    private fun readAction(source: Parcel): NotificationAction? =
        if (Build.VERSION.SDK_INT >= 33) source.readParcelable(NotificationAction::class.java.classLoader, NotificationAction::class.java)
        else @Suppress("DEPRECATION") source.readParcelable(NotificationAction::class.java.classLoader)
}
