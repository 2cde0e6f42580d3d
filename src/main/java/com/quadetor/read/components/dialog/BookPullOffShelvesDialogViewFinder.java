/*
 * Looks up one view of the pull-off-shelves dialog on demand. The index fixed at construction
 * picks which id invoke passes to the builder's findViewById, so each instance acts as a deferred
 * lookup for a single view.
 */
package com.quadetor.read.components.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class BookPullOffShelvesDialogViewFinder implements Function0 {
    public final int index;

    public final BookPullOffShelvesDialog.Builder builder;

    public BookPullOffShelvesDialogViewFinder(BookPullOffShelvesDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // A null result passes the cast, but a view of another type throws
                // ClassCastException.
                return (ImageView) builder.findViewById(com.quadetor.business.R.id.close);
            case 1:
                return (TextView) builder.findViewById(com.quadetor.business.R.id.tv_title);
            default:
                // Any index other than 0 or 1, negative ones included, falls through to the
                // popular-books list.
                return (RecyclerView) builder.findViewById(com.quadetor.business.R.id.rv_popular_books);
        }
    }
}
