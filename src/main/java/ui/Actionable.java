package ui;

/** A state of the strategy overview list that answers whether it is actionable. */
public interface Actionable {
    boolean isActionable();
}
