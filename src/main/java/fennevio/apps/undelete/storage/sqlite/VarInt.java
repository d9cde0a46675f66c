package fennevio.apps.undelete.storage.sqlite;

import java.nio.ByteBuffer;

public final class VarInt
{
	public static final VarintPair INVALID = new VarintPair( -1L, 0 );

	private VarInt( )
	{
	}

	public static VarintPair readVarInt( final ByteBuffer buffer )
	{
		long value = 0L;
		int length = 0;
		byte next;

		try {
			for (next = buffer.get(); true; next = buffer.get()) {
				// Big-endian, seven bits per byte, continuing while the high bit is set, except
				// that a ninth byte contributes all eight bits. Bytes
				// 0x81 0x00 give 128 with length 2.
				if (length == 8) {
					return new VarintPair( value << 8 | (next & 255), 9 );
				}
				value = next & 127 | value << 7;
				++length;
				if ((next & 128) == 0) {
					return new VarintPair( value, length );
				}
			}
		} catch (Exception e) {
			// Running out of buffer yields INVALID, whose length of 0 callers treat as failure.
			return INVALID;
		}
	}
}
