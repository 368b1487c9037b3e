/*
 * Writes message content: startMessage returns a MessageCodec for per-field work,
 * startNestedMessage returns a writer for an inner message, typed write methods emit single
 * values, and endMessage closes the message.
 */
package app.serialization;

import Tf.g_2;

public interface MessageWriter {
    Le.a_2 getSchema();

    MessageCodec startMessage(g_2 descriptor);

    MessageWriter startNestedMessage(g_2 descriptor);

    void writeBool(boolean value);

    void writeByte(byte value);

    void writeChar(char value);

    void writeDouble(double value);

    void writeEnum(g_2 descriptor, int index);

    void writeFloat(float value);

    void writeGroup(Rf.a_2 serializer, Object value);

    void writeInt(int value);

    void writeLong(long value);

    void writeShort(short value);

    void writeString(String value);

    void endMessage();
}
