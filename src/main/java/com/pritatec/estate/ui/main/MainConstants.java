package com.pritatec.estate.ui.main;

import compose.ComposableLambda;

public abstract class MainConstants {

  /**
   * Created once in the static initializer around the shared content singleton.
   */
  public static final ComposableLambda options;

  static {
    RealEstateMainContent content = RealEstateMainContent.INSTANCE;
    options = new ComposableLambda(false, 159604558, content);
  }

}
