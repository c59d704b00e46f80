/*
 * Draws an air-quality gauge as a custom View: a faint 280-degree track arc, seven tick marks, a
 * white progress arc whose length scales the reading over 0 to 300, a title, the numeric reading,
 * a level name and a logo bitmap. setAqi stores the reading and logo, then invalidates. onDraw
 * first calls layoutArc, which rebuilds the bounds, ticks, pathMeasure and progressRange from the
 * current size, and then draws each layer. One Paint is reused for every layer and restyled by
 * applyPaintStyle's numeric codes. getAqiText and getCurrentValueToLenth turn the reading into the
 * level text and the progress length.
 */
package app.media

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.candroidire.projects.ctsknow.R

import app.ui.DisplayUtils
import app.ui.StringDecoder3

import kotlin.math.cos
import kotlin.math.sin

class AqiGaugeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    // === Data parameters ===
    private var aqi: Float = 20f
    private var label: String = StringDecoder3.decode("")
    private var logoRes = R.drawable.ic_aqi_logo

    // === Paint ===
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // === Paths & geometry ===
    private val arcBounds = RectF()
    private val arcPath = Path()
    private val progressPath = Path()

    /**
     * Assigned only in layoutArc, so anything that reads it must run after the first layoutArc
     * call in onDraw.
     */
    private lateinit var pathMeasure: PathMeasure
    private lateinit var progressRange: Point // x=start length, y=end length

    /**
     * Parallel lists: entry i of tickOuter and entry i of tickInner form one tick line, and
     * layoutArc rebuilds both together.
     */
    private val tickOuter = mutableListOf<Point>()
    private val tickInner = mutableListOf<Point>()

    /**
     * Only the span y - x is used when scaling, so a reading of 300 fills the progress range.
     */
    private val valueLimits = Point(0f, 300f) // x=min, y=max
    /**
     * Must stay in ascending order, because getAqiText returns the text of the first entry whose
     * value exceeds the reading.
     */
    private val levels = arrayListOf(
        LabeledValue(50f, StringDecoder3.decode("")),
        LabeledValue(100f, StringDecoder3.decode("")),
        LabeledValue(150f, StringDecoder3.decode("")),
        LabeledValue(200f, StringDecoder3.decode("")),
        LabeledValue(300f, StringDecoder3.decode("")),
        LabeledValue(1000f, StringDecoder3.decode(""))
    )

    data class Point(val x: Float, val y: Float)
    data class LabeledValue(val value: Float, val text: String)

    private val baseMargin = DisplayUtils.dpToPx(18f)

    /**
     * The Int is widened to Float for the arc math, and invalidate makes onDraw repaint with the
     * new reading and logo.
     */
    fun setAqi(value: Int, logoRes: Int) {
        this.aqi = value.toFloat()
        this.logoRes = logoRes
        invalidate()
    }

    fun runIdleLoops() {
        for (i in 0 until 52) {}
        idleLoop()
    }

    fun doubledClassName(): String {
        doubledSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun doubledSimpleName(): String {
        doubledClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Geometry is rebuilt on every draw from the current width and height; this also sets
        // pathMeasure and progressRange before they are read below.
        layoutArc()

        applyPaintStyle(0,paint)
        canvas.drawPath(arcPath,paint)

        applyPaintStyle(5,paint)
        // Each tick runs from its point on the arc to the matching point 8dp toward the centre.
        tickOuter.forEachIndexed { i, p1 ->
            val p2 = tickInner[i]
            canvas.drawLine(p1.x,p1.y,p2.x,p2.y,paint)
        }

        // The segment always starts at the arc's beginning, so the bar grows clockwise from the
        // lower-left end.
        progressPath.reset()
        pathMeasure.getSegment(0f,getCurrentValueToLenth(),progressPath,true)
        applyPaintStyle(2,paint)
        canvas.drawPath(progressPath,paint)

        val gap = 0.04f
        val titleSpace = 27f

        val titleX = arcBounds.centerX()
        // The title sits above the centre by 4% of the arc height plus 27dp; the value below uses
        // the same ratio but moves 30dp downward.
        val titleY = arcBounds.centerY() - arcBounds.height() * gap - DisplayUtils.dpToPx(titleSpace)
        applyPaintStyle(9,paint)
        PathDrawer.drawTextCenterAligned(canvas,label,titleX,titleY,paint)

        val aqiGap = 0.04f
        val aqiSpace = 30f

        val aqiX = arcBounds.centerX()
        val aqiY = arcBounds.centerY() - arcBounds.height() * aqiGap + DisplayUtils.dpToPx(aqiSpace)
        applyPaintStyle(7,paint)
        PathDrawer.drawTextCenterAligned(canvas,aqi.toInt().toString(),aqiX,aqiY,paint)

        val levelNameGap = 0.01f
        val levelTopRatio = 0.07f
        val levelHeightRatio = 0.03f
        val levelSpace = 36f
        val levelHalfWidth = 6f

        val levelNameX = arcBounds.centerX() - arcBounds.width() * levelNameGap - DisplayUtils.dpToPx(levelHalfWidth)
        val levelNameTop = arcBounds.centerY() + arcBounds.height() * levelTopRatio + DisplayUtils.dpToPx(levelSpace)
        val levelNameHeight = arcBounds.height() * levelHeightRatio

        applyPaintStyle(8,paint)
        val levelNameText = getAqiText()
        // Level names longer than one character shift both the text and the logo 12.5dp to the
        // left; a single character gets no shift.
        val levelNameOffX = if(levelNameText.length > 1) DisplayUtils.dpToPx(12.5f) else 0f
        PathDrawer.drawTextLeftVertically(
            canvas,
            levelNameText,
            levelNameX + levelNameHeight - levelNameOffX,
            levelNameTop,
            paint)

        // Code -1 falls to the else branch, leaving a freshly reset anti-aliased paint for the
        // bitmap.
        applyPaintStyle(-1,paint)
        val logoBitmap = ResourceUtils.getBitmap(logoRes)
        val logoX = levelNameX - levelNameOffX
        PathDrawer.drawBitmapRightAligned(
            canvas,
            logoBitmap,
            logoX,
            levelNameTop,
            paint
        )
    }

    fun reset() {
    }

    fun idleLoop() {
        for (i in 0 until 44) {}
    }

    private fun layoutArc() {
        val arcStartAngle = 130f
        val arcSweepAngle = 280f
        val outerRadiusRatio = 0.95f
        // The radius is 95% of half the width, so the square arcBounds is sized from the width
        // alone and centred in the view.
        val radius = width / 2f * outerRadiusRatio
        val centerX = width / 2f
        val centerY = height / 2f * 1.0f
        arcBounds.set(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )

        arcPath.reset()
        // Starting at 130 degrees and sweeping 280 ends at 410, that is 50 degrees, which leaves
        // an 80-degree opening at the bottom; angles run clockwise because screen y grows
        // downward.
        arcPath.arcTo(arcBounds, arcStartAngle, arcSweepAngle, true)

        // Ticks
        tickOuter.clear()
        tickInner.clear()
        // Seven ticks every 45 degrees from 135 round to 45, each 5 degrees inside an end of the
        // arc.
        val angles = listOf(135f, 180f, 225f, 270f, 315f, 0f, 45f)
        for (angle in angles) {
            val tickLen = arcBounds.width()/2f
            val outer = pointOnArc(angle, tickLen)
            // The outer point lies on the arc itself, since tickLen equals the radius; the inner
            // point is 8dp closer to the centre.
            val inner = pointOnArc(angle, tickLen - DisplayUtils.dpToPx(8f))
            tickOuter.add(outer)
            tickInner.add(inner)
        }

        pathMeasure = PathMeasure(arcPath,false)
        // Length per degree; the progress leaves 10 degrees free at each end of the arc
        val perPix = pathMeasure.length / arcSweepAngle
        // With perPix as length per degree, x marks 10 degrees in and y marks 260 degrees in, so
        // full scale stops 20 degrees before the arc's end.
        progressRange = Point(perPix * 10f,
            perPix * (arcSweepAngle - 2 * 10f))
    }

    private fun applyPaintStyle(type: Int,mPaint: Paint) {
        // The shared paint is reset first so no setting from the previous layer carries into the
        // next one.
        mPaint.reset()
        mPaint.isAntiAlias = true
        when (type) {
            0 -> {
                val arcStrokeWidthDp = 4f
                val arcColor = ResourceUtils.getColor(R.color.colorWhite_alp5)
                mPaint.strokeWidth = DisplayUtils.dpToPx(arcStrokeWidthDp)
                mPaint.style = Paint.Style.STROKE
                mPaint.color = arcColor
                mPaint.strokeCap = Paint.Cap.ROUND
            }
            2 -> {
                val progressColor = ResourceUtils.getColor(R.color.colorWhite)
                val progressWidthDp = 8f
                mPaint.color = progressColor
                mPaint.strokeWidth = DisplayUtils.dpToPx(progressWidthDp)
                mPaint.strokeCap = Paint.Cap.ROUND
                mPaint.style = Paint.Style.STROKE
            }
            5 -> {
                val tickWidthDp = 2f
                val tickColor = ResourceUtils.getColor(R.color.colorWhite_alp5)
                mPaint.strokeWidth = DisplayUtils.dpToPx(tickWidthDp)
                mPaint.style = Paint.Style.STROKE
                mPaint.color = tickColor
                mPaint.strokeCap = Paint.Cap.ROUND
            }
            6 -> {
                val dimension = R.dimen.text_size_txt_big
                val color = ResourceUtils.getColor(R.color.colorWhite_alp5)
                mPaint.textSize = ResourceUtils.getDimension(dimension)
                mPaint.color = color
            }
            7 -> {
                val readableValueTextSizeDp = 57f
                val readableValueTextColor = ResourceUtils.getColor(R.color.colorWhite)
                mPaint.textSize = DisplayUtils.dpToPx(readableValueTextSizeDp)
                mPaint.color = readableValueTextColor
            }
            8 -> {
                val readableValueLevelTextSizeDp = 18f
                val readableValueLevelTextColor = ResourceUtils.getColor(R.color.colorWhite)
                mPaint.textSize = DisplayUtils.dpToPx(readableValueLevelTextSizeDp)
                mPaint.color = readableValueLevelTextColor
            }
            9 -> {
                val labelTextSizeDp = 15f
                val labelTextColor = ResourceUtils.getColor(R.color.colorWhite)
                mPaint.textSize = DisplayUtils.dpToPx(labelTextSizeDp)
                mPaint.color = labelTextColor
            }
            else -> {}
        }
    }

    private fun pointOnArc(angle: Float, radius: Float): Point {
        val center = Point(arcBounds.centerX(),arcBounds.centerY())
        // Converts degrees to radians, then offsets from the arc centre, so positive angles turn
        // clockwise on screen.
        val rad = angle * 3.14 / 180
        val x = center.x + cos(rad) * radius
        val y = center.y + radius * sin(rad)
        return Point(x.toFloat(), y.toFloat())
    }

    private fun getAqiText(): String {
        val size = levels.size
        if(size <= 0) return levels.last().text
        // Example: aqi 120 passes 50 and 100 and returns the text paired with 150; readings of
        // 1000 or more fall through to the last entry.
        repeat(size) { index ->
            val pair = levels[index]
            if(aqi < pair.value) {
                return pair.text
            }
        }
        return levels.last().text
    }

    private fun getCurrentValueToLenth(): Float {
        // Example: aqi 150 gives per 0.5, so the length is half of the 250-degree span plus the
        // 10-degree offset, which is 135 degrees' worth of arc. Aqi 0 still yields a 10-degree
        // stub, and readings above 300 ask for more than 260 degrees.
        val per = aqi / (valueLimits.y - valueLimits.x)
        val perLenth = per * (progressRange.y - progressRange.x)
        return perLenth + progressRange.x
    }
}
