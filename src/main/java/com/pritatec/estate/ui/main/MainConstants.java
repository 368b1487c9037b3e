/*
 * Holds one static value, built once at class load from a lambda that calls RealEstateMainContent
 * with the composer and change flags.
 */
package com.pritatec.estate.ui.main;


public abstract class MainConstants {

  public static final e0.p_2 options;

  static {
    // The lambda returns Unit.INSTANCE so it matches Function2's Kotlin return type.
    kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> content = (composer, changed) -> { RealEstateMainContentKt.RealEstateMainContent(composer, changed); return kotlin.Unit.INSTANCE; };
    options = new e0.p_2(false, 159604558, content);
  }

}
