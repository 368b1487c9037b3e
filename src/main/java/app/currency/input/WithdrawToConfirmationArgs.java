/*
 * Navigation directions for one action that carries a WithdrawTransactionDO under the key
 * "withdrawTransaction". The constructor stores the value in the arguments map, and every other
 * method reads it back from there. getArguments copies it into a Bundle, while equals, hashCode
 * and toString compare or print it together with the fixed action.
 */
package app.currency.input;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.money.network.model.WithdrawTransactionDO;

import runtime.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Directions carrying one required withdrawTransaction. The fixed id returned by getActionId() also feeds
 * hashCode and toString, so all three must change together.
 */
public final class WithdrawToConfirmationArgs implements NavDirections {
    public final HashMap arguments = new HashMap<>();

    public WithdrawToConfirmationArgs(WithdrawTransactionDO withdrawTransaction) {
        // Null is refused at construction, before any Bundle can be built from the map.
        if (withdrawTransaction == null) {
            throw new IllegalArgumentException("Argument \"withdrawTransaction\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("withdrawTransaction", withdrawTransaction);
    }

    @Override
    public final int getActionId() {
        return R.id.action_withdraw_to_confirmation;
    }

    public final WithdrawTransactionDO getWithdrawTransaction() {
        return (WithdrawTransactionDO) this.arguments.get("withdrawTransaction");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || WithdrawToConfirmationArgs.class != object.getClass()) {
            return false;
        }
        WithdrawToConfirmationArgs other = (WithdrawToConfirmationArgs) object;
        // Key presence is compared first, so an instance whose map lost the key differs from one
        // that still holds it, even though both values would read as null.
        if (this.arguments.containsKey("withdrawTransaction") != other.arguments.containsKey("withdrawTransaction")) {
            return false;
        }
        // Values are compared with equals, and two null values count as equal.
        if (getWithdrawTransaction() != null) {
            if (!getWithdrawTransaction().equals(other.getWithdrawTransaction())) {
                return false;
            }
        } else if (other.getWithdrawTransaction() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("withdrawTransaction")) {
            WithdrawTransactionDO withdrawTransaction = (WithdrawTransactionDO) this.arguments.get("withdrawTransaction");
            // The check uses the declared class, not the instance. A Parcelable type goes to
            // putParcelable, a Serializable-only type goes to putSerializable, and a type that is
            // neither throws. A null value fails this condition and is stored as null through
            // putParcelable.
            if (!Parcelable.class.isAssignableFrom(WithdrawTransactionDO.class) && withdrawTransaction != null) {
                if (!Serializable.class.isAssignableFrom(WithdrawTransactionDO.class)) {
                    throw new UnsupportedOperationException(WithdrawTransactionDO.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("withdrawTransaction", (Serializable) Serializable.class.cast(withdrawTransaction));
                return bundle;
            }
            bundle.putParcelable("withdrawTransaction", (Parcelable) Parcelable.class.cast(withdrawTransaction));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // A null transaction contributes 0, which matches equals treating two nulls as equal.
        if (getWithdrawTransaction() != null) {
            i = getWithdrawTransaction().hashCode();
        }
        return HashCombiner.combine(31, i, 31, R.id.action_withdraw_to_confirmation);
    }

    @Override
    public final String toString() {
        return "ActionWithdrawFragmentToWithdrawConfirmationFragment(actionId=2131362045){withdrawTransaction=" + getWithdrawTransaction() + "}";
    }
}
