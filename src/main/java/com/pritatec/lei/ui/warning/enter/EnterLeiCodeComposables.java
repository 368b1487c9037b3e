package com.pritatec.lei.ui.warning.enter;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class EnterLeiCodeComposables {
   public static final ComposableLambda composable;

   static {
      WarningTextContent content = WarningTextContent.INSTANCE;
      // Created once when the class loads and shared by all compositions.
      composable = new ComposableLambda(false, -1468314808, content);
   }
}
