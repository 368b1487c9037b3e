/*
 * Navigation action from the overview screen to the account statement screen, carrying one
 * required AccountStatementArgs under the key "args". The constructor stores the args in the map,
 * getArguments copies them into a Bundle for the navigation library, and equals, hashCode and
 * toString read them back through getArgs together with the fixed action id.
 */
package app.overview2;

import android.os.Bundle;
import android.os.Parcelable;

import com.pritatec.overview.ui.currency.statement.AccountStatementArgs;

import java.io.Serializable;
import java.util.HashMap;

import runtime.HashCombiner;

public final class OverviewToAccountStatementDirections implements androidx.navigation.NavDirections {
    /**
     * Keyed by argument name; the constructor leaves exactly one entry, "args".
     */
    public final HashMap arguments;

    @Override
    public int getActionId() {
        return R.id.action_overviewFragment_to_accountStatementFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("args")) {
            AccountStatementArgs accountStatementArgs = (AccountStatementArgs) this.arguments.get("args");
            // The check is made on the class, not on the value, so every call takes the same
            // branch; a null value also goes to putParcelable.
            if (Parcelable.class.isAssignableFrom(AccountStatementArgs.class) || accountStatementArgs == null) {
                result.putParcelable("args", (Parcelable) Parcelable.class.cast(accountStatementArgs));
            } else if (Serializable.class.isAssignableFrom(AccountStatementArgs.class)) {
                result.putSerializable("args", (Serializable) Serializable.class.cast(accountStatementArgs));
            } else {
                throw new UnsupportedOperationException(AccountStatementArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    public OverviewToAccountStatementDirections(AccountStatementArgs args) {
        this.arguments = new HashMap();
        // A null args throws IllegalArgumentException, so construction never stores a null entry.
        if (args != null) {
            this.arguments.put("args", args);
            return;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    public AccountStatementArgs getArgs() {
        return (AccountStatementArgs) this.arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OverviewToAccountStatementDirections that = (OverviewToAccountStatementDirections) object;
        // If only one side has the key, the two are unequal, even when both getArgs calls would
        // return null.
        if (this.arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null) {
            if (!getArgs().equals(that.getArgs())) {
                return false;
            }
        } else if (that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the args hash, or 0 when args is null, with the action id through HashCombiner, so
        // instances that are equal also hash alike.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_overviewFragment_to_accountStatementFragment);
    }

    @Override
    public String toString() {
        return "ActionOverviewFragmentToAccountStatementFragment(actionId=" + getActionId() + "){" + "args=" + getArgs() + "}";
    }
}
