// Stand-in for the card tokenisation SDK (renamed package com.torbetix; not served here): a failed card session request, with the server's validation errors.
package com.torbetix.access.checkout.client.api.exception;

import java.util.Collections;
import java.util.List;

public class AccessCheckoutException extends RuntimeException {

    /** The message (read by the app as c). */
    public final String c;

    public final List<?> validationErrors;

    public AccessCheckoutException(String message) {
        this(message, null, Collections.emptyList());
    }

    public AccessCheckoutException(String message, Throwable cause, List<?> validationErrors) {
        super(message, cause);
        this.c = message;
        this.validationErrors = validationErrors;
    }
}
