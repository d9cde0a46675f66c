/*
 * Writes single chat message fragments into a Writer shared with the ThreadWriter that created it,
 * filling the message templates from HtmlTemplates with escaped values. Each call appends one
 * fragment at once, with no buffering and no state beyond the writer, so messages appear in call
 * order. The name-and-number variants fall back to the one-line variants when the name is null.
 * Several methods rethrow any failure through sneakyThrow, so write errors surface without a
 * throws clause.
 */
package fennevio.apps.undelete.util;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import java.io.IOException;
import java.io.Writer;

public final class MessageWriter {

  /**
   * Kotlin class reference for MessageWriter, resolved once when the class loads.
   */
  public static final KClass logger = Reflection.getOrCreateKotlinClass(MessageWriter.class);

  /**
   * Owned by the caller and never flushed or closed here.
   */
  private final Writer writer;

  /**
   * Fills the date first and the body last, so placeholder text inside a body stays literal. For
   * example, body hi <b> becomes hi &lt;b&gt; in the incoming template.
   */
  public final void writeIncoming(final String body, final String date) {
    try {
      Intrinsics.checkParameterIsNotNull(body, "body");
      Intrinsics.checkParameterIsNotNull(date, "date");
      writer.write(StringsKt.replace(StringsKt.replace(HtmlTemplates.getMessageIncoming(HtmlTemplates.instance), "%MESSAGE_DATE%", escapeHtml(date), false),
              "%MESSAGE_BODY%", escapeHtml(body), false));
    } catch (Throwable thrown) {
      // sneakyThrow never returns, and the throw keyword only satisfies the compiler. The original
      // exception, such as an IOException from the writer or the argument check's exception,
      // propagates unchanged.
      throw sneakyThrow(thrown);
    }
  }

  public final void writeOutgoing(final String body, final String date) {
    try {
      Intrinsics.checkParameterIsNotNull(body, "body");
      Intrinsics.checkParameterIsNotNull(date, "date");
      writer.write(StringsKt.replace(StringsKt.replace(HtmlTemplates.getMessageOutgoing(HtmlTemplates.instance), "%MESSAGE_DATE%", escapeHtml(date), false),
              "%MESSAGE_BODY%", escapeHtml(body), false));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * name may be null and is not checked. With a name, all four slots are filled. Without one, the
   * call goes to writeFlatIncoming, which shows the number in the name slot and has no number row.
   * For example, name null and number 12345 give a name row reading 12345.
   */
  public final void writeFlatIncomingWithNumber(final String name, final String number, final String body, final String date) {
    try {
      Intrinsics.checkParameterIsNotNull(number, "number");
      Intrinsics.checkParameterIsNotNull(body, "body");
      Intrinsics.checkParameterIsNotNull(date, "date");
      if (name != null)
        writer.write(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(HtmlTemplates.getMessageFlatIncoming2(HtmlTemplates.instance),
                "%MESSAGE_DATE%", escapeHtml(date), false), "%MESSAGE_NUMBER%", escapeHtml(number), false), "%MESSAGE_NAME%", escapeHtml(name), false),
                "%MESSAGE_BODY%", escapeHtml(body), false));
      else
        writeFlatIncoming(number, body, date);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Declares IOException instead of wrapping it. When writeFlatIncomingWithNumber calls it, that
   * method's catch rethrows the exception.
   */
  public final void writeFlatIncoming(final String number, final String body, final String date) throws IOException {
    Intrinsics.checkParameterIsNotNull(number, "number");
    Intrinsics.checkParameterIsNotNull(body, "body");
    Intrinsics.checkParameterIsNotNull(date, "date");
    writer.write(StringsKt.replace(StringsKt.replace(StringsKt.replace(HtmlTemplates.getMessageFlatIncoming1(HtmlTemplates.instance), "%MESSAGE_DATE%", escapeHtml(date), false),
            "%MESSAGE_NAME%", escapeHtml(number), false), "%MESSAGE_BODY%", escapeHtml(body), false));
  }

  /**
   * Uses the same null-name fallback rule as writeFlatIncomingWithNumber, with the outgoing
   * templates.
   */
  public final void writeFlatOutgoingWithNumber(final String name, final String number, final String body, final String date) {
    try {
      Intrinsics.checkParameterIsNotNull(number, "number");
      Intrinsics.checkParameterIsNotNull(body, "body");
      Intrinsics.checkParameterIsNotNull(date, "date");
      if (name != null)
        writer.write(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(HtmlTemplates.getMessageFlatOutgoing2(HtmlTemplates.instance),
                "%MESSAGE_DATE%", escapeHtml(date), false), "%MESSAGE_NUMBER%", escapeHtml(number), false),
                "%MESSAGE_NAME%", escapeHtml(name), false), "%MESSAGE_BODY%", escapeHtml(body), false));
      else
        writeFlatOutgoing(number, body, date);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public final void writeFlatOutgoing(final String number, final String body, final String date) throws IOException {
    Intrinsics.checkParameterIsNotNull(number, "number");
    Intrinsics.checkParameterIsNotNull(body, "body");
    Intrinsics.checkParameterIsNotNull(date, "date");
    writer.write(StringsKt.replace(StringsKt.replace(StringsKt.replace(HtmlTemplates.getMessageFlatOutgoing1(HtmlTemplates.instance),
            "%MESSAGE_DATE%", escapeHtml(date), false), "%MESSAGE_NAME%", escapeHtml(number), false), "%MESSAGE_BODY%", escapeHtml(body), false));
  }

  /**
   * Uses the same null-name fallback rule as writeFlatIncomingWithNumber, with the missed
   * templates.
   */
  public final void writeFlatMissedWithNumber(final String name, final String number, final String body, final String date) {
    try {
      Intrinsics.checkParameterIsNotNull(number, "number");
      Intrinsics.checkParameterIsNotNull(body, "body");
      Intrinsics.checkParameterIsNotNull(date, "date");
      if (name != null)
        writer.write(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(HtmlTemplates.getMessageFlatMissed2(HtmlTemplates.instance), "%MESSAGE_DATE%",
                escapeHtml(date), false), "%MESSAGE_NUMBER%", escapeHtml(number), false), "%MESSAGE_NAME%", escapeHtml(name), false), "%MESSAGE_BODY%", escapeHtml(body), false));
      else
        writeFlatMissed(number, body, date);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public final void writeFlatMissed(final String number, final String body, final String date) throws IOException {
    Intrinsics.checkParameterIsNotNull(number, "number");
    Intrinsics.checkParameterIsNotNull(body, "body");
    Intrinsics.checkParameterIsNotNull(date, "date");
    writer.write(StringsKt.replace(StringsKt.replace(StringsKt.replace(HtmlTemplates.getMessageFlatMissed1(HtmlTemplates.instance), "%MESSAGE_DATE%", escapeHtml(date), false),
            "%MESSAGE_NAME%", escapeHtml(number), false), "%MESSAGE_BODY%", escapeHtml(body), false));
  }

  /**
   * Keeps the given writer as is, without wrapping it.
   */
  public MessageWriter(final Writer out) {
    Intrinsics.checkParameterIsNotNull(out, "out");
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
    // The cast to T is erased at run time, so it never fails and the original Throwable is thrown
    // as is.
    throw (T) thrown;
  }
}
