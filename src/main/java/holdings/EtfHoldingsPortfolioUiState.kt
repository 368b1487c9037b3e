/*
 * Screen state for the ETF holdings dashboard: a list of holdings plus the date their prices refer
 * to, all as ready-to-show text.
 */
package holdings

data class EtfHoldingsPortfolioUiState(val holdings: List<Holding>, val priceDate: String) {

    companion object {
        /**
         * Fixed sample state of three holdings; its figures are literal text, so nothing in it is
         * recomputed or checked against the other figures.
         */
        val SAMPLE = EtfHoldingsPortfolioUiState(
            listOf(
                Holding(
                    "iShares Core S&P 500 UCITS ETF",
                    "IE00BGV5VN51",
                    "0.55",
                    "€ 100.00",
                    "€ 55.00",
                    "49.91% / 50%"
                ),
                Holding(
                    "Xtrackers II EUR Corporate Bond",
                    "IE00BGV5VN51",
                    "10",
                    "€ 4.00",
                    "€ 55.00",
                    "20.01% / 20%"
                ),
                Holding(
                    "Xtrackers II EUR Corporate Bond",
                    "IE00BGV5VN51",
                    "9.20",
                    "€ 10.22",
                    "€ 195.00",
                    "30.05% / 30%"
                )
            ),
            "17.11.2023"
        )
    }
}
