package app.ui.common

/**
 * What the action button of an invest screen does: invest, go through suitability, add funds first,
 * or nothing for a closed offer. Each state is a subtype, and the screen picks its button by type.
 */
abstract class InvestActionButton
