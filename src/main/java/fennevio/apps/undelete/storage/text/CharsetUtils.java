package fennevio.apps.undelete.storage.text;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import tiny.lib.misc.embedded.StringUtils;

/**
 * Utility helper class to work with Charsets.
 */
public final class CharsetUtils {
  private CharsetUtils() {}

  private static Charset utf8;
  private static Charset latin1;

  public static Charset utf8Charset() {
    if (utf8 != null)
      return utf8;

    Charset charset = null;
    try {
      if (Charset.isSupported("UTF-8"))
        charset = Charset.forName("UTF-8");
    } catch (Exception ignored) {}

    if (charset == null)
      charset = Charset.defaultCharset();

    utf8 = charset;
    return charset;
  }

  public static Charset latin1Charset() {
    if (latin1 != null)
      return latin1;

    Charset charset = null;
    try {
      if (Charset.isSupported("ISO-8859-1"))
        charset = Charset.forName("ISO-8859-1");
    } catch (Exception ignored) {}

    if (charset == null)
      charset = Charset.defaultCharset();

    latin1 = charset;
    return charset;
  }

  /**
   * Appends passed in strings to a passed in {@link StringBuilder},
   * putting separators between strings.
   * @param sb The {@link StringBuilder} to append strings to.
   * @param separator The string to use as a separator.
   * @param items The strings to append.
   * @return true if one or more items were appended
   */
  public static boolean appendJoined(StringBuilder sb, String separator, String... items) {
    boolean anyAppended = false;
    for (final String item : items) {
      if (StringUtils.isNotEmpty(item)) {
        if (anyAppended)
          sb.append(separator);
        sb.append(item);
        anyAppended = true;
      }
    }

    return anyAppended;
  }

  public static String decodeUtf8(byte[] bytes, int offset, int len) {
    String result = null;
    try {
      result = utf8Charset().decode(ByteBuffer.wrap(bytes, offset, len)).toString();
    } catch (Exception ignored) {}
    return result;
  }

  public static String decodeBytes(Charset cs, byte[] bytes, int offset, int len) {
    String result = null;
    try {
      result = (cs != null ? cs : utf8Charset()).decode(ByteBuffer.wrap(bytes, offset, len)).toString();
    } catch (Exception ignored) {}
    return result;
  }
}
