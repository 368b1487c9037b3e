package parcelable

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Saved state of a checkable view: the view's own state, then whether it is checked (written
 * last, as ParcelCreator reads it).
 */
class ViewMultipleChoiceBinding : View.BaseSavedState {
    var checked: Boolean = false

    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel) : super(source)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeByte(if (checked) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ViewMultipleChoiceBinding> =
            ParcelCreator(0) as Parcelable.Creator<ViewMultipleChoiceBinding>
    }
}
