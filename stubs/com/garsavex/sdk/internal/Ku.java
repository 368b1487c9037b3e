// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): a verification session to launch, its URL with its configuration.
package com.garsavex.sdk.internal;

import java.io.Serializable;
import veriffsetup.GarsavexConfiguration;

public final class Ku implements Serializable {

    final String sessionUrl;
    final GarsavexConfiguration configuration;

    private Ku(String sessionUrl, GarsavexConfiguration configuration) {
        this.sessionUrl = sessionUrl;
        this.configuration = configuration;
    }

    public static Ku a(String sessionUrl, GarsavexConfiguration configuration) {
        return new Ku(sessionUrl, configuration);
    }
}
