package legal

import androidx.fragment.app.Fragment
import app.legal.lambdas.LegalItemAdapter
import links.openUrl

/**
 * The legal screen's document list built for [fragment] (what LegalFragmentSupplier's adapter kind builds): its
 * rows open the tapped document's link.
 */
@Suppress("FunctionName")
fun SecondaryLegalItemAdapter(fragment: Fragment) = LegalItemAdapter { link -> openUrl(fragment.requireContext(), link) }
