package tiny.lib.log;

/** LogConfig.enabled is AdLogger.enabled. */
public class LogConfig extends AdLogger {
}
