// Stand-in for RecyclerView's StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem: the adapter
// position of a full-span item.
package layout;

public final class SpanEntry {
    public int position;
}
