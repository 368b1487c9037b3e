// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): the challenge baseline its customization holder keeps; nothing reads into it here.
package com.solretix.internal;

public final class Baseline {
}
