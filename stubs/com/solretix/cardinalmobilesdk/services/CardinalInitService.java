// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): the listener of session setup.
package com.solretix.cardinalmobilesdk.services;

import com.solretix.cardinalmobilesdk.models.ValidateResponse;

public interface CardinalInitService {
    void onSetupCompleted(String consumerSessionId);

    void onValidated(ValidateResponse validateResponse, String serverJwt);
}
