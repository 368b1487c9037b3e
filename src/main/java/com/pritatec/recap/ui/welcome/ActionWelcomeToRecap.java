/*
 * Describes the navigation from the welcome screen to the recap screen as an action id plus one
 * required RecapArgs stored under "args". The constructor rejects a null value, and getArguments
 * turns the stored value into a fresh Bundle for the destination. equals compares the stored
 * value, while hashCode and toString also take in the action id.
 */
package com.pritatec.recap.ui.welcome;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.recap.R;
import com.pritatec.recap.ui.recap.RecapArgs;

import java.io.Serializable;
import java.util.HashMap;

import runtime.HashCombiner;

public final class ActionWelcomeToRecap implements NavDirections {
    /**
     * The constructor puts a non-null RecapArgs here under "args"; getArgs, getArguments, equals
     * and hashCode all read it from this map.
     */
    public final HashMap arguments;

    public ActionWelcomeToRecap(RecapArgs recapArgs) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The map is already assigned at this point, but throwing aborts construction, so no
        // instance without a value is ever returned.
        if (recapArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("args", recapArgs);
    }

    @Override
    public final int getActionId() {
        // The navigation library looks up this resource id in the graph to find the destination to
        // open.
        return R.id.action_recapWelcomeFragment_to_recapFragment;
    }

    public final RecapArgs getArgs() {
        return (RecapArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionWelcomeToRecap actionWelcomeToRecap = (ActionWelcomeToRecap) obj;
        if (this.arguments.containsKey("args") != actionWelcomeToRecap.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null) {
            if (!getArgs().equals(actionWelcomeToRecap.getArgs())) {
                return false;
            }
        } else if (actionWelcomeToRecap.getArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        // Builds a new Bundle on every call; a null value would take the putParcelable branch and
        // be stored as null, as in the fragment args classes.
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("args")) {
            RecapArgs recapArgs = (RecapArgs) hashMap.get("args");
            if (Parcelable.class.isAssignableFrom(RecapArgs.class) || recapArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(recapArgs));
            } else if (Serializable.class.isAssignableFrom(RecapArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(recapArgs));
            } else {
                throw new UnsupportedOperationException(RecapArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Both the args hash (0 when null) and the action id are passed to HashCombiner.combine
        // along with two 31 constants, so equal args give equal hashes.
        return (HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_recapWelcomeFragment_to_recapFragment));
    }

    @Override
    public final String toString() {
        // The text names the action by its two fragments, then gives the numeric id and the args
        // value.
        return "ActionRecapWelcomeFragmentToRecapFragment(actionId=" + R.id.action_recapWelcomeFragment_to_recapFragment + "){args=" + getArgs() + "}";
    }
}
