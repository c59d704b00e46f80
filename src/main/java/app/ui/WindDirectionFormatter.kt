package app.ui

/** Wind direction in degrees (0 = from the north, clockwise) to its name, in eight sectors. */
object WindDirectionFormatter {
    private val names = arrayOf("北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风")

    @JvmStatic
    fun format(degrees: Double): String {
        if (degrees.isNaN() || degrees.isInfinite()) return names[0]
        val d = ((degrees % 360) + 360) % 360
        return names[((d + 22.5) / 45).toInt() % 8]
    }
}
