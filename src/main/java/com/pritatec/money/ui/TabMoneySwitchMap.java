/*
 * Static table read by switch statements over Tab.Money, built once when the class loads.
 */
package com.pritatec.money.ui;

import com.pritatec.core.navigation.tabs.Tab;

// Maps Tab.Money constants to the case indices of switch statements.
public abstract class TabMoneySwitchMap {
  public static final int[] $EnumSwitchMapping$0;

  static {
    // Sized by values(), so every ordinal is a valid index; constants not set below keep 0.
    int[] mapping = new int[Tab.Money.values().length];
    // NoSuchFieldError is caught, so a missing constant leaves its slot at 0 instead of failing
    // class loading.
    try {
      mapping[Tab.Money.DEPOSIT.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      mapping[Tab.Money.WITHDRAW.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    $EnumSwitchMapping$0 = mapping;
  }
}
