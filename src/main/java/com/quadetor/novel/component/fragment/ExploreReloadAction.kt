/*
 * Retry action for ExploreFragment. Type 0 shows the main loading state and refetches the tab
 * list, and any other type shows the book-list loading state and refetches the current genre's
 * books.
 */
package com.quadetor.novel.component.fragment

class ExploreReloadAction(private val fragment: ExploreFragment, val type: Int) : (() -> Unit) {
    override fun invoke() {
        when (type) {
            0 -> {
                fragment.binding.mainSmartLayout.showLoading()
                fragment.exploreViewModel.requestTabList()
            }
            else -> {
                fragment.binding.genresBookSmart.showLoading()
                fragment.exploreViewModel.requestClassificationBooks(
                    fragment.exploreViewModel.currentGenresId,
                    true
                )
            }
        }
    }
}
