package fennevio.apps.undelete.util;

import c.s;
import c.c.b.i;
import c.c.b.p;
import c.e.a_2;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes single message bubbles into the writer it was built with. Every value is escaped before
 * it goes into a template, and no method here flushes or closes the writer.
 */
public final class MessageWriter {

  public static final a_2 logger = p.a(MessageWriter.class);

  private final Writer writer;

  public final void writeIncoming(final String body, final String date) {
    try {
      i.b(body, "body");
      i.b(date, "date");
      // Both the date and the body are escaped, so message text cannot add markup to the page.
      writer.write(s.a(s.a(HtmlTemplates.getMessageIncoming(HtmlTemplates.instance), "%MESSAGE_DATE%", escapeHtml(date), false, 4),
              "%MESSAGE_BODY%", escapeHtml(body), false, 4));
    } catch (Throwable thrown) {
      // Rethrows the original exception unchanged, so an IOException from the writer reaches the
      // caller even though this method declares none.
      throw sneakyThrow(thrown);
    }
  }

  public final void writeOutgoing(final String body, final String date) {
    try {
      i.b(body, "body");
      i.b(date, "date");
      writer.write(s.a(s.a(HtmlTemplates.getMessageOutgoing(HtmlTemplates.instance), "%MESSAGE_DATE%", escapeHtml(date), false, 4),
              "%MESSAGE_BODY%", escapeHtml(body), false, 4));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * With a name, this uses the template showing both name and number. Without one, it falls back
   * to writeFlatIncoming, which shows the number in the name slot.
   */
  public final void writeFlatIncomingWithNumber(final String name, final String number, final String body, final String date) {
    try {
      i.b(number, "number");
      i.b(body, "body");
      i.b(date, "date");
      // Only null triggers the fallback. An empty name still picks the "2" template, which then
      // shows an empty name line.
      if (name != null)
        writer.write(s.a(s.a(s.a(s.a(HtmlTemplates.getMessageFlatIncoming2(HtmlTemplates.instance),
                "%MESSAGE_DATE%", escapeHtml(date), false, 4), "%MESSAGE_NUMBER%", escapeHtml(number), false, 4), "%MESSAGE_NAME%", escapeHtml(name), false, 4),
                "%MESSAGE_BODY%", escapeHtml(body), false, 4));
      else
        writeFlatIncoming(number, body, date);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Takes no name, so the number fills %MESSAGE_NAME% because this template has no number slot. It
   * declares IOException directly instead of rethrowing it.
   */
  public final void writeFlatIncoming(final String number, final String body, final String date) throws IOException {
    i.b(number, "number");
    i.b(body, "body");
    i.b(date, "date");
    writer.write(s.a(s.a(s.a(HtmlTemplates.getMessageFlatIncoming1(HtmlTemplates.instance), "%MESSAGE_DATE%", escapeHtml(date), false, 4),
            "%MESSAGE_NAME%", escapeHtml(number), false, 4), "%MESSAGE_BODY%", escapeHtml(body), false, 4));
  }

  public final void writeFlatOutgoingWithNumber(final String name, final String number, final String body, final String date) {
    try {
      i.b(number, "number");
      i.b(body, "body");
      i.b(date, "date");
      if (name != null)
        writer.write(s.a(s.a(s.a(s.a(HtmlTemplates.getMessageFlatOutgoing2(HtmlTemplates.instance),
                "%MESSAGE_DATE%", escapeHtml(date), false, 4), "%MESSAGE_NUMBER%", escapeHtml(number), false, 4),
                "%MESSAGE_NAME%", escapeHtml(name), false, 4), "%MESSAGE_BODY%", escapeHtml(body), false, 4));
      else
        writeFlatOutgoing(number, body, date);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public final void writeFlatOutgoing(final String number, final String body, final String date) throws IOException {
    i.b(number, "number");
    i.b(body, "body");
    i.b(date, "date");
    writer.write(s.a(s.a(s.a(HtmlTemplates.getMessageFlatOutgoing1(HtmlTemplates.instance),
            "%MESSAGE_DATE%", escapeHtml(date), false, 4), "%MESSAGE_NAME%", escapeHtml(number), false, 4), "%MESSAGE_BODY%", escapeHtml(body), false, 4));
  }

  public final void writeFlatMissedWithNumber(final String name, final String number, final String body, final String date) {
    try {
      i.b(number, "number");
      i.b(body, "body");
      i.b(date, "date");
      if (name != null)
        writer.write(s.a(s.a(s.a(s.a(HtmlTemplates.getMessageFlatMissed2(HtmlTemplates.instance), "%MESSAGE_DATE%",
                escapeHtml(date), false, 4), "%MESSAGE_NUMBER%", escapeHtml(number), false, 4), "%MESSAGE_NAME%", escapeHtml(name), false, 4), "%MESSAGE_BODY%", escapeHtml(body), false, 4));
      else
        writeFlatMissed(number, body, date);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public final void writeFlatMissed(final String number, final String body, final String date) throws IOException {
    i.b(number, "number");
    i.b(body, "body");
    i.b(date, "date");
    writer.write(s.a(s.a(s.a(HtmlTemplates.getMessageFlatMissed1(HtmlTemplates.instance), "%MESSAGE_DATE%", escapeHtml(date), false, 4),
            "%MESSAGE_NAME%", escapeHtml(number), false, 4), "%MESSAGE_BODY%", escapeHtml(body), false, 4));
  }

  public MessageWriter(final Writer out) {
    i.b(out, "out");
    writer = out;
  }

  /**
   * Same five-character escaping as HtmlTemplates. For example, 5 > 3 & "ok" becomes 5 &gt; 3
   * &amp; &quot;ok&quot;.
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
    // The return type lets callers write throw sneakyThrow(e). The method itself never returns.
    throw (T) thrown;
  }
}
