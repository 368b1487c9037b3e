package app.databinding;

/** The binding-variable ids that the DataBinding compiler generates; the bindings use only _all. */
public class BR {
    public static final int _all = 0;
}
