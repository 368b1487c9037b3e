package account.portfolio;

import app.account.analytics.StringCallback;

import com.pritatec.loans.ui.investments.diversification.DiversificationScoreArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler for one portfolio stats card. The index fixed at construction chooses which card
 * of the summary it reports and opens.
 */
public final class ActionCallbackInvoker implements Function0 {
    public final StatsClicks actions;
    public final int index;
    public final StringCallback onChange;
    public final InvestmentsSummary state;

    public ActionCallbackInvoker(StringCallback stringCallback, InvestmentsSummary investmentsSummary, StatsClicks statsClicks, int n) {
        this.index = n;
        this.onChange = stringCallback;
        this.state = investmentsSummary;
        this.actions = statsClicks;
    }

    @Override
    public final Object invoke() {
        // Each branch logs the card's analytics name before firing its click callback, so the
        // event is recorded even if the callback throws.
        switch (this.index) {
            // Any index other than 0 to 4 opens the diversification score.
            default:
                DiversificationScore diversification = this.state.diversification;
                this.onChange.onTextEntered(diversification.analyticsName);
                StatsClicks clicks = this.actions;
                DiversificationScoreArgs args = diversification.args;
                clicks.onDiversificationClick.invoke(args);
                return Unit.INSTANCE;
            case 4:
                GeneralTab countries = this.state.countries;
                this.onChange.onTextEntered(countries.analyticsName);
                this.actions.onSeeStatsClick.invoke(countries.args);
                return Unit.INSTANCE;
            case 3:
                // Only the status card uses onSeeLoanStatusClick; the others share
                // onSeeStatsClick.
                StatusTab status = this.state.status;
                this.onChange.onTextEntered(status.analyticsName);
                this.actions.onSeeLoanStatusClick.invoke(status.args);
                return Unit.INSTANCE;
            case 2:
                LendingCompaniesTab lendingCompanies = this.state.lendingCompanies;
                this.onChange.onTextEntered(lendingCompanies.analyticsName);
                this.actions.onSeeStatsClick.invoke(lendingCompanies.args);
                return Unit.INSTANCE;
            case 1:
                GeneralTab remainingTerm = this.state.remainingTerm;
                this.onChange.onTextEntered(remainingTerm.analyticsName);
                this.actions.onSeeStatsClick.invoke(remainingTerm.args);
                return Unit.INSTANCE;
            case 0:
                GeneralTab interestRate = this.state.interestRate;
                this.onChange.onTextEntered(interestRate.analyticsName);
                this.actions.onSeeStatsClick.invoke(interestRate.args);
                return Unit.INSTANCE;
        }
    }
}
