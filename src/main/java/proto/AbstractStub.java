/*
 * Abstract binder stub for the service contract, always built with zero flags.
 */
package proto;

import stub.BinderStubBase;

public abstract class AbstractStub extends BinderStubBase implements ServiceContract {
    public static final int DEFAULT_FLAGS = 0;

    protected AbstractStub() {
        super(DEFAULT_FLAGS);
    }
}
