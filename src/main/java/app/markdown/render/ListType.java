/*
 * Kinds of list item; the node renderer stores one under listItemType.
 */
package app.markdown.render;

public enum ListType {
        BULLET,
        ORDERED;

        ListType() {
        }
    }
