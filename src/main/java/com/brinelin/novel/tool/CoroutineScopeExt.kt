/*
 * Application-wide scopes on the main, IO and default dispatchers, each with a SupervisorJob so
 * one failing child cancels neither its siblings nor the scope. The helpers launch blocks in these
 * scopes and return their Job, except launch2Io, which runs in the caller's scope on IO.
 */
package com.brinelin.novel.tool

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Description：协程 Utils
 */

val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

/**
 * 进行异步操作
 */
fun launch(block: suspend CoroutineScope.() -> Unit): Job = defaultScope.launch {
    block()
}

fun CoroutineScope.launch2Io(block: suspend () -> Unit) {
    launch(Dispatchers.IO) {
        block()
    }
}

fun launchIo(block: suspend CoroutineScope.() -> Unit): Job = ioScope.launch {
    block()
}

/**
 * 回到主线程，更新 UI
 */
fun launchMain(block: suspend CoroutineScope.() -> Unit): Job = mainScope.launch {
    block()
}
