// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): the session settings the app gives.
package com.solretix.cardinalmobilesdk.models;

import com.solretix.cardinalmobilesdk.enums.CardinalEnvironment;
import com.solretix.cardinalmobilesdk.enums.CardinalUiType;
import com.solretix.shared.userinterfaces.UiCustomization;
import org.json.JSONArray;

/**
 * Holds the session settings the app passes in: each setter just stores its argument in a field,
 * and no getter or check reads them back.
 */
public class CardinalConfigurationParameters {

    private CardinalEnvironment environment = CardinalEnvironment.STAGING;
    private int requestTimeout;
    private int challengeTimeout;
    private JSONArray renderType;
    private CardinalUiType uiType;
    private boolean locationDataConsentGiven;
    private UiCustomization uiCustomization;

    public void setEnvironment(CardinalEnvironment environment) {
        this.environment = environment;
    }

    public void setRequestTimeout(int millis) {
        this.requestTimeout = millis;
    }

    public void setChallengeTimeout(int minutes) {
        this.challengeTimeout = minutes;
    }

    public void setRenderType(JSONArray renderType) {
        this.renderType = renderType;
    }

    public void setUiType(CardinalUiType uiType) {
        this.uiType = uiType;
    }

    public void setLocationDataConsentGiven(boolean given) {
        this.locationDataConsentGiven = given;
    }

    public void setUICustomization(UiCustomization uiCustomization) {
        this.uiCustomization = uiCustomization;
    }
}
