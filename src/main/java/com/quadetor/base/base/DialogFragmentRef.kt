package com.quadetor.base.base

import androidx.fragment.app.DialogFragment
import java.lang.ref.SoftReference

/**
 * проперти для обертки фрагмента с сохранением в SoftReference,
 * если фрагмент еще жив и его не почистил сборщик мусора,
 * фрагмент будет возвращен, иначе будет создан новый фрагмент
 *
 */
class DialogFragmentRef<T : DialogFragment>(
    private val fragmentClass: Class<T>,
    val override: (() -> T)? = null
) : Lazy<T> {
    private var fragmentRef: SoftReference<T>? = null

    override fun isInitialized(): Boolean {
        return fragmentRef?.get() != null
    }

    override val value: T
        get() {
            // The same fragment comes back until the soft reference is cleared, for example under
            // memory pressure; after that a new one replaces it.
            fragmentRef?.get()?.let {
                return it
            }
            // Without override, reflection needs a public no-arg constructor.
            val fragmentInstance = override?.invoke() ?: fragmentClass.newInstance()
            this.fragmentRef = SoftReference(fragmentInstance)
            return fragmentInstance
        }
}
