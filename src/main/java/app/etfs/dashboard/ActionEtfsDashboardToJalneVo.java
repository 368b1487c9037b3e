/*
 * Navigation action from the ETF dashboard to the JalneVo screen, carrying a required JalneVoArgs
 * under "args". getArguments packs it into a Bundle as Parcelable or Serializable, depending on
 * the declared class. equals and hashCode compare only that argument.
 */
package app.etfs.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.etfs.ui.invest.sell.JalneVoArgs;

import java.io.Serializable;
import java.util.HashMap;

import W.a_2;

public final class ActionEtfsDashboardToJalneVo implements NavDirections {

    public final HashMap arguments = new HashMap();

    public ActionEtfsDashboardToJalneVo(JalneVoArgs jalneVoArgs) {
        // A null argument throws IllegalArgumentException, so "args" is always present and
        // non-null for instances built here.
        if (jalneVoArgs != null) {
            this.arguments.put("args", jalneVoArgs);
            return;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_etfsDashboardFragment_to_jalneVoFragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            JalneVoArgs jalneVoArgs = (JalneVoArgs) this.arguments.get("args");
            // The check uses JalneVoArgs.class rather than the runtime value, so the outcome is
            // fixed for the type. A Parcelable type always goes to putParcelable.
            if (!Parcelable.class.isAssignableFrom(JalneVoArgs.class) && jalneVoArgs != null) {
                if (Serializable.class.isAssignableFrom(JalneVoArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(jalneVoArgs));
                } else {
                    // This is raised only when JalneVoArgs implements neither interface, at the
                    // time the bundle is built.
                    throw new UnsupportedOperationException(JalneVoArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(jalneVoArgs));
            }
        }
        return bundle;
    }

    public final JalneVoArgs getArgs() {
        return (JalneVoArgs) this.arguments.get("args");
    }

    @Override
    public final int hashCode() {
        // The argument's hash is mixed with the constant action id, so equal args give equal
        // hashes, which is consistent with equals.
        return a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_etfsDashboardFragment_to_jalneVoFragment);
    }

    @Override
    public final String toString() {
        return "ActionEtfsDashboardFragmentToJalneVoFragment(actionId=2131361935){args=" + getArgs() + "}";
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionEtfsDashboardToJalneVo.class == obj.getClass()) {
            ActionEtfsDashboardToJalneVo actionEtfsDashboardToJalneVo = (ActionEtfsDashboardToJalneVo) obj;
            // Key presence is compared first, so an instance missing "args" never equals one that
            // has it, even if both values read as null.
            if (this.arguments.containsKey("args") != actionEtfsDashboardToJalneVo.arguments.containsKey("args")) {
                return false;
            }
            // The comparison is null-safe and otherwise delegates to JalneVoArgs.equals.
            if (getArgs() == null ? actionEtfsDashboardToJalneVo.getArgs() != null : !getArgs().equals(actionEtfsDashboardToJalneVo.getArgs())) {
                return false;
            }
            return true;
        }
        return false;
    }
}
