package app.account.analytics;

/**
 * Single-method listener that receives one string entered by the user.
 */
public interface StringCallback {
    void onTextEntered(String input);
}
