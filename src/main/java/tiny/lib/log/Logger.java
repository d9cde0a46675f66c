package tiny.lib.log;

/** Short name for AdLogger: Logger.error(msg, t) and the rest are AdLogger's. */
public class Logger extends AdLogger {
}
