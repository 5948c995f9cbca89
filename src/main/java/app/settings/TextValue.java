package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class TextValue extends DeviceValue {
    public final String value;

    /**
     * value is null-checked together with its parameter name before it is stored.
     */
    public TextValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
