/*
 * Rebuilds parcelled objects of many types through one Parcelable.Creator, choosing the type by
 * the kind fixed at construction. createFromParcel reads each type's fields in a fixed order, and
 * newArray returns a typed empty array for the same kind number, so both must keep the same
 * numbering. Kinds 0 through 28 each name a type, and any other value falls through to
 * DisabledItem. Booleans arrive as ints or bytes, where nonzero means true, and enums arrive as
 * their names.
 */
package parcelable

import account.security.GeneralItemState
import account.security.PinState
import account.security.SwitchBoxState
import account.security.VerificationHelpers
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.binding6.BadDebt as BadDebtItem
import app.binding6.Disabled as DisabledItem
import app.chart5.Label
import app.chart5.LabelAlignment
import app.chart6.CurrentItem
import app.chart6.FinishedItem
import app.chart6.GrayItem
import app.chip.AccountType
import app.databinding.fields.NonNullObservableField
import app.form.TextFieldItem
import app.invest.breakdown2.DistributionItem
import app.invest.breakdown2.HeaderItem
import app.invest.breakdown2.StatsType
import app.taxnumber.CantObtain
import app.taxnumber.NotIssued
import app.taxnumber.NotRequired
import app.taxnumber.Standard
import com.pritatec.countries.network.model.Country
import com.pritatec.countries.network.model.PritatecCountriesDO
import com.pritatec.data.account.model.AccountStatementFilter
import com.pritatec.data.user.model.UserResidenceLiveDO
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.CountryDropDownModel
import com.pritatec.residence.network.model.ResidenceLiveRequestModel
import di.marker.AccountStatementFilterModel
import dynamic.forms.mapping.FieldType
import image.ImageInfo
import ui.details.DateRangeType
import ui.details.EmptyItem
import ui.details.EmptyValue
import ui.details.PeriodHeader
import ui.details.TitledValue
import ui.info.InfoModel
import java.util.ArrayList
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * One instance serves one type; kind decides both what createFromParcel builds and what newArray
 * allocates.
 */
public class ParcelCreator(
    @JvmField public val kind: Int,
) : Parcelable.Creator<Any> {
    /**
     * Reads must follow the writer's order and primitive types exactly, since each read advances
     * the parcel position; every !! throws NullPointerException when the stored string or
     * parcelable was null.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> {
            // After the object is built from the parcel, one more byte sets checked; for example,
            // byte 2 gives true and byte 0 gives false.
            val state = ViewMultipleChoiceBinding(parcel)
            state.checked = parcel.readByte().toInt() != 0
            state
        }
        // Enum constants are stored by name; valueOf throws IllegalArgumentException for a name
        // the enum lacks.
        1 -> PinState.valueOf(parcel.readString()!!)
        // The PinState is read inline through its creator, without the class name that
        // readParcelable would expect.
        2 -> GeneralItemState(PinState.CREATOR.createFromParcel(parcel))
        3 -> SwitchBoxState(
            PinState.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<ObservableBoolean>(SwitchBoxState::class.java.classLoader)!!,
            parcel.readParcelable<ObservableBoolean>(SwitchBoxState::class.java.classLoader)!!,
            parcel.readParcelable<ObservableBoolean>(SwitchBoxState::class.java.classLoader)!!,
        )
        // The two text fields come back through readSerializable and an unchecked cast, so their
        // type argument is not verified at runtime; the last int is a flag where nonzero means
        // true.
        4 -> TextFieldItem(
            parcel.readString()!!,
            parcel.readSerializable() as NonNullObservableField<String>,
            parcel.readParcelable<ObservableBoolean>(TextFieldItem::class.java.classLoader)!!,
            parcel.readParcelable<ObservableBoolean>(TextFieldItem::class.java.classLoader)!!,
            parcel.readSerializable() as NonNullObservableField<String>,
            parcel.readString()!!,
            parcel.readParcelable<ObservableBoolean>(TextFieldItem::class.java.classLoader)!!,
            FieldType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
        )
        // The int between the two parcelables is a boolean flag, with nonzero meaning true.
        5 -> AccountStatementFilterModel(
            parcel.readString()!!,
            parcel.readParcelable<ObservableBoolean>(AccountStatementFilterModel::class.java.classLoader)!!,
            parcel.readInt() != 0,
            parcel.readParcelable<AccountStatementFilter>(AccountStatementFilterModel::class.java.classLoader)!!,
        )
        6 -> ResidenceLiveRequestModel(
            parcel.readParcelable<UserResidenceLiveDO>(ResidenceLiveRequestModel::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )
        // The singleton is returned as is; the int is read only to move the parcel position past
        // it.
        7 -> {
            parcel.readInt()
            EmptyItem
        }
        8 -> PeriodHeader(parcel.readString()!!)
        // The trailing InfoModel may be null, unlike the non-null reads before it.
        9 -> TitledValue(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readParcelable<InfoModel>(TitledValue::class.java.classLoader),
        )
        10 -> {
            parcel.readInt()
            EmptyValue
        }
        11 -> DateRangeType.valueOf(parcel.readString()!!)
        // Label reads its text and then its alignment name; the chart items below embed a Label
        // inline.
        12 -> Label(parcel.readString()!!, LabelAlignment.valueOf(parcel.readString()!!))
        13 -> CantObtain(parcel.readString()!!)
        14 -> NotIssued(parcel.readString()!!)
        15 -> NotRequired(parcel.readString()!!)
        16 -> Standard(parcel.readString()!!)
        // An int flag precedes the optional Label: 0 means null and nothing more is read for it,
        // while any other value means the label's fields follow inline through Label.CREATOR.
        17 -> CurrentItem(
            parcel.readInt(),
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else Label.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<ObservableBoolean>(CurrentItem::class.java.classLoader)!!,
            parcel.readSerializable() as Date,
            parcel.readSerializable() as ObservableField<Any?>,
            parcel.readInt(),
            parcel.readDouble(),
        )
        18 -> FinishedItem(
            parcel.readInt(),
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else Label.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<ObservableBoolean>(FinishedItem::class.java.classLoader)!!,
            parcel.readSerializable() as Date,
            parcel.readSerializable() as ObservableField<Any?>,
            parcel.readInt(),
            parcel.readDouble(),
        )
        // Same layout as the two kinds above, but without the final double.
        19 -> GrayItem(
            parcel.readInt(),
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else Label.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<ObservableBoolean>(GrayItem::class.java.classLoader)!!,
            parcel.readSerializable() as Date,
            parcel.readSerializable() as ObservableField<Any?>,
            parcel.readInt(),
        )
        // Only the fourth string may be null; the int flag after it means true when nonzero.
        20 -> Country(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
        )
        21 -> {
            // The count comes first and presizes the list; a count of 0 skips the loop and gives
            // an empty PritatecCountriesDO.
            val count = parcel.readInt()
            val list = ArrayList<Country>(count)
            var i = 0
            // The helper reads one country into the list and returns the next index.
            while (i != count) {
                // The cast changes only the static type, so the same list collects the countries;
                // with a count of 3, the loop stops once the index reaches 3.
                @Suppress("UNCHECKED_CAST")
                i = VerificationHelpers.readParcelInto(parcelableCreator<Country>(), parcel, list as ArrayList<Any?>, i, 1)
            }
            PritatecCountriesDO(list)
        }
        22 -> ImageInfo(parcel.readString()!!, parcel.readInt())
        23 -> StatsType.valueOf(parcel.readString()!!)
        24 -> HeaderItem(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        25 -> DistributionItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt(),
        )
        26 -> AccountType.valueOf(parcel.readString()!!)
        27 -> CountryDropDownModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )
        // Kind 28 holds one string; any kind not listed, including negative ones, falls through to
        // DisabledItem with two strings.
        28 -> BadDebtItem(parcel.readString()!!)
        else -> DisabledItem(parcel.readString()!!, parcel.readString()!!)
    }

    /**
     * Allocates an all-null array typed by the same kind mapping, so the array type matches what
     * createFromParcel builds; unknown kinds again map to DisabledItem.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<ViewMultipleChoiceBinding>(size)
        1 -> arrayOfNulls<PinState>(size)
        2 -> arrayOfNulls<GeneralItemState>(size)
        3 -> arrayOfNulls<SwitchBoxState>(size)
        4 -> arrayOfNulls<TextFieldItem>(size)
        5 -> arrayOfNulls<AccountStatementFilterModel>(size)
        6 -> arrayOfNulls<ResidenceLiveRequestModel>(size)
        7 -> arrayOfNulls<EmptyItem>(size)
        8 -> arrayOfNulls<PeriodHeader>(size)
        9 -> arrayOfNulls<TitledValue>(size)
        10 -> arrayOfNulls<EmptyValue>(size)
        11 -> arrayOfNulls<DateRangeType>(size)
        12 -> arrayOfNulls<Label>(size)
        13 -> arrayOfNulls<CantObtain>(size)
        14 -> arrayOfNulls<NotIssued>(size)
        15 -> arrayOfNulls<NotRequired>(size)
        16 -> arrayOfNulls<Standard>(size)
        17 -> arrayOfNulls<CurrentItem>(size)
        18 -> arrayOfNulls<FinishedItem>(size)
        19 -> arrayOfNulls<GrayItem>(size)
        20 -> arrayOfNulls<Country>(size)
        21 -> arrayOfNulls<PritatecCountriesDO>(size)
        22 -> arrayOfNulls<ImageInfo>(size)
        23 -> arrayOfNulls<StatsType>(size)
        24 -> arrayOfNulls<HeaderItem>(size)
        25 -> arrayOfNulls<DistributionItem>(size)
        26 -> arrayOfNulls<AccountType>(size)
        27 -> arrayOfNulls<CountryDropDownModel>(size)
        28 -> arrayOfNulls<BadDebtItem>(size)
        else -> arrayOfNulls<DisabledItem>(size)
    }
}
