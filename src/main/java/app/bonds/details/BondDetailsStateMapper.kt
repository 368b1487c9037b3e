/*
 * Turns one snapshot of product config, user, account overview and bond details into the full
 * BondDetailsContent that the details screen renders. The view model calls it once per successful
 * load through its zip of four sources, and passes itself so the mapper can reach its dependency
 * bundle and screen args. The current UTC instant, read once, decides whether the commitment
 * period has passed, and that drives the action, the countdown and the commitment row. Optional
 * bond fields become null rows or are left out of the document list.
 */
package app.bonds.details

import com.pritatec.bonds.network.model.BondDetailsDO
import com.pritatec.bonds.network.model.BondExposureType
import com.pritatec.bonds.network.model.BondIdentifier
import com.pritatec.bonds.network.model.getText
import com.pritatec.bonds.network.model.getTextRes
import com.pritatec.bonds.ui.invest.BondBuyArgs
import com.pritatec.data.account.model.AccountOverviewDO
import com.pritatec.data.common.model.compareTo
import com.pritatec.data.user.model.UserDO
import com.pritatec.docs.network.model.BaseProspectusItemDO
import com.pritatec.product.config.ZalviZa
import com.pritatec.suitability.ui.web.SuitabilityWebArgs
import com.pritatec.suitability.ui.web.SuitabilityWebProduct
import com.product.invest.ui.funds.NotEnoughFundsArgs
import app.bonds.details.Route as ScreenAction
import app.bonds.details.BondsDependenciesImpl as BondDetailsMapperImpl
import app.bonds.details.BondContent as BondDetailsContent
import app.json.CountDown
import Kf.Timestamp
import app.image.ImageFallback
import app.image.ImagePlaceholder
import app.image.ImageShape
import ui.image.ImageUiState
import theme.ResourceStringProvider
import ui.info.InfoModel
import app.ui.LabelInfoValueUiState as TitledValueRow

import java.time.Clock

/**
 * Keeps no state of its own. Each call reads the clock afresh, so the same inputs can map
 * differently before and after the commitment date.
 */
internal class BondDetailsStateMapper(
    val viewModel: BondDetailsViewModel,
) : Function4<ZalviZa, UserDO, AccountOverviewDO, BondDetailsDO, BondDetailsContent> {

    override operator fun invoke(
        config: ZalviZa,
        user: UserDO,
        accountOverview: AccountOverviewDO,
        bond: BondDetailsDO,
    ): BondDetailsContent {
        val mapper = viewModel.mapper
        val available = accountOverview.total.available
        val accountId = viewModel.args.accountId
        // The cast throws ClassCastException if the view model was given any other
        // BondsDependencies implementation.
        val mapperImpl = mapper as BondDetailsMapperImpl
        // Taken once so that every comparison with the commitment date below uses the same
        // instant.
        val now = Timestamp(Clock.systemUTC().instant())
        val commitmentDate = bond.commitmentDate
        val image = ImageUiState(
            bond.imageUrl,
            ImageShape.CIRCLE,
            ImagePlaceholder(2131230953),
            ImageFallback(2131230953),
            mapperImpl.imageLoader,
        )
        val name = bond.name
        val strings = mapperImpl.strings
        // This cast also throws if strings is not a ResourceStringProvider. Every getString below
        // depends on it.
        val stringProvider = strings as ResourceStringProvider
        // The warning survives only if its text is not blank, the bond uses a V2 identifier, and
        // the local flag is true. When no local value is stored, the flag falls back to the remote
        // config value. For example, a V1 bond always gets null.
        var warning: String? = stringProvider.getString(2132017276)
        if (!warning!!.isBlank() && bond.identifier is BondIdentifier.V2) {
            val featureFlags = mapperImpl.bondsV2Config
            val enabled = featureFlags.remoteConfig.getBoolean("bonds_v2_secondary_market_warning")
            if (!featureFlags.storage.getBoolean("bonds_v2_secondary_market_warning_local", enabled)) {
                warning = null
            }
        } else {
            warning = null
        }
        val isin = bond.isin
        val numberFormatter = mapperImpl.currencyFormatter
        // The first matching branch wins. A past commitment date therefore shows progress even for
        // a funded bond, and funding is checked before the LEI, suitability and balance checks.
        // The test here is strict (< 0): at exactly now, the action is not progress, yet the
        // countdown and row below are already null.
        val action: ScreenAction = if (commitmentDate != null && commitmentDate.compareTo(now) < 0) {
            ProgressUiState.INSTANCE
        } else if (bond.isFunded(config)) {
            SuccessUiState.INSTANCE
        } else if (user.leiCodeRequired) {
            EmptyUiState.INSTANCE
        } else if (!config.suitability.isCompleted) {
            Suitability(SuitabilityWebArgs(SuitabilityWebProduct.BONDS))
        } else if (available.compareTo(config.minBuyAmount) < 0) {
            val minAmount = numberFormatter.formatAmount(config.minBuyAmount)
            AddFunds(NotEnoughFundsArgs(minAmount))
        } else {
            InvestButton(BondBuyArgs(accountId, config, bond))
        }
        var countDown: CountDown? = null
        // The countdown exists only while the commitment date is strictly in the future. A date
        // equal to now drops it, just as a past date does.
        if (commitmentDate != null) {
            countDown = CountDown(commitmentDate)
            if (commitmentDate.compareTo(now) <= 0) {
                countDown = null
            }
        }
        val dateFormatter = mapperImpl.dateFormatter
        var commitmentRow: TitledValueRow? = null
        // Uses the same future-only rule as the countdown. The same string is used as the row
        // title and as its info title.
        if (commitmentDate != null) {
            val title = stringProvider.getString(2132018851)
            val date = dateFormatter.formatInstant(commitmentDate)
            val infoTitle = stringProvider.getString(2132018851)
            val infoText = stringProvider.getString(2132017300)
            commitmentRow = TitledValueRow(title, date, InfoModel(infoTitle, infoText))
            if (commitmentDate.compareTo(now) <= 0) {
                commitmentRow = null
            }
        }
        // Keeps the order of bond.investments. A missing yield or purchase date is passed through
        // as null text, not skipped.
        val investments = bond.investments.map { investment ->
            val value = numberFormatter.formatAmount(investment.value)
            val investmentYield = investment.effectiveYield
            val yieldText = if (investmentYield != null) numberFormatter.formatPercent(investmentYield.toDouble()) else null
            val purchaseDate = investment.purchaseDate
            val purchaseDateText = if (purchaseDate != null) dateFormatter.formatInstant(purchaseDate) else null
            InvestmentItem(value, yieldText, purchaseDateText)
        }
        // This when has no else branch, so the compiler requires V1 and V2 to cover every
        // BondIdentifier.
        val identifierLabel = when (bond.identifier) {
            is BondIdentifier.V1 -> stringProvider.getString(2132017277)
            is BondIdentifier.V2 -> stringProvider.getString(2132017259)
        }
        // Both the title and name slots receive bond.name.
        val title = bond.name
        val effectiveYield = bond.effectiveYield
        val yieldItem: InfoItem? = if (effectiveYield != null) {
            val yieldText = numberFormatter.formatPercent(effectiveYield.toDouble())
            val info = InfoModel(stringProvider.getString(2132018905), stringProvider.getString(2132017298))
            InfoItem(yieldText, info)
        } else {
            null
        }
        val totalRate = numberFormatter.formatPercent(bond.coupon.totalRate)
        val totalRateInfo = InfoModel(stringProvider.getString(2132017257), stringProvider.getString(2132017295))
        val totalRateItem = InfoItem(totalRate, totalRateInfo)
        val couponType = bond.couponType
        val fixedRate = bond.coupon.fixedRate
        val fixedRateText = if (fixedRate != null) numberFormatter.formatPercent(fixedRate.toDouble()) else null
        val euribor = bond.coupon.euribor
        // Either of the fixed-rate text and the euribor month count may be null, and
        // couponType.getText chooses the wording from them.
        val couponText = couponType.getText(strings, fixedRateText, euribor?.monthCount)
        val couponInfo = InfoModel(stringProvider.getString(2132017267), stringProvider.getString(2132017293))
        val couponItem = InfoItem(couponText, couponInfo)
        val interestSchedule = stringProvider.getString(bond.interestSchedule.getTextRes())
        val maturityDate = dateFormatter.formatInstant(bond.maturityDate)
        val maturityInfo = InfoModel(stringProvider.getString(2132017275), stringProvider.getString(2132017296))
        val maturityItem = InfoItem(maturityDate, maturityInfo)
        val bondType = stringProvider.getString(bond.bondType.getTextRes())
        val exposure = stringProvider.getString(bond.exposureType.getTextRes())
        val exposureInfo = InfoModel(stringProvider.getString(2132017268), stringProvider.getString(2132017270))
        val exposureItem = InfoItem(exposure, exposureInfo)
        // The exposure item is always built but is shown only when the exposure type is not
        // UNKNOWN.
        val shownExposureItem = if (bond.exposureType != BondExposureType.UNKNOWN) exposureItem else null
        val nominalPrice = bond.nominalPrice
        // The nominal price and clean price items are each null when the bond lacks that value.
        val nominalPriceItem: InfoItem? = if (nominalPrice != null) {
            val priceText = numberFormatter.formatAmount(nominalPrice)
            val info = InfoModel(stringProvider.getString(2132017272), stringProvider.getString(2132017273))
            InfoItem(priceText, info)
        } else {
            null
        }
        val cleanPricePercent = bond.cleanPricePercent
        val cleanPriceItem: InfoItem? = if (cleanPricePercent != null) {
            val priceText = numberFormatter.formatPercent(cleanPricePercent.toDouble())
            val info = InfoModel(stringProvider.getString(2132017264), stringProvider.getString(2132017265))
            InfoItem(priceText, info)
        } else {
            null
        }
        val documents = bond.documents
        val finalTermsUrl = documents.finalTermsUrl
        // Each document exists only when its URL is non-null, and its title comes from its own
        // string resource.
        val finalTerms = if (finalTermsUrl != null) {
            BaseProspectusItemDO.DocumentDO(stringProvider.getString(2132017302), finalTermsUrl)
        } else {
            null
        }
        val baseProspectusUrl = documents.baseProspectusUrl
        val baseProspectus = if (baseProspectusUrl != null) {
            BaseProspectusItemDO.DocumentDO(stringProvider.getString(2132017299), baseProspectusUrl)
        } else {
            null
        }
        val keyInformationUrl = documents.keyInformationUrl
        val keyInformation = if (keyInformationUrl != null) {
            BaseProspectusItemDO.DocumentDO(stringProvider.getString(2132017305), keyInformationUrl)
        } else {
            null
        }
        val underlyingBaseProspectusUrl = documents.underlyingBaseProspectusUrl
        val underlyingBaseProspectus = if (underlyingBaseProspectusUrl != null) {
            BaseProspectusItemDO.DocumentDO(stringProvider.getString(2132017309), underlyingBaseProspectusUrl)
        } else {
            null
        }
        val investmentTeaserUrl = documents.investmentTeaserUrl
        val investmentTeaser = if (investmentTeaserUrl != null) {
            BaseProspectusItemDO.DocumentDO(stringProvider.getString(2132017274), investmentTeaserUrl)
        } else {
            null
        }
        val additionalInfoUrl = documents.additionalInfoUrl
        val additionalInfo = if (additionalInfoUrl != null) {
            BaseProspectusItemDO.DocumentDO(stringProvider.getString(2132017258), additionalInfoUrl)
        } else {
            null
        }
        // Keeps this fixed order and drops missing entries. For example, with only key-information
        // and teaser URLs the list has two items in that order, and with no URLs it is empty.
        val documentList = listOfNotNull(
            finalTerms,
            baseProspectus,
            keyInformation,
            underlyingBaseProspectus,
            investmentTeaser,
            additionalInfo,
        )
        // The arguments are positional. Swapping two String or nullable InfoItem slots would still
        // compile but would show values in the wrong rows.
        return BondDetailsContent(
            false,
            action,
            image,
            name,
            warning,
            isin,
            countDown,
            commitmentRow,
            investments,
            yieldItem,
            identifierLabel,
            title,
            totalRateItem,
            couponItem,
            interestSchedule,
            maturityItem,
            bondType,
            nominalPriceItem,
            cleanPriceItem,
            shownExposureItem,
            documentList,
        )
    }
}
