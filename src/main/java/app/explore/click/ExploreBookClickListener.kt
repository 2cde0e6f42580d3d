/*
 * Opens the reader for one book when a view in the explore top container is clicked, using the
 * container's context, the source text and the book's id.
 */
package app.explore.click

import android.view.View
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.novel.component.adapter.explore.container.ExploreTopContainer
import com.quadetor.read.components.read.ReaderActivity

class ExploreBookClickListener(
    val container: ExploreTopContainer,
    val book: BookDetail,
    val source: String?,
    val kind: Int,
): View.OnClickListener {

    override fun onClick(view: View) {

        // All three branches make the same call, so kind does not change the result; a null source
        // is passed as the text "null", since Kotlin's toString on a null reference returns that.
        when (kind) {
            0-> {
                ReaderActivity.launchReadActivity(
                    this.container.context,
                    this.source.toString(),
                    this.book.bookId
                )
            }
            1-> {
                ReaderActivity.launchReadActivity(
                    this.container.context,
                    this.source.toString(),
                    this.book.bookId
                )
            }
            else -> {
                ReaderActivity.launchReadActivity(
                    this.container.context,
                    this.source.toString(),
                    this.book.bookId
                )
            }
        }

    }
}
