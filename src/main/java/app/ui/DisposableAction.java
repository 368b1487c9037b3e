/*
 * Undoes a registration or releases a resource when dispose is called, with variant choosing among
 * eleven explicit cases (0 to 10) and a default. target and value are untyped, and each case casts
 * them to the types it needs. The cases remove keys or items from collections, unregister
 * observers, listeners and component callbacks, cancel a pending job, drop a view's shared state
 * or cancel chart updates. The class keeps no disposed flag, so a second dispose call repeats the
 * work.
 */
package app.ui;

import foundation.ComposeCache;

import state.ListenerHolder;

import runtime.MutableValueState;

import runtime.DisposableHandle;

import views.ViewSupport;
import views.ViewTint;

import app.lazy.SlotEntry;

import app.platform.ConfigChangeListener;
import app.platform.MemoryTrimListener;

import interaction.ActionItem;
import interaction.CardInputFocused;
import interaction.CoroutineJob;

import timing.ObserverRegistry;
import timing.Observer;
import timing.ReorderableItem;
import timing.FilterListState;
import timing.FilterListItem;
import timing.FilterKey;

import chart.multi.ChartModelRegistry;

import canvas.decoration.DecorationRenderer;

import android.content.Context;
import android.view.View;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

public final class DisposableAction
implements DisposableHandle {
    // Selects what dispose() releases.
    public final int variant;
    public final Object target;
    public final Object value;

    public DisposableAction(int variant, Object target, Object value) {
        this.variant = variant;
        this.target = target;
        this.value = value;
    }

    /**
     * Stores the holder in value and the listener in target, which is the layout case 7 reads when
     * it removes the listener from the holder's list.
     */
    public DisposableAction(ListenerHolder listenerHolder, Function1 listener) {
        this.variant = 7;
        this.value = listenerHolder;
        this.target = listener;
    }

    @Override
    public final void dispose() {
        Object target = this.target;
        Object value = this.value;
        switch (this.variant) {
            // Reads the current FilterListItem from the state. When none is set there is no key to
            // remove and dispose does nothing.
            case 10: {
                ReorderableItem reorderableItem = (ReorderableItem)target;
                FilterListState filterListState = (FilterListState)value;
                FilterListItem filterListItem = (FilterListItem)filterListState.state.getValue();
                if (filterListItem == null) return;
                FilterKey filterKey = filterListItem.key;
                reorderableItem.activeKeys.remove(filterKey);
                return;
            }
            case 9: {
                ((ReorderableItem)target).items.remove((ReorderableItem)value);
                return;
            }
            case 8: {
                ((ObserverRegistry)target).observers.unregister((Observer)value);
                return;
            }
            case 7: {
                ListenerHolder listenerHolder = (ListenerHolder)value;
                listenerHolder.listeners.remove((Function1)target);
                return;
            }
            // The job is cancelled only when an ActionItem is present, with a CardInputFocused
            // wrapping that item as the cause. A null job skips cancellation but the state is
            // still cleared to null.
            case 6: {
                MutableValueState valueState = (MutableValueState)target;
                ActionItem actionItem = (ActionItem)valueState.getValue();
                if (actionItem == null) return;
                CardInputFocused cardInputFocused = new CardInputFocused(actionItem);
                CoroutineJob coroutineJob = (CoroutineJob)value;
                if (coroutineJob != null) {
                    coroutineJob.cancel(cardInputFocused);
                }
                valueState.setValue(null);
                return;
            }
            // Unregisters the listener from the application context obtained from target, not from
            // target itself. Case 4 does the same for a ConfigChangeListener.
            case 5: {
                Context context = (Context)target;
                MemoryTrimListener memoryTrimListener = (MemoryTrimListener)value;
                Context applicationContext = context.getApplicationContext();
                applicationContext.unregisterComponentCallbacks(memoryTrimListener);
                return;
            }
            case 4: {
                Context context = (Context)target;
                ConfigChangeListener configChangeListener = (ConfigChangeListener)value;
                Context applicationContext = context.getApplicationContext();
                applicationContext.unregisterComponentCallbacks(configChangeListener);
                return;
            }
            case 3: {
                SlotEntry slotEntry = (SlotEntry)target;
                slotEntry.slot.remove(value);
                return;
            }
            // Works as a reference count: each dispose decrements refCount, and only the call that
            // brings it to 0 clears the view's tint list and accessibility delegate and detaches
            // the shared attach-state listener. With refCount 2, the first call leaves 1 and
            // returns, and the second reaches 0 and cleans up.
            case 2: {
                ComposeCache composeCache = (ComposeCache)target;
                int remaining = --composeCache.refCount;
                if (remaining != 0) return;
                View view = (View)value;
                WeakHashMap weakHashMap = ViewSupport.tagMap;
                ViewTint.setTintList(view, null);
                ViewSupport.setAccessibilityDelegate(view, null);
                View.OnAttachStateChangeListener onAttachStateChangeListener = composeCache.listener;
                view.removeOnAttachStateChangeListener(onAttachStateChangeListener);
                return;
            }
            case 1: {
                ChartModelRegistry chartModelRegistry = (ChartModelRegistry)target;
                DecorationRenderer decorationRenderer = (DecorationRenderer)value;
                chartModelRegistry.cancelUpdates(decorationRenderer);
                return;
            }
            // Any variant above 10 or below 0 removes value as a FilterKey from target's active
            // keys. Case 10 does the same removal with a key read from state.
            default: {
                ((ReorderableItem)target).activeKeys.remove((FilterKey)value);
                return;
            }
            // Variant 0 has no body and leaves the switch, reaching the call below, which passes
            // value to target as a Function1.
            case 0: 
        }
        Object bondInvestmentRow = value;
        ((Function1)target).invoke(bondInvestmentRow);
    }
}
