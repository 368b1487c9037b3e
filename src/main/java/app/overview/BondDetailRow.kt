package app.overview

/** State of the never-invested overview screen: IdleState, Error or Content. */
abstract class BondDetailRow
