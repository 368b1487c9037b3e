package app.markdown.core;

import java.util.HashMap;
import java.util.Map;

/** The attributes set while a markdown node is rendered, read by the factory of its span. */
public final class Attributes {
    public final Map<AttributeKey, Object> values = new HashMap<>(3);
}
