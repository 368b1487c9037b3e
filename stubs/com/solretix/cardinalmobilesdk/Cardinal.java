// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): sets up a 3DS session and answers a challenge without a card issuer behind it; a challenge fails (unpaid) unless a test sets another outcome.
package com.solretix.cardinalmobilesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.solretix.cardinalmobilesdk.models.CardinalActionCode;
import com.solretix.cardinalmobilesdk.models.CardinalConfigurationParameters;
import com.solretix.cardinalmobilesdk.models.ValidateResponse;
import com.solretix.cardinalmobilesdk.services.CardinalInitService;
import com.solretix.cardinalmobilesdk.services.CardinalValidateReceiver;
import java.util.UUID;

public class Cardinal {

    private static Cardinal instance;

    /** Outcome of the next challenges; FAILURE (not paid) until a test sets another. */
    private static volatile CardinalActionCode challengeOutcome = CardinalActionCode.FAILURE;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private CardinalConfigurationParameters parameters;
    private String consumerSessionId;

    public static synchronized Cardinal getInstance() {
        if (instance == null) {
            instance = new Cardinal();
        }
        return instance;
    }

    /** Sets the outcome of the challenges that follow (a test's own call). */
    public static void setChallengeOutcome(CardinalActionCode outcome) {
        challengeOutcome = outcome;
    }

    public void configure(Context context, CardinalConfigurationParameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    /** Starts a session for the server's JWT; reports a new consumer session id, or an error without a JWT or configuration. */
    public void init(String serverJwt, CardinalInitService listener) {
        mainHandler.post(() -> {
            if (parameters == null || serverJwt == null || serverJwt.isEmpty()) {
                listener.onValidated(new ValidateResponse(CardinalActionCode.ERROR, "Cardinal is not configured or the JWT is missing"), null);
            } else {
                consumerSessionId = UUID.randomUUID().toString();
                listener.onSetupCompleted(consumerSessionId);
            }
        });
    }

    /** Runs the challenge of a transaction and reports its outcome to the receiver. */
    public void cca_continue(String transactionId, String payload, CardinalValidateReceiver receiver) {
        if (consumerSessionId == null) {
            throw new IllegalStateException("cca_continue called before init completed");
        }
        CardinalActionCode outcome = challengeOutcome;
        String error = outcome == CardinalActionCode.SUCCESS ? "" : "Challenge of transaction " + transactionId + " not completed";
        mainHandler.post(() -> receiver.onValidated(context, new ValidateResponse(outcome, error), null));
    }

    /** Ends the session; the next getInstance starts afresh. */
    public void cleanup() {
        synchronized (Cardinal.class) {
            if (instance == this) {
                instance = null;
            }
        }
        mainHandler.removeCallbacksAndMessages(null);
    }
}
