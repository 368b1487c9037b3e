/*
 * Navigation direction to the LanviLio confirmation screen that carries one
 * LanviLioConfirmationArgs value under the key "args". getArguments turns it into a Bundle, and
 * equals compares only that value.
 */
package com.pritatec.etfs.ui.invest.buy;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.etfs.R;
import com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationArgs;

import java.io.Serializable;
import java.util.HashMap;

import hashing.HashCodes;

public final class LanviLioToConfirmationAction implements NavDirections {
   /**
    * getArgs and getArguments both read the "args" entry that the constructor stores, and that
    * entry may hold null.
    */
   public final HashMap values = new HashMap();

   public LanviLioToConfirmationAction(LanviLioConfirmationArgs args) {
      this.values.put("args", args);
   }

   @Override
   public int getActionId() {
      return R.id.action_lanviLioFragment_to_lanviLioConfirmationFragment;
   }

   public LanviLioConfirmationArgs getArgs() {
      return (LanviLioConfirmationArgs)this.values.get("args");
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && LanviLioToConfirmationAction.class == other.getClass()) {
         LanviLioToConfirmationAction that = (LanviLioToConfirmationAction)other;
         // Key presence is checked first, so an action without "args" never equals one that has
         // it, even when that entry is null.
         if (this.values.containsKey("args") != that.values.containsKey("args")) {
            return false;
         } else if (this.getArgs() != null) {
            return this.getArgs().equals(that.getArgs());
         } else {
            return that.getArgs() == null ? true : false;
         }
      } else {
         return false;
      }
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.values.containsKey("args")) {
         LanviLioConfirmationArgs args = (LanviLioConfirmationArgs)this.values.get("args");
         // These class tests depend only on the type, so the same branch is taken every call. A
         // null args is always stored as a null Parcelable.
         if (Parcelable.class.isAssignableFrom(LanviLioConfirmationArgs.class) || args == null) {
            bundle.putParcelable("args", (Parcelable)Parcelable.class.cast(args));
            return bundle;
         }

         // Reached only for a non-null args whose class is not Parcelable.
         if (!Serializable.class.isAssignableFrom(LanviLioConfirmationArgs.class)) {
            throw new UnsupportedOperationException(LanviLioConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }

         bundle.putSerializable("args", (Serializable)Serializable.class.cast(args));
      }

      return bundle;
   }

   @Override
   public int hashCode() {
      int argsHash;
      if (this.getArgs() != null) {
         argsHash = this.getArgs().hashCode();
      } else {
         argsHash = 0;
      }

      return HashCodes.combine(31, argsHash, 31, R.id.action_lanviLioFragment_to_lanviLioConfirmationFragment);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("ActionLanviLioFragmentToLanviLioConfirmationFragment(actionId=");
      builder.append("2131361928");
      builder.append("){args=");
      builder.append(this.getArgs());
      builder.append("}");
      return builder.toString();
   }
}
