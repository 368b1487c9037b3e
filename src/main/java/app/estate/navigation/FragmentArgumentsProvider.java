/*
 * Function0 used as a deferred callback tied to one fragment, where kind decides what invoke does.
 * Most kinds cast the fragment to one fixed screen class and return its arguments Bundle. When
 * that Bundle is null, they throw IllegalStateException with the fragment's text in the message.
 * Kinds 3, 7, 8, 9, 11, 12 and 17 instead call one method on the fragment and return null. Kind
 * and fragment class must agree, because each case casts without checking. A mismatch throws
 * ClassCastException the first time invoke runs.
 */
package app.estate.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.state.DocsPresenter;

import com.pritatec.bonds.ui.dashboard.BondsDashboardFragment;
import com.pritatec.bonds.ui.invest.confirm.BondBuyConfirmationFragment;
import com.pritatec.cash.ui.deposit.confirm.MelviToDepositConfirmationFragment;
import com.pritatec.cash.ui.landing.MelviToLandingFragment;
import com.pritatec.cash.ui.main.MelviToMainFragment;
import com.pritatec.cash.ui.transactions.MelviToTransactionsFragment;
import com.pritatec.cash.ui.withdraw.MelviToWithdrawFragment;
import com.pritatec.cash.ui.withdraw.confirm.MelviToWithdrawConfirmationFragment;
import com.pritatec.core.ui.login.setup.pincode.PinCodeConfirmFragment;
import com.pritatec.dev.config.ui.DevConfigFragment;
import com.pritatec.dev.config.ui.endpoints.DallaDorFragment;
import com.pritatec.dev.config.ui.features.DevFeaturesFragment;
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceFragment;
import com.pritatec.estate.ui.dashboard.RealEstateDashboardFragment;
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationFragment;
import com.pritatec.estate.ui.landing.RealEstateLandingFragment;
import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleFragment;
import com.pritatec.etfs.ui.create.EtfCreateFragment;
import com.pritatec.etfs.ui.dashboard.EtfsDashboardFragment;
import com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationFragment;
import com.pritatec.etfs.ui.invest.sell.JalneVoFragment;
import com.pritatec.login.auth.ui.login.LoginFragment;
import com.pritatec.money.ui.deposit.card.DepositCardEditAddressFragment;
import com.pritatec.money.ui.deposit.card.DepositCardFragment;
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationFragment;
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseFragment;
import com.pritatec.recap.ui.recap.RecapFragment;
import com.pritatec.suitability.ui.group.SuitabilityGroupFragment;
import com.pritatec.suitability.ui.result.SuitabilityResultFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentsProvider implements Function0 {
    /**
     * Not final, so an instance built with the one-argument constructor can be given a fragment
     * later. Every case calls a method on it, so a null value ends in NullPointerException.
     */
    public Fragment fragment;
    /**
     * Fixed at construction. Values 0 to 28 pick a named case.
     */
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A plain int switch: values are matched exactly and no range check runs first.
        switch (this.kind) {
            case 0:
                // Example: kind 0 with a RealEstateLandingFragment whose arguments are set returns
                // that Bundle. If no arguments were set, the exception message names the fragment
                // through its toString.
                Bundle arguments = ((RealEstateLandingFragment) this.fragment).getArguments();
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + ((RealEstateLandingFragment) this.fragment) + " has null arguments");
                }
                // The Bundle goes back exactly as getArguments returned it, with no defaults
                // added.
                return arguments;
            // Kinds 1, 2, 4 to 6, 10, 13 to 16 and 18 to 28 follow the same pattern as kind 0,
            // each with its own screen class; only the cast target differs.
            case 1:
                Bundle arguments2 = ((MelviToDepositConfirmationFragment) this.fragment).getArguments();
                if (arguments2 == null) {
                    throw new IllegalStateException("Fragment " + ((MelviToDepositConfirmationFragment) this.fragment) + " has null arguments");
                }
                return arguments2;
            case 2:
                Bundle arguments3 = ((RealEstatePaymentScheduleFragment) this.fragment).getArguments();
                if (arguments3 == null) {
                    throw new IllegalStateException("Fragment " + ((RealEstatePaymentScheduleFragment) this.fragment) + " has null arguments");
                }
                return arguments3;
            case 3:
                ((LoginFragment) this.fragment).getVmFactory();
                return null;
            case 4:
                Bundle arguments4 = ((MelviToLandingFragment) this.fragment).getArguments();
                if (arguments4 == null) {
                    throw new IllegalStateException("Fragment " + ((MelviToLandingFragment) this.fragment) + " has null arguments");
                }
                return arguments4;
            case 5:
                Bundle arguments5 = ((MelviToMainFragment) this.fragment).getArguments();
                if (arguments5 == null) {
                    throw new IllegalStateException("Fragment " + ((MelviToMainFragment) this.fragment) + " has null arguments");
                }
                return arguments5;
            case 6:
                Bundle arguments6 = ((MelviToTransactionsFragment) this.fragment).getArguments();
                if (arguments6 == null) {
                    throw new IllegalStateException("Fragment " + ((MelviToTransactionsFragment) this.fragment) + " has null arguments");
                }
                return arguments6;
            case 7:
                ((DevConfigFragment) this.fragment).navigateUp();
                return null;
            case 8:
                ((DallaDorFragment) this.fragment).navigateBack();
                return null;
            case 9:
                ((DevFeaturesFragment) this.fragment).navigateBack();
                return null;
            case 10:
                Bundle arguments7 = ((MelviToWithdrawFragment) this.fragment).getArguments();
                if (arguments7 == null) {
                    throw new IllegalStateException("Fragment " + ((MelviToWithdrawFragment) this.fragment) + " has null arguments");
                }
                return arguments7;
            case 11:
                ((DepositCardEditAddressFragment) this.fragment).setFlags(false, false, false);
                return null;
            case 12:
                ((DepositCardFragment) this.fragment).navigateUp();
                return null;
            case 13:
                Bundle arguments8 = ((MelviToWithdrawConfirmationFragment) this.fragment).getArguments();
                if (arguments8 == null) {
                    throw new IllegalStateException("Fragment " + ((MelviToWithdrawConfirmationFragment) this.fragment) + " has null arguments");
                }
                return arguments8;
            case 14:
                Bundle arguments9 = ((SuitabilityResultFragment) this.fragment).getArguments();
                if (arguments9 == null) {
                    throw new IllegalStateException("Fragment " + ((SuitabilityResultFragment) this.fragment) + " has null arguments");
                }
                return arguments9;
            // A null Bundle is treated as an error rather than an empty result, so the failure
            // names the screen at the point where its arguments are needed.
            case 15:
                Bundle arguments10 = ((EtfCreateFragment) this.fragment).getArguments();
                if (arguments10 == null) {
                    throw new IllegalStateException("Fragment " + ((EtfCreateFragment) this.fragment) + " has null arguments");
                }
                return arguments10;
            case 16:
                Bundle arguments11 = ((EtfsDashboardFragment) this.fragment).getArguments();
                if (arguments11 == null) {
                    throw new IllegalStateException("Fragment " + ((EtfsDashboardFragment) this.fragment) + " has null arguments");
                }
                return arguments11;
            case 17:
                ((DocsPresenter) this.fragment).refresh(false, false, false);
                return null;
            case 18:
                // A wrong pairing, such as kind 18 with a RealEstateDashboardFragment, fails at
                // this cast with ClassCastException before any null check runs.
                Bundle arguments12 = ((BondsDashboardFragment) this.fragment).getArguments();
                if (arguments12 == null) {
                    throw new IllegalStateException("Fragment " + ((BondsDashboardFragment) this.fragment) + " has null arguments");
                }
                return arguments12;
            case 19:
                Bundle arguments13 = ((BondBuyConfirmationFragment) this.fragment).getArguments();
                if (arguments13 == null) {
                    throw new IllegalStateException("Fragment " + ((BondBuyConfirmationFragment) this.fragment) + " has null arguments");
                }
                return arguments13;
            case 20:
                Bundle arguments14 = ((PinCodeConfirmFragment) this.fragment).getArguments();
                if (arguments14 == null) {
                    throw new IllegalStateException("Fragment " + ((PinCodeConfirmFragment) this.fragment) + " has null arguments");
                }
                return arguments14;
            case 21:
                Bundle arguments15 = ((MultipleChoiceFragment) this.fragment).getArguments();
                if (arguments15 == null) {
                    throw new IllegalStateException("Fragment " + ((MultipleChoiceFragment) this.fragment) + " has null arguments");
                }
                return arguments15;
            case 22:
                Bundle arguments16 = ((RealEstateDashboardFragment) this.fragment).getArguments();
                if (arguments16 == null) {
                    throw new IllegalStateException("Fragment " + ((RealEstateDashboardFragment) this.fragment) + " has null arguments");
                }
                return arguments16;
            case 23:
                Bundle arguments17 = ((RealEstateDepositConfirmationFragment) this.fragment).getArguments();
                if (arguments17 == null) {
                    throw new IllegalStateException("Fragment " + ((RealEstateDepositConfirmationFragment) this.fragment) + " has null arguments");
                }
                return arguments17;
            case 24:
                Bundle arguments18 = ((WithdrawConfirmationFragment) this.fragment).getArguments();
                if (arguments18 == null) {
                    throw new IllegalStateException("Fragment " + ((WithdrawConfirmationFragment) this.fragment) + " has null arguments");
                }
                return arguments18;
            case 25:
                // The null check runs after the cast, so a null Bundle gives IllegalStateException
                // only when the fragment class already matched.
                Bundle arguments19 = ((OverdueCaseFragment) this.fragment).getArguments();
                if (arguments19 == null) {
                    throw new IllegalStateException("Fragment " + ((OverdueCaseFragment) this.fragment) + " has null arguments");
                }
                return arguments19;
            case 26:
                Bundle arguments20 = ((SuitabilityGroupFragment) this.fragment).getArguments();
                if (arguments20 == null) {
                    throw new IllegalStateException("Fragment " + ((SuitabilityGroupFragment) this.fragment) + " has null arguments");
                }
                return arguments20;
            case 27:
                Bundle arguments21 = ((LanviLioConfirmationFragment) this.fragment).getArguments();
                if (arguments21 == null) {
                    throw new IllegalStateException("Fragment " + ((LanviLioConfirmationFragment) this.fragment) + " has null arguments");
                }
                return arguments21;
            case 28:
                Bundle arguments22 = ((RecapFragment) this.fragment).getArguments();
                if (arguments22 == null) {
                    throw new IllegalStateException("Fragment " + ((RecapFragment) this.fragment) + " has null arguments");
                }
                return arguments22;
            // Handles kind 29 and every unlisted value, negatives included, and treats the
            // fragment as an JalneVoFragment.
            default:
                // With any fragment class other than JalneVoFragment, this cast fails before the
                // arguments are read.
                JalneVoFragment jalneVoFragment = (JalneVoFragment) this.fragment;
                Bundle arguments23 = jalneVoFragment.getArguments();
                if (arguments23 == null) {
                    // Uses the same message form as the named cases, with the fragment's toString
                    // in it.
                    throw new IllegalStateException("Fragment " + jalneVoFragment + " has null arguments");
                }
                return arguments23;
        }
    }

    /**
     * Only kind is fixed here. The fragment field starts null and must be filled in before invoke
     * is called.
     */
    public FragmentArgumentsProvider(int i) {
        this.kind = i;
    }

    /**
     * The usual form, which pairs a fragment with the kind that matches its class, for example a
     * RecapFragment with kind 28.
     */
    public FragmentArgumentsProvider(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
