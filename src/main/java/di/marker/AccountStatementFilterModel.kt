/*
 * One row of the filter list, stored as a parcelable value: a title, an observable checked flag, a
 * separator flag and the filter it stands for. Writing and reading must use the same field order.
 */
package di.marker

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ObservableBoolean
import com.pritatec.data.account.model.AccountStatementFilter

internal data class AccountStatementFilterModel(
  val title: String,
  val checked: ObservableBoolean,
  val underline: Boolean,
  val filter: AccountStatementFilter
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * The order is title, checked, underline as 1 or 0, then filter. createFromParcel reads the
   * fields back in exactly this order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeParcelable(checked, flags)
    dest.writeInt(if (underline) 1 else 0)
    dest.writeParcelable(filter, flags)
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<AccountStatementFilterModel> = object : Parcelable.Creator<AccountStatementFilterModel> {
      // A null title becomes an empty string and a null flag becomes an unchecked
      // ObservableBoolean. A missing filter throws NullPointerException.
      override fun createFromParcel(parcel: Parcel): AccountStatementFilterModel = AccountStatementFilterModel(
        title = parcel.readString() ?: "",
        checked = parcel.readParcelable<ObservableBoolean>(ObservableBoolean::class.java.classLoader) ?: ObservableBoolean(),
        underline = parcel.readInt() == 1,
        filter = parcel.readParcelable<AccountStatementFilter>(AccountStatementFilter::class.java.classLoader)!!
      )

      override fun newArray(size: Int): Array<AccountStatementFilterModel?> = arrayOfNulls(size)
    }
  }
}
