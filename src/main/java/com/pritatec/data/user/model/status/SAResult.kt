/*
 * Two optional permission flags carried as a Parcelable, with a derived allAllowed that is true
 * only when both flags are true.
 */
package com.pritatec.data.user.model.status

import android.os.Parcel
import android.os.Parcelable

data class SAResult(val pritatecStrategiesAllowed: Boolean?,
                    val customStrategiesAllowed: Boolean?) : Parcelable {
  /**
   * A null flag counts as not allowed, so (true, null) gives false. This value is not parcelled;
   * it is worked out again when createFromParcel builds the object.
   */
  val allAllowed = pritatecStrategiesAllowed == true && customStrategiesAllowed == true

  override fun describeContents() = 0

  /**
   * Each flag takes a presence int, then a 0/1 value when present, so a null comes back as null
   * rather than false.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (pritatecStrategiesAllowed == null) dest.writeInt(0) else dest.writeInt(1).also {
      dest.writeInt(if (pritatecStrategiesAllowed) 1 else 0)
    }

    if (customStrategiesAllowed == null) dest.writeInt(0) else dest.writeInt(1).also {
      dest.writeInt(if (customStrategiesAllowed) 1 else 0)
    }
  }

  companion object CREATOR : Parcelable.Creator<SAResult> {
    override fun createFromParcel(parcel: Parcel) = SAResult(
      pritatecStrategiesAllowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      customStrategiesAllowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun newArray(size: Int) = arrayOfNulls<SAResult>(size)
  }
}
