/*
 * Holds six integer portfolio measures as an immutable value of ContentState, with equality,
 * hashing and text form built from all six fields.
 */
package app.ui.compose;

import account.security.VerificationHelpers;

public final class PortfolioContentSummary extends ContentState {
    public final int countryDistribution;
    public final int singleCountryDominance;
    public final int singleCompanyConcentration;
    public final int lendingCompanyDistribution;
    public final int investmentCount;
    public final int diversificationScore;

    /**
     * Stores the six values as given; no range checks, so negative or zero counts are kept
     * unchanged.
     */
    public PortfolioContentSummary(final int countryDistribution, final int singleCountryDominance, final int singleCompanyConcentration, final int lendingCompanyDistribution, final int investmentCount, final int diversificationScore) {
        this.countryDistribution = countryDistribution;
        this.singleCountryDominance = singleCountryDominance;
        this.singleCompanyConcentration = singleCompanyConcentration;
        this.lendingCompanyDistribution = lendingCompanyDistribution;
        this.investmentCount = investmentCount;
        this.diversificationScore = diversificationScore;
    }

    /**
     * Two summaries are equal only when all six fields match; a subclass instance of another
     * ContentState type never equals this one.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PortfolioContentSummary)) {
            return false;
        }
        final PortfolioContentSummary summary = (PortfolioContentSummary) other;
        if (this.countryDistribution != summary.countryDistribution) {
            return false;
        }
        if (this.singleCountryDominance != summary.singleCountryDominance) {
            return false;
        }
        if (this.singleCompanyConcentration != summary.singleCompanyConcentration) {
            return false;
        }
        if (this.lendingCompanyDistribution != summary.lendingCompanyDistribution) {
            return false;
        }
        if (this.investmentCount != summary.investmentCount) {
            return false;
        }
        return this.diversificationScore == summary.diversificationScore;
    }

    /**
     * Starts from countryDistribution's hash times 31, folds each following field through
     * VerificationHelpers.hashInt with 31, then adds diversificationScore's hash; it reads the
     * same six fields as equals, so equal summaries hash alike.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.diversificationScore) + VerificationHelpers.hashInt(this.investmentCount, VerificationHelpers.hashInt(this.lendingCompanyDistribution, VerificationHelpers.hashInt(this.singleCompanyConcentration, VerificationHelpers.hashInt(this.singleCountryDominance, Integer.hashCode(this.countryDistribution) * 31, 31), 31), 31), 31);
    }

    /**
     * The text begins with "Content(" rather than the class name, then lists each field as
     * name=value.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Content(countryDistribution=");
        sb.append(this.countryDistribution);
        sb.append(", singleCountryDominance=");
        sb.append(this.singleCountryDominance);
        sb.append(", singleCompanyConcentration=");
        sb.append(this.singleCompanyConcentration);
        sb.append(", lendingCompanyDistribution=");
        sb.append(this.lendingCompanyDistribution);
        sb.append(", investmentCount=");
        sb.append(this.investmentCount);
        sb.append(", diversificationScore=");
        // The last field and the closing ")" go through W.a_2.p, and its result is what toString
        // returns.
        return W.a_2.p(sb, this.diversificationScore, ")");
    }
}
