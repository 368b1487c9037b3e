/*
 * Turns one card of a portfolio summary into a no-argument click handler, chosen by the index
 * fixed at construction. On invoke, the index picks one section of the Tab state. That section's
 * analytics name goes to the StringCallback first, then its args go to one StatsClicks callback.
 * Indexes 0, 1, 2 and 4 share onSeeStatsClick, index 3 uses onSeeLoanStatusClick, and any other
 * index falls to diversification.
 */
package account.portfolio;

import app.account.analytics.StringCallback;

import com.pritatec.loans.ui.investments.diversification.DiversificationScoreArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallbackInvoker implements Function0 {
    public final StatsClicks actions;
    public final int index;
    public final StringCallback onChange;
    public final Tab state;

    public ActionCallbackInvoker(StringCallback stringCallback, Tab investmentsSummary, StatsClicks statsClicks, int n) {
        this.index = n;
        this.onChange = stringCallback;
        this.state = investmentsSummary;
        this.actions = statsClicks;
    }

    @Override
    public final Object invoke() {
        // Every branch reports the analytics name before the click callback, and every branch
        // returns Unit.INSTANCE.
        switch (this.index) {
            // Any index outside 0 to 4, such as 5 or -1, lands here and sends
            // DiversificationScoreArgs to onDiversificationClick.
            default:
                DiversificationScore diversification = this.state.getDiversification();
                this.onChange.onTextEntered(diversification.getAnalyticsName());
                StatsClicks clicks = this.actions;
                DiversificationScoreArgs args = diversification.getArgs();
                clicks.onDiversificationClick.invoke(args);
                return Unit.INSTANCE;
            case 4:
                General countries = this.state.getCountries();
                this.onChange.onTextEntered(countries.getAnalyticsName());
                // Countries, lending companies, remaining term and interest rate all reuse
                // onSeeStatsClick; only the args passed differ.
                this.actions.onSeeStatsClick.invoke(countries.getArgs());
                return Unit.INSTANCE;
            case 3:
                Status status = this.state.getStatus();
                this.onChange.onTextEntered(status.getAnalyticsName());
                this.actions.onSeeLoanStatusClick.invoke(status.getArgs());
                return Unit.INSTANCE;
            case 2:
                LendingCompanies lendingCompanies = this.state.getLendingCompanies();
                this.onChange.onTextEntered(lendingCompanies.getAnalyticsName());
                this.actions.onSeeStatsClick.invoke(lendingCompanies.getArgs());
                return Unit.INSTANCE;
            case 1:
                General remainingTerm = this.state.getRemainingTerm();
                this.onChange.onTextEntered(remainingTerm.getAnalyticsName());
                this.actions.onSeeStatsClick.invoke(remainingTerm.getArgs());
                return Unit.INSTANCE;
            case 0:
                General interestRate = this.state.getInterestRate();
                this.onChange.onTextEntered(interestRate.getAnalyticsName());
                this.actions.onSeeStatsClick.invoke(interestRate.getArgs());
                return Unit.INSTANCE;
        }
    }
}
