package app.crypto;

/** The loader ComponentRegistry keeps as cipherHelper; it is built elsewhere. */
public final class ResourceLoader {
}
