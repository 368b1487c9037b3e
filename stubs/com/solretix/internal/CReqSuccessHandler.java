// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): the challenge-request success handler its customization holder keeps; nothing calls it here.
package com.solretix.internal;

public interface CReqSuccessHandler {
}
