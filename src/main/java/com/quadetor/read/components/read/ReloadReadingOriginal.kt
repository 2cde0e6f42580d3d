/*
 * Clears the adapter's items, then parses the reading original again.
 */
package com.quadetor.read.components.read

fun ReaderActivity.reloadReadingOriginal() {
    mReaderAdapter.clearItems()
    mReaderViewModel.parseReadingOriginal(mReadingOriginal)
}
