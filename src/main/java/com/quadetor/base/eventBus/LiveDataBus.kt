package com.quadetor.base.eventBus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 事件总线：每个 key 一条 LiveData 通道，事件在主线程按发送顺序分发。
 *
 * observe* 只收到注册之后发送的事件；observeSticky 还会先收到注册前最后一次发送的值。
 * 观察者跟随 owner 的生命周期，owner 销毁时自动移除。
 */
object LiveDataBus {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val channels = HashMap<String, Channel>()

    /**
     * Counts every value set on the channel, so an observer can tell values sent before it
     * registered from the ones sent after.
     */
    private class Channel : MutableLiveData<Any?>() {
        var version = 0

        override fun setValue(value: Any?) {
            version++
            super.setValue(value)
        }
    }

    private fun channel(key: String): Channel = synchronized(channels) {
        channels.getOrPut(key) { Channel() }
    }

    /**
     * Delivers at once on the main thread; from any other thread the value is handed to the main
     * thread in order (unlike postValue, no value is dropped).
     */
    private fun post(key: String, value: Any?) {
        val channel = channel(key)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            channel.value = value
        } else {
            mainHandler.post { channel.value = value }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> observe(key: String, owner: LifecycleOwner, sticky: Boolean, observer: Observer<in T>) {
        val channel = channel(key)
        val startVersion = if (sticky) -1 else channel.version
        channel.observe(owner) { value ->
            if (channel.version > startVersion) {
                observer.onChanged(value as T)
            }
        }
    }

    @JvmStatic
    fun postBoolean(key: String, value: Boolean) = post(key, value)

    @JvmStatic
    fun postInt(key: String, value: Int) = post(key, value)

    @JvmStatic
    fun postLong(key: String, value: Long) = post(key, value)

    @JvmStatic
    @JvmOverloads
    fun postString(key: String, value: String? = "") = post(key, value)

    @JvmStatic
    fun postUnit(key: String) = post(key, Unit)

    /**
     * [eventType] only fixes the value type for the compiler; the channel is chosen by [key] alone.
     */
    @JvmStatic
    fun <T> postObject(key: String, eventType: Class<T>, event: T?) = post(key, event)

    @JvmStatic
    fun observeBoolean(key: String, owner: LifecycleOwner, observer: Observer<in Boolean>) =
        observe(key, owner, false, observer)

    @JvmStatic
    fun observeInt(key: String, owner: LifecycleOwner, observer: Observer<in Int>) =
        observe(key, owner, false, observer)

    @JvmStatic
    fun observeLong(key: String, owner: LifecycleOwner, observer: Observer<in Long>) =
        observe(key, owner, false, observer)

    @JvmStatic
    fun observeString(key: String, owner: LifecycleOwner, observer: Observer<in String>) =
        observe(key, owner, false, observer)

    @JvmStatic
    fun observeUnit(key: String, owner: LifecycleOwner, observer: Observer<in Unit>) =
        observe(key, owner, false, observer)

    @JvmStatic
    fun <T> observeObject(key: String, owner: LifecycleOwner, clazz: Class<T>, observer: Observer<in T>) =
        observe(key, owner, false, observer)

    /**
     * Like [observeObject], but the last value sent before registering is delivered first.
     */
    @JvmStatic
    fun <T> observeSticky(key: String, clazz: Class<T>, owner: LifecycleOwner, observer: Observer<in T>) =
        observe(key, owner, true, observer)
}
