package app.ui.screen;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.NavDirections;
import androidx.navigation.ViewKt;

import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerArgs;
import com.pritatec.invest.stats.ui.loanStatus.pager.LoanStatusPagerArgs;
import com.pritatec.loans.ui.ActionLoansToDiversificationScore;
import com.pritatec.loans.ui.ActionLoansToLoanStatusPager;
import com.pritatec.loans.ui.LoansToStatsBreakdownPagerDirections;
import com.pritatec.loans.ui.investments.diversification.DiversificationScoreArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Compose screen's tap that navigates from its ComposeView with the tapped item's args; the kind
 * chooses the destination: 11 the stats breakdown, 12 the loan status pager, 13 the
 * diversification score (the loans screen's stats cards).
 */
public final class ComposeViewCallback implements Function1 {

    public final ComposeView composeView;

    public final int kind;

    public ComposeViewCallback(ComposeView composeView, int kind) {
        this.composeView = composeView;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object args) {
        NavDirections directions;
        switch (kind) {
            case 11:
                directions = new LoansToStatsBreakdownPagerDirections((StatsBreakdownPagerArgs) args);
                break;
            case 12:
                directions = new ActionLoansToLoanStatusPager((LoanStatusPagerArgs) args);
                break;
            default:
                directions = new ActionLoansToDiversificationScore((DiversificationScoreArgs) args);
                break;
        }
        ViewKt.findNavController(composeView).navigate(directions);
        return Unit.INSTANCE;
    }
}
