/*
 * Fills the builder's genre-books section from a GenresBooks result. When there are books, it
 * drops the current book, keeps at most five of the rest, shows the section and gives the list to
 * the adapter with a click forwarder. Otherwise it hides the section.
 */
package com.quadetor.read.components.dialog

import com.quadetor.business.keepdata.genres.GenresBooks

internal class SetGenresBooksCoroutine(
  private val genresBooks: GenresBooks?,
  private val builder: PullOffShelvesBooksTipDialogBuilder,
  private val bookId: Long,
) {
  operator fun invoke() {
    genresBooks?.let { books ->
      if (books.list?.size ?: 0 > 0) {
        var list = books.list ?: emptyList()
        // Leave out the book with this bookId and keep at most five
        list = list.filter { it.bookId != bookId }
        // The filter runs before the cap, so the current book never takes a slot: eight books with
        // one match leave seven, and the first five are kept.
        if (list.size > 5) {
          list = list.subList(0, 5)
        }

        builder.setGenresBooksVisible(true)
        builder.showGenresBooks()

        builder.adapter?.setData(list, null)
        // The forwarder reports the chosen book to the listener and then dismisses the dialog.
        builder.adapter?.setOnItemClickListener(BookDetailForwarder(builder))
      } else {
        builder.setGenresBooksVisible(false)
      }
    } ?: builder.setGenresBooksVisible(false)
  }
}
