package app.evlarex

/**
 * The country filter's stream callbacks, chosen by kind: 1 narrows the shown items to the countries whose name
 * holds the search text (all of them when it is empty), 2 and 3 recount the selection after a search or a check.
 */
class FilterViewModelAction(private val viewModel: FilterViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val text = (value as String).trim()
                viewModel.filterItems.onNext(viewModel.allItems.value.filter { it.name.contains(text, ignoreCase = true) })
            }
            else -> viewModel.updateState()
        }
    }
}
