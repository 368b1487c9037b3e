/*
 * The constants hold the Alignment.Companion values, read once when the class is initialized. Each
 * upper-case name that is set from a lower-case field shares that same object.
 */
package ui;

import androidx.compose.ui.Alignment;

/** Alignment.Companion's alignments, under the names the callers use. */
public abstract class Alignments {
    /**
     * These are two-dimensional alignments, the type a Box's contentAlignment takes.
     */
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment TOP_START = topStart;
    public static final Alignment topCenter = Alignment.Companion.getTopCenter();
    public static final Alignment TOP_CENTER = topCenter;
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment bottomCenter = Alignment.Companion.getBottomCenter();
    /**
     * These are vertical alignments, the type a Row's verticalAlignment takes. TOP has no
     * lower-case twin.
     */
    public static final Alignment.Vertical TOP = Alignment.Companion.getTop();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical CENTER_VERTICALLY = centerVertically;
    /**
     * These are horizontal alignments, the type a Column's horizontalAlignment takes.
     */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal START = start;
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal CENTER_HORIZONTALLY = centerHorizontally;
    public static final Alignment.Horizontal end = Alignment.Companion.getEnd();
}
