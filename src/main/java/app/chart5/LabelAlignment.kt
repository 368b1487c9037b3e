package app.chart5

/** Where a chart label sits along its axis slot; Label parcels it by constant name. */
enum class LabelAlignment {
    START,
    CENTER,
    END,
}
