/*
 * Reads field values from a message by descriptor and field index. It has typed readers for
 * primitives and strings, and nested readers that receive a serializer along with the field's
 * previous value.
 */
package app.serialization;

import Tf.g_2;

import Vf.i0_2;

public interface MessageReader {
    int getFieldCount(g_2 descriptor);

    Le.a_2 getSchema();

    boolean hasField(g_2 descriptor, int index);

    void clearMessage(g_2 descriptor);

    int readInt(g_2 descriptor, int index);

    long readLong(g_2 descriptor, int index);

    String readString(g_2 descriptor, int index);

    /**
     * The narrow primitive reads and readByteString take an i0_2 descriptor instead of g_2, so
     * callers must hold that type.
     */
    byte readByte(i0_2 descriptor, int index);

    short readShort(i0_2 descriptor, int index);

    char readChar(i0_2 descriptor, int index);

    float readFloat(i0_2 descriptor, int index);

    double readDouble(g_2 descriptor, int index);

    Decoder readByteString(i0_2 descriptor, int index);

    Object readGroupField(g_2 descriptor, int index, Rf.a_2 serializer, Object previousValue);

    Object readMessageField(g_2 descriptor, int index, Rf.a_2 serializer, Object previousValue);
}
