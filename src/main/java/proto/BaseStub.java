/*
 * Abstract binder stub for the service API, always built with zero flags.
 */
package proto;

import stub.BinderStubBase;

public abstract class BaseStub extends BinderStubBase implements ServiceApi {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseStub() {
        super(DEFAULT_FLAGS);
    }
}
