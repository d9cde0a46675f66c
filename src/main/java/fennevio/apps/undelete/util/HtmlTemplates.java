/*
 * Builds an HTML chat export from fixed string templates: a page header with embedded CSS, thread
 * wrappers, and message fragments containing placeholders such as %MESSAGE_BODY%. writePage and
 * writeDocument write the header with the escaped title, pass a ThreadWriter over the same Writer
 * to the caller's block, then write the footer. ThreadWriter and MessageWriter fill the thread and
 * message templates through the static getters. All three classes escape each inserted value with
 * the same five-character HTML escaper. The shared instance field is set when the class loads, and
 * the other classes pass it to the getters.
 */
package fennevio.apps.undelete.util;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import java.io.IOException;
import java.io.Writer;

public final class HtmlTemplates {

  private static final String MESSAGE_FLAT_INCOMING = "<div class=\"message\">\n" +
          "            <div class=\"message-incoming\">\n" +
          "                <div class=\"message-body\">%MESSAGE_BODY%</div>\n" +
          "                <div class=\"message-date\">%MESSAGE_DATE%</div>\n" +
          "            </div>\n" +
          "        </div>";

  private static final String MESSAGE_FLAT_MISSED = "<div class=\"message\">\n" +
          "            <div class=\"message-missed\">\n" +
          "                <div class=\"message-body\">%MESSAGE_BODY%</div>\n" +
          "                <div class=\"message-date\">%MESSAGE_DATE%</div>\n" +
          "            </div>\n" +
          "        </div>";

  private static final String MESSAGE_MISSED = " <div class=\"message\">\n" +
          "            <div class=\"message message-outgoing\">\n" +
          "                <div class=\"message-body\">%MESSAGE_BODY%</div>\n" +
          "                <div class=\"message-date\">%MESSAGE_DATE%</div>\n" +
          "            </div>\n" +
          "        </div>";

  /**
   * Assigned by the constructor. This initializer comes before the static block in source order,
   * so it runs first, and the block's new HtmlTemplates() then leaves the field non-null. If the
   * block were moved above this line, the field would be reset to null after construction.
   */
  public static HtmlTemplates instance = null;

  /**
   * Kotlin class reference for HtmlTemplates, resolved once when the class loads.
   */
  public static final KClass logger = Reflection.getOrCreateKotlinClass(HtmlTemplates.class);

  /**
   * Page opening up to the closing head tag, with %CHAT_TITLE% as its only placeholder. Its CSS
   * defines each class used by the other templates, so renaming a class here requires the same
   * change in those templates.
   */
  private static String HEADER = "<!DOCTYPE html>\n" +
          "<html lang=\"en\">\n" +
          "<head>\n" +
          "    <meta charset=\"UTF-8\">\n" +
          "    <title>%CHAT_TITLE%</title>\n" +
          "    <style type=\"text/css\">\n" +
          "        .message {\n" +
          "            font-family: sans-serif;\n" +
          "            font-weight: lighter;\n" +
          "            display: inline-block;\n" +
          "            width: 100%;\n" +
          "            margin-top: 4pt;\n" +
          "        }\n" +
          "\n" +
          "        .message-incoming {\n" +
          "            background: #a5e1a5;\n" +
          "            text-align: start;\n" +
          "            max-width: 80%;\n" +
          "            border-radius: 4pt;\n" +
          "            padding: 4pt;\n" +
          "        }\n" +
          "        .message-missed {\n" +
          "            background: #e69f9c;\n" +
          "            text-align: start;\n" +
          "            max-width: 80%;\n" +
          "            border-radius: 4pt;\n" +
          "            padding: 4pt;\n" +
          "        }\n" +
          "        .message-outgoing {\n" +
          "            background: #9dd9e7;\n" +
          "            text-align: end;\n" +
          "            max-width: 80%;\n" +
          "            float: right;\n" +
          "            border-radius: 4pt;\n" +
          "            padding: 4pt;\n" +
          "        }\n" +
          "\n" +
          "        .message-body {\n" +
          "            word-wrap: normal;\n" +
          "            font-weight: normal;\n" +
          "            font-size: medium;\n" +
          "            padding-top: 4pt;\n" +
          "            padding-bottom: 4pt;\n" +
          "        }\n" +
          "        .message-body-small {\n" +
          "            word-wrap: normal;\n" +
          "            font-weight: normal;\n" +
          "            font-size: small;\n" +
          "            padding-top: 4pt;\n" +
          "            padding-bottom: 4pt;\n" +
          "        }\n" +
          "        .message-name {\n" +
          "            word-wrap: normal;\n" +
          "            font-weight: bold;\n" +
          "            font-size: medium;\n" +
          "            padding-top: 4pt;\n" +
          "            padding-bottom: 4pt;\n" +
          "        }\n" +
          "\n" +
          "        .message-number {\n" +
          "            word-wrap: normal;\n" +
          "            font-weight: normal;\n" +
          "            font-size: medium;\n" +
          "            padding-top: 4pt;\n" +
          "            padding-bottom: 4pt;\n" +
          "        }\n" +
          "\n" +
          "        .message-date {\n" +
          "            font-size: small;\n" +
          "        }\n" +
          "\n" +
          "        .message-thread {\n" +
          "            margin-bottom: 4pt;\n" +
          "            font-family: sans-serif;\n" +
          "            font-weight: lighter;\n" +
          "            display: block;\n" +
          "            background: #ebebeb;\n" +
          "        }\n" +
          "\n" +
          "        .message-thread-content {\n" +
          "            padding-left: 4pt;\n" +
          "            padding-right: 4pt;\n" +
          "            padding-bottom: 4pt;\n" +
          "            padding-top: 4pt;\n" +
          "        }\n" +
          "\n" +
          "        .message-thread-header {\n" +
          "            background: #d1d1d1;\n" +
          "            font-weight: bolder;\n" +
          "            font-size: larger;\n" +
          "            padding: 4pt;\n" +
          "        }\n" +
          "\n" +
          "        .message-thread-sub-header {\n" +
          "            margin-top: 2pt;\n" +
          "            font-weight: normal;\n" +
          "            background: #d1d1d1;\n" +
          "            font-size: small;\n" +
          "            padding-left: 4pt;\n" +
          "        }\n" +
          "         .footer {\n" +
          "            font-size: small;\n" +
          "            font-weight: lighter;\n" +
          "            font-family: sans-serif;\n" +
          "            text-align: center;\n" +
          "            width: 100%;\n" +
          "            margin-top: 2em;\n" +
          "        }\n" +
          "    </style>\n" +
          "</head>\n";

  /**
   * Written after all threads. It ends with the body and html closing tags, so nothing belongs on
   * the page after it.
   */
  private static String FOOTER = "<div class=\"footer\">\n" +
          "    Restored by <a href=\"https://play.google.com/store/apps/details?id=fennevio.apps.undelete\">Undeleter for android</a>.\n" +
          "</div>\n" +
          "</body>\n" +
          "</html>\n";

  /**
   * Opens two divs, the thread and its content area, and leaves both open, while the header div
   * between them closes itself. ThreadWriter.writeThread fills %AUTHOR% and %AUTHOR_KEY%, and
   * THREAD_FOOTER must follow the messages to close the two open divs.
   */
  private static String THREAD_HEADER = "<div class=\"message-thread\">\n" +
          "    <div class=\"message-thread-header\">%AUTHOR%\n" +
          "        <div class=\"message-thread-sub-header\">\n" +
          "            %AUTHOR_KEY%\n" +
          "        </div>\n" +
          "    </div>\n" +
          "    <div class=\"message-thread-content\">\n";

  /**
   * Opens the same two divs without the author header, so threads written this way carry no author
   * block. THREAD_FOOTER_FLAT closes them.
   */
  private static String THREAD_HEADER_FLAT = "<div class=\"message-thread\">\n" +
          "    <div class=\"message-thread-content\">\n";

  /**
   * Closes exactly the two divs that THREAD_HEADER leaves open.
   */
  private static String THREAD_FOOTER = "</div></div>\n";

  /**
   * Closes exactly the two divs that THREAD_HEADER_FLAT leaves open.
   */
  private static String THREAD_FOOTER_FLAT = "</div></div>\n";

  /**
   * Holds body and date only, in the incoming style. MessageWriter.writeIncoming fills
   * %MESSAGE_DATE% first and %MESSAGE_BODY% second.
   */
  private static String MESSAGE_INCOMING = "<div class=\"message\">\n" +
          "            <div class=\"message-incoming\">\n" +
          "                <div class=\"message-body\">%MESSAGE_BODY%</div>\n" +
          "                <div class=\"message-date\">%MESSAGE_DATE%</div>\n" +
          "            </div>\n" +
          "        </div>";

  /**
   * Name, small body and date. This is the fallback for incoming flat messages, and it receives
   * the number argument in the %MESSAGE_NAME% slot when no name is given.
   */
  private static String MESSAGE_FLAT_INCOMING_1 = "<div class=\"message\">\n" +
          "            <div class=\"message-incoming\">\n" +
          "               <div class=\"message-name\">%MESSAGE_NAME%</div>\n" +
          "                <div class=\"message-body-small\">%MESSAGE_BODY%</div>\n" +
          "                <div class=\"message-date\">%MESSAGE_DATE%</div>\n" +
          "            </div>\n" +
          "        </div>";

  /**
   * Adds a %MESSAGE_NUMBER% row under the name and is used only when a non-null name is supplied.
   */
  private static String MESSAGE_FLAT_INCOMING_2 = "<div class=\"message\">\n" +
          "            <div class=\"message-incoming\">\n" +
          "                <div class=\"message-name\">%MESSAGE_NAME%</div>\n" +
          "                <div class=\"message-number\">%MESSAGE_NUMBER%</div>\n" +
          "                <div class=\"message-body-small\">%MESSAGE_BODY%</div>\n" +
          "                <div class=\"message-date\">%MESSAGE_DATE%</div>\n" +
          "            </div>\n" +
          "        </div>";

  /**
   * The inner div carries both the message and message-outgoing classes, and the outgoing rule
   * floats it to the right.
   */
  private static String MESSAGE_OUTGOING = " <div class=\"message\">\n" +
          "            <div class=\"message message-outgoing\">\n" +
          "                <div class=\"message-body\">%MESSAGE_BODY%</div>\n" +
          "                <div class=\"message-date\">%MESSAGE_DATE%</div>\n" +
          "            </div>\n" +
          "        </div>";

  /**
   * Outgoing counterpart of MESSAGE_FLAT_INCOMING_2, with both name and number rows.
   */
  private static String MESSAGE_FLAT_OUTGOING_2 = " <div class=\"message\">\n" +
          "            <div class=\"message message-outgoing\">\n" +
          "                <div class=\"message-name\">%MESSAGE_NAME%</div>\n" +
          "                <div class=\"message-number\">%MESSAGE_NUMBER%</div>\n" +
          "                <div class=\"message-body-small\">%MESSAGE_BODY%</div>\n" +
          "                <div class=\"message-date\">%MESSAGE_DATE%</div>\n" +
          "            </div>\n" +
          "        </div>";

  /**
   * Outgoing fallback with a name row only, which receives the number when no name is given.
   */
  private static String MESSAGE_FLAT_OUTGOING_1 = " <div class=\"message\">\n" +
          "            <div class=\"message message-outgoing\">\n" +
          "                <div class=\"message-name\">%MESSAGE_NAME%</div>\n" +
          "                <div class=\"message-body-small\">%MESSAGE_BODY%</div>\n" +
          "                <div class=\"message-date\">%MESSAGE_DATE%</div>\n" +
          "            </div>\n" +
          "        </div>";

  /**
   * Missed counterpart of MESSAGE_FLAT_INCOMING_2, with both name and number rows.
   */
  private static String MESSAGE_FLAT_MISSED_2 = " <div class=\"message\">\n" +
          "            <div class=\"message message-missed\">\n" +
          "                <div class=\"message-name\">%MESSAGE_NAME%</div>\n" +
          "                <div class=\"message-number\">%MESSAGE_NUMBER%</div>\n" +
          "                <div class=\"message-body-small\">%MESSAGE_BODY%</div>\n" +
          "                <div class=\"message-date\">%MESSAGE_DATE%</div>\n" +
          "            </div>\n" +
          "        </div>";

  /**
   * Missed fallback with a name row only, which receives the number when no name is given.
   */
  private static String MESSAGE_FLAT_MISSED_1 = " <div class=\"message\">\n" +
          "            <div class=\"message message-missed\">\n" +
          "                <div class=\"message-name\">%MESSAGE_NAME%</div>\n" +
          "                <div class=\"message-body-small\">%MESSAGE_BODY%</div>\n" +
          "                <div class=\"message-date\">%MESSAGE_DATE%</div>\n" +
          "            </div>\n" +
          "        </div>";

  // Creates the shared instance.
  static {
    // The constructor stores itself in instance, so the result needs no assignment here.
    new HtmlTemplates();
  }

  /**
   * The argument is never read. Each getter returns its static template, and callers pass
   * instance.
   */
  public static final String getMessageIncoming(HtmlTemplates templates) {
    return MESSAGE_INCOMING;
  }

  public static final String getMessageOutgoing(HtmlTemplates templates) {
    return MESSAGE_OUTGOING;
  }

  public static final String getMessageFlatIncoming2(HtmlTemplates templates) {
    return MESSAGE_FLAT_INCOMING_2;
  }

  public static final String getMessageFlatIncoming1(HtmlTemplates templates) {
    return MESSAGE_FLAT_INCOMING_1;
  }

  public static final String getMessageFlatOutgoing2(HtmlTemplates templates) {
    return MESSAGE_FLAT_OUTGOING_2;
  }

  public static final String getMessageFlatOutgoing1(HtmlTemplates templates) {
    return MESSAGE_FLAT_OUTGOING_1;
  }

  public static final String getMessageFlatMissed2(HtmlTemplates templates) {
    return MESSAGE_FLAT_MISSED_2;
  }

  public static final String getMessageFlatMissed1(HtmlTemplates templates) {
    return MESSAGE_FLAT_MISSED_1;
  }

  /**
   * Thread getters come in header and footer pairs. A caller must write the matching footer after
   * the messages to close what the header opened.
   */
  public static final String getThreadHeader(HtmlTemplates templates) {
    return THREAD_HEADER;
  }

  public static final String getThreadFooter(HtmlTemplates templates) {
    return THREAD_FOOTER;
  }

  public static final String getThreadHeaderFlat(HtmlTemplates templates) {
    return THREAD_HEADER_FLAT;
  }

  public static final String getThreadFooterFlat(HtmlTemplates templates) {
    return THREAD_FOOTER_FLAT;
  }

  /**
   * Writes the header with the escaped title, runs block with a ThreadWriter over the same out,
   * then writes the footer, so all thread output lands between them. A null argument fails the
   * checks before anything is written. If block throws, the footer is never written. out is
   * neither flushed nor closed here, so the caller keeps ownership.
   */
  public final void writePage(final Writer out, final String title, final Function1<? super ThreadWriter, ? extends Unit> block) throws IOException {
    Intrinsics.checkParameterIsNotNull(out, "out");
    Intrinsics.checkParameterIsNotNull(title, "title");
    Intrinsics.checkParameterIsNotNull(block, "block");

    // replace with ignoreCase false swaps every exact occurrence. The title is escaped first so
    // that characters like < appear as text, for example Q&A becomes Q&amp;A inside the title tag.
    out.write(StringsKt.replace(HEADER, "%CHAT_TITLE%", escapeHtml(title), false));

    // The block's return value is ignored, and everything it writes goes straight to out.
    block.invoke(new ThreadWriter(out));

    out.write(FOOTER);
  }

  /**
   * Performs the same three steps as writePage: the escaped header, then block with a ThreadWriter
   * on out, then the footer.
   */
  public final void writeDocument(final Writer out, final String title,
                                  final Function1<? super ThreadWriter, ? extends Unit> block) throws IOException {
    Intrinsics.checkParameterIsNotNull(out, "out");
    Intrinsics.checkParameterIsNotNull(title, "title");
    Intrinsics.checkParameterIsNotNull(block, "block");

    out.write(StringsKt.replace(HEADER, "%CHAT_TITLE%", escapeHtml(title), false));

    block.invoke(new ThreadWriter(out));

    out.write(FOOTER);
  }

  /**
   * Package-private. Each construction overwrites the shared instance, and the static block makes
   * the first one when the class loads.
   */
  HtmlTemplates() {
    instance = this;
  }

  /**
   * Replaces the five characters that are special in HTML text and attribute values, and passes
   * all others through. Example: <a href='x'> becomes &lt;a href=&#39;x&#39;&gt;. Empty input
   * gives an empty string, and null input fails at text.length().
   */
  private static String escapeHtml(String text) {
    // The input length is only the starting capacity, and the builder grows as entities lengthen
    // the output. For example, the 3-character a<b becomes the 6-character a&lt;b.
    StringBuilder sb = new StringBuilder(text.length());
    for (int k = 0; k < text.length(); k++) {
      char ch = text.charAt(k);
      switch (ch) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        // Every other char, including each half of a surrogate pair, is copied unchanged one at a
        // time.
        default: sb.append(ch);
      }
    }
    return sb.toString();
  }
}
