package com.pritatec.data.invest.model

/** The static forms of [ratingRaw] and [ratingDrawable] that the bindings and mappers call. */
fun getRatingRaw(score: PritatecScore): String = score.ratingRaw

fun getRatingDrawable(score: PritatecScore): Int = score.ratingDrawable

/** The static form of [nameRes] that the remote actions call. */
fun getNameRes(type: StrategyDO.Type): Int = type.nameRes
