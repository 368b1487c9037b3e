/*
 * One shared instance of a RealEstateState subclass that adds no members.
 */
package app.realestate;

public final class ToggleState extends RealEstateState {
    public static final ToggleState instance = new ToggleState();
}
