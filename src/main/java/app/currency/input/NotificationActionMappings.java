/*
 * Builds two lookup arrays once, when the class loads. They map positions of the ResultType and
 * NotificationAction enums to the case numbers 1 and 2, and every other slot keeps the default 0.
 * Each assignment sits in its own try block, so a constant missing at run time raises
 * NoSuchFieldError and leaves only that one slot at 0.
 */
package app.currency.input;

import android.os.Parcelable;

import com.pritatec.data.user.model.notifications.NotificationAction;

import model.ResultType;

// Switch tables for when-expressions over ResultType and NotificationAction.
public abstract class NotificationActionMappings {
   public static final int[] $EnumSwitchMapping$0;
   public static final int[] $EnumSwitchMapping$1;

   static {
      int[] resultTypeMapping = new int[ResultType.values().length];
      try {
         Parcelable.Creator<ResultType> creator = ResultType.CREATOR;
         resultTypeMapping[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         Parcelable.Creator<ResultType> creator = ResultType.CREATOR;
         resultTypeMapping[1] = 2;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = resultTypeMapping;
      // Indexed by ordinal, so each entry follows its constant wherever it sits in the enum.
      int[] actionMapping = new int[NotificationAction.values().length];
      try {
         actionMapping[NotificationAction.OPEN_LINK.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         actionMapping[NotificationAction.VERIFICATION_START.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$1 = actionMapping;
   }
}
