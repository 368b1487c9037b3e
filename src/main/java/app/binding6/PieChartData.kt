package app.binding6

import android.os.Parcelable

/**
 * One slice of the stats pie chart (a chart entry) or one row of its legend (an `image.ImageInfo`); [Header] carries
 * both lists in its parcel (read back by ParcelCreator kind 0), so either is just a Parcelable.
 */
typealias PieChartData = Parcelable
