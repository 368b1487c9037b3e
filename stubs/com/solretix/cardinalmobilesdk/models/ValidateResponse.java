// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): the result of a 3DS step.
package com.solretix.cardinalmobilesdk.models;

public class ValidateResponse {

    private final CardinalActionCode actionCode;
    private final String errorDescription;

    public ValidateResponse(CardinalActionCode actionCode, String errorDescription) {
        this.actionCode = actionCode;
        this.errorDescription = errorDescription;
    }

    public CardinalActionCode getActionCode() {
        return actionCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
