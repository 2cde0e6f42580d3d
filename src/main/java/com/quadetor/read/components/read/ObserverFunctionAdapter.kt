/*
 * Wraps a one-argument function as a LiveData Observer whose identity is that function, so two
 * adapters around the same function compare equal and hash alike.
 */
package com.quadetor.read.components.read

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * 被包装的函数
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * 两个适配器包装同一个函数时相等
     *
     * @param other 要比较的对象
     */
    override fun equals(other: Any?): Boolean {
        // Accepts any Observer that is also a FunctionAdapter, not only this class, so other
        // adapters exposing the same function also match.
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * 哈希码
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * 把新的值交给被包装的函数
     *
     * @param value 新的值
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
