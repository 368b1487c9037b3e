/*
 * Carries a non-null FaqListArgs from the strategy overview to the FAQ list destination.
 * getActionId names the navigation route, and getArguments packs the args into a fresh Bundle
 * under "args" for the destination to read back. equals and hashCode depend only on those args and
 * this class.
 */
package com.pritatec.invest.strategy.ui.overview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.faq.ui.list.FaqListArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class StrategyOverviewToFaqListAction implements NavDirections {

    /**
     * This class only ever puts "args" here, but the map is public, so outside writes would change
     * the Bundle and equality.
     */
    public final HashMap arguments = new HashMap();

    public StrategyOverviewToFaqListAction(FaqListArgs faqListArgs) {
        // Null is refused with IllegalArgumentException, so the map starts with a non-null value.
        if (faqListArgs != null) {
            this.arguments.put("args", faqListArgs);
            return;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_strategy_overview_to_faq_list;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("args")) {
            FaqListArgs faqListArgs = (FaqListArgs) hashMap.get("args");
            // The Parcelable test runs on FaqListArgs.class, not on the instance. A null value is
            // still written, as a null parcelable.
            if (Parcelable.class.isAssignableFrom(FaqListArgs.class) || faqListArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(faqListArgs));
            } else if (Serializable.class.isAssignableFrom(FaqListArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(faqListArgs));
            } else {
                throw new UnsupportedOperationException(FaqListArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public final FaqListArgs getArgs() {
        return (FaqListArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StrategyOverviewToFaqListAction strategyOverviewToFaqListAction = (StrategyOverviewToFaqListAction) obj;
        if (this.arguments.containsKey("args") != strategyOverviewToFaqListAction.arguments.containsKey("args")) {
            return false;
        }
        // When this side holds args, the result is their equals. When it holds null, the other
        // side must hold null too.
        if (getArgs() != null) {
            return getArgs().equals(strategyOverviewToFaqListAction.getArgs());
        }
        if (strategyOverviewToFaqListAction.getArgs() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: args hashing to 10 give (10 + 31) * 31 + id = 1271 + id.
        return ((getArgs() != null ? getArgs().hashCode() : 0) + 31) * 31 + getActionId();
    }

    @Override
    public final String toString() {
        return "ActionStrategyOverviewFragmentToFaqListFragment(actionId=2131362023){args=" + getArgs() + "}";
    }
}
