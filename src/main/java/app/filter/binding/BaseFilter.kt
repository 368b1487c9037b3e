package app.filter.binding

/** A row of the advanced filter list; FilterAdapter picks each row's layout by its subtype. */
abstract class BaseFilter
