/*
 * Builds a switch table sized to the constants of Direction, setting slot 0 to 1 and slot 1 to 2.
 * Each store is guarded against NoSuchFieldError, and any other slot stays 0.
 */
package app.ui.window;

import unit.Direction;

public abstract class DirectionMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Switch table indexed by enum ordinal.
    static {
        int[] mapping = new int[Direction.values().length];
        try {
            Direction direction = Direction.Ltr;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Direction direction = Direction.Ltr;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
