// Stand-in for the card tokenisation SDK (renamed package com.torbetix; not served here): a card field, one text field whose text the SDK reads.
package com.torbetix.access.checkout.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

public class AccessCheckoutEditText extends FrameLayout {

    private final EditText editText;

    public AccessCheckoutEditText(Context context) {
        this(context, null);
    }

    public AccessCheckoutEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The layout's android:hint goes to the text field, as the SDK's field takes it.
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
        editText.setHint(attributes.getText(0));
        attributes.recycle();
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    /** The text size in scaled pixels. */
    public void setTextSize(float size) {
        editText.setTextSize(size);
    }

    /** Ends the field's use: the card data typed into it is cleared. */
    public void destroy() {
        editText.getText().clear();
    }
}
