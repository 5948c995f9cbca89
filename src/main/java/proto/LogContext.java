package proto;

/** The context a billing log entry carries. */
public final class LogContext {
}
