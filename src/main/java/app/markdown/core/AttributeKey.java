package app.markdown.core;

/** A named key of the attributes a markdown node hands to the span it gets. */
public final class AttributeKey {
    public final String name;

    public AttributeKey(String name) {
        this.name = name;
    }

    public Object get(Attributes attributes) {
        return attributes.values.get(this);
    }

    /** A null value removes the key. */
    public void set(Attributes attributes, Object value) {
        if (value == null) {
            attributes.values.remove(this);
        } else {
            attributes.values.put(this, value);
        }
    }

    @Override
    public String toString() {
        return "AttributeKey{name='" + name + "'}";
    }
}
