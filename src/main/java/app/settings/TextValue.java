package app.settings;

public final class TextValue extends PrefsHelper {
    public final String value;

    /**
     * value is passed to m6.j_2.e together with its parameter name before it is stored.
     */
    public TextValue(String value) {
        m6.j_2.e(value, "value");
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
