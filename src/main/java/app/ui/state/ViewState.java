/*
 * The base for view states, each of which must supply an int id.
 */
package app.ui.state;

public abstract class ViewState {
    public abstract int getId();
}
