/*
 * Maps a fixed integer id to an injector for one screen or activity class: createObserver casts
 * the given object to the class tied to the id and returns a new injector built from the stored
 * AppComponent. Ids 0 to 11 have their own branch, and every other value, negative included,
 * expects a WithdrawFragment. Both constructors keep only the component and the id, so they
 * produce equivalent instances.
 */
package app.injection;

import app.callbacks2.ObserverFactory;

import app.callbacks2.ValueObserver;




import app.taxnumber.TaxNumberFragment;


import com.pritatec.account.ui.settings.theme.ThemeFragment;
import com.pritatec.login.auth.ui.WelcomeActivity;
import com.pritatec.login.auth.ui.tutorial.TutorialActivity;
import com.pritatec.money.ui.withdraw.WithdrawFragment;
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationFragment;
import com.pritatec.survey.ui.SurveyFragment;
import com.pritatec.update.ui.UpdateActivity;
import com.pritatec.garsavex.ui.permissions.GarsavexRequestPermissionFragment;
import com.pritatec.garsavex.ui.start.GarsavexLandingFragment;
import com.pritatec.garsavex.ui.garsavex.GarsavexFragment;
import com.pritatec.verification.flow.ui.VerificationFlowFragment;
import com.pritatec.verification.flow.ui.web.UploadDocumentsWebFragment;

/**
 * Fields are final, so an instance always takes the same branch in createObserver.
 */
public final class VerificationInjectorFactory implements ObserverFactory {
    public final int id;
    public final AppComponent component;

    public VerificationInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent, int i) {
        this.id = i;
        this.component = appComponent;
    }

    /**
     * Gives the same result as the three-argument constructor for the same component and id.
     */
    public VerificationInjectorFactory(AppComponent appComponent, int i) {
        this.id = i;
        this.component = appComponent;
    }

    // id selects which injector is created; the cast checks the instance type
    @Override
    public final ValueObserver createObserver(Object obj) {
        AppComponent appComponent = this.component;
        switch (this.id) {
            case 0:
                SurveyFragment surveyFragment = (SurveyFragment) obj;
                // FragmentMembersInjector3 appears twice in this switch, with 24 here and 25 at id
                // 7, and FragmentMembersInjector4 likewise, with 17 at id 1 and 18 at id 9.
                return new FragmentMembersInjector3(appComponent, 24);
            case 1:
                TaxNumberFragment taxNumberFragment = (TaxNumberFragment) obj;
                return new FragmentMembersInjector4(appComponent, 17);
            case 2:
                ThemeFragment themeFragment = (ThemeFragment) obj;
                return new AppScreenInjector(appComponent, AppScreenInjector.THEME);
            case 3:
                TutorialActivity tutorialActivity = (TutorialActivity) obj;
                // A new TutorialActivityInjector on each call; SwitchProvider reads its component
                // and self fields to build further factories.
                return new TutorialActivityInjector(appComponent);
            case 4:
                UpdateActivity updateActivity = (UpdateActivity) obj;
                return new ScreenMembersInjector(appComponent, 26);
            case 5:
                UploadDocumentsWebFragment uploadDocumentsWebFragment = (UploadDocumentsWebFragment) obj;
                return new AppScreenInjector(appComponent, AppScreenInjector.UPLOAD_DOCUMENTS);
            case 6:
                GarsavexFragment garsavexFragment = (GarsavexFragment) obj;
                return new AppScreenInjector(appComponent, AppScreenInjector.GARSAVEX);
            case 7:
                GarsavexLandingFragment garsavexLandingFragment = (GarsavexLandingFragment) obj;
                return new FragmentMembersInjector3(appComponent, 25);
            case 8:
                GarsavexRequestPermissionFragment garsavexRequestPermissionFragment = (GarsavexRequestPermissionFragment) obj;
                return new AppScreenInjector(appComponent, AppScreenInjector.GARSAVEX_PERMISSION);
            case 9:
                VerificationFlowFragment verificationFlowFragment = (VerificationFlowFragment) obj;
                return new FragmentMembersInjector4(appComponent, 18);
            case 10:
                WelcomeActivity welcomeActivity = (WelcomeActivity) obj;
                // As with id 3, this activity gets its own injector class built from the component
                // alone instead of one of the numbered members injectors.
                return new WelcomeActivityInjector(appComponent);
            case 11:
                WithdrawConfirmationFragment withdrawConfirmationFragment = (WithdrawConfirmationFragment) obj;
                return new FragmentInjector(appComponent, 22);
            default:
                // Reached for ids above 11 and below 0; an unexpected id fails here with
                // ClassCastException unless the object is a WithdrawFragment.
                WithdrawFragment withdrawFragment = (WithdrawFragment) obj;
                return new WithdrawScreenInjector(appComponent, WithdrawScreenInjector.WITHDRAW);
        }
    }
}
