/*
 * Adapts a lambda into a LiveData Observer. Equality and hashCode delegate to the lambda, so two
 * wrappers of the same function count as one observer.
 */
package com.quadetor.novel.component.launcher

import androidx.lifecycle.Observer

/** 将函数适配为 LiveData 观察者，相等性按所包装的函数判断 */
internal class LauncherObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is LauncherObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
