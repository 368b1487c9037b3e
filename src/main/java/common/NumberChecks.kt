package common

import app.ui.common.NumberUtils

/** Exact zero test of an amount or rate, as the screens call it on the value. */
fun Double.isZero(): Boolean = NumberUtils.isZero(this)

fun Double.isNotZero(): Boolean = NumberUtils.isNonZero(this)
