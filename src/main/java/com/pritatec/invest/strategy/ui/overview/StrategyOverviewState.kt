package com.pritatec.invest.strategy.ui.overview

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import app.provider.StrategyLazyHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** What the overview loads before its rows are built. */
object StrategyOverviewState {
    /** The five loads of [StrategyOverviewViewModel], in the order it zips them. */
    data class Data(val user: Any, val stats: Any, val report: Any, val details: Any, val portfolios: Any)
}

/**
 * Builds the overview rows from one loaded snapshot: Triple(data, portfolio name, refreshing flag).
 * [StrategyOverviewViewModel.mapper] is one (OverviewItemsMapperImpl, which StrategyOverviewItemsTask reads too).
 */
interface StrategyOverviewItemsMapper : StrategyOverviewMarker {
    fun build(snapshot: Triple<StrategyOverviewState.Data, CharSequence, Boolean>): Observable<List<Any>>
}

fun StrategyOverviewMarker.build(snapshot: Triple<StrategyOverviewState.Data, CharSequence, Boolean>): Observable<List<Any>> =
    (this as StrategyOverviewItemsMapper).build(snapshot)

/** The list's loading flag, which the overview also shows while a refresh runs. */
val OverviewState.isRefreshing: ObservableBoolean get() = contentState.loading

/** The overview's title: the portfolio's name (the view model fills it with a CharSequence). */
@Suppress("UNCHECKED_CAST")
val OverviewState.portfolioName: NonNullObservableField<CharSequence> get() = title as NonNullObservableField<CharSequence>

/** Loaded stats show the profit graph. */
fun OverviewState.updateStats(stats: Any) = profitGraphVisible.set(true)

/** Portfolio changes (a start, stop or refresh) go out on the status stream, which the overview reloads on. */
@Suppress("UNCHECKED_CAST")
val StrategyLazyHolder.changes: PublishSubject<Any> get() = statusLazy as PublishSubject<Any>
