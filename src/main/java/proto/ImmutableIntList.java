/*
 * Marker interface that narrows RepeatedFieldList and declares no members.
 */
package proto;

public interface ImmutableIntList extends RepeatedFieldList {}
