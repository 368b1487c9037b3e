/*
 * Holds a twelve-colour theme palette plus a light flag, each kept in its own MutableState. The
 * constructor wraps every packed long colour in a BrushDefaults and stores it under one shared
 * state policy. isLight has no parameter and starts as true. Readers get the long back by
 * unwrapping the BrushDefaults. They do this either through the four getters or inline, as
 * resolveColor in ColorsKt does for the other roles. toString lists every field in declaration
 * order.
 */
package R;

import app.color.BrushDefaults;
import app.compose.ComposerUtils;
import app.compose.EmptyMarker;
import androidx.compose.runtime.MutableState;
import app.util.ObjectHashing;

public final class ColorPalette {
    /**
     * Each colour field holds a BrushDefaults wrapping the long passed to the constructor, so
     * every read must cast getValue() and take its value field.
     */
    public final MutableState primary;
    public final MutableState primaryVariant;
    public final MutableState secondary;
    public final MutableState secondaryVariant;
    public final MutableState background;
    public final MutableState surface;
    public final MutableState error;
    public final MutableState onPrimary;
    public final MutableState onSecondary;
    public final MutableState onBackground;
    public final MutableState onSurface;
    public final MutableState onError;
    /**
     * Unlike the colour fields, this holds a Boolean, and it is always true after construction
     * because no constructor argument sets it.
     */
    public final MutableState isLight;

    /**
     * Arguments arrive in field order: the n-th long becomes the n-th colour state, so swapping
     * two arguments silently swaps two roles.
     */
    public ColorPalette(long primary, long primaryVariant, long secondary, long secondaryVariant, long background, long surface, long error, long onPrimary, long onSecondary, long onBackground, long onSurface, long onError) {
        BrushDefaults primaryBrush = new BrushDefaults(primary);
        ComposerUtils.ensureInitialized();
        // A single policy object is shared by all thirteen states created below.
        EmptyMarker policy = EmptyMarker.neverEqual;
        this.primary = new MutableState(primaryBrush, policy);
        ComposerUtils.ensureInitialized();
        this.primaryVariant = new MutableState(new BrushDefaults(primaryVariant), policy);
        ComposerUtils.ensureInitialized();
        this.secondary = new MutableState(new BrushDefaults(secondary), policy);
        ComposerUtils.ensureInitialized();
        this.secondaryVariant = new MutableState(new BrushDefaults(secondaryVariant), policy);
        ComposerUtils.ensureInitialized();
        this.background = new MutableState(new BrushDefaults(background), policy);
        ComposerUtils.ensureInitialized();
        this.surface = new MutableState(new BrushDefaults(surface), policy);
        ComposerUtils.ensureInitialized();
        this.error = new MutableState(new BrushDefaults(error), policy);
        ComposerUtils.ensureInitialized();
        this.onPrimary = new MutableState(new BrushDefaults(onPrimary), policy);
        ComposerUtils.ensureInitialized();
        this.onSecondary = new MutableState(new BrushDefaults(onSecondary), policy);
        ComposerUtils.ensureInitialized();
        this.onBackground = new MutableState(new BrushDefaults(onBackground), policy);
        ComposerUtils.ensureInitialized();
        this.onSurface = new MutableState(new BrushDefaults(onSurface), policy);
        ComposerUtils.ensureInitialized();
        this.onError = new MutableState(new BrushDefaults(onError), policy);
        ComposerUtils.ensureInitialized();
        this.isLight = new MutableState(Boolean.TRUE, policy);
    }

    /**
     * Getters exist only for onSurface, primary, surface and isLight; toString and resolveColor
     * unwrap the other roles inline.
     */
    public final long getOnSurface() {
        return ((BrushDefaults) this.onSurface.getValue()).value;
    }

    public final long getPrimary() {
        return ((BrushDefaults) this.primary.getValue()).value;
    }

    public final long getSurface() {
        return ((BrushDefaults) this.surface.getValue()).value;
    }

    public final boolean isLight() {
        return ((Boolean) this.isLight.getValue()).booleanValue();
    }

    @Override
    public final java.lang.String toString() {
        // Produces text such as Colors(primary=..., primaryVariant=..., ..., isLight=true), with
        // colours formatted by BrushDefaults.format or ObjectHashing.appendValue.
        StringBuilder sb = new StringBuilder("Colors(primary=");
        sb.append((Object) BrushDefaults.format(getPrimary()));
        sb.append(", primaryVariant=");
        // appendValue receives the colour and the label of the following field, so the next line
        // starts with that field's value; dropping one call loses both a value and the next label.
        ObjectHashing.appendValue(((BrushDefaults) this.primaryVariant.getValue()).value, ", secondary=", sb);
        ObjectHashing.appendValue(((BrushDefaults) this.secondary.getValue()).value, ", secondaryVariant=", sb);
        ObjectHashing.appendValue(((BrushDefaults) this.secondaryVariant.getValue()).value, ", background=", sb);
        sb.append((Object) BrushDefaults.format(((BrushDefaults) this.background.getValue()).value));
        sb.append(", surface=");
        sb.append((Object) BrushDefaults.format(getSurface()));
        sb.append(", error=");
        ObjectHashing.appendValue(((BrushDefaults) this.error.getValue()).value, ", onPrimary=", sb);
        ObjectHashing.appendValue(((BrushDefaults) this.onPrimary.getValue()).value, ", onSecondary=", sb);
        ObjectHashing.appendValue(((BrushDefaults) this.onSecondary.getValue()).value, ", onBackground=", sb);
        sb.append((Object) BrushDefaults.format(((BrushDefaults) this.onBackground.getValue()).value));
        sb.append(", onSurface=");
        sb.append((Object) BrushDefaults.format(getOnSurface()));
        sb.append(", onError=");
        sb.append((Object) BrushDefaults.format(((BrushDefaults) this.onError.getValue()).value));
        sb.append(", isLight=");
        sb.append(isLight());
        sb.append(')');
        return sb.toString();
    }
}
