package app.schema;

/** One entry of a schema; an empty slot array is sized to a schema's entries. */
public final class SchemaEntry {
}
