package docslinks

/**
 * The in-app document links that a text's link can name: the first three open a document screen,
 * the others their web page.
 */
enum class DocsLink {
    CESSION_AGREEMENTS,
    REGULATORY_DISCLOSURES,
    BASE_PROSPECTUS,
    TERMS_AND_CONDITIONS,
    PORTFOLIO_MANAGEMENT_TERMS,
    RISKS,
    ETF_TERMS,
}
