package app.loans

/** A row of the loans priority list: the custom choice or a product default. */
abstract class PriorityItem
