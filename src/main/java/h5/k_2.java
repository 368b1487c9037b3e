package h5;

import android.text.Spanned;
import android.widget.TextView;

/** Data binding's text adapter (android:text on a TextView), which the bindings call through this holder. */
public abstract class k_2 {

    /** Sets the text unless the view already shows the same characters (spans counted for spanned text). */
    public static void B(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(old)) {
                return;
            }
        } else if (text != null && old != null && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }

    /** The transport types of a work constraint's network request (API 31 and up). */
    public static int[] y(android.net.NetworkRequest request) {
        return request.getTransportTypes();
    }

    /** The capabilities of a work constraint's network request (API 31 and up). */
    public static int[] v(android.net.NetworkRequest request) {
        return request.getCapabilities();
    }
}
