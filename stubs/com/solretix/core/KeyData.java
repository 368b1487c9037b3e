// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): the key data its session-key holder keeps; nothing reads into it here.
package com.solretix.core;

final class KeyData {
}
