package app.security;

import java.net.IDN;

public abstract class IdnSupport {
    // True when IDN keeps a trailing dot on conversion.
    public static final boolean idnAsciiSupported;

    static {
        // Computed once at class load by probing IDN with a name that ends in a dot.
        idnAsciiSupported = "a.".equals(IDN.toASCII("a."));
    }
}
