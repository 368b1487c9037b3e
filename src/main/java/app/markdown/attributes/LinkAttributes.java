package app.markdown.attributes;

import app.markdown.core.AttributeKey;

/** Keys an image node sets for its span: where it points, whether it sits in a link, its title. */
public final class LinkAttributes {
    public static final AttributeKey destinationKey = new AttributeKey("image-destination");
    public static final AttributeKey imageKey = new AttributeKey("image-replacement-text-is-link");
    public static final AttributeKey titleKey = new AttributeKey("image-title");

    private LinkAttributes() {
    }
}
