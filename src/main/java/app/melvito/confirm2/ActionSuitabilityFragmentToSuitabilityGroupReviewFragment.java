/*
 * Builds the navigation action action_suitability_to_suitability_group_review with one
 * SuitabilityGroupReviewArgs stored in argumentMap under "args". getArguments converts that entry
 * into a Bundle, choosing Parcelable or Serializable storage by the argument class, and equality
 * and hashing look only at the stored value.
 */
package app.melvito.confirm2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.suitability.ui.group.review.SuitabilityGroupReviewArgs;

import runtime.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionSuitabilityFragmentToSuitabilityGroupReviewFragment implements NavDirections {
    public final HashMap argumentMap = new HashMap();

    /**
     * Passing null still creates the "args" entry, which getArguments later writes as a null
     * Parcelable.
     */
    public ActionSuitabilityFragmentToSuitabilityGroupReviewFragment(SuitabilityGroupReviewArgs args) {
        argumentMap.put("args", args);
    }

    @Override
    public int getActionId() {
        return R.id.action_suitability_to_suitability_group_review;
    }

    public SuitabilityGroupReviewArgs getArgs() {
        return (SuitabilityGroupReviewArgs) argumentMap.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionSuitabilityFragmentToSuitabilityGroupReviewFragment that = (ActionSuitabilityFragmentToSuitabilityGroupReviewFragment) object;
        // A missing key and a stored null both read as null through getArgs, so presence is
        // compared separately.
        if (argumentMap.containsKey("args") != that.argumentMap.containsKey("args")) {
            return false;
        }
        if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_suitability_to_suitability_group_review);
    }

    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (argumentMap.containsKey("args")) {
            SuitabilityGroupReviewArgs args = (SuitabilityGroupReviewArgs) argumentMap.get("args");
            // The class test is static, so for a non-null value the declared type fixes the
            // branch; a null value bypasses the test and lands in putParcelable.
            if (Parcelable.class.isAssignableFrom(SuitabilityGroupReviewArgs.class) || args == null) {
                __outBundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(SuitabilityGroupReviewArgs.class)) {
                __outBundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                // Reached only for a non-null value of a class that is neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(SuitabilityGroupReviewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @Override
    public String toString() {
        return "ActionSuitabilityFragmentToSuitabilityGroupReviewFragment(actionId=" + getActionId() + "){"
                + "args=" + getArgs()
                + "}";
    }
}
