package com.quadetor.novel.gm

// Float window callback setup that registers no callbacks
internal object EmptyFloatCallbacks : Function1<I5.a_2.a_3, Unit> {
    /**
     * The body is empty, so invoking this leaves the argument untouched.
     */
    override fun invoke(it: I5.a_2.a_3) {
    }
}
