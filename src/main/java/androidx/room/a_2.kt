package androidx.room

/**
 * Each call checks one window of result columns and appends a Match to the list at index only when
 * every name in columnNames is found there.
 */
class a_2(val columnNames: Array<out String>, val matchLists: ArrayList<MutableList<AmbiguousColumnResolver.Match>>, val index: Int, ) : (Int, Int, List<AmbiguousColumnResolver.ResultColumn>) -> Unit {
    override fun invoke(start: Int, end: Int, concat: List<AmbiguousColumnResolver.ResultColumn>) {
        // A match is only recorded when every column name is present in the sublist.
        val indices = columnNames.mapNotNull { name ->
            concat.firstOrNull { it.component1() == name }?.index
        }
        if (indices.size == columnNames.size) {
            // Indices follow columnNames order. For a repeated name the first column in the window
            // wins, and the range excludes end.
            matchLists[index].add(AmbiguousColumnResolver.Match(start..<end, indices))
        }
    }
}
