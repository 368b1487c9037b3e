package app.filter.binding

/** The row mapper that LCAdvancedFilterViewModel is given under this name. */
typealias FilterSource = AdvancedFilterMapper
