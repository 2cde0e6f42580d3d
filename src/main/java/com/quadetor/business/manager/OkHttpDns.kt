/*
 * An OkHttp DNS resolver that uses the system lookup; on any exception it logs the hostname and
 * error, then returns an empty list.
 */
package com.quadetor.business.manager

import com.quadetor.base.tool.logE
import okhttp3.Dns
import java.net.InetAddress

class OkHttpDns : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            Dns.SYSTEM.lookup(hostname)
        } catch (e: Exception) {
            logE(
                "[IP 定位异常] DNS解析失败: $hostname, 错误: ${e.message}",
                "客户端业务日志"
            )
            listOf()
        }
    }
}
