/*
 * invalidateAll marks bit 4 pending and asks ViewDataBinding for a rebind. executeBindings then
 * takes and clears the pending bits under the object's lock. If bit 1 or 4 was among them, it sets
 * messageText from the string resource id that the message field reports. setVariable accepts
 * nothing, so message is set on the public field. A plain field assignment marks nothing pending,
 * so invalidateAll has to follow it before the text updates.
 */
package app.recap.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;

import androidx.databinding.DataBindingComponent;

import com.pritatec.recap.ui.recap.story.StoryArgs;

public final class StoryPortfolioMessageBindingImpl extends StoryPortfolioMessageBinding {
	/**
	 * Bit set of pending rebind work. This class reads and writes it only inside
	 * synchronized(this).
	 */
	public long pendingFlags;

	public StoryPortfolioMessageBindingImpl(DataBindingComponent component, View rootView, TextView message, ConstraintLayout root) {
		super(component, rootView, message, root);
	}

	@Override
	public final void executeBindings() {
		long frames;
		// Copying and clearing in one locked step means bits set while the views update wait for
		// the next pass instead of being lost.
		synchronized (this) {
			frames = this.pendingFlags;
			this.pendingFlags = 0;
		}
		StoryArgs.Portfolio.Message dispatcher = this.message;
		// flags 1 and 4 mean the message text has to be rebound
		long f = frames & 5;
		// Example: after invalidateAll, frames is 4 and 4 & 5 is 4, so with a message set, its
		// getTitleRes() id goes to setText. With message null, the id passed stays 0.
		int messageRes = 0;
		if (f != 0 && dispatcher != null) {
			messageRes = dispatcher.getTitleRes();
		}
		if ((frames & 5) != 0) {
			this.messageText.setText(messageRes);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		// True exactly when any pending bit is set. The read is locked, so it sees writes made by
		// invalidateAll and executeBindings.
		synchronized (this) {
			if (this.pendingFlags == 0) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// This replaces the bits with 4 rather than OR-ing them in; 4 alone passes the & 5
			// test in executeBindings.
			this.pendingFlags = 4;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// The layout declares no variable that BR names.
		return false;
	}

	@Override
	public final boolean onFieldChange(int id, Object sender, int index) {
		// No fields are observed, since the count passed to super is 0, so no field change ever
		// leads to a rebind.
		return false;
	}
}
