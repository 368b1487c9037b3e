package app.di

import app.state.ObservableValue
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The strategy summary's rows and the events its rows send: the view model replaces [items], the
 * fragment hands each new list to its list adapter.
 */
class RootItemsAdapter(
    val items: ObservableValue<List<DiversificationScoreUiState>>,
    val events: PublishSubject<Any>,
)
