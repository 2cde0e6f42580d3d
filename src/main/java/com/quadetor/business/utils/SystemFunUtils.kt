package com.quadetor.business.utils

import android.content.Context
import android.media.AudioManager
import com.quadetor.base.tool.appContext
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

/**
 * 用于获取系统功能信息的工具类，包括系统音量和静音状态等。
 */
object SystemFunUtils {
    /**
     * 获取当前音量是否为静音状态。
     *
     * @return true 表示当前为静音，false 表示当前非静音。
     *
     * 使用说明：
     * if (getSystemVolumeAndMute()) {
     *     // 静音场景的特殊处理
     * } else {
     *     // 正常音量场景
     * }
     */
    fun getSystemVolumeAndMute(): Boolean {
        // Only STREAM_MUSIC is read, so "muted" means media volume 0, whatever the ringer mode.
        val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        return volume == 0
    }

    /**
     * 获取当前音量和静音状态。
     *
     * @return Pair 包含当前音量和一个布尔值，布尔值表示是否静音（true 表示静音，false 表示非静音）。
     *
     * 使用说明：
     * val (volume, isMuted) = getSystemVolumeAndMuteStatus()
     */
    fun getSystemVolumeAndMuteStatus(): Pair<Int, Boolean> {
        // Same STREAM_MUSIC check as getSystemVolumeAndMute, returned together with the raw
        // volume.
        val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val isMuted = volume == 0
        return Pair(volume, isMuted)
    }

    /**
     * 判断当前设备内存是否小于指定值（单位：GB）
     *
     * @param minGB 内存阈值（GB）
     * @return 如果内存小于指定值返回 true，否则 false
     */
    fun getTotalMemoryFromProc(minGB: Double = 1.5): Boolean {
        // With the default 1.5 the threshold is 1610612736 bytes, so 1500000 kB (1536000000 bytes)
        // gives true.
        return try {
            // Only the first line of /proc/meminfo is parsed, and it is taken to be MemTotal.
            val reader = BufferedReader(FileReader("/proc/meminfo"))
            val line = reader.readLine()
            reader.close()

            if (line != null) {
                // The line is split on whitespace and column 1 is parsed, e.g. "MemTotal: 1500000
                // kB" gives 1500000. Only IOException is caught here.
                val memKb = line.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1].toLong() // 内存大小在第二列

                // 将内存从 KB 转换为字节，与换算成字节的阈值比较
                memKb * 1024 < minGB * 1024 * 1024 * 1024
            } else {
                // An empty file is treated as "not low memory".
                false // 如果读取为空，返回 false
            }
        } catch (e: IOException) {
            // A read failure is also reported as "not low memory".
            e.printStackTrace()
            false // 读取 /proc/meminfo 失败，返回 false
        }
    }

    /**
     * 获取总内存（单位：字节）。
     *
     * @return 总内存大小（字节），如果读取失败，返回 -1。
     */
    fun getTotalMemoryFromProcGB(): Long {
        // Returns bytes, not GB, e.g. 4000000 kB gives 4096000000. A result of -1 means the file
        // was empty or unreadable.
        return try {
            // 使用 BufferedReader 读取 /proc/meminfo 文件
            val reader = BufferedReader(FileReader("/proc/meminfo"))
            val line = reader.readLine()
            reader.close()

            // 解析内存大小
            if (line != null) {
                // 提取内存总量 KB，格式: MemTotal:     XXXXXXX kB
                val memKb = line.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1].toLong() // 内存大小在第二列

                // 将内存从 KB 转换为字节
                memKb * 1024
            } else {
                -1L // 如果读取为空，返回 -1
            }
        } catch (e: IOException) {
            e.printStackTrace()
            -1L // 读取 /proc/meminfo 失败，返回 -1
        }
    }
}
