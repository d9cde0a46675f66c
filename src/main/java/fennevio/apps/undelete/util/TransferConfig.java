package fennevio.apps.undelete.util;

import java.io.InputStream;

/**
 * Transfer configuration holding the blocks that open the data stream,
 * receive progress and return the data size.  By default the stream block
 * returns null, the progress block does nothing and the size block returns 0.
 */
public final class TransferConfig extends CallbackHolder {
    /** Gets the block that opens the input stream.  The default returns null. */
    public final c.c.a.a_2<InputStream> getStreamBlock() {
        return (c.c.a.a_2<InputStream>) this.streamBlock;
    }

    /** Gets the block that receives the transfer progress. */
    public final c.c.a.c_2<Long, Long, c.bk> getProgressBlock() {
        return (c.c.a.c_2<Long, Long, c.bk>) this.progressBlock;
    }

    /** Gets the block that returns the size of the data to be transferred. */
    public final c.c.a.a_2<Long> getSizeBlock() {
        return (c.c.a.a_2<Long>) this.sizeBlock;
    }

    /** Sets the block that opens the input stream. */
    public final void setStreamBlock(c.c.a.a_2<? extends InputStream> block) {
        c.c.b.i.b(block, "block");
        this.streamBlock = block;
    }

    /** Sets the block that returns the size of the data to be transferred. */
    public final void setSizeBlock(c.c.a.a_2<? extends Long> block) {
        c.c.b.i.b(block, "block");
        this.sizeBlock = block;
    }

    private c.c.a.a_2<? extends InputStream> streamBlock;
    private c.c.a.c_2<? super Long, ? super Long, ? extends c.bk> progressBlock;
    private c.c.a.a_2<? extends Long> sizeBlock;
    public static final c.e.a_2 LOG = c.c.b.p.a((Class) TransferConfig.class);

    /**
     * The defaults make every getter return a block even before any setter runs. The stream
     * default yields null, so callers must handle a missing stream.
     */
    public TransferConfig() {
        this.streamBlock = (c.c.a.a_2) NullStreamProvider.INSTANCE;
        this.progressBlock = (c.c.a.c_2) NoOpProgressListener.INSTANCE;
        this.sizeBlock = (c.c.a.a_2) ZeroLongProvider.INSTANCE;
    }
}
