/*
 * Tests whether a string exactly matches one of five listed lowercase codes.
 */
@file:JvmName("RecapArgsKt")

package com.pritatec.recap.ui.recap

fun String.isTop5(): Boolean {
    return listOf(
        "de",
        "es",
        "cz",
        "ee",
        "pl",
    ).contains(this)
}
