package app.binding6

import android.os.Parcelable

/**
 * One slice of the stats pie chart, also shown as a row of its legend; [Header] carries both lists
 * in its parcel (read back by ParcelCreator kind 0).
 */
interface PieChartData : Parcelable
