package app.bonds.details

/** The action a bond's detail page offers: invest, add funds, suitability or a closed state. */
abstract class Route
