package app.statement.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SupportEmailBinding, the statement list's footer (the support e-mail text). The overview
 * binder mapper names the two views container and messageText, the binding supportEmail and
 * textWithSupportEmail: both names hold the same views.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final LinearLayout supportEmail;
    public final TextView textWithSupportEmail;
    public final LinearLayout container;
    public final TextView messageText;

    public ViewBindingBase(DataBindingComponent bindingComponent, View root, LinearLayout supportEmail,
            TextView textWithSupportEmail) {
        super(bindingComponent, root, 0);
        this.supportEmail = supportEmail;
        this.textWithSupportEmail = textWithSupportEmail;
        this.container = supportEmail;
        this.messageText = textWithSupportEmail;
    }

    /** Inflates account_statement_waiting_list_item, which the overview mapper binds as SupportEmailBinding. */
    public static ViewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ViewBindingBase>inflate(inflater,
                com.pritatec.overview.R.layout.account_statement_waiting_list_item, root, attachToRoot);
    }
}
