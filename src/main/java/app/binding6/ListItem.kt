package app.binding6

import android.os.Parcelable

/** A row of the investment details list; InvestmentStatusAdapter picks the row layout by its type. */
sealed class ListItem : Parcelable
