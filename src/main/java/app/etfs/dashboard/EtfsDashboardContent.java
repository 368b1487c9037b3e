/*
 * Builds the ETF dashboard screen as a composable lambda. On each non-skipped pass it reads the
 * dashboard state from the fragment's view model and remembers a set of click and callback lambdas
 * that capture the compose view or the fragment. It bundles them into Clicks and an ActionHolder,
 * then hands these, the state and the view model's retry subject to AppUiHelpers.ScreenScaffold.
 * Remembered lambdas are rebuilt only when a captured instance changes, so recompositions reuse
 * the same objects.
 */
package app.etfs.dashboard;

import W.l_2;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelLazy;

import app.bootstrap2.LazyProviders;
import app.ui.common.AppUiHelpers;
import app.ui.screen.ComposeViewAction;
import app.ui.screen.ComposeViewFunction;

import c2.d_2;

import clicks.Clicks;

import com.pritatec.etfs.ui.dashboard.EtfsDashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class EtfsDashboardContent implements Function2 {

    /**
     * The remembered lambdas below capture these two references; a different fragment or view
     * instance makes the affected lambdas be recreated.
     */
    public final EtfsDashboardFragment fragment;
    public final ComposeView composeView;

    public EtfsDashboardContent(EtfsDashboardFragment etfsDashboardFragment, ComposeView composeView) {
        this.fragment = etfsDashboardFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the Composer, and obj2 is the change bitmask, received as a Number.
        Composer composer = (Composer) obj;
        // Skip recomposition only when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
            EtfsDashboardFragment etfsDashboardFragment = fragment;
            // viewModel.getValue() is called twice below; ViewModelLazy caches the instance after
            // the first call, so both reads return the same view model.
            ViewModelLazy viewModel = etfsDashboardFragment.viewModel;
            // The state is obtained on every pass that is not skipped and passed to the scaffold
            // as it is.
            DashboardState state = (DashboardState) d_2.a(((EtfsDashboardViewModel) viewModel.getValue()).currentState, composer).getValue();
            e_2 retrySubject = ((EtfsDashboardViewModel) viewModel.getValue()).retrySubject;
            Composer composerImpl = (Composer) composer;
            // Each startReplaceGroup must be closed by endReplaceGroup before the next one opens.
            // Remembered slots are read by position, so reordering these groups or skipping one
            // conditionally would hand a lambda of the wrong kind to a later call site.
            composerImpl.startReplaceGroup(5004770);
            ComposeView composeView = this.composeView;
            boolean changed = composerImpl.changedInstance(composeView);
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = l_2.a;
            // On the first composition the slot matches the value held in empty, so a new
            // ComposeViewAction(composeView, 4) is stored. Later passes with the same composeView
            // find changed false and reuse the stored object.
            if (changed || rememberedValue == empty) {
                ComposeViewAction composeViewAction = new ComposeViewAction(composeView, 4);
                composerImpl.updateRememberedValue(composeViewAction);
                rememberedValue = composeViewAction;
            }
            Function0 primaryClick = (Function0) rememberedValue;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean changed2 = composerImpl.changedInstance(composeView);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                ComposeViewAction composeViewAction2 = new ComposeViewAction(composeView, 6);
                composerImpl.updateRememberedValue(composeViewAction2);
                rememberedValue2 = composeViewAction2;
            }
            Function0 secondaryClick = (Function0) rememberedValue2;
            composerImpl.endReplaceGroup();
            // Clicks is created anew on every pass, but it wraps the same two remembered lambdas
            // as long as composeView is unchanged.
            Clicks clicks = new Clicks(primaryClick, secondaryClick);
            composerImpl.startReplaceGroup(5004770);
            boolean changed3 = composerImpl.changedInstance(composeView);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (changed3 || rememberedValue3 == empty) {
                ComposeViewFunction composeViewFunction = new ComposeViewFunction(composeView, 6);
                composerImpl.updateRememberedValue(composeViewFunction);
                rememberedValue3 = composeViewFunction;
            }
            Function1 function1 = (Function1) rememberedValue3;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean changed4 = composerImpl.changedInstance(etfsDashboardFragment);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (changed4 || rememberedValue4 == empty) {
                DashboardCallback dashboardCallback = new DashboardCallback(etfsDashboardFragment, 2);
                composerImpl.updateRememberedValue(dashboardCallback);
                rememberedValue4 = dashboardCallback;
            }
            Function1 function12 = (Function1) rememberedValue4;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean changed5 = composerImpl.changedInstance(composeView);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (changed5 || rememberedValue5 == empty) {
                ComposeViewFunction composeViewFunction2 = new ComposeViewFunction(composeView, 7);
                composerImpl.updateRememberedValue(composeViewFunction2);
                rememberedValue5 = composeViewFunction2;
            }
            Function1 function13 = (Function1) rememberedValue5;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1633490746);
            // The bitwise | makes both changedInstance calls run. Each call consumes a slot, so
            // short-circuiting with || would shift the slot positions read afterwards.
            boolean changed6 = composerImpl.changedInstance(etfsDashboardFragment) | composerImpl.changedInstance(composeView);
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (changed6 || rememberedValue6 == empty) {
                // The two DashboardBuyHandler instances differ only in their final int, 0 here and
                // 1 further down, and both capture the fragment and the view.
                DashboardBuyHandler dashboardBuyHandler = new DashboardBuyHandler(etfsDashboardFragment, composeView, 0);
                composerImpl.updateRememberedValue(dashboardBuyHandler);
                rememberedValue6 = dashboardBuyHandler;
            }
            Function1 function14 = (Function1) rememberedValue6;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean changed7 = composerImpl.changedInstance(etfsDashboardFragment);
            Object rememberedValue7 = composerImpl.rememberedValue();
            if (changed7 || rememberedValue7 == empty) {
                DashboardCallback dashboardCallback2 = new DashboardCallback(etfsDashboardFragment, 3);
                composerImpl.updateRememberedValue(dashboardCallback2);
                rememberedValue7 = dashboardCallback2;
            }
            Function1 function15 = (Function1) rememberedValue7;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean changed8 = composerImpl.changedInstance(composeView);
            Object rememberedValue8 = composerImpl.rememberedValue();
            if (changed8 || rememberedValue8 == empty) {
                ComposeViewFunction composeViewFunction3 = new ComposeViewFunction(composeView, 8);
                composerImpl.updateRememberedValue(composeViewFunction3);
                rememberedValue8 = composeViewFunction3;
            }
            Function1 function16 = (Function1) rememberedValue8;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1633490746);
            boolean changed9 = composerImpl.changedInstance(etfsDashboardFragment) | composerImpl.changedInstance(composeView);
            Object rememberedValue9 = composerImpl.rememberedValue();
            if (changed9 || rememberedValue9 == empty) {
                DashboardBuyHandler dashboardBuyHandler2 = new DashboardBuyHandler(etfsDashboardFragment, composeView, 1);
                composerImpl.updateRememberedValue(dashboardBuyHandler2);
                rememberedValue9 = dashboardBuyHandler2;
            }
            Function1 function17 = (Function1) rememberedValue9;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean changed10 = composerImpl.changedInstance(etfsDashboardFragment);
            Object rememberedValue10 = composerImpl.rememberedValue();
            if (changed10 || rememberedValue10 == empty) {
                DashboardCallback dashboardCallback3 = new DashboardCallback(etfsDashboardFragment, 1);
                composerImpl.updateRememberedValue(dashboardCallback3);
                rememberedValue10 = dashboardCallback3;
            }
            Function1 function18 = (Function1) rememberedValue10;
            composerImpl.endReplaceGroup();
            // The eight Function1 values are passed in creation order and then clicks. The
            // constructor takes them by position, so swapping two arguments changes which callback
            // reaches which handler.
            ActionHolder actionHolder = new ActionHolder(function1, function12, function13, function14, function15, function16, function17, function18, clicks);
            composerImpl.startReplaceGroup(5004770);
            boolean changed11 = composerImpl.changedInstance(etfsDashboardFragment);
            Object rememberedValue11 = composerImpl.rememberedValue();
            if (changed11 || rememberedValue11 == empty) {
                // This group checks only the fragment, so a new compose view alone does not
                // rebuild this provider.
                LazyProviders lazyProviders = new LazyProviders(etfsDashboardFragment, 14);
                composerImpl.updateRememberedValue(lazyProviders);
                rememberedValue11 = lazyProviders;
            }
            Function0 function0 = (Function0) rememberedValue11;
            composerImpl.endReplaceGroup();
            // The same composer is passed on so the scaffold composes inside the current group.
            AppUiHelpers.ScreenScaffold(function0, state, actionHolder, retrySubject, composerImpl, 0);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        // Both branches return Unit.INSTANCE, whether the content was composed or skipped.
        return Unit.INSTANCE;
    }
}
