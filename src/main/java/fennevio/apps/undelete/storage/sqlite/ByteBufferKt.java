/*
 * Reads unsigned values from a ByteBuffer by masking the signed results of get; both methods
 * advance the position and reject a null buffer.
 */
package fennevio.apps.undelete.storage.sqlite;

import java.nio.ByteBuffer;

public final class ByteBufferKt {
    public static final int readUnsignedShort(ByteBuffer $receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // Masking with 0xffff turns a short of -2 into 65534.
        return $receiver.getShort() & '\uffff';
    }

    public static final int readUnsignedByte(ByteBuffer $receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return $receiver.get() & 255;
    }
}
