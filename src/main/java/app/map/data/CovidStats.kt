/*
 * Holds one snapshot of epidemic counts as Long fields. Each count is paired with a _relative
 * field that records its change, and every field starts at 0. No method reads or writes these
 * fields. The methods only run empty loops or build strings from the class name, and the
 * class-name methods call one another in a chain.
 */
package app.map.data

/**
 * 疫情统计数据
 */
class CovidStats {

    /**
     * 无症状人数变化
     */
    var asymptomatic_relative: Long = 0

    /**
     * 截至目前累计确诊
     */
    var confirmed: Long = 0

    /**
     * 确诊人数变化
     */
    var confirmed_relative: Long = 0

    /**
     * 无症状人数
     */
    var asymptomatic: Long = 0

    /**
     * 当前确诊数
     */
    var cur_confirm: Long = 0

    /**
     * 当前确诊数变化
     */
    var cur_confirm_relative: Long = 0

    /**
     * 治愈人数
     */
    var cured: Long = 0

    /**
     * 治愈人数变化
     */
    var cured_relative: Long = 0

    /**
     * 死亡人数
     */
    var died: Long = 0

    /**
     * 死亡人数变化
     */
    var died_relative: Long = 0

    /**
     * 重症人数
     */
    var icu: Long = 0

    /**
     * 重症人数变化
     */
    var icu_relative: Long = 0

    /**
     * 境外输入人数
     */
    var overseas_input: Long = 0

    /**
     * 境外输入人数变化
     */
    var overseas_input_relative: Long = 0

    /**
     * 更新时间
     */
    var relative_time: Long = 0

    /**
     * 待确诊人数
     */
    var unconfirmed: Long = 0

    /**
     * 待确诊人数变化
     */
    var unconfirmed_relative: Long = 0

    // 以下方法只执行空循环，没有其他作用
    fun loopSeven() {
        // Runs loopThirty before and after its own 7 empty iterations, 67 iterations in all, and
        // returns nothing.
        loopThirty()
        for (i in 0 until 7) {}
        loopThirty()
    }

    fun loopThirty() {
        for (i in 0 until 30) {}
    }

    // 以下方法返回重复两次的类名
    fun repeatClassName(): String {
        doubleClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun twiceClassName(): String {
        repeatClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun doubleClassName(): String {
        twiceClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }
}
