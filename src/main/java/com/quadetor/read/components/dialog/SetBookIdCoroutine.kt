/*
 * Holds a book id and, when invoked from a coroutine, passes it to the builder's request.
 */
package com.quadetor.read.components.dialog

internal class SetBookIdCoroutine(
  private val builder: PullOffShelvesBooksTipDialogBuilder,
  private val bookId: Long,
) {
  suspend operator fun invoke() {
    builder.requestPullOffShelvesBooks(bookId)
  }
}
