package proto;

public interface ImmutableIntList extends MutableIntList {}
