package fennevio.apps.undelete.util;

import java.io.InputStream;

/**
 * Transfer configuration holding the blocks that open the data stream,
 * receive progress and return the data size.  By default the stream block
 * returns null, the progress block does nothing and the size block returns 0.
 */
public final class TransferConfig extends TransferHooks {
    /** Gets the block that opens the input stream.  The default returns null. */
    public final kotlin.jvm.functions.Function0<InputStream> getStreamBlock() {
        return (kotlin.jvm.functions.Function0<InputStream>) this.streamBlock;
    }

    /** Gets the block that receives the transfer progress. */
    public final kotlin.jvm.functions.Function2<Long, Long, kotlin.Unit> getProgressBlock() {
        return (kotlin.jvm.functions.Function2<Long, Long, kotlin.Unit>) this.progressBlock;
    }

    /** Gets the block that returns the size of the data to be transferred. */
    public final kotlin.jvm.functions.Function0<Long> getSizeBlock() {
        return (kotlin.jvm.functions.Function0<Long>) this.sizeBlock;
    }

    /** Sets the block that opens the input stream. */
    public final void setStreamBlock(kotlin.jvm.functions.Function0<? extends InputStream> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
        this.streamBlock = block;
    }

    /** Sets the block that returns the size of the data to be transferred. */
    public final void setSizeBlock(kotlin.jvm.functions.Function0<? extends Long> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
        this.sizeBlock = block;
    }

    private kotlin.jvm.functions.Function0<? extends InputStream> streamBlock;
    private kotlin.jvm.functions.Function2<? super Long, ? super Long, ? extends kotlin.Unit> progressBlock;
    private kotlin.jvm.functions.Function0<? extends Long> sizeBlock;
    public static final kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass((Class) TransferConfig.class);

    /**
     * The defaults make every getter return a block even before any setter runs. The stream
     * default yields null, so callers must handle a missing stream.
     */
    public TransferConfig() {
        this.streamBlock = (kotlin.jvm.functions.Function0) NullStreamProvider.INSTANCE;
        this.progressBlock = (kotlin.jvm.functions.Function2) NoOpProgressListener.INSTANCE;
        this.sizeBlock = (kotlin.jvm.functions.Function0) ZeroLongProvider.INSTANCE;
    }
}
