package com.quadetor.business.component.task.dialog

/**
 * 首页任务队列比较器。
 *
 * 按 [HomeTaskType] 的 priority 升序排列任务。
 */
class PriorityComparator :
    Comparator<HomeTaskType> {
    /**
     * A smaller priority value sorts first, so it runs earlier.
     */
    override fun compare(o: HomeTaskType, o2: HomeTaskType): Int {
        return compareValues(o.priority, o2.priority)
    }
}
