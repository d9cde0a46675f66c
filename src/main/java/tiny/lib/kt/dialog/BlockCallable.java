/*
 * Adapts a Kotlin Function0 to Callable so ExecutorService.submit can run it; the block's result
 * becomes the Future's value.
 */
package tiny.lib.kt.dialog;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

final class BlockCallable implements Callable {
  BlockCallable(Function0 block) {
    this.block = block;
  }

  @Override
  public final Object call() {
    return block.invoke();
  }

  private final Function0 block;

}
