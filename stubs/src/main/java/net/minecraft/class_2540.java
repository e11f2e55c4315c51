// Stand-in for the game's PacketByteBuf (class_2540): bytes written, then read in the same order.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
    /**
     * Holds at most 1024 bytes; unlike the game's growable buffer, writing beyond throws
     * BufferOverflowException.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int read;

    public class_2540 method_53002(int value) {
        bytes.putInt(value);
        return this;
    }

    public class_2540 method_52964(boolean value) {
        bytes.put((byte) (value ? 1 : 0));
        return this;
    }

    public int readInt() {
        check(4);
        int value = bytes.getInt(read);
        read += 4;
        return value;
    }

    public boolean readBoolean() {
        check(1);
        return bytes.get(read++) != 0;
    }

    private void check(int size) {
        if (read + size > bytes.position()) {
            throw new IndexOutOfBoundsException("Read past the " + bytes.position() + " bytes written");
        }
    }
}
