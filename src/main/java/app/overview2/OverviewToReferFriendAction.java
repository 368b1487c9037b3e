/*
 * Describes the navigation step from the overview screen to the refer-a-friend screen, carrying
 * one required UserDO under the key "user". The value is kept in a map. getArguments packs it into
 * a Bundle as a Parcelable or Serializable for the navigation library. equals, hashCode and
 * toString all read it through getUser together with the fixed action id.
 */
package app.overview2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.R;
import com.pritatec.data.user.model.UserDO;

import runtime.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings({"common"})
public final class OverviewToReferFriendAction implements NavDirections {
    // Keyed by argument name. Here the only key is "user", and getUser casts its value back.
    public final HashMap arguments = new HashMap();

    @SuppressWarnings({"common"})
    public OverviewToReferFriendAction(@androidx.annotation.NonNull UserDO user) {
        // A null user is rejected here, so getArguments normally always writes a "user" entry.
        if (user == null) {
            throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("user", user);
    }

    @Override
    @SuppressWarnings({"common"})
    public int getActionId() {
        return R.id.action_overviewFragment_to_referFriendFragment;
    }

    @SuppressWarnings({"common"})
    @androidx.annotation.NonNull
    public UserDO getUser() {
        return (UserDO) this.arguments.get("user");
    }

    @Override
    @SuppressWarnings({"common"})
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        OverviewToReferFriendAction that = (OverviewToReferFriendAction) object;
        // Instances differ if only one of them holds the "user" key, before the values are
        // compared.
        if (this.arguments.containsKey("user") != that.arguments.containsKey("user")) {
            return false;
        }
        if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
            return false;
        }

        return true;
    }

    @SuppressWarnings({"common"})
    @Override
    @androidx.annotation.NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("user")) {
            UserDO user = (UserDO) this.arguments.get("user");
            // The type test uses UserDO.class, not the value, so a null user is written with
            // putParcelable. The exception fires only for a class that is neither Parcelable nor
            // Serializable.
            if (Parcelable.class.isAssignableFrom(UserDO.class) || user == null) {
                __result.putParcelable("user", (Parcelable) Parcelable.class.cast(user));
            } else if (Serializable.class.isAssignableFrom(UserDO.class)) {
                __result.putSerializable("user", (Serializable) Serializable.class.cast(user));
            } else {
                throw new UnsupportedOperationException(UserDO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings({"common"})
    @Override
    public int hashCode() {
        // Uses 0 for a null user and folds in the action id, so equal users give equal hashes.
        return HashCombiner.combine(31, getUser() != null ? getUser().hashCode() : 0, 31, R.id.action_overviewFragment_to_referFriendFragment);
    }

    @Override
    @SuppressWarnings({"common"})
    public String toString() {
        return "ActionOverviewFragmentToReferFriendFragment(actionId=" + R.id.action_overviewFragment_to_referFriendFragment + "){"
                + "user=" + getUser()
                + "}";
    }
}
