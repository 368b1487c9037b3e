/*
 * Describes the navigation action to the bonds landing screen, which carries one required
 * BondsArgs argument. The constructor keeps the argument in the arguments map under "args", and
 * getArguments copies it into a Bundle. equals, hashCode and toString all read it back through
 * getArgs, so actions with equal args compare and hash alike.
 */
package app.bonds2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.bonds.ui.BondsArgs;

import java.io.Serializable;
import java.util.HashMap;

import runtime.HashCombiner;

public class ActionBondsMainToBondsLanding implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionBondsMainToBondsLanding(BondsArgs args) {
        // Null is refused here, so every constructed action starts with the key "args" present.
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("args", args);
        }
    }

    public int getActionId() {
        return R.id.action_bondsMain_to_bonds_landing;
    }

    public BondsArgs getArgs() {
        return (BondsArgs) this.arguments.get("args");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ActionBondsMainToBondsLanding.class == o.getClass()) {
            ActionBondsMainToBondsLanding that = (ActionBondsMainToBondsLanding) o;
            // True when exactly one of the maps contains the key, which already makes the two
            // actions unequal.
            boolean xor = this.arguments.containsKey("args") != that.arguments.containsKey("args");
            if (xor) {
                return false;
            } else if (this.getArgs() != null ? !this.getArgs().equals(that.getArgs()) : that.getArgs() != null) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            Object argObj = this.arguments.get("args");
            // The branch depends only on the BondsArgs type. A null value, or a Parcelable type,
            // goes to putParcelable; otherwise the type must be Serializable, or an
            // UnsupportedOperationException is thrown.
            if (!Parcelable.class.isAssignableFrom(BondsArgs.class) && argObj != null) {
                if (!Serializable.class.isAssignableFrom(BondsArgs.class)) {
                    throw new UnsupportedOperationException(BondsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("args", (Serializable) Serializable.class.cast(argObj));
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(argObj));
            }
        }
        return bundle;
    }


    public int hashCode() {
        // Uses 0 for a null argument and combines it with the action id, matching what equals
        // compares.
        int elementCount = getArgs() != null ? getArgs().hashCode() : 0;
        return HashCombiner.combine(31, elementCount, 31, R.id.action_bondsMain_to_bonds_landing);
    }

    public String toString() {
        return "ActionBondsMainToBondsLanding(actionId=" + R.id.action_bondsMain_to_bonds_landing + "){args=" + this.getArgs() + "}";
    }
}
