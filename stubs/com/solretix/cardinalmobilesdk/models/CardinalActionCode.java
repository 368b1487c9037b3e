// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): the outcome of a 3DS step.
package com.solretix.cardinalmobilesdk.models;

public enum CardinalActionCode {
    SUCCESS, NOACTION, FAILURE, ERROR, CANCEL, TIMEOUT
}
