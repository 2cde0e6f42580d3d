/*
 * Records a match spanning the smallest to largest index, with both ends inclusive; an empty index
 * list throws.
 */
package androidx.room

class b_2(val matchLists: ArrayList<MutableList<AmbiguousColumnResolver.Match>>, val index: Int, ) : (List<Int>) -> Unit {
    override fun invoke(indices: List<Int>) {
        val start = indices.min()
        val end = indices.max()
        matchLists[index].add(AmbiguousColumnResolver.Match(start..end, indices))
    }
}
