/*
 * Static helpers that read typed values out of Bundles and Intents using the getParcelable
 * overloads that take a Class, plus two helpers that build empty package-manager flag objects and
 * one that casts to OnBackInvokedCallback. Each getter returns Object, so callers must cast the
 * result. A getter returns null when the key is absent, holds null or holds a value of another
 * class.
 */
package app.navigation.args;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;

import com.pritatec.core.navigation.tabs.Tab;
import com.pritatec.core.ui.pager.sliding.SlidingContentArgs;
import com.pritatec.docs.ui.DocsArgs;
import com.pritatec.docs.ui.agreements.AgreementsArgs;
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs;
import com.pritatec.invest.strategy.ui.creation.success.StrategyCreatedArgs;
import com.pritatec.money.ui.deposit.card.Address;
import com.pritatec.money.ui.deposit.card.DepositCardEditAddressArgs;
import com.pritatec.recap.ui.recap.story.StoryArgs;
import com.pritatec.suitability.ui.step.multiple.MultipleChoiceArgs;
import com.pritatec.suitability.ui.web.SuitabilityWebArgs;

public abstract class BundleArgsExtractor {
    /**
     * For example, a bundle without "KEY_MONEY_TAB" yields null rather than an exception.
     */
    public static Object getMoneyTab(Bundle bundle) {
        return bundle.getParcelable("KEY_MONEY_TAB", Tab.Money.class);
    }

    public static Object getDepositCardEditAddressArgs(Bundle bundle) {
        return bundle.getParcelable("args", DepositCardEditAddressArgs.class);
    }

    public static Object getEditAddress(Bundle bundle) {
        return bundle.getParcelable("editAddressKey", Address.class);
    }

    public static Object getDradaNorTarget(Bundle bundle) {
        return bundle.getParcelable("AUTOMATED_STRATEGY_TARGET_KEY", SlidingDradaNorCreationArgs.Target.class);
    }

    /**
     * of(0L) sets no flag bits, so queries using these flags request only default information.
     */
    public static PackageManager.ApplicationInfoFlags defaultApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    /**
     * This is a plain cast: an object that does not implement OnBackInvokedCallback throws
     * ClassCastException here.
     */
    public static OnBackInvokedCallback toOnBackInvokedCallback(Object object) {
        return (OnBackInvokedCallback) object;
    }

    /**
     * This reads from the Intent's extras, not from a Bundle, and also gives null when the extra
     * is missing or not a Messenger.
     */
    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getMultipleChoiceArgs(Bundle bundle) {
        return bundle.getParcelable("KEY_MULTIPLE_CHOICE_ARGS", MultipleChoiceArgs.class);
    }

    public static Object getSuitabilityWebArgs(Bundle bundle) {
        // "KEY_ARGS" is shared by this getter, getDocsArgs and getAgreementsArgs. A bundle holding
        // one of these types returns null from the other two because of the class check.
        return bundle.getParcelable("KEY_ARGS", SuitabilityWebArgs.class);
    }

    public static Object getDocsArgs(Bundle bundle) {
        return bundle.getParcelable("KEY_ARGS", DocsArgs.class);
    }

    public static Object getStrategyCreatedArgs(Bundle bundle) {
        return bundle.getParcelable("KEY_STRATEGY_CREATED", StrategyCreatedArgs.class);
    }

    public static Object getDepositRankStoryArgs(Bundle bundle) {
        // The Rank and Total deposit story args use separate keys, so both can sit in one bundle
        // without clashing.
        return bundle.getParcelable("STORY_DEPOSIT_RANK_FRAGMENT_KEY", StoryArgs.Deposit.Rank.class);
    }

    public static Object getDepositTotalStoryArgs(Bundle bundle) {
        return bundle.getParcelable("STORY_DEPOSIT_TOTAL_FRAGMENT_KEY", StoryArgs.Deposit.Total.class);
    }

    public static Object getAgreementsArgs(Bundle bundle) {
        return bundle.getParcelable("KEY_ARGS", AgreementsArgs.class);
    }

    public static Object getFinishStoryArgs(Bundle bundle) {
        return bundle.getParcelable("STORY_FINISH_FRAGMENT_KEY", StoryArgs.Finish.class);
    }

    public static Object getDradaNorIntroArgs(Bundle bundle) {
        // The four automated strategy getters each use their own key and their own nested args
        // class.
        return bundle.getParcelable("AUTOMATED_STRATEGY_INTRO_KEY", SlidingDradaNorCreationArgs.Intro.class);
    }

    public static Object getInvestmentPerLoanArgs(Bundle bundle) {
        return bundle.getParcelable("AUTOMATED_STRATEGY_INVESTMENT_PER_LOAN_KEY", SlidingDradaNorCreationArgs.InvestmentPerLoan.class);
    }

    public static Object getDradaNorNameArgs(Bundle bundle) {
        return bundle.getParcelable("AUTOMATED_STRATEGY_NAME_KEY", SlidingDradaNorCreationArgs.Name.class);
    }

    public static Object getSlidingContentArgs(Bundle bundle) {
        return bundle.getParcelable("KEY_SLIDING_CONTENT_ARGS", SlidingContentArgs.class);
    }
}
