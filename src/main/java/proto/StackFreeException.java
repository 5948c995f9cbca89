package proto;

/** A throwable that does not capture a stack trace. */
public final class StackFreeException extends Throwable {
	public final int code;

	public StackFreeException(String message, int code) {
		super(message);
		this.code = code;
	}

	@Override
	public final Throwable fillInStackTrace() {
		return this;
	}
}
