/*
 * Builds the state of an amount-entry screen from the available cash and a ProductInvestArgs, plus
 * an error state for the same screen. create makes a separate `when` on config.action for each
 * field: the account labels, the icons, the formatted amounts, the input hint and the validation
 * ceiling. The placeholder is chosen by the action's keyboardType, and inputType comes from the
 * shared AmountFieldResolver. createError uses the same hintFor as create, so both states carry
 * the same hint for a given action.
 */
package app.compose

import app.pritatec.support.CurrencyFormatter
import app.compose.DashboardModel as CashIcon
import app.image.ImageFallback
import app.image.ImageLoader2 as ImageLoader
import app.image.ImagePlaceholder
import app.image.ImageShape
import com.pritatec.data.common.model.Currency
import com.product.invest.ui.ProductInvestArgs
import io.reactivex.rxjava3.subjects.PublishSubject
import theme.StringResources
import ui.image.ImageUiState

/**
 * Keeps no mutable state, so every result of create or createError depends only on its arguments
 * and on the injected strings, formatter and image loader.
 */
internal class ProductInvestStateMapper(
    private val strings: StringResources,
    val formatter: CurrencyFormatter,
    private val imageLoader: ImageLoader,
) {
    /** The field texts and keyboard of each action, shared with the amount screens' graph. */
    private val fieldResolver = AmountFieldResolver(formatter, strings, imageLoader)

    /**
     * Delegates to fieldResolver, so the hint matches the one that other users of the resolver
     * show for the same action.
     */
    fun hintFor(action: AmountInputKind) = fieldResolver.hintFor(action)

    /**
     * Every when on config.action except targetTitle lists all five actions with no else. A
     * new action must be added to each of them. In targetTitle it would fall to
     * product_invest_for without a compile error.
     */
    fun create(
        availableCash: Currency,
        config: ProductInvestArgs,
    ): Content =
        Content(
            hintFor(config.action),
            sourceAccount =
            strings.getString(
                when (val action = config.action) {
                    MelviToInvestType -> R.string.smart_cash_wallet_name
                    // The withdraw source is labelled moving_from_cash, the same text
                    // MelviToInvestType uses for its target, so the two cash actions mirror each
                    // other.
                    MelviToWithdrawType -> R.string.moving_from_cash
                    // Every action except MelviToWithdrawType names the smart cash wallet as the
                    // source account.
                    DecimalInput -> R.string.smart_cash_wallet_name
                    is BondsInvest -> R.string.smart_cash_wallet_name
                    is RealEstateInvest -> R.string.smart_cash_wallet_name
                    EtfInvest -> R.string.smart_cash_wallet_name
                }
            ),
            sourceIcon = when (config.action) {
                MelviToInvestType -> WalletIcon
                // Icons swap in the same way: withdraw shows CashIcon as source and WalletIcon as
                // target, and invest shows the reverse. Every other action uses WalletIcon as its
                // source.
                MelviToWithdrawType -> CashIcon
                is BondsInvest -> WalletIcon
                DecimalInput -> WalletIcon
                is RealEstateInvest -> WalletIcon
                EtfInvest -> WalletIcon
            },
            sourceAmount = when (val action = config.action) {
                MelviToInvestType -> formatter.formatCurrencyAmount(availableCash)
                // For withdraw the source shows the requested target amount rather than the
                // available cash, and it is null when config.targetAmount is null. For example, a
                // 200 EUR target shows 200 EUR here, and availableCash moves to targetAmount
                // instead.
                MelviToWithdrawType -> config.targetAmount?.let(formatter::formatCurrencyAmount)
                DecimalInput -> formatter.formatCurrencyAmount(availableCash)
                is BondsInvest -> formatter.formatCurrencyAmount(availableCash)
                is RealEstateInvest -> formatter.formatCurrencyAmount(availableCash)
                EtfInvest -> formatter.formatCurrencyAmount(availableCash)
            },
            targetAccount = when (val action = config.action) {
                MelviToInvestType -> strings.getString(R.string.moving_from_cash)
                MelviToWithdrawType -> strings.getString(R.string.smart_cash_wallet_name)
                // DecimalInput targets an external account. Bond and real estate actions show
                // their own title, and EtfInvest reuses the product_invest_for text.
                DecimalInput -> strings.getString(R.string.external_account)
                is BondsInvest -> action.title
                is RealEstateInvest -> action.title
                EtfInvest -> strings.getString(R.string.product_invest_for)
            },
            targetIcon = when (val action = config.action) {
                MelviToInvestType -> CashIcon
                MelviToWithdrawType -> WalletIcon
                // DecimalInput and EtfInvest show TransferIcon. Bond and real estate targets build
                // a circular Logo from action.imageUrl, turning null into an empty string, and
                // each uses one resource id for both placeholder and fallback.
                DecimalInput -> TransferIcon
                is BondsInvest -> Logo(
                    ImageUiState(
                        action.imageUrl.orEmpty(),
                        ImageShape.CIRCLE,
                        ImagePlaceholder(2131230953),
                        ImageFallback(2131230953),
                        imageLoader,
                    )
                )
                is RealEstateInvest -> Logo(
                    ImageUiState(
                        action.imageUrl.orEmpty(),
                        ImageShape.CIRCLE,
                        ImagePlaceholder(2131231325),
                        ImageFallback(2131231325),
                        imageLoader,
                    )
                )
                EtfInvest -> TransferIcon
            },
            targetTitle = when (val action = config.action) {
                is BondsInvest -> action.isin
                is RealEstateInvest -> action.isin
                else -> strings.getString(R.string.product_invest_for)
            },
            targetAmount = when (val action = config.action) {
                // targetAmount follows config.targetAmount and is null when it is null. Withdraw
                // is the exception: it always shows the formatted available cash.
                MelviToInvestType -> config.targetAmount?.let(formatter::formatCurrencyAmount)
                MelviToWithdrawType -> formatter.formatCurrencyAmount(availableCash)
                DecimalInput -> config.targetAmount
                    ?.let { formatter.formatCurrencyAmount(it) }
                is BondsInvest -> config.targetAmount?.let(formatter::formatCurrencyAmount)
                is RealEstateInvest -> config.targetAmount?.let(formatter::formatCurrencyAmount)
                EtfInvest -> config.targetAmount?.let(formatter::formatCurrencyAmount)
            },
            input = Input(
                hint = when (val action = config.action) {
                    // Both cash actions leave the hint empty. The four others fill
                    // product_invest_action_input_hint through String.format with the formatted
                    // config.minAmount, so a template with more than one placeholder would throw
                    // at format time.
                    MelviToInvestType -> ""
                    MelviToWithdrawType -> ""
                    DecimalInput -> {
                        strings.getString(R.string.product_invest_action_input_hint)
                            .format(formatter.formatCurrencyAmount(config.minAmount))
                    }
                    is BondsInvest -> {
                        strings.getString(R.string.product_invest_action_input_hint)
                            .format(formatter.formatCurrencyAmount(config.minAmount))
                    }
                    is RealEstateInvest -> {
                        strings.getString(R.string.product_invest_action_input_hint)
                            .format(formatter.formatCurrencyAmount(config.minAmount))
                    }
                    EtfInvest -> strings.getString(R.string.product_invest_action_input_hint).format(formatter.formatCurrencyAmount(config.minAmount))
                },
                placeholder = when (config.action.keyboardType) {
                    // Both branches format zero, so the placeholder differs only by which
                    // formatter method the keyboard type selects: formatCurrencyAmount for
                    // DECIMAL, formatWholeAmount for INTEGER.
                    KeyboardType.DECIMAL -> formatter.formatCurrencyAmount(Currency(0.0, ""))
                    KeyboardType.INTEGER -> formatter.formatWholeAmount(0.0, "")
                },
                currency = config.minAmount.currency.uppercase(),
                null,
                inputType = fieldResolver.keyboardTypeOf(config.action),
                validation = Validation(
                    min = config.minAmount,
                    max = when (val action = config.action) {
                        // The amount is bounded from config.minAmount up to the available cash for
                        // every action except withdraw, whose ceiling is the target amount. For
                        // example, invest with 500 EUR available allows at most 500 EUR.
                        MelviToInvestType -> availableCash
                        // With no target amount, the withdraw ceiling becomes 0 in the available
                        // cash's currency, which is below any positive minimum.
                        MelviToWithdrawType -> config.targetAmount ?: Currency(0.0, availableCash.currency)
                        DecimalInput -> availableCash
                        is BondsInvest -> availableCash
                        is RealEstateInvest -> availableCash
                        EtfInvest -> availableCash
                    },
                ),
            ),
        )

    /**
     * Builds the failure state with retrying set to false. The caller's tryAgainClicks subject is
     * passed through as the same instance, so the caller's subscribers receive the retry taps.
     */
    fun createError(
        config: ProductInvestArgs,
        tryAgainClicks: PublishSubject<Any?>,
    ): Error = Error(hintFor(config.action), retrying = false, tryAgainClicks = tryAgainClicks)

}
