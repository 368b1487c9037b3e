/*
 * Holds one static composable lambda, built once at class load from the shared WarningTextContent
 * singleton, which draws the warning text.
 */
package com.pritatec.lei.ui.warning.enter;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EnterLeiCodeComposables {
   public static final ComposableLambda composable;

   static {
      WarningTextContent content = WarningTextContent.INSTANCE;
      composable = ComposableLambdaKt.composableLambdaInstance(-1468314808, false, content);
   }
}
