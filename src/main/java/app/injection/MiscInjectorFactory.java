/*
 * Maps a fixed integer id to a members injector for one screen class, in the same way as the other
 * injector factories in this package: createObserver casts the given object to the class for the
 * id and returns a new injector built from the stored AppComponent. Ids 0 to 28 have their own
 * branch, and every other value, negative included, goes to the default branch, which expects a
 * SuitabilityWebFragment. A second constructor fixes the id at 22, so instances made that way
 * always handle a SuicideActivity.
 */
package app.injection;

import app.callbacks2.ObserverFactory;

import app.callbacks2.ValueObserver;


import app.invest.breakdown2.InvestmentsDetailsFragment;

import app.story.CountriesFragment;

import app.story.LoansFragment2;

import app.suitability.question.SurveyStepFragment;

import app.webview.SuitabilityWebComposeFragment;

import deposit.DepositRankFragment;

import deposit.DepositTotalFragment;

import taxstatus.TaxStatusBinder;

import recap.finish.ui.StoryFragment;

import recap.profit.ui.MonthlyProfitStoryFragment;

import recap.profit.ui.TotalProfitStoryFragment;

import recap.profit.ui.WoodyProfitStoryFragment;

import recap.story.ui.DaysWithUsFragment;

import recap.story.ui.GiftsFragment;

import recap.story2.RankStoryFragment;

import recap.story2.TotalStoryFragment;

import strategy.created.StrategyCreatedDialog;

import com.pritatec.cash.ui.withdraw.MelviToWithdrawFragment;
import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerFragment;
import com.pritatec.invest.strategy.ui.creation.StrategyCreationFragment;
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragment;
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutFragment;
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetFragment;
import com.pritatec.suicide.ui.SuicideActivity;
import com.pritatec.suitability.ui.SuitabilityFragment;
import com.pritatec.suitability.ui.group.SuitabilityGroupFragment;
import com.pritatec.suitability.ui.group.review.SuitabilityGroupReviewFragment;
import com.pritatec.suitability.ui.result.SuitabilityResultFragment;
import com.pritatec.suitability.ui.web.SuitabilityWebFragment;

/**
 * The id and component are final, so createObserver on one instance always takes the same branch.
 */
public final class MiscInjectorFactory implements ObserverFactory {
    public final int id;
    public final AppComponent component;

    /**
     * Keeps only the component and the id from the last argument; the caller must pick the id that
     * matches the type it will later pass to createObserver.
     */
    public MiscInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent, int i) {
        this.id = i;
        this.component = appComponent;
    }

    /**
     * Fixed id 22: createObserver on such an instance casts to SuicideActivity and returns a
     * FragmentMembersInjector3 built with 23.
     */
    public MiscInjectorFactory(AppComponent appComponent) {
        this.id = 22;
        this.component = appComponent;
    }

    // id selects which injector is created; the cast checks the instance type
    @Override
    public final ValueObserver createObserver(Object obj) {
        // Read once so every branch passes the same component to its injector.
        AppComponent appComponent = this.component;
        switch (this.id) {
            case 0:
                MelviToWithdrawFragment melviToWithdrawFragment = (MelviToWithdrawFragment) obj;
                // Id 0 returns FragmentMembersInjector2 with 14; the same class appears again at
                // ids 21 and 27 with 15 and 16.
                return new FragmentMembersInjector2(appComponent, 14);
            case 1:
                InvestmentsDetailsFragment investmentsDetailsFragment = (InvestmentsDetailsFragment) obj;
                return new FragmentInjectorFactory2(appComponent, 13);
            case 2:
                StatsBreakdownPagerFragment statsBreakdownPagerFragment = (StatsBreakdownPagerFragment) obj;
                // From here up to id 16 the branches alternate. Even ids build
                // FragmentMembersInjector3 numbered 15, 16, and so on up to 22, and odd ids build
                // ScreenMembersInjector numbered 17, 18, and so on up to 23. For example, id 8
                // gives FragmentMembersInjector3 with 18 and id 9 gives ScreenMembersInjector with
                // 20.
                return new FragmentMembersInjector3(appComponent, 15);
            case 3:
                DaysWithUsFragment daysWithUsFragment = (DaysWithUsFragment) obj;
                return new ScreenMembersInjector(appComponent, 17);
            case 4:
                DepositRankFragment depositRankFragment = (DepositRankFragment) obj;
                return new FragmentMembersInjector3(appComponent, 16);
            case 5:
                DepositTotalFragment depositTotalFragment = (DepositTotalFragment) obj;
                return new ScreenMembersInjector(appComponent, 18);
            case 6:
                StoryFragment storyFragment = (StoryFragment) obj;
                return new FragmentMembersInjector3(appComponent, 17);
            case 7:
                GiftsFragment giftsFragment = (GiftsFragment) obj;
                return new ScreenMembersInjector(appComponent, 19);
            case 8:
                CountriesFragment countriesFragment = (CountriesFragment) obj;
                return new FragmentMembersInjector3(appComponent, 18);
            case 9:
                LoansFragment2 loansFragment2 = (LoansFragment2) obj;
                return new ScreenMembersInjector(appComponent, 20);
            case 10:
                // Written with its package because the simple name StoryFragment already means the
                // recap.finish.ui class imported for id 6; without the package this line would
                // cast to that other type.
                app.story.StoryFragment storyPageFragment = (app.story.StoryFragment) obj;
                return new FragmentMembersInjector3(appComponent, 19);
            case 11:
                MonthlyProfitStoryFragment monthlyProfitStoryFragment = (MonthlyProfitStoryFragment) obj;
                return new ScreenMembersInjector(appComponent, 21);
            case 12:
                TotalProfitStoryFragment totalProfitStoryFragment = (TotalProfitStoryFragment) obj;
                return new FragmentMembersInjector3(appComponent, 20);
            case 13:
                WoodyProfitStoryFragment woodyProfitStoryFragment = (WoodyProfitStoryFragment) obj;
                return new ScreenMembersInjector(appComponent, 22);
            case 14:
                RankStoryFragment rankStoryFragment = (RankStoryFragment) obj;
                return new FragmentMembersInjector3(appComponent, 21);
            case 15:
                TotalStoryFragment totalStoryFragment = (TotalStoryFragment) obj;
                return new ScreenMembersInjector(appComponent, 23);
            case 16:
                TaxStatusBinder taxStatusBinder = (TaxStatusBinder) obj;
                return new FragmentMembersInjector3(appComponent, 22);
            case 17:
                StrategyCashOutFragment strategyCashOutFragment = (StrategyCashOutFragment) obj;
                return new FragmentMembersInjector4(appComponent, 15);
            case 18:
                StrategyChangeTargetFragment strategyChangeTargetFragment = (StrategyChangeTargetFragment) obj;
                return new FragmentInjector(appComponent, 20);
            case 19:
                StrategyCreatedDialog strategyCreatedDialog = (StrategyCreatedDialog) obj;
                return new ScreenMembersInjector(appComponent, 24);
            case 20:
                StrategyCreationFragment strategyCreationFragment = (StrategyCreationFragment) obj;
                return new FragmentMembersInjector(appComponent, 19);
            case 21:
                StrategyOverviewFragment strategyOverviewFragment = (StrategyOverviewFragment) obj;
                return new FragmentMembersInjector2(appComponent, 15);
            case 22:
                // This is the branch the one-argument constructor always selects. A null object
                // passes the cast, while any object that is not a SuicideActivity throws
                // ClassCastException.
                SuicideActivity suicideActivity = (SuicideActivity) obj;
                return new FragmentMembersInjector3(appComponent, 23);
            case 23:
                SuitabilityFragment suitabilityFragment = (SuitabilityFragment) obj;
                // Id 23 and the default use injector classes that take a named constant instead of
                // a number, so their selector values are defined in those classes.
                return new SuitabilityScreenInjector(appComponent, SuitabilityScreenInjector.SUITABILITY);
            case 24:
                SuitabilityGroupFragment suitabilityGroupFragment = (SuitabilityGroupFragment) obj;
                return new FragmentMembersInjector4(appComponent, 16);
            case 25:
                SuitabilityGroupReviewFragment suitabilityGroupReviewFragment = (SuitabilityGroupReviewFragment) obj;
                return new FragmentInjector(appComponent, 21);
            case 26:
                SuitabilityResultFragment suitabilityResultFragment = (SuitabilityResultFragment) obj;
                return new FragmentMembersInjector(appComponent, 20);
            case 27:
                SurveyStepFragment surveyStepFragment = (SurveyStepFragment) obj;
                return new FragmentMembersInjector2(appComponent, 16);
            case 28:
                SuitabilityWebComposeFragment suitabilityWebComposeFragment = (SuitabilityWebComposeFragment) obj;
                return new ScreenMembersInjector(appComponent, 25);
            default:
                // Reached for any id above 28 or below 0, so a mistyped id ends here and fails the
                // cast unless the object is a SuitabilityWebFragment.
                SuitabilityWebFragment suitabilityWebFragment = (SuitabilityWebFragment) obj;
                return new SuitabilityWebScreenInjector(appComponent, SuitabilityWebScreenInjector.SUITABILITY_WEB);
        }
    }
}
