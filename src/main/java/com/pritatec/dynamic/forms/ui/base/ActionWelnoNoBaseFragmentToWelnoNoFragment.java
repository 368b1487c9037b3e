/*
 * Describes one navigation action that carries a required WelnoNoArgs value. The constructor
 * stores the value under "args", getActionId returns the fixed action id, and getArguments packs
 * the value into a Bundle under the same key, choosing Parcelable or Serializable storage by the
 * type of WelnoNoArgs. This lets a reader such as WelnoNoFragmentArgs.fromBundle find the value
 * under "args".
 */
package com.pritatec.dynamic.forms.ui.base;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.pritatec.dynamic.forms.R;
import com.pritatec.dynamic.forms.ui.WelnoNoArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionWelnoNoBaseFragmentToWelnoNoFragment implements NavDirections {
    @SuppressWarnings("arguments")
    @NonNull
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionWelnoNoBaseFragmentToWelnoNoFragment(@NonNull WelnoNoArgs args) {
        // Throws at construction, so an action is never created without a value.
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("args", args);
    }

    @SuppressWarnings({"unchecked", "TryFinallyCanBeTryWithResources"})
    @NonNull
    public WelnoNoArgs getArgs() {
        return (WelnoNoArgs) arguments.get("args");
    }

    @Override
    public int getActionId() {
        // Same generated id for every instance, so it adds the same term to every hash.
        return R.id.actionWelnoNoBaseFragmentToWelnoNoFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("args")) {
            WelnoNoArgs args = (WelnoNoArgs) arguments.get("args");
            // A null value would take this branch, because Parcelable.class.cast(null) returns
            // null.
            if (Parcelable.class.isAssignableFrom(WelnoNoArgs.class) || args == null) {
                __result.putParcelable("args", Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(WelnoNoArgs.class)) {
                __result.putSerializable("args", Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(WelnoNoArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionWelnoNoBaseFragmentToWelnoNoFragment that = (ActionWelnoNoBaseFragmentToWelnoNoFragment) object;
        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        // Compares the stored values with WelnoNoArgs.equals; the action id needs no check because
        // it is identical for every instance.
        if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        // With args hashing to 7, the result is (31 * 1 + 7) * 31 + actionId, which is 1178 plus
        // the id.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionWelnoNoBaseFragmentToWelnoNoFragment(actionId=" + getActionId() + "){"
                + "args=" + getArgs()
                + "}";
    }
}
