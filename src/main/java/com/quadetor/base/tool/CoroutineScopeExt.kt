/*
 * Wraps coroutine launching in shortcuts that pick a dispatcher and a scope for the caller. Three
 * process-wide scopes on Main, IO and Default each hold a SupervisorJob, so one failed child does
 * not cancel the others. Nothing here cancels these scopes, so their jobs outlive any page. The
 * LifecycleOwner variants use lifecycleScope instead and end with their owner, while the
 * CoroutineScope extensions inherit the receiver's job.
 */
package com.quadetor.base.tool

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

//主线程
private val mainScope = CoroutineScope(SupervisorJob()+ Dispatchers.Main)
//IO
private val ioScope = CoroutineScope(SupervisorJob()+ Dispatchers.IO)
//异步协程
private val defaultScope = CoroutineScope(SupervisorJob()+ Dispatchers.Default)


//1.直接使用async异步协程
fun launch(block: suspend CoroutineScope.() -> Unit): Job {
    // Runs on Dispatchers.Default, and the returned Job is the only handle for cancelling it.
    return defaultScope.launch (block = block)
}

//2.直接使用IO协程
fun CoroutineScope.launch2Io(block: suspend CoroutineScope.() -> Unit) {
    // Returns no Job, and the child is cancelled when the receiver scope is.
    launch(context = Dispatchers.IO, block = block)
}

//3.在IO协程中使用
fun launchIo(block: suspend CoroutineScope.() -> Unit): Job {
    return ioScope.launch (block = block)
}

//4.直接使用UI协程
fun launchMain(block: suspend CoroutineScope.() -> Unit): Job {
    // launchMain, launchCoroutine, launchOnMain, launchInScope, launchTaskCoroutine and
    // launchInGlobalScope all start in this same mainScope.
    return mainScope.launch(block = block)
}

//5.直接使用IO协程
fun LifecycleOwner.launchIo(block: suspend CoroutineScope.() -> Unit): Job {
    // Swaps lifecycleScope's main dispatcher for IO but keeps its job.
    return lifecycleScope.launch(context = Dispatchers.IO, block = block)
}

//6.直接使用UI协程
fun LifecycleOwner.launchMain(block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launch(context = Dispatchers.Main,block = block)
}

//7.在进程级主线程作用域中启动，不随页面取消
fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job {
    return mainScope.launch(block = block)
}

//8.后台任务（IO），需要更新界面时在块内切回主线程
fun launchTask(block: suspend CoroutineScope.() -> Unit): Job {
    return ioScope.launch(block = block)
}

//9.在接收者作用域中执行后台任务（IO），随接收者取消
fun CoroutineScope.launchTask(block: suspend CoroutineScope.() -> Unit): Job {
    return launch(context = Dispatchers.IO, block = block)
}

//10.主线程协程
fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job {
    return mainScope.launch(block = block)
}

//11.进程级作用域（主线程）
fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job {
    return mainScope.launch(block = block)
}

//12.任务队列的下一步（主线程），调用方先返回再执行
fun launchTaskCoroutine(block: suspend CoroutineScope.() -> Unit): Job {
    return mainScope.launch(block = block)
}

//13.全局作用域（主线程），不随页面取消
fun launchInGlobalScope(block: suspend CoroutineScope.() -> Unit): Job {
    return mainScope.launch(block = block)
}

//14.后台协程（IO）
fun launchInBackground(block: suspend CoroutineScope.() -> Unit): Job {
    return ioScope.launch(block = block)
}
