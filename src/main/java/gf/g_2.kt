package gf

/** The single made from a callable or an emitter source (support.util.g_2) under its other renamed name. */
typealias g_2 = support.util.g_2
