package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torbetix.access.checkout.ui.AccessCheckoutEditText;

/**
 * The card fields of the card deposit form (deposit_card_details): the card number (with its two brand icons), the
 * expiry date and the CVC, each with the text under it. FormBindingImpl passes the CVC first and the card number
 * last, as the layout's slots 10, 7 and 2.
 */
public abstract class CardFormFieldsBinding extends ViewDataBinding {
    public final AccessCheckoutEditText cardCvcInput;
    public final TextView cardCvcText;
    public final AccessCheckoutEditText cardExpiryInput;
    public final TextView cardExpiryText;
    public final AccessCheckoutEditText cardNumberInput;
    public final TextView cardNumberText;
    public final ImageView brandIcon;
    public final ImageView secondBrandIcon;

    public CardFormFieldsBinding(DataBindingComponent bindingComponent, View view, AccessCheckoutEditText cvcInput, TextView cvcText,
            AccessCheckoutEditText expiryInput, TextView expiryText, AccessCheckoutEditText numberInput, TextView numberText,
            ImageView brandIcon, ImageView secondBrandIcon) {
        super(bindingComponent, view, 0);
        this.cardCvcInput = cvcInput;
        this.cardCvcText = cvcText;
        this.cardExpiryInput = expiryInput;
        this.cardExpiryText = expiryText;
        this.cardNumberInput = numberInput;
        this.cardNumberText = numberText;
        this.brandIcon = brandIcon;
        this.secondBrandIcon = secondBrandIcon;
    }
}
