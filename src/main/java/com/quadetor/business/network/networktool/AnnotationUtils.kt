/*
 * Finds, by reflection, the methods on an object's class and all its superclasses that take
 * exactly one NetworkState parameter and carry NetworkMonitor. Each match is wrapped with the
 * receiver and its filter as a NetworkStateReceiverMethod. findAnnotationMethod starts at the
 * runtime class, and collectAnnotationMethods recurses upward. isOverriddenByAnnotated drops a
 * superclass method that a class lower in the hierarchy redeclares with the annotation, so an
 * overridden callback is listed only once.
 */
package com.quadetor.business.network.networktool

import java.lang.reflect.Method
import java.lang.reflect.Modifier

object AnnotationUtils {

    //使用递归查找包括父类的所有NetworkMonitor注解方法
    fun collectAnnotationMethods(clazz: Class<*>, receiver: Any): ArrayList<NetworkStateReceiverMethod> {
        val result: java.util.ArrayList<NetworkStateReceiverMethod> = java.util.ArrayList()
        //遍历所有的方法
        val methods = clazz.declaredMethods
        methods.forEach { method ->
            val parameterTypes = method.parameterTypes
            //只取唯一参数为NetworkState的方法
            if (1 == parameterTypes.size && parameterTypes[0].name == NetworkState::class.java.name
                && !isOverriddenByAnnotated(clazz, receiver, method)) {
                //遍历所有方法的注解
                method.annotations.forEach { annotation ->
                    if (annotation.annotationClass != NetworkMonitor::class) {
                        return@forEach
                    }
                    val networkReceiverMethod = method.getAnnotation(
                        NetworkMonitor::class.java
                    )?.monitorFilter
                    val networkMethod = NetworkStateReceiverMethod(receiver, method, networkReceiverMethod)
                    result.add(networkMethod)
                }
            }
        }
        if (clazz.superclass != null) {
            // Recursion ends at Object, whose superclass is null; interfaces are not scanned.
            result.addAll(collectAnnotationMethods(clazz.superclass, receiver)) //递归
        }
        return result
    }

    private fun isOverriddenByAnnotated(clazz: Class<*>, receiver: Any, method: Method): Boolean {
        // A private method cannot be overridden, so it is always kept.
        if (Modifier.isPrivate(method.modifiers)) return false
        var k: Class<*>? = receiver.javaClass
        // Only classes between the receiver's class and clazz are checked. For example, with B
        // extends A and both declaring an annotated onNet(NetworkState), scanning A finds B's
        // annotated redeclaration, so only B's method is collected.
        while (k != null && k != clazz) {
            try {
                // Throws NoSuchMethodException when this class does not redeclare the method; the
                // exception is ignored and the search moves up.
                val m = k.getDeclaredMethod(method.name, *method.parameterTypes)
                if (m.isAnnotationPresent(NetworkMonitor::class.java)) return true
            } catch (e: NoSuchMethodException) {
            }
            k = k.superclass
        }
        return false
    }

    fun findAnnotationMethod(any: Any): ArrayList<NetworkStateReceiverMethod> {
        val aClass: Class<*> = any.javaClass
        return collectAnnotationMethods(aClass, any)
    }
}
