/*
 * IOException subtype for protobuf errors, built with a message and optionally a cause.
 */
package proto;

import java.io.IOException;

public class ProtoException extends IOException {
    public ProtoException(String str) {
        super(str);
    }

    public ProtoException(String str, Throwable trace) {
        super(str, trace);
    }
}
