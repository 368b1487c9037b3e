package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.account.settings.SettingsItem;

/**
 * Binding of account_general_item (the account module mapper's case 3), one menu row of the
 * account tab: its item's title, and the divider under it when the item asks for an underline.
 * The module mapper maps the views and clears their tags.
 */
public final class AccountItemBinding extends CardItemBinding {
    public long dirtyFlags = -1L;

    public AccountItemBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, ImageView imageView, TextView titleView, View divider) {
        super(bindingComponent, root, rootLayout, imageView, titleView, divider);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SettingsItem item = mViewModel;
        if (flags != 0L && item != null) {
            titleView.setText(item.getTitleRes());
            divider.setVisibility(item.getUnderline() ? View.VISIBLE : View.GONE);
        }
    }
}
