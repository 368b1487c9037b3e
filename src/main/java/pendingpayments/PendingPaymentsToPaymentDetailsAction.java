/*
 * Navigation action from pending payments to the details of one pending payment. It carries one
 * PendingPaymentDetailsArgs value under the key "args" in a mutable map. The navigation library
 * reads the fixed action id and the Bundle that getArguments builds from that map. Equals and
 * hashCode use only the stored value and the action id, so actions built from equal args compare
 * and hash alike.
 */
package pendingpayments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.problem.payments.pending.details.PendingPaymentDetailsArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class PendingPaymentsToPaymentDetailsAction implements NavDirections {
    public final HashMap arguments = new HashMap<>();

    public PendingPaymentsToPaymentDetailsAction(PendingPaymentDetailsArgs args) {
        // Null is rejected here, so after construction the map holds a non-null value unless
        // callers change the public map.
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        arguments.put("args", args);
    }

    @Override
    public final int getActionId() {
        return R.id.action_pending_payments_to_payment_details;
    }

    public final PendingPaymentDetailsArgs getArgs() {
        return (PendingPaymentDetailsArgs) arguments.get("args");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class clazz = o.getClass();
            if (PendingPaymentsToPaymentDetailsAction.class == clazz) {
                PendingPaymentsToPaymentDetailsAction other = (PendingPaymentsToPaymentDetailsAction) o;
                // A missing key and a key holding null are treated as different, so key presence
                // is compared before the values.
                if (arguments.containsKey("args") != other.arguments.containsKey("args")) {
                    return false;
                }
                if (getArgs() != null ? !getArgs().equals(other.getArgs()) : other.getArgs() != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap arguments = this.arguments;
        if (arguments.containsKey("args")) {
            PendingPaymentDetailsArgs args = (PendingPaymentDetailsArgs) arguments.get("args");
            // The Bundle method is chosen from the declared class, not the runtime value. A
            // Parcelable type always uses putParcelable. A type that is only Serializable uses
            // putSerializable and returns at once. A type that is neither throws
            // UnsupportedOperationException for a non-null value.
            if (!Parcelable.class.isAssignableFrom(PendingPaymentDetailsArgs.class) && args != null) {
                if (!Serializable.class.isAssignableFrom(PendingPaymentDetailsArgs.class)) {
                    throw new UnsupportedOperationException(PendingPaymentDetailsArgs.class.getName()
                            .concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
                return bundle;
            }
            bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
        }
        // Empty only if "args" was removed from the map after construction.
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Built from the same args value that equals compares, with 0 for null, plus the action
        // id, so equal actions get equal hashes.
        return W.a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_pending_payments_to_payment_details);
    }

    @Override
    public final String toString() {
        return "ActionPendingPaymentsFragmentToPendingPaymentDetailsFragment(actionId=2131361988){args=" + getArgs() + "}";
    }
}
