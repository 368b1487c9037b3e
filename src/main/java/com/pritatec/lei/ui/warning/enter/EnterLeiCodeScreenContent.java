/*
 * Renders the enter-LEI-code screen in Compose: it collects the fragment's view-model UI state as
 * Compose State and hands it, with three callbacks bound to the fragment, to
 * AppUtilsKt.warningEnterScreen. Each callback is remembered in its own replace group keyed by the
 * fragment, so it is rebuilt only on first composition or when the fragment changes. The groups
 * must run in the same order on every composition, because Compose matches remembered slots by
 * position.
 */
package com.pritatec.lei.ui.warning.enter;

import androidx.compose.runtime.State;
import runtime.ComposerEmpty;
import androidx.compose.runtime.Composer;

import app.common.AppUtilsKt;


import state.StateCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnterLeiCodeScreenContent implements Function2 {
   public final EnterLeiCodeFragment fragment;

   public EnterLeiCodeScreenContent(EnterLeiCodeFragment fragment) {
      this.fragment = fragment;
   }

   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      boolean shouldCompose;
      // Skips recomposition when nothing changed and the composer allows skipping.
      if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
         shouldCompose = false;
      } else {
         shouldCompose = true;
      }

      if (shouldCompose) {
         EnterLeiCodeFragment fragment = this.fragment;
         State uiState = StateCollector.collectAsState(fragment.getViewModel().getUiState(), composer);
         Composer composerImpl = (Composer) composer;
         composerImpl.startReplaceGroup(5004770);
         boolean fragmentChanged = composerImpl.changed(fragment);
         Object remembered = composerImpl.rememberedValue();
         Object empty = ComposerEmpty.EMPTY;
         // ComposerEmpty.EMPTY marks a slot with nothing remembered yet, so the first composition
         // always creates the action.
         if (fragmentChanged || remembered == empty) {
            // The second argument selects the action this instance runs; 1 is used for onNavigate
            // and 2 below for onClick.
            remembered = new EnterLeiCodeActions(fragment, 1);
            composerImpl.updateRememberedValue(remembered);
         }

         Function0 onNavigate = (Function0) remembered;
         composerImpl.endReplaceGroup();
         EnterLeiCodeUiState state = (EnterLeiCodeUiState) uiState.getValue();
         composerImpl.startReplaceGroup(5004770);
         fragmentChanged = composerImpl.changed(fragment);
         remembered = composerImpl.rememberedValue();
         if (fragmentChanged || remembered == empty) {
            remembered = new EnterLeiCodeActions(fragment, 2);
            composerImpl.updateRememberedValue(remembered);
         }

         Function0 onClick = (Function0) remembered;
         composerImpl.endReplaceGroup();
         composerImpl.startReplaceGroup(5004770);
         fragmentChanged = composerImpl.changed(fragment);
         remembered = composerImpl.rememberedValue();
         if (fragmentChanged || remembered == empty) {
            // The only one-argument callback, used as the value-change handler inside Clicks.
            remembered = new LeiCodeConfirmAction(fragment);
            composerImpl.updateRememberedValue(remembered);
         }

         Function1 onValueChange = (Function1) remembered;
         composerImpl.endReplaceGroup();
         // onClick and onValueChange travel together in Clicks, while onNavigate and the current
         // state are passed directly.
         AppUtilsKt.warningEnterScreen(onNavigate, state, new Clicks(onClick, onValueChange), composerImpl, 0);
      } else {
         ((Composer) composer).skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
