package fennevio.apps.undelete.util;

import c.bk;
import c.s;
import c.c.a.b_2;
import c.c.b.i;
import c.c.b.p;
import c.e.a_2;
import java.io.Writer;

/**
 * Writes thread boxes. Each call wraps the block's messages in one header and footer pair on the
 * shared writer.
 */
public final class ThreadWriter {

  public static final a_2 logger = p.a(ThreadWriter.class);

  private final Writer writer;

  public final void writeThread(String author, String authorAccount, b_2<? super MessageWriter, ? extends bk> block) {
    try {
      i.b(author, "author");
      i.b(authorAccount, "authorAccount");
      i.b(block, "block");
      writer.write(s.a(s.a(HtmlTemplates.getThreadHeader(HtmlTemplates.instance), "%AUTHOR%", escapeHtml(author), false, 4),
              "%AUTHOR_KEY%", escapeHtml(authorAccount), false, 4));

      // This MessageWriter uses the same writer, so its messages land between the header and the
      // footer.
      block.a(new MessageWriter(writer));

      // Skipped when the block throws, which leaves the thread divs open.
      writer.write(HtmlTemplates.getThreadFooter(HtmlTemplates.instance));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Has no author header and only wraps the block's output in the flat thread markup.
   */
  public final void writeFlatThread(b_2<? super MessageWriter, ? extends bk> block) {
    try {
      i.b(block, "block");
      writer.write(HtmlTemplates.getThreadHeaderFlat(HtmlTemplates.instance));

      block.a(new MessageWriter(writer));

      writer.write(HtmlTemplates.getThreadFooterFlat(HtmlTemplates.instance));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ThreadWriter(final Writer out) {
    i.b(out, "out");
    writer = out;
  }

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
