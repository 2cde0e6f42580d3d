package com.quadetor.novel.component.fragment.shelf.adapter

import com.quadetor.business.keepdata.shelf.ChoiceFollowBook

/** Tests whether a book is the adapter's current add-item book, compared by reference. */
class BookMatchPredicate(
    private val adapter: FavoritesAdapter, private val choiceType: Int
) : Function1<ChoiceFollowBook, Boolean> {

    override fun invoke(book: ChoiceFollowBook): Boolean {
        return when (choiceType) {
            0 -> {
                // Identity, not equals(): an equal copy of the book fails; a null addItemBook
                // matches nothing.
                book === adapter.addItemBook
            }
            else -> {
                book === adapter.addItemBook
            }
        }
    }
}
