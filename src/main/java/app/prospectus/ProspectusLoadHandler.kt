/*
 * One-argument function whose behavior is picked by kind and which works on the owning
 * DocumentsViewModel. Kind 0 turns a pair of prospectus and lender-company responses into
 * ProspectusContent, and kind 1 hands that content to owner.uiState.i. Kind 2 logs a Throwable and
 * passes ErrorState(false) to owner.uiState.j. Every other kind takes Unit and passes
 * ErrorState(true).
 */
package app.prospectus

import com.pritatec.docs.network.model.BaseProspectusResponseDO
import com.pritatec.docs.network.model.LenderCompaniesDO
import theme.ResourceStringProvider
import Df.j
import Df.i

class ProspectusLoadHandler(
    val owner: DocumentsViewModel,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val (prospectusResponse, companiesResponse) = p1 as Pair<*, *>
                val response = prospectusResponse as BaseProspectusResponseDO
                val lenderCompanies = companiesResponse as LenderCompaniesDO
                val formatter = owner.mapper as ProspectusFormatter
                // Maps each company id to its name; when ids are duplicated, the last entry wins.
                val companyNames = lenderCompanies.items.associate { it.id to it.name }
                val sections = ArrayList<ProspectusSection>(response.items.size)
                for (item in response.items) {
                    val strings = formatter.strings as ResourceStringProvider
                    val baseProspectus = ProspectusDocument(strings.getString(2132018987), item.baseProspectus.link)
                    val keyInformationDocument = item.keyInformationDocument
                    val keyInformation = if (keyInformationDocument != null) {
                        ProspectusDocument(strings.getString(2132018992), keyInformationDocument.link)
                    } else {
                        null
                    }
                    val history = ArrayList<ProspectusDocument>(item.baseProspectusHistory.size)
                    for (dated in item.baseProspectusHistory) {
                        val label = strings.getString(2132018988)
                        val date = dated.date
                        history.add(ProspectusDocument(label + " - " + formatter.dateFormatter.format(date), dated.link))
                    }
                    // An id that is missing from the companies list is logged and then used itself
                    // as the section title.
                    var title = companyNames[item.lenderCompanyId]
                    if (title == null) {
                        timber.log.Timber.w("Lender company with id=\"" + item.lenderCompanyId + "\" not found")
                        title = item.lenderCompanyId
                    }
                    // Docs keep this order: base prospectus, key information if present, then
                    // history in response order. For example, an item with no key document and two
                    // history entries yields three docs, and each history name reads label -
                    // formatted date.
                    sections.add(ProspectusSection(title, listOfNotNull(baseProspectus, keyInformation) + history))
                }
                ProspectusContent(sections)
            }
            1 -> {
                val content = p1 as ProspectusContent
                owner.uiState.i(content)
                Unit
            }
            2 -> {
                val error = p1 as Throwable
                timber.log.Timber.e(error, "ProspectusViewModel failed")
                owner.uiState.j(null, ErrorState(false))
                Unit
            }
            else -> {
                // Any input other than Unit throws ClassCastException here.
                p1 as Unit
                owner.uiState.j(null, ErrorState(true))
                Unit
            }
        }
    }
}
