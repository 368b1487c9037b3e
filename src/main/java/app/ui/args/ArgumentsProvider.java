/*
 * A Kotlin Function0 whose invoke() does one of 28 things, chosen by the id passed at
 * construction, on the object held in the fragment field. Ids 0 to 4, 22, 26 and the default
 * return that fragment's arguments Bundle and throw when it has none. Id 5 resets a
 * multiple-choice view model. The other ids call a navigation or dismiss method and return null.
 * Each case casts the held object to its own type, so the id and the object must agree or a
 * ClassCastException follows.
 */
package app.ui.args;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.braze.bridge.InfoModelsFragment;
import app.countries.ui.CountryPickerDialogFragment;
import app.taxnumber.TaxNumberFragment;
import app.ui.common.ComposeHelpers2;
import di.marker.AccountStatementFilterFragment;

import com.pritatec.account.ui.information.PersonalInformationFragment;
import com.pritatec.account.ui.legal.LegalFragment;
import com.pritatec.account.ui.security.SecurityFragment;
import com.pritatec.account.ui.settings.SettingsFragment;
import com.pritatec.account.ui.settings.language.ChangeLanguageFragment;
import com.pritatec.account.ui.settings.theme.ThemeFragment;
import com.pritatec.countries.ui.phone.SelectCountryWithPhoneFragment;
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel;
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceState;
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceViewModel;
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationFragment;
import com.pritatec.etfs.ui.landing.TorraNoFragment;
import com.pritatec.etfs.ui.main.EtfsMainFragment;
import com.pritatec.faq.ui.list.FaqListFragment;
import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerFragment;
import com.pritatec.invest.stats.ui.loanStatus.pager.LoanStatusPagerFragment;
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutFragment;
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetFragment;
import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragment;
import com.pritatec.problem.payments.overdue.ui.OverdueFragment;
import com.pritatec.residence.ui.live.ResidenceLiveFragment;
import com.pritatec.residence.ui.tax.ResidenceTaxFragment;
import com.pritatec.signup.ui.email.EnterEmailFragment;
import com.pritatec.signup.ui.legal.SignupLegalFragment;
import com.pritatec.signup.ui.personal.PersonalInfoFragment;
import com.pritatec.verification.flow.ui.VerificationFlowFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ArgumentsProvider implements Function0 {
    /**
     * Not final and not typed as Fragment because id 5 stores a MultipleChoiceViewModel here; it
     * must be set before invoke(), since calling a method on null fails with a
     * NullPointerException.
     */
    public Object fragment;
    /**
     * Ids outside 0 to 26 all reach the default branch.
     */
    public final int id;

    /**
     * Leaves fragment null, so it has to be assigned before invoke() runs.
     */
    public ArgumentsProvider(int i) {
        this.id = i;
    }

    public ArgumentsProvider(Fragment fragment, int i) {
        this.id = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: with id 7, invoke() casts fragment to ChangeLanguageFragment, calls
        // navigateBack() and returns null.
        switch (this.id) {
            case 0:
                {
                    Fragment target = (JalneVoConfirmationFragment) this.fragment;
                    Bundle arguments = target.getArguments();
                    // A missing Bundle becomes an IllegalStateException that names the fragment,
                    // instead of a null returned to a caller that expects a Bundle.
                    if (arguments == null) {
                        throw new IllegalStateException("Fragment " + target + " has null arguments");
                    }
                    return arguments;
                }
            case 1:
                {
                    // Ids 1 to 4, 22, 26 and the default repeat this lookup and differ only in the
                    // cast, so a fragment of the wrong type for the id fails with
                    // ClassCastException before its arguments are read.
                    Fragment target = (TorraNoFragment) this.fragment;
                    Bundle arguments = target.getArguments();
                    if (arguments == null) {
                        throw new IllegalStateException("Fragment " + target + " has null arguments");
                    }
                    return arguments;
                }
            case 2:
                {
                    Fragment target = (StrategyCashOutFragment) this.fragment;
                    Bundle arguments = target.getArguments();
                    if (arguments == null) {
                        throw new IllegalStateException("Fragment " + target + " has null arguments");
                    }
                    return arguments;
                }
            case 3:
                {
                    Fragment target = (EtfsMainFragment) this.fragment;
                    Bundle arguments = target.getArguments();
                    if (arguments == null) {
                        throw new IllegalStateException("Fragment " + target + " has null arguments");
                    }
                    return arguments;
                }
            case 4:
                {
                    Fragment target = (StrategyChangeTargetFragment) this.fragment;
                    Bundle arguments = target.getArguments();
                    if (arguments == null) {
                        throw new IllegalStateException("Fragment " + target + " has null arguments");
                    }
                    return arguments;
                }
            case 5:
                {
                    // Clears the selection, empties every text input and unchecks every option
                    MultipleChoiceViewModel viewModel = (MultipleChoiceViewModel) this.fragment;
                    viewModel.selection.s(CollectionsKt.emptyList());
                    MultipleChoiceState state = viewModel.state;
                    // Only items of type MultipleChoiceModel.Input carry text, so the current item
                    // list is filtered to that class and each text is set to the empty string;
                    // other items are left alone.
                    for (Iterator iterator = ((Iterable) CollectionsKt.filterIsInstance((Iterable) (List) ComposeHelpers2.currentValue(state.items),
                            MultipleChoiceModel.Input.class)).iterator(); iterator.hasNext();) {
                        MultipleChoiceModel.Input input = (MultipleChoiceModel.Input) iterator.next();
                        input.getText().set("");
                    }
                    // The item list is read again here, and every model, Input or not, gets its
                    // checked flag cleared.
                    for (MultipleChoiceModel model : (Iterable<MultipleChoiceModel>) ComposeHelpers2.currentValue(state.items)) {
                        model.getChecked().set(false);
                    }
                    // The clear event is sent only after the selection and all items have been
                    // reset.
                    viewModel.clearEvents.c(Unit.INSTANCE);
                    return null;
                }
            // Ids 6 to 14, 19 to 21 and 23 to 25 only move back; some fragment types use
            // navigateUp() and others navigateBack(), and each case calls the method its type has.
            case 6:
                ((FaqListFragment) this.fragment).navigateUp();
                return null;
            case 7:
                ((ChangeLanguageFragment) this.fragment).navigateBack();
                return null;
            case 8:
                ((LegalFragment) this.fragment).navigateBack();
                return null;
            case 9:
                ((PersonalInformationFragment) this.fragment).navigateBack();
                return null;
            case 10:
                ((SecurityFragment) this.fragment).navigateBack();
                return null;
            case 11:
                ((SettingsFragment) this.fragment).navigateBack();
                return null;
            case 12:
                ((ThemeFragment) this.fragment).navigateBack();
                return null;
            case 13:
                ((ResidenceLiveFragment) this.fragment).navigateUp();
                return null;
            case 14:
                ((ResidenceTaxFragment) this.fragment).navigateUp();
                return null;
            // Ids 15 to 18 call E with three false flags on their fragment and, like the
            // navigation cases, return null.
            case 15:
                ((InfoModelsFragment) this.fragment).E(false, false, false);
                return null;
            case 16:
                ((CountryPickerDialogFragment) this.fragment).E(false, false, false);
                return null;
            case 17:
                ((TaxNumberFragment) this.fragment).E(false, false, false);
                return null;
            case 18:
                ((AccountStatementFilterFragment) this.fragment).E(false, false, false);
                return null;
            case 19:
                ((SelectCountryWithPhoneFragment) this.fragment).navigateUp();
                return null;
            case 20:
                ((LoanStatusPagerFragment) this.fragment).navigateBack();
                return null;
            case 21:
                ((StatsBreakdownPagerFragment) this.fragment).navigateBack();
                return null;
            case 22:
                {
                    // Id 22 interrupts the run of action ids and is another arguments lookup.
                    Fragment target = (VerificationFlowFragment) this.fragment;
                    Bundle arguments = target.getArguments();
                    if (arguments == null) {
                        throw new IllegalStateException("Fragment " + target + " has null arguments");
                    }
                    return arguments;
                }
            case 23:
                ((EnterEmailFragment) this.fragment).navigateBack();
                return null;
            case 24:
                ((PersonalInfoFragment) this.fragment).navigateBack();
                return null;
            case 25:
                ((SignupLegalFragment) this.fragment).navigateBack();
                return null;
            case 26:
                {
                    Fragment target = (LoansManagePortfoliosFragment) this.fragment;
                    Bundle arguments = target.getArguments();
                    if (arguments == null) {
                        throw new IllegalStateException("Fragment " + target + " has null arguments");
                    }
                    return arguments;
                }
            default:
                {
                    // Any unlisted id, negative or above 26, is treated as an OverdueFragment
                    // lookup, so a wrong id shows up as a ClassCastException unless the object
                    // really is an OverdueFragment.
                    Fragment target = (OverdueFragment) this.fragment;
                    Bundle arguments = target.getArguments();
                    if (arguments == null) {
                        throw new IllegalStateException("Fragment " + target + " has null arguments");
                    }
                    return arguments;
                }
        }
    }
}
