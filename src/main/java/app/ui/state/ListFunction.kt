/*
 * Bundles four steps of loading the documents page into one function object, picked by index.
 * Index 0 marks the page as loading, 1 maps a documents response to UiEvent rows, 2 publishes the
 * rows and resets the error, and any other index logs and reports a failure. The argument must
 * match the index (ignored, a DocsResponseDO, a List<UiEvent> or a Throwable), or its cast fails.
 * Only step 1 returns data, the list that step 2 takes; the other steps return Unit.
 */
package app.ui.state

import timber.log.Timber
import app.dialog.model.DialogModel
import com.pritatec.docs.network.model.BaseProspectusResponseDO
import com.pritatec.docs.network.model.CessionContractsResponseDO
import com.pritatec.docs.network.model.DocsResponseDO
import com.pritatec.docs.network.model.RegulatoryDocumentsResponseDO
import com.pritatec.docs.ui.DocsViewModel
import io.realm.internal.p_2

class ListFunction(
    private val viewModel: DocsViewModel,
    private val index: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                viewModel.pageSubject.loading.set(true)
                Unit
            }
            1 -> {
                val docs = p1 as DocsResponseDO
                with(viewModel.mapper) {
                    // Cession contracts yield two rows each, with ids 2i and 2i+1 (contract 1
                    // gives ids 2 and 3), so ids stay unique across both markets; the other
                    // response kinds use the list position as the id.
                    when (docs) {
                        is CessionContractsResponseDO -> docs.lenderCessionContractsList
                            .mapIndexed { index, cessionContractDO ->
                                listOf(
                                    UiEvent(
                                        id = index.times(2),
                                        name = cessionContractDO.primaryMarketContractName,
                                        url = cessionContractDO.primaryMarketContractUrl,
                                    ),
                                    UiEvent(
                                        id = index.times(2).inc(),
                                        name = cessionContractDO.secondaryMarketContractName,
                                        url = cessionContractDO.secondaryMarketContractUrl,
                                    )
                                )
                            }
                            .flatten()
                        is RegulatoryDocumentsResponseDO -> docs.items.mapIndexed { index, pairDocument ->
                            UiEvent(index, pairDocument.name, pairDocument.link)
                        }
                        is BaseProspectusResponseDO -> docs.items.mapIndexed { index, baseProspectusDO ->
                            UiEvent(index, baseProspectusDO.baseProspectus.name, baseProspectusDO.baseProspectus.link)
                        }
                    }
                }
            }
            2 -> {
                with(viewModel.pageSubject) {
                    error.set(DialogModel.MINIMAL)
                    items.set(p1 as List<UiEvent>)
                }
                Unit
            }
            else -> {
                val throwable = p1 as Throwable
                Timber.e(throwable, "DocsViewModel failed")

                with(viewModel.pageSubject) {
                    // Rows are cleared only while the page is visible; the throwable and the error
                    // field go to p_2.y either way.
                    if (isVisible()) {
                        items.set(emptyList())
                    }
                    p_2.y(throwable, throwable, error)
                }
                Unit
            }
        }
    }
}
