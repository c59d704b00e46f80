/*
 * Turns a list of points into a smooth Path. setPoints stores them, and fillPath adds one cubic
 * segment between each pair of neighbours.
 */
package cpc.app.lkma.eim.curve

import android.graphics.Path
import android.graphics.PointF

/** A smooth curve through points: cubic Bezier segments with Catmull-Rom control points. */
class BesselCurveManager {
    private var points: List<PointF> = emptyList()

    fun setPoints(points: List<PointF>?) {
        this.points = points.orEmpty()
    }

    fun fillPath(path: Path) {
        // With no points the path is left untouched; a single point only moves to it.
        if (points.isEmpty()) return
        path.moveTo(points[0].x, points[0].y)
        for (i in 1 until points.size) {
            // End indexes clamp, so the first and last segments use their own end point as the
            // outer neighbour. For example, with (0,0),(6,0),(12,6) the first segment's controls
            // are (1,0) and (4,-1).
            val before = points[maxOf(i - 2, 0)]
            val from = points[i - 1]
            val to = points[i]
            val after = points[minOf(i + 1, points.size - 1)]
            path.cubicTo(
                from.x + (to.x - before.x) / 6, from.y + (to.y - before.y) / 6,
                to.x - (after.x - from.x) / 6, to.y - (after.y - from.y) / 6,
                to.x, to.y,
            )
        }
    }
}
