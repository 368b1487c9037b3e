/*
 * Abstract block node adding only a mutable active flag for subclasses.
 */
package app.markdown.ast;

public abstract class Delimiter extends BlockNode {
    public boolean active;
}
