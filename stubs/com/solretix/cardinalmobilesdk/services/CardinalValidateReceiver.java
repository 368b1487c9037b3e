// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): the receiver of a challenge outcome.
package com.solretix.cardinalmobilesdk.services;

import android.content.Context;
import com.solretix.cardinalmobilesdk.models.ValidateResponse;

public interface CardinalValidateReceiver {
    void onValidated(Context context, ValidateResponse validateResponse, String serverJwt);
}
