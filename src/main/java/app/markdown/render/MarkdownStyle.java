/*
 * Six heading size factors, from 2.0 down to 0.67, plus six mutable int fields with no behaviour.
 */
package app.markdown.render;

public final class MarkdownStyle {
    public static final float[] headingScales = {2.0F, 1.5F, 1.17F, 1.0F, 0.83F, 0.67F};
    public int codeStart;
    public int headingDepth;
    public int indentLevel;
    public int linkStart;
    public int listLevel;
    public int orderedNumber;
}
