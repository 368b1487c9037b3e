/*
 * Holds the fragment's single required navigation argument, a UserDO under the key "user", in a
 * raw HashMap. Instances come from fromBundle or fromSavedStateHandle, which read and validate
 * that key, or from Builder, and go back out through toBundle or toSavedStateHandle. Each of these
 * entry paths rejects a missing or null user with IllegalArgumentException, so getUser returns a
 * non-null value for any instance they produce. equals, hashCode and toString all read the value
 * through getUser.
 */
package com.pritatec.raf.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.pritatec.data.user.model.UserDO;

import java.io.Serializable;
import java.util.HashMap;

public class ReferFriendFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; "user" is the only key written.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private so instances are created only by the factories and Builder, which fill the map before
   * the instance is returned.
   */
  private ReferFriendFragmentArgs() {
  }

  private ReferFriendFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setUser calls on the Builder that supplied the map do not
    // change this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ReferFriendFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReferFriendFragmentArgs __result = new ReferFriendFragmentArgs();
    // Sets the class loader before reading so that unparceling the stored UserDO can find that
    // class.
    bundle.setClassLoader(ReferFriendFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("user")) {
      // Checks by reflection that UserDO is Parcelable or Serializable before the value is read,
      // failing with UnsupportedOperationException otherwise.
      if (!Parcelable.class.isAssignableFrom(UserDO.class) && !Serializable.class.isAssignableFrom(UserDO.class)) {
        throw new UnsupportedOperationException(UserDO.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The cast throws ClassCastException if the "user" entry holds some other type.
      UserDO user = (UserDO) bundle.get("user");
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("user", user);
    } else {
      // There is no default value, so an absent key fails rather than leaving the argument unset.
      throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ReferFriendFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ReferFriendFragmentArgs __result = new ReferFriendFragmentArgs();
    // Unlike fromBundle, no class loader is set and no type check is made; the value is only cast
    // and null-checked.
    if (savedStateHandle.contains("user")) {
      UserDO user = (UserDO) savedStateHandle.get("user");
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("user", user);
    } else {
      throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public UserDO getUser() {
    return (UserDO) arguments.get("user");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("user")) {
      UserDO user = (UserDO) arguments.get("user");
      // Parcelable is tried before Serializable; a null user also takes this branch, because
      // Class.cast(null) returns null and the cast cannot fail.
      if (Parcelable.class.isAssignableFrom(UserDO.class) || user == null) {
        __result.putParcelable("user", (Parcelable) Parcelable.class.cast(user));
      } else if (Serializable.class.isAssignableFrom(UserDO.class)) {
        __result.putSerializable("user", (Serializable) Serializable.class.cast(user));
      } else {
        throw new UnsupportedOperationException(UserDO.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle but writes into a new SavedStateHandle, whose "user" entry
    // fromSavedStateHandle can read back.
    if (arguments.containsKey("user")) {
      UserDO user = (UserDO) arguments.get("user");
      if (Parcelable.class.isAssignableFrom(UserDO.class) || user == null) {
        __result.set("user", (Parcelable) Parcelable.class.cast(user));
      } else if (Serializable.class.isAssignableFrom(UserDO.class)) {
        __result.set("user", (Serializable) Serializable.class.cast(user));
      } else {
        throw new UnsupportedOperationException(UserDO.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum.");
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
    ReferFriendFragmentArgs that = (ReferFriendFragmentArgs) object;
    // Key presence is compared first, so an instance whose map lacks "user" never equals one that
    // holds it, even when both getUser values are null.
    if (arguments.containsKey("user") != that.arguments.containsKey("user")) {
      return false;
    }
    // Value equality is delegated to UserDO.equals; two null users count as equal.
    if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the user's hash: a user hash of 5 gives 31 * 1 + 5 = 36, and a null
    // user gives 31.
    result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReferFriendFragmentArgs{"
        + "user=" + getUser()
        + "}";
  }

  /**
   * Mutable counterpart used to create instances or to copy one with a different user; build hands
   * its map to the private constructor, which copies it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ReferFriendFragmentArgs original) {
      // Copies the original's entries, so changes made here never reach the original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull UserDO user) {
      // The @NonNull annotation is not enforced at runtime, so null is rejected explicitly.
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
    }

    @NonNull
    public ReferFriendFragmentArgs build() {
      ReferFriendFragmentArgs result = new ReferFriendFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setUser(@NonNull UserDO user) {
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UserDO getUser() {
      return (UserDO) arguments.get("user");
    }
  }
}
