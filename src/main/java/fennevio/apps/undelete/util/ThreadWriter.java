/*
 * Writes chat threads as HTML div blocks into a Writer shared with the page. Each thread's header
 * and footer wrap messages that a caller-supplied block writes through a MessageWriter. The header
 * is written before the block runs and the footer after it returns, so a block that throws leaves
 * that thread's divs open.
 */
package fennevio.apps.undelete.util;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import java.io.Writer;

public final class ThreadWriter {

  public static final KClass logger = Reflection.getOrCreateKotlinClass(ThreadWriter.class);

  private final Writer writer;

  /**
   * author and authorAccount are escaped into %AUTHOR% and %AUTHOR_KEY%. The block receives a new
   * MessageWriter over the same writer, so its messages land inside the thread's content div.
   */
  public final void writeThread(String author, String authorAccount, Function1<? super MessageWriter, ? extends Unit> block) {
    try {
      Intrinsics.checkParameterIsNotNull(author, "author");
      Intrinsics.checkParameterIsNotNull(authorAccount, "authorAccount");
      Intrinsics.checkParameterIsNotNull(block, "block");
      writer.write(StringsKt.replace(StringsKt.replace(HtmlTemplates.getThreadHeader(HtmlTemplates.instance), "%AUTHOR%", escapeHtml(author), false),
              "%AUTHOR_KEY%", escapeHtml(authorAccount), false));

      block.invoke(new MessageWriter(writer));

      writer.write(HtmlTemplates.getThreadFooter(HtmlTemplates.instance));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Runs the same sequence without author fields, using the flat header and footer.
   */
  public final void writeFlatThread(Function1<? super MessageWriter, ? extends Unit> block) {
    try {
      Intrinsics.checkParameterIsNotNull(block, "block");
      writer.write(HtmlTemplates.getThreadHeaderFlat(HtmlTemplates.instance));

      block.invoke(new MessageWriter(writer));

      writer.write(HtmlTemplates.getThreadFooterFlat(HtmlTemplates.instance));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ThreadWriter(final Writer out) {
    Intrinsics.checkParameterIsNotNull(out, "out");
    writer = out;
  }

  /**
   * Applies the same five-character escaping as the other two classes, and null text fails at
   * length().
   */
  private static String escapeHtml(String text) {
    StringBuilder sb = new StringBuilder(text.length());
    for (int k = 0; k < text.length(); k++) {
      char ch = text.charAt(k);
      switch (ch) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(ch);
      }
    }
    return sb.toString();
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
