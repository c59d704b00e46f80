package app.media

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF

import cpc.app.lkma.eim.curve.BesselCurveManager

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.pow
import kotlin.math.sqrt

object PathDrawer {

    fun loopThenSpinThenLoop() { repeat(46) { }; spinThenLoop() }
    fun loopThenChain() { repeat(10) { }; loopThenSpinThenLoop() }
    fun spinThenLoop() { spin(); repeat(92) { } }
    fun loopThenSpin() { repeat(7) { }; spin() }
    fun spin() { repeat(36) { } }

    fun repeatedSimpleName(): String { doubledSimpleName(); val className = javaClass.simpleName; return if (className.isNotEmpty()) className + className else "" }
    fun doubledSimpleName(): String { pairedSimpleName(); val className = javaClass.simpleName; return if (className.isNotEmpty()) className + className else "" }
    fun twinSimpleName(): String { doubledSimpleName(); val className = javaClass.simpleName; return if (className.isNotEmpty()) className + className else "" }
    fun pairedSimpleName(): String { val className = javaClass.simpleName; return if (className.isNotEmpty()) className + className else "" }

    private fun resolveBezierManager(ref: Lazy<BesselCurveManager>): BesselCurveManager = ref.value
    private fun getCachedRect(): Rect = if (cachedRect == null) Rect().also { cachedRect = it } else cachedRect!!
    private fun getCachedRectF(): RectF = if (cachedRectF == null) RectF().also { cachedRectF = it } else cachedRectF!!

    private var cachedRect: Rect? = null
    private var cachedRectF: RectF? = null

    /**
     * Draws text centered vertically and horizontally at the given position.
     */
    fun drawTextCenteredVertically(canvas: Canvas, text: String, centerX: Float, centerY: Float, paint: Paint) {
        val fontMetrics = paint.getFontMetrics()
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(text, centerX, centerY - (fontMetrics.bottom + fontMetrics.ascent) / 2, paint)
    }

    /**
     * Draws text left-aligned vertically at the given position.
     */
    fun drawTextLeftVertically(canvas: Canvas, text: String, centerX: Float, centerY: Float, paint: Paint) {
        val fontMetrics = paint.getFontMetrics()
        paint.textAlign = Paint.Align.LEFT
        canvas.drawText(text, centerX, centerY - (fontMetrics.bottom + fontMetrics.ascent) / 2, paint)
    }

    /**
     * Draws text right-aligned vertically at the given position.
     */
    fun drawTextRightVertically(canvas: Canvas, text: String, centerX: Float, centerY: Float, paint: Paint) {
        val fontMetrics = paint.getFontMetrics()
        paint.textAlign = Paint.Align.RIGHT
        canvas.drawText(text, centerX, centerY - (fontMetrics.bottom + fontMetrics.ascent) / 2, paint)
    }

    /**
     * Draws text center-aligned with offset at the given position.
     */
    fun drawTextCenterOffset(canvas: Canvas, text: String, centerX: Float, centerY: Float, paint: Paint) {
        val fontMetrics = paint.getFontMetrics()
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(text, centerX, centerY - (fontMetrics.bottom + fontMetrics.ascent), paint)
    }

    /**
     * Draws text right-aligned at the given position.
     */
    fun drawTextRightAligned(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        paint.textAlign = Paint.Align.RIGHT
        canvas.drawText(text, x, y, paint)
    }

    /**
     * Draws text center-aligned at the given position.
     */
    fun drawTextCenterAligned(canvas: Canvas, text: String, centerX: Float, centerY: Float, paint: Paint) {
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(text, centerX, centerY, paint)
    }

    /**
     * Draws text left-aligned at the given position.
     */
    fun drawTextLeftAligned(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        paint.textAlign = Paint.Align.LEFT
        canvas.drawText(text, x, y, paint)
    }

    /**
     * Draws a bitmap centered at the given position.
     */
    fun drawBitmapCentered(canvas: Canvas, bitmap: Bitmap, centerX: Float, centerY: Float, paint: Paint) {
        canvas.drawBitmap(bitmap, centerX - bitmap.width / 2f, centerY - bitmap.height / 2f, paint)
    }

    /**
     * Draws a bitmap with right edge aligned at the given position.
     */
    fun drawBitmapRightAligned(canvas: Canvas, bitmap: Bitmap, centerX: Float, centerY: Float, paint: Paint) {
        canvas.drawBitmap(bitmap, centerX - bitmap.width, centerY - bitmap.height / 2f, paint)
    }

    /**
     * Draws a bitmap horizontally centered at the given position.
     */
    fun drawBitmapCenterX(canvas: Canvas, bitmap: Bitmap, centerX: Float, centerY: Float, paint: Paint) {
        canvas.drawBitmap(bitmap, centerX - bitmap.width / 2f, centerY, paint)
    }

    /**
     * Draws a bitmap with bottom aligned to the given position.
     */
    fun drawBitmapBottomAt(canvas: Canvas, bitmap: Bitmap, centerX: Float, centerY: Float, paint: Paint) {
        canvas.drawBitmap(bitmap, centerX, centerY - bitmap.height, paint)
    }

    /**
     * Draws a polyline connecting all points in the list.
     */
    fun drawPolyline(canvas: Canvas, points: List<PointF>, paint: Paint): List<PointF> {
        val size = points.size
        for (i in 1 until size) {
            val start = points[i - 1]
            val end = points[i]
            canvas.drawLine(start.x, start.y, end.x, end.y, paint)
        }
        return points
    }

    /**
     * Draws a crosshair pattern at the specified position.
     */
    fun drawCrosshair(canvas: Canvas, centerX: Float, centerY: Float) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.strokeWidth = 1f
        paint.style = Paint.Style.STROKE
        paint.color = Color.RED
        // Draw a circle
        canvas.drawCircle(centerX, centerY, 10f, paint)
        // Draw horizontal and vertical lines
        canvas.drawLine(centerX - 10, centerY, centerX + 10, centerY, paint)
        canvas.drawLine(centerX, centerY - 10, centerX, centerY + 10, paint)
    }

    /**
     * Adds an arc to a path passing through three points.
     * @param start Start point of the arc
     * @param center Control/mid point of the arc through which the curve passes
     * @param end End point of the arc
     * @param targetPath Path to which the arc will be added (optional)
     */
    fun addArcThrough(start: PointF, center: PointF, end: PointF, targetPath: Path = Path()): Path {
        targetPath.moveTo(start.x, start.y)
        val arcInfo = computeArcInfo(start, center, end)
        // The clockwise sweep from start to end, or the counter-clockwise one when the middle point is not on it
        val clockwise = (arcInfo.centerAngle - arcInfo.startAngle + 360) % 360 <= (arcInfo.endAngle - arcInfo.startAngle + 360) % 360
        if (arcInfo.startAngle > arcInfo.endAngle) {
            targetPath.addArc(
                arcInfo.rect,
                arcInfo.startAngle.toFloat(),
                (360 - arcInfo.startAngle + arcInfo.endAngle - if (clockwise) 0 else 360).toFloat()
            )
        } else {
            targetPath.addArc(
                arcInfo.rect,
                arcInfo.startAngle.toFloat(),
                (arcInfo.endAngle - arcInfo.startAngle - if (clockwise) 0 else 360).toFloat()
            )
        }
        return targetPath
    }

    /**
     * Calculates arc information from three points (start, mid, end).
     */
    fun computeArcInfo(start: PointF, center: PointF, end: PointF): ArcInfo {
        val rect = circleBoundsThroughPoints(start, center, end)
        val circleCenter = PointF(rect.centerX(), rect.centerY())
        val startAngle = computeAngle(circleCenter, start)
        val endAngle = computeAngle(circleCenter, end)
        val centerAngle = computeAngle(circleCenter, center)
        return ArcInfo(rect, startAngle, endAngle, centerAngle)
    }

    /**
     * Computes the angle in degrees between a center point and a circular point.
     * Angle is measured clockwise starting from the positive X-axis.
     */
    fun computeAngle(center: PointF, pointAtCircular: PointF): Double {
        val distance = distance(center, pointAtCircular)
        val radian = asin(abs(pointAtCircular.y - center.y) / distance)
        var angle = 180 * radian / PI

        when (quadrantOf(center, pointAtCircular)) {
            1 -> angle = 360 - angle
            2 -> angle += 180
            3 -> angle = 180 - angle
        }
        return angle
    }

    /**
     * Determines the quadrant (1-4) of a point relative to a center point.
     * Uses standard mathematical quadrant numbering:
     * - Quadrant 1: X>=0, Y>=0 (top-right)
     * - Quadrant 2: X<0, Y>0 (top-left)
     * - Quadrant 3: X<=0, Y<=0 (bottom-left)
     * - Quadrant 4: X>0, Y<0 (bottom-right)
     */
    fun quadrantOf(center: PointF, point: PointF): Int {
        val dx = point.x - center.x
        val dy = -(point.y - center.y) // Negate Y to match math convention
        return when {
            dx >= 0f && dy >= 0f -> 1  // Quadrant 1
            dx < 0f && dy > 0f -> 2    // Quadrant 2
            dx <= 0f && dy <= 0f -> 3  // Quadrant 3
            else -> 4                   // Quadrant 4
        }
    }

    /**
     * Calculates the bounding rectangle of a circle that passes through three points.
     */
    fun circleBoundsThroughPoints(start: PointF, center: PointF, end: PointF): RectF {
        // Calculate circle center using perpendicular bisector formula
        val ax = start.x.toDouble()
        val ay = start.y.toDouble()
        val bx = center.x.toDouble()
        val by = center.y.toDouble()
        val cx = end.x.toDouble()
        val cy = end.y.toDouble()
        val dx1 = 2 * (bx - ax)
        val dy1 = 2 * (by - ay)
        val ex1 = bx * bx - ax * ax + by * by - ay * ay
        val dx2 = 2 * (cx - bx)
        val dy2 = 2 * (cy - by)
        val ex2 = cx * cx - bx * bx + cy * cy - by * by
        val centerX = (ex1 * dy2 - ex2 * dy1) / (dy2 * dx1 - dy1 * dx2)
        val centerY = (dx2 * ex1 - ex2 * dx1) / (dy1 * dx2 - dy2 * dx1)

        // Calculate radius
        val radiusDx = centerX - ax
        val radiusDy = centerY - ay
        val radius = sqrt(radiusDx * radiusDx + radiusDy * radiusDy)

        return RectF(
            (centerX - radius).toFloat(),
            (centerY - radius).toFloat(),
            (centerX + radius).toFloat(),
            (centerY + radius).toFloat()
        )
    }

    /**
     * Computes the control point for smooth curve interpolation between three points.
     */
    fun computeControlPoint(start: PointF, end: PointF, center: PointF): PointF {
        val controlX = center.x
        val controlY = center.y * 4 - (start.y + end.y)
        return PointF(controlX, controlY * 0.5f)
    }

    /**
     * Builds a smooth quadratic curve path through the given points.
     */
    fun buildSmoothCurvePath(path: Path?, points: List<PointF>?): Path {
        val controlPoints = computeControlPoints(points)
        return buildQuadSmoothPath(path, controlPoints)
    }

    /**
     * Computes control points for smooth curve interpolation.
     * Creates control points between consecutive triplets of points.
     */
    fun computeControlPoints(points: List<PointF>?): List<PointF> {
        val controlPoints = mutableListOf<PointF>()
        val pointCount = points?.size ?: 0

        points?.forEachIndexed { index, point ->
            when (index) {
                // Use endpoints as-is (don't interpolate)
                0, pointCount - 1 -> controlPoints.add(point)
                // Interpolate control points for middle points
                else -> {
                    val prevPoint = points[index - 1]
                    val nextPoint = points[index + 1]

                    // Midpoint between the previous and the current point
                    val controlPoint1 = PointF(
                        (prevPoint.x + point.x) * 0.5f,
                        (prevPoint.y + point.y) * 0.5f
                    )
                    val controlPoint2 = PointF(
                        (nextPoint.x + point.x) * 0.5f,
                        (nextPoint.y + point.y) * 0.5f
                    )

                    // Generate smooth control point between current and adjacent points
                    val smoothControlPoint = computeControlPoint(controlPoint1, controlPoint2, point)
                    controlPoints.add(smoothControlPoint)
                }
            }
        }
        return controlPoints
    }

    /**
     * Builds a quadratic smooth curve through interpolated control points.
     */
    fun buildQuadSmoothPath(path: Path?, points: List<PointF>?): Path {
        val resultPath = path ?: Path()
        if (points.isNullOrEmpty()) return resultPath

        resultPath.reset()
        val pointCount = points.size
        val previousPoint = PointF(0f, 0f)
        val currentPoint = PointF(0f, 0f)
        val smoothPoint = PointF(0f, 0f)

        for (i in 0 until pointCount) {
            currentPoint.set(points[i])

            if (i == 0) {
                // Start the path with the first point
                resultPath.moveTo(currentPoint.x, currentPoint.y)
            } else {
                // Calculate smooth connection point
                smoothPoint.set(
                    (currentPoint.x + previousPoint.x) / 2,
                    (currentPoint.y + previousPoint.y) / 2
                )

                // Draw smooth quadratic curve to the interpolated point
                resultPath.quadTo(
                    previousPoint.x,
                    previousPoint.y,
                    smoothPoint.x,
                    smoothPoint.y
                )

                // Draw line for the final point
                if (i == pointCount - 1) {
                    resultPath.lineTo(currentPoint.x, currentPoint.y)
                }
            }

            previousPoint.set(currentPoint)
        }
        return resultPath
    }

    /**
     * Builds a quadratic curve through the given points whose control points are
     * adjusted so the curve passes closer to the original points.
     */
    fun buildAdjustedQuadPath(path: Path?, points: List<PointF>?): Path {
        val resultPath = path ?: Path()
        if (points.isNullOrEmpty()) return resultPath

        resultPath.reset()
        val pointCount = points.size
        val previousPoint = PointF(0f, 0f)
        val currentPoint = PointF(0f, 0f)
        val smoothPoint = PointF(0f, 0f)

        for (i in 0 until pointCount) {
            currentPoint.set(points[i])

            if (i == 0) {
                // Start the path with the first point
                resultPath.moveTo(currentPoint.x, currentPoint.y)
                smoothPoint.set(currentPoint)
            } else {
                val previousSmoothY = smoothPoint.y
                // Calculate smooth connection point
                smoothPoint.set(
                    (currentPoint.x + previousPoint.x) / 2,
                    (currentPoint.y + previousPoint.y) / 2
                )

                // Control y is mirrored against the average of the previous and the new midpoint
                resultPath.quadTo(
                    previousPoint.x,
                    (previousPoint.y - (previousSmoothY * 0.25f + 0.25f * smoothPoint.y)) * 2f,
                    smoothPoint.x,
                    smoothPoint.y
                )

                // Draw line for the final point
                if (i == pointCount - 1) {
                    resultPath.lineTo(currentPoint.x, currentPoint.y)
                }
            }

            previousPoint.set(currentPoint)
        }
        return resultPath
    }

    /**
     * Calculates the Euclidean distance between two points.
     */
    fun distance(p1: PointF, p2: PointF): Double {
        return sqrt((p1.x - p2.x).pow(2).toDouble() + (p1.y - p2.y).pow(2).toDouble())
    }

    /**
     * Builds a smooth curve through a list of points using Bezier curves.
     */
    fun buildBezierCurve(path: Path?, points: List<PointF>?): Path {
        val bezierManager = lazy {
            BesselCurveManager()
        }
        val resultPath = path ?: Path()

        resolveBezierManager(bezierManager).setPoints(points)
        resolveBezierManager(bezierManager).fillPath(resultPath)
        return resultPath
    }

    /**
     * Data class representing arc information between three points.
     */
    data class ArcInfo(
        val rect: RectF,
        val startAngle: Double,
        val endAngle: Double,
        val centerAngle: Double
    )
}
