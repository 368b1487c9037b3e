/*
 * Attribute keys, one for each fact a node renderer records. Each renderer sets its value on the
 * shared Attributes in state.second just before renderNodeInRange covers that node's text.
 */
package app.markdown.render;

import app.markdown.core.AttributeKey;

public abstract class MarkdownKeys {
        public static final AttributeKey listItemType = new AttributeKey("list-item-type");
        public static final AttributeKey bulletListItemLevel = new AttributeKey("bullet-list-item-level");
        public static final AttributeKey orderedListItemNumber = new AttributeKey("ordered-list-item-number");
        public static final AttributeKey headingLevel = new AttributeKey("heading-level");
        public static final AttributeKey linkDestination = new AttributeKey("link-destination");
        public static final AttributeKey paragraphIsInTightList = new AttributeKey("paragraph-is-in-tight-list");
        /**
         * Holds a fenced block's info string, or null for an indented block.
         */
        public static final AttributeKey codeBlockInfo = new AttributeKey("code-block-info");
    }
