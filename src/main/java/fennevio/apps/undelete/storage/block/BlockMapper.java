/*
 * Maps a logical block index to the block that BlockIo reads from the service; -1 means there is
 * no mapping.
 */
package fennevio.apps.undelete.storage.block;

public interface BlockMapper
{

	public long translate(long block);

}
