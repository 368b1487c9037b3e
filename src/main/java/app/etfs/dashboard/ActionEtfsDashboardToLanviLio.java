/*
 * Navigation action from the ETF dashboard to the LanviLio screen, carrying a required
 * LanviLioArgs under "args". getArguments packs it into a Bundle as Parcelable or Serializable,
 * depending on the declared class. equals and hashCode use only that argument, since the action id
 * is constant.
 */
package app.etfs.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.etfs.ui.invest.buy.LanviLioArgs;

import java.io.Serializable;
import java.util.HashMap;

import W.a_2;

public final class ActionEtfsDashboardToLanviLio implements NavDirections {

    public final HashMap arguments = new HashMap();

    public ActionEtfsDashboardToLanviLio(LanviLioArgs lanviLioArgs) {
        // Null is refused with IllegalArgumentException, so every instance built here holds a
        // non-null LanviLioArgs.
        if (lanviLioArgs != null) {
            this.arguments.put("args", lanviLioArgs);
            return;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_etfsDashboardFragment_to_lanviLioFragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            LanviLioArgs lanviLioArgs = (LanviLioArgs) this.arguments.get("args");
            // The branch depends on LanviLioArgs.class, not on the value, so it is the same for
            // every call. Serializable is used only for a non-Parcelable type.
            if (!Parcelable.class.isAssignableFrom(LanviLioArgs.class) && lanviLioArgs != null) {
                if (Serializable.class.isAssignableFrom(LanviLioArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(lanviLioArgs));
                } else {
                    // This fires only if LanviLioArgs is neither Parcelable nor Serializable, and
                    // it happens when the bundle is requested.
                    throw new UnsupportedOperationException(LanviLioArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(lanviLioArgs));
            }
        }
        return bundle;
    }

    public final LanviLioArgs getArgs() {
        return (LanviLioArgs) this.arguments.get("args");
    }

    @Override
    public final int hashCode() {
        // A null argument would contribute 0. Otherwise the argument's hash is combined with the
        // fixed action id.
        return a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_etfsDashboardFragment_to_lanviLioFragment);
    }

    @Override
    public final String toString() {
        // The action id is written as a literal number, independent of the resource lookup used by
        // getActionId.
        return "ActionEtfsDashboardFragmentToLanviLioFragment(actionId=2131361933){args=" + getArgs() + "}";
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionEtfsDashboardToLanviLio.class == obj.getClass()) {
            ActionEtfsDashboardToLanviLio actionEtfsDashboardToLanviLio = (ActionEtfsDashboardToLanviLio) obj;
            // Instances differ when only one of them has the "args" key.
            if (this.arguments.containsKey("args") != actionEtfsDashboardToLanviLio.arguments.containsKey("args")) {
                return false;
            }
            // Two nulls are equal; otherwise LanviLioArgs.equals decides.
            if (getArgs() == null ? actionEtfsDashboardToLanviLio.getArgs() != null : !getArgs().equals(actionEtfsDashboardToLanviLio.getArgs())) {
                return false;
            }
            return true;
        }
        return false;
    }
}
