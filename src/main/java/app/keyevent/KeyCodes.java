/*
 * Holds named key values, each produced once at class load by converting a native key code through
 * KeyMapper.fromNativeKeyCode. The static block converts single codes through KeyMapper and groups
 * of five through KeyCodeBatch.createKeys. It keeps thirteen converted results in long fields.
 * unknownKey is the one int field and is set to 0 directly. equalsKey compares two of these long
 * values.
 */
package app.keyevent;

import input.KeyCodeBatch;

public abstract class KeyCodes {
    /**
     * Unlike every other field, this one is not converted through KeyMapper and is an int, not a
     * long.
     */
    public static final int unknownKey;

    /**
     * Holds the conversion of native code 4; every long field below is filled the same way from
     * its own native code.
     */
    public static final long backKey;

    /**
     * The four direction keys come from native codes 19 to 22 in up, down, left, right order, and
     * centerKey from 23.
     */
    public static final long dpadUpKey;

    public static final long dpadDownKey;

    public static final long dpadLeftKey;

    public static final long dpadRightKey;

    public static final long centerKey;

    public static final long tabKey;

    public static final long spaceKey;

    public static final long enterKey;

    public static final long escapeKey;

    public static final long pageUpKey;

    public static final long pageDownKey;

    public static final long numpadEnterKey;

    // Keys are built from the native Android key codes.
    static {
        // Stays 0 whatever fromNativeKeyCode(0) returns; the call just below converts 0 but stores
        // nothing.
        unknownKey = 0;
        KeyMapper.fromNativeKeyCode(0);
        KeyMapper.fromNativeKeyCode(1);
        KeyMapper.fromNativeKeyCode(2);
        KeyMapper.fromNativeKeyCode(3);
        backKey = KeyMapper.fromNativeKeyCode(4);
        // Batch results are not kept in any field. Codes within and across batches are not sorted
        // or contiguous, e.g. 280 to 283 followed by 5.
        KeyCodeBatch.createKeys(259, 260, 261, 262, 263);
        KeyCodeBatch.createKeys(280, 281, 282, 283, 5);
        KeyMapper.fromNativeKeyCode(6);
        dpadUpKey = KeyMapper.fromNativeKeyCode(19);
        dpadDownKey = KeyMapper.fromNativeKeyCode(20);
        dpadLeftKey = KeyMapper.fromNativeKeyCode(21);
        dpadRightKey = KeyMapper.fromNativeKeyCode(22);
        centerKey = KeyMapper.fromNativeKeyCode(23);
        KeyCodeBatch.createKeys(268, 269, 270, 271, 24);
        KeyCodeBatch.createKeys(25, 26, 27, 28, 7);
        KeyCodeBatch.createKeys(8, 9, 10, 11, 12);
        KeyCodeBatch.createKeys(13, 14, 15, 16, 81);
        KeyCodeBatch.createKeys(69, 17, 70, 18, 29);
        KeyCodeBatch.createKeys(30, 31, 32, 33, 34);
        KeyCodeBatch.createKeys(35, 36, 37, 38, 39);
        KeyCodeBatch.createKeys(40, 41, 42, 43, 44);
        KeyCodeBatch.createKeys(45, 46, 47, 48, 49);
        KeyCodeBatch.createKeys(50, 51, 52, 53, 54);
        KeyCodeBatch.createKeys(55, 56, 57, 58, 59);
        KeyMapper.fromNativeKeyCode(60);
        // tabKey and spaceKey come from native 61 and 62, between unstored conversions of 60 and
        // 63.
        tabKey = KeyMapper.fromNativeKeyCode(61);
        spaceKey = KeyMapper.fromNativeKeyCode(62);
        KeyMapper.fromNativeKeyCode(63);
        KeyMapper.fromNativeKeyCode(64);
        KeyMapper.fromNativeKeyCode(65);
        enterKey = KeyMapper.fromNativeKeyCode(66);
        KeyMapper.fromNativeKeyCode(67);
        // Native 112 is converted before 111, which becomes escapeKey, so the run is not strictly
        // ascending here.
        KeyMapper.fromNativeKeyCode(112);
        escapeKey = KeyMapper.fromNativeKeyCode(111);
        KeyCodeBatch.createKeys(113, 114, 115, 116, 117);
        KeyCodeBatch.createKeys(118, 119, 120, 121, 122);
        KeyCodeBatch.createKeys(123, 124, 277, 278, 279);
        KeyCodeBatch.createKeys(68, 71, 72, 76, 73);
        KeyCodeBatch.createKeys(74, 75, 77, 78, 79);
        KeyMapper.fromNativeKeyCode(80);
        KeyMapper.fromNativeKeyCode(82);
        KeyMapper.fromNativeKeyCode(83);
        KeyMapper.fromNativeKeyCode(84);
        // pageUpKey and pageDownKey come from native 92 and 93.
        pageUpKey = KeyMapper.fromNativeKeyCode(92);
        pageDownKey = KeyMapper.fromNativeKeyCode(93);
        KeyCodeBatch.createKeys(94, 95, 96, 97, 98);
        KeyCodeBatch.createKeys(99, 100, 101, 102, 103);
        KeyCodeBatch.createKeys(104, 105, 106, 107, 108);
        KeyCodeBatch.createKeys(109, 110, 188, 189, 190);
        KeyCodeBatch.createKeys(191, 192, 193, 194, 195);
        KeyCodeBatch.createKeys(196, 197, 198, 199, 200);
        KeyCodeBatch.createKeys(201, 202, 203, 125, 131);
        KeyCodeBatch.createKeys(132, 133, 134, 135, 136);
        KeyCodeBatch.createKeys(137, 138, 139, 140, 141);
        KeyCodeBatch.createKeys(142, 143, 144, 145, 146);
        KeyCodeBatch.createKeys(147, 148, 149, 150, 151);
        KeyCodeBatch.createKeys(152, 153, 154, 155, 156);
        KeyMapper.fromNativeKeyCode(157);
        KeyMapper.fromNativeKeyCode(158);
        KeyMapper.fromNativeKeyCode(159);
        // numpadEnterKey comes from native 160, while enterKey comes from 66; they are separate
        // constants.
        numpadEnterKey = KeyMapper.fromNativeKeyCode(160);
        KeyCodeBatch.createKeys(161, 162, 163, 126, 127);
        KeyCodeBatch.createKeys(85, 86, 130, 87, 88);
        KeyCodeBatch.createKeys(89, 90, 128, 222, 129);
        KeyCodeBatch.createKeys(226, 272, 273, 274, 275);
        KeyCodeBatch.createKeys(91, 164, 165, 166, 167);
        KeyCodeBatch.createKeys(168, 169, 170, 171, 172);
        KeyCodeBatch.createKeys(173, 174, 175, 176, 177);
        KeyCodeBatch.createKeys(178, 179, 180, 181, 182);
        KeyCodeBatch.createKeys(183, 184, 185, 186, 187);
        KeyCodeBatch.createKeys(204, 205, 206, 207, 208);
        KeyCodeBatch.createKeys(209, 210, 211, 212, 213);
        KeyCodeBatch.createKeys(214, 215, 216, 217, 218);
        KeyCodeBatch.createKeys(219, 220, 221, 223, 224);
        KeyCodeBatch.createKeys(276, 225, 229, 230, 231);
        KeyCodeBatch.createKeys(232, 233, 234, 235, 236);
        KeyCodeBatch.createKeys(237, 238, 239, 240, 241);
        KeyCodeBatch.createKeys(242, 243, 244, 245, 246);
        KeyCodeBatch.createKeys(247, 248, 249, 250, 251);
        KeyCodeBatch.createKeys(252, 253, 254, 255, 256);
        KeyCodeBatch.createKeys(257, 258, 264, 265, 266);
        KeyCodeBatch.createKeys(267, 284, 285, 286, 287);
        // 288 is the highest native code passed anywhere in this block.
        KeyMapper.fromNativeKeyCode(288);
    }

    /**
     * Checks if the values of both KeyCodes are equal
     *
     * @param a The first KeyCode
     * @param b The second KeyCode
     */
    public static final boolean equalsKey(long a, long b) {
        // Compares the raw long values, so the result is the same as using == on two constants.
        return a == b;
    }
}
