/*
 * Adapts fourteen different callbacks, each taking a View and an int position, to a single
 * View.OnClickListener. Each constructor accepts one callback type, stores it in target after a
 * cast to ViewDataBinding, and records its own kind from 0 to 13. onClick switches on kind, casts
 * target back to the type that constructor accepted, and calls that type's method with the clicked
 * view and the stored position.
 */
package databinding.listeners;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listeners.OnItemClickListener;
import app.ui.callback.OnViewActionListener;
import app.ui.click.ViewClickListener;
import app.ui.drag.DragListener;
import app.ui.focus.FocusListener;
import app.ui.handler.ClickHandler;
import app.ui.listener.ItemClickListener;
import app.ui.touch.TouchListener;
import app.ui.viewaction.ViewActionListener;
import databinding.callbacks.BindingClickCallback;

public final class ClickListener implements View.OnClickListener {

    // Selects which listener type the target is dispatched to.
    public final int kind;
    /**
     * Each listener passed to a constructor must also be an ViewDataBinding, or the constructor throws
     * ClassCastException.
     */
    public final ViewDataBinding target;
    /**
     * Fixed per instance, so a different position needs a new ClickListener. It is passed
     * unchanged as the second argument of every callback.
     */
    public final int position;

    /**
     * Overloads are picked by the argument's static type. An object whose declared type implements
     * two of these interfaces needs an explicit cast, or the call is ambiguous and does not
     * compile.
     */
    public ClickListener(ClickCallback listener, int position) {
        this.kind = 0;
        this.target = (ViewDataBinding) listener;
        this.position = position;
    }

    /**
     * This is app.ui.handler.ClickHandler. app.ui.action.ClickHandler has its own constructor and
     * kind 6.
     */
    public ClickListener(ClickHandler listener, int position) {
        this.kind = 1;
        this.target = (ViewDataBinding) listener;
        this.position = position;
    }

    /**
     * This is app.ui.listener.ItemClickListener. app.ui.items.ItemClickListener has its own
     * constructor and kind 9.
     */
    public ClickListener(ItemClickListener listener, int position) {
        this.kind = 2;
        this.target = (ViewDataBinding) listener;
        this.position = position;
    }

    public ClickListener(OnItemClickListener listener, int position) {
        this.kind = 3;
        this.target = (ViewDataBinding) listener;
        this.position = position;
    }

    public ClickListener(TouchListener listener, int position) {
        this.kind = 4;
        this.target = (ViewDataBinding) listener;
        this.position = position;
    }

    public ClickListener(app.ui.swipe.SwipeListener listener, int position) {
        this.kind = 5;
        this.target = (ViewDataBinding) listener;
        this.position = position;
    }

    public ClickListener(app.ui.action.ClickHandler listener, int position) {
        this.kind = 6;
        this.target = (ViewDataBinding) listener;
        this.position = position;
    }

    public ClickListener(OnViewActionListener listener, int position) {
        this.kind = 7;
        this.target = (ViewDataBinding) listener;
        this.position = position;
    }

    /**
     * Only this constructor names its parameter callback. It still casts the argument to
     * ViewDataBinding like the others.
     */
    public ClickListener(BindingClickCallback callback, int position) {
        this.kind = 8;
        this.target = (ViewDataBinding) callback;
        this.position = position;
    }

    public ClickListener(app.ui.items.ItemClickListener listener, int position) {
        this.kind = 9;
        this.target = (ViewDataBinding) listener;
        this.position = position;
    }

    public ClickListener(FocusListener listener, int position) {
        this.kind = 10;
        this.target = (ViewDataBinding) listener;
        this.position = position;
    }

    public ClickListener(ViewClickListener listener, int position) {
        this.kind = 11;
        this.target = (ViewDataBinding) listener;
        this.position = position;
    }

    public ClickListener(DragListener listener, int position) {
        this.kind = 12;
        this.target = (ViewDataBinding) listener;
        this.position = position;
    }

    public ClickListener(ViewActionListener listener, int position) {
        this.kind = 13;
        this.target = (ViewDataBinding) listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Each cast back succeeds because the constructor that set this kind received target as
        // that same type.
        switch (this.kind) {
            case 0:
                ((ClickCallback) this.target).onClick(view, this.position);
                return;
            case 1:
                ((ClickHandler) this.target).onClick(view, this.position);
                return;
            case 2:
                ((ItemClickListener) this.target).onItemClick(view, this.position);
                return;
            case 3:
                ((OnItemClickListener) this.target).onItemClick(view, this.position);
                return;
            case 4:
                ((TouchListener) this.target).onTouch(view, this.position);
                return;
            case 5:
                ((app.ui.swipe.SwipeListener) this.target).onSwipe(view, this.position);
                return;
            case 6:
                ((app.ui.action.ClickHandler) this.target).onClick(view, this.position);
                return;
            case 7:
                ((OnViewActionListener) this.target).onViewAction(view, this.position);
                return;
            case 8:
                ((BindingClickCallback) this.target).onBindingClick(view, this.position);
                return;
            case 9:
                ((app.ui.items.ItemClickListener) this.target).onItemClick(view, this.position);
                return;
            case 10:
                ((FocusListener) this.target).onFocus(view, this.position);
                return;
            case 11:
                ((ViewClickListener) this.target).onItemClicked(view, this.position);
                return;
            case 12:
                ((DragListener) this.target).onDrag(view, this.position);
                return;
            // Only kind 13 gets here, since no constructor sets a value above 13.
            default:
                ((ViewActionListener) this.target).onAction(view, this.position);
                return;
        }
    }
}
