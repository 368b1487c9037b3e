/*
 * Turns a fixed integer id into a members injector for one screen class. The id is set once at
 * construction, and each createObserver call casts the given object to the class that id stands
 * for, then returns a new injector built from the shared AppComponent. The factory keeps no state
 * beyond the id and the component, so one instance always picks the same branch. Callers such as
 * SwitchProvider create it with an id, for example 15, and hand it the object to inject later. An
 * id that does not match the object's type shows up only when createObserver runs, as a
 * ClassCastException.
 */
package app.injection;

import app.callbacks2.ObserverFactory;

import app.callbacks2.ValueObserver;

import app.ui.realestate.RealEstateSuitabilityWarningFragment;




import app.invest.lendercompanies.LcSelectionFragment;

import app.navigation.args.MultipleChoiceFragment2;


import com.pritatec.account.ui.security.SecurityFragment;
import com.pritatec.account.ui.settings.SettingsFragment;
import com.pritatec.cash.ui.dashboard.MelviToDashboardFragment;
import com.pritatec.cash.ui.deposit.MelviToDepositFragment;
import com.pritatec.cash.ui.deposit.confirm.MelviToDepositConfirmationFragment;
import com.pritatec.cash.ui.landing.MelviToLandingFragment;
import com.pritatec.cash.ui.main.MelviToMainFragment;
import com.pritatec.cash.ui.transactions.MelviToTransactionsFragment;
import com.pritatec.cash.ui.withdraw.confirm.MelviToWithdrawConfirmationFragment;
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownFragment;
import com.pritatec.estate.ui.details.RealSoldaNexFragment;
import com.pritatec.estate.ui.invest.RealEstateDepositFragment;
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationFragment;
import com.pritatec.estate.ui.landing.RealEstateLandingFragment;
import com.pritatec.estate.ui.main.RealEstateMainFragment;
import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleFragment;
import com.pritatec.overview.ui.currency.statement.select.SelectDateFragment;
import com.pritatec.raf.ui.ReferFriendFragment;
import com.pritatec.recap.ui.recap.RecapFragment;
import com.pritatec.recap.ui.welcome.RecapWelcomeFragment;
import com.pritatec.residence.ui.live.ResidenceLiveFragment;
import com.pritatec.residence.ui.live.ResidenceLiveProhibitedFragment;
import com.pritatec.residence.ui.tax.ResidenceTaxFragment;
import com.pritatec.residence.ui.tax.ResidenceTaxProhibitedSheet;
import com.pritatec.sms.ui.request.RequestCodeFragment;
import com.pritatec.sms.ui.validate.ValidateCodeFragment;

/**
 * Both fields are final and set only in the constructor, so an instance can be reused and always
 * answers createObserver with the same injector kind for its id.
 */
public final class FragmentInjectorFactory implements ObserverFactory {
    /**
     * Selects the branch in createObserver and never changes after construction, so a caller that
     * passes 15 gets the RequestCodeFragment branch on every call.
     */
    public final int id;
    /**
     * Passed unchanged as the first argument to each injector built here; it is not checked in
     * this class.
     */
    public final AppComponent component;

    /**
     * Keeps the component from the first argument and the id from the last. Nothing is validated,
     * so an id out of range only shows up later, when it reaches the default branch.
     */
    public FragmentInjectorFactory(AppComponent appComponent, ValueObserver valueObserver, int i) {
        this.id = i;
        this.component = appComponent;
    }

    // id selects which injector is created; the cast checks the instance type
    @Override
    public final ValueObserver createObserver(Object obj) {
        // Read once into a local so every branch passes the same component to the injector it
        // constructs.
        AppComponent appComponent = this.component;
        // Ids 0–28 have their own cases. Any other value, negative included, falls to default and
        // expects a MelviToWithdrawConfirmationFragment.
        switch (this.id) {
            case 0:
                // A null object passes any reference cast, so for id 0 with null the method still
                // returns a FragmentMembersInjector2 built with 11; only a non-null object of
                // another type throws.
                RealEstateDepositConfirmationFragment realEstateDepositConfirmationFragment = (RealEstateDepositConfirmationFragment) obj;
                // The same injector class recurs with different numbers, for example
                // FragmentMembersInjector2 with 11 here, 12 for RecapFragment and 13 for
                // MelviToDepositFragment, so the number, not the class alone, tells the cases
                // apart.
                return new FragmentMembersInjector2(appComponent, 11);
            case 1:
                RealEstateDepositFragment realEstateDepositFragment = (RealEstateDepositFragment) obj;
                return new FragmentInjectorFactory2(appComponent, 10);
            case 2:
                RealSoldaNexFragment realSoldaNexFragment = (RealSoldaNexFragment) obj;
                return new FragmentMembersInjector4(appComponent, 12);
            case 3:
                RealEstateLandingFragment realEstateLandingFragment = (RealEstateLandingFragment) obj;
                return new FragmentInjector(appComponent, 16);
            case 4:
                RealEstateMainFragment realEstateMainFragment = (RealEstateMainFragment) obj;
                return new ScreenMembersInjector(appComponent, 13);
            case 5:
                RealEstatePaymentScheduleFragment realEstatePaymentScheduleFragment = (RealEstatePaymentScheduleFragment) obj;
                return new FragmentMembersInjector(appComponent, 15);
            case 6:
                RealEstateProfitBreakdownFragment realEstateProfitBreakdownFragment = (RealEstateProfitBreakdownFragment) obj;
                return new FragmentMembersInjector3(appComponent, 12);
            case 7:
                RealEstateSuitabilityWarningFragment realEstateSuitabilityWarningFragment = (RealEstateSuitabilityWarningFragment) obj;
                return new ScreenMembersInjector(appComponent, 14);
            case 8:
                RecapFragment recapFragment = (RecapFragment) obj;
                return new FragmentMembersInjector2(appComponent, 12);
            case 9:
                RecapWelcomeFragment recapWelcomeFragment = (RecapWelcomeFragment) obj;
                return new FragmentMembersInjector3(appComponent, 13);
            case 10:
                ReferFriendFragment referFriendFragment = (ReferFriendFragment) obj;
                // Some branches pass a named AppScreenInjector constant instead of a bare number;
                // its value is defined in AppScreenInjector, not in this switch.
                return new AppScreenInjector(appComponent, AppScreenInjector.REFER_FRIEND);
            case 11:
                ResidenceLiveFragment residenceLiveFragment = (ResidenceLiveFragment) obj;
                return new FragmentMembersInjector4(appComponent, 13);
            case 12:
                ResidenceLiveProhibitedFragment residenceLiveProhibitedFragment = (ResidenceLiveProhibitedFragment) obj;
                return new ScreenMembersInjector(appComponent, 15);
            case 13:
                ResidenceTaxFragment residenceTaxFragment = (ResidenceTaxFragment) obj;
                return new FragmentInjector(appComponent, 17);
            case 14:
                ResidenceTaxProhibitedSheet residenceTaxProhibitedSheet = (ResidenceTaxProhibitedSheet) obj;
                return new FragmentMembersInjector3(appComponent, 14);
            case 15:
                RequestCodeFragment requestCodeFragment = (RequestCodeFragment) obj;
                return new AppScreenInjector(appComponent, AppScreenInjector.REQUEST_CODE);
            case 16:
                // Ids 15 and 16 both expect a RequestCodeFragment and both return an
                // AppScreenInjector with REQUEST_CODE, so moving a caller between these two ids
                // changes nothing in the result.
                RequestCodeFragment codeRequestFragment = (RequestCodeFragment) obj;
                return new AppScreenInjector(appComponent, AppScreenInjector.REQUEST_CODE);
            case 17:
                ValidateCodeFragment validateCodeFragment = (ValidateCodeFragment) obj;
                return new FragmentInjectorFactory2(appComponent, 11);
            case 18:
                MultipleChoiceFragment2 multipleChoiceFragment2 = (MultipleChoiceFragment2) obj;
                return new ScreenMembersInjector(appComponent, 16);
            case 19:
                SecurityFragment securityFragment = (SecurityFragment) obj;
                return new AppScreenInjector(appComponent, AppScreenInjector.SECURITY);
            case 20:
                SelectDateFragment selectDateFragment = (SelectDateFragment) obj;
                return new FragmentInjector(appComponent, 18);
            case 21:
                LcSelectionFragment lcSelectionFragment = (LcSelectionFragment) obj;
                return new FragmentMembersInjector(appComponent, 16);
            case 22:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                return new AppScreenInjector(appComponent, AppScreenInjector.SETTINGS);
            case 23:
                MelviToDashboardFragment melviToDashboardFragment = (MelviToDashboardFragment) obj;
                return new AppScreenInjector(appComponent, AppScreenInjector.MELVI_TO_DASHBOARD);
            case 24:
                MelviToDepositConfirmationFragment melviToDepositConfirmationFragment = (MelviToDepositConfirmationFragment) obj;
                return new FragmentMembersInjector(appComponent, 17);
            case 25:
                MelviToDepositFragment melviToDepositFragment = (MelviToDepositFragment) obj;
                return new FragmentMembersInjector2(appComponent, 13);
            case 26:
                MelviToLandingFragment melviToLandingFragment = (MelviToLandingFragment) obj;
                return new FragmentInjectorFactory2(appComponent, 12);
            case 27:
                MelviToMainFragment melviToMainFragment = (MelviToMainFragment) obj;
                return new FragmentMembersInjector4(appComponent, 14);
            case 28:
                MelviToTransactionsFragment melviToTransactionsFragment = (MelviToTransactionsFragment) obj;
                return new FragmentInjector(appComponent, 19);
            default:
                // The default is the only path that builds FragmentMembersInjector with 18. A new
                // id needs its own case above, or the new screen lands here and fails the cast.
                MelviToWithdrawConfirmationFragment melviToWithdrawConfirmationFragment = (MelviToWithdrawConfirmationFragment) obj;
                return new FragmentMembersInjector(appComponent, 18);
        }
    }
}
