/*
 * Looks up the builder's R.id.rv_popular_books view each time it is invoked and returns it cast to
 * a nullable RecyclerView.
 */
package com.quadetor.read.components.dialog

import androidx.recyclerview.widget.RecyclerView
import com.quadetor.business.R

internal class PopularBooksLookup(
    private val builder: PullOffShelvesBooksTipDialogBuilder,
) : () -> RecyclerView? {
    override fun invoke(): RecyclerView? = builder.findView(R.id.rv_popular_books) as RecyclerView?
}
