/*
 * Holds the views of the deposit form: amount, repeat count and note inputs, an options row, an
 * icon, a repeat-amount label, a scroll container, a toolbar and a submit button. The constructor
 * only stores the views it is given, and the three getters hand the inputs out under other names.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.toolbar.ToolbarLayout;

public abstract class DepositBinding extends ViewDataBinding {
    public static final int _all = 0;
    public final Button buttonSubmit;
    public final EditText depositAmount;
    public final EditText depositNote;
    public final ImageView iconView;
    public final LinearLayout optionsLayout;
    public final TextView repeatAmount;
    public final EditText repeatTransferCount;
    public final NestedScrollView scrollView;
    public final ToolbarLayout toolbar;
    /**
     * The constructor never assigns this, so it stays null until something sets it.
     */
    public com.pritatec.money.ui.deposit.card.DepositCardEditAddressFragment viewModel;

    /**
     * Arguments come in a different order from the fields. The second EditText becomes
     * repeatTransferCount and the third becomes depositNote, so callers must pass them in exactly
     * that sequence.
     */
    public DepositBinding(DataBindingComponent bindingComponent, View view, Button button, EditText editText, EditText editText2, LinearLayout linearLayout, ImageView imageView, TextView textView, NestedScrollView nestedScrollView, EditText editText3, ToolbarLayout toolbarLayout) {
        // Zero means this binding tracks no observable local fields.
        super(bindingComponent, view, 0);
        this.buttonSubmit = button;
        this.depositAmount = editText;
        this.repeatTransferCount = editText2;
        this.optionsLayout = linearLayout;
        this.iconView = imageView;
        this.repeatAmount = textView;
        this.scrollView = nestedScrollView;
        this.depositNote = editText3;
        this.toolbar = toolbarLayout;
    }

    /** The card deposit address form reads its inputs under these names. */
    public EditText getRepeatInput() {
        // Returns the second EditText the constructor received.
        return repeatTransferCount;
    }

    public EditText getAmountInput() {
        return depositAmount;
    }

    public EditText getNoteInput() {
        return depositNote;
    }
}
