/*
 * Draws a chart of daily weather in side-by-side columns, each itemWidth wide, with a red Bezier
 * curve through the daily highs and a blue one through the lows. setData copies the list and calls
 * the inherited OooO0o. The OooOO0o override computes one temperature range shared by all items,
 * lays each WeatherDay into its column, rebuilds both curves and finds pivotIndex, the first item
 * that is not past. The OooOoo override reads those results to paint grid lines, texts, icons,
 * badges, curves and dots, with columns before pivotIndex in muted colors. Press, scroll and click
 * overrides use findItemAt to find the touched column, which feeds the pressed highlight drawn by
 * OooOoo0 and the two listener callbacks.
 */
package app.client.core.widget.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;

import com.acap.world.WorldBufferView;
import com.acap.world.WorldParameter;

import app.media.PathDrawer;
import app.media.ResourceUtils;
import app.media.StyledPaint;
import com.candroidire.projects.ctsknow.R;

import app.ui.ErrorLogger;
import app.ui.DisplayUtils;
import app.ui.StringDecoder3;
import app.ui.CollectionUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class WeatherChartView extends WorldBufferView {

    /**
     * Optional callback; while it is null, clicks are still passed to the base class but no column
     * lookup is done.
     */
    private OnClickWeatherListener clickWeatherListener;
    /**
     * Optional callback; while it is null, the scroll override only forwards to the base class.
     */
    private OnUserScrollListener userScrollListener;
    /**
     * Column under the current press. OooOOO0 sets it on press and clears it on release, and
     * OooOoo0 reads it to draw the highlight. It is also null when the press lands outside every
     * column.
     */
    private WeatherDay pressedItem;
    /**
     * Column width in pixels. The world is sized to itemWidth times the item count, and column i
     * spans i*itemWidth to (i+1)*itemWidth. For example, if dpToPx(60) gives 180, seven items give
     * a 1260 px wide world and column 2 spans 360 to 540.
     */
    private int itemWidth = (int) DisplayUtils.dpToPx(60.0F);
    /**
     * Radius of every temperature dot. It is also the base for stroke widths: curves and plain dot
     * rings use half of it, and highlighted dot rings use 0.8 of it.
     */
    private float dotRadius = DisplayUtils.dpToPx(3.2F);
    /**
     * Corner radius of the rounded rectangle drawn over the pressed column.
     */
    private float highlightRadius = DisplayUtils.dpToPx(10.0F);
    // Index of the first item that is not in the past
    private int pivotIndex;
    /**
     * The view's own list: setData clears it and refills it from the caller's list. The WeatherDay
     * objects are shared with the caller, and layout writes positions into them.
     */
    private final List<WeatherDay> items = new ArrayList<>();
    /**
     * High and low curves. Both are reset and rebuilt from the item positions on every layout that
     * has items.
     */
    private final Path highTempPath = new Path();
    private final Path lowTempPath = new Path();

    /**
     * One paint is reused for all drawing. Each drawing step applies its style right before
     * drawing, so no step can rely on the previous one for color or size.
     */
    private StyledPaint drawPaint = new StyledPaint();
    /**
     * Icon cache whose filter turns each bitmap into a copy scaled to 0.8 in both directions, with
     * bitmap filtering on. For example, a 100x60 icon becomes 80x48.
     */
    private final ResourceUtils.BitmapCache iconScaler = ResourceUtils.newBitmapCache()
            .setFilter(new ResourceUtils.BitmapCache.BitmapFilter() {
                public float scale = 0.8f;
                @Override
                public Bitmap apply(Bitmap origin) {
                    int width = origin.getWidth();
                    int height = origin.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.preScale(scale, scale);
                    Bitmap bitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
                    // createBitmap may return the source itself. Recycling in that case would free
                    // the bitmap being returned, so the original is recycled only when a distinct
                    // copy was made. The original must not be used after it passes through this
                    // filter.
                    if (bitmap != origin) {
                        origin.recycle();
                    }
                    return bitmap;
                }
            });
    private RectF bounds = new RectF();

    private float textSizeLarge;
    private float textSizeMedium;
    private float textSizeSmall;
    private int colorBlack;
    private int colorBlackAlpha;
    private int colorWhite;
    private int colorWhiteAlpha;
    private int colorDarkGray;
    private int colorLightGray;
    private int colorHighlight;

    private StyledPaint.PaintStyle dashedGridStyler;
    private StyledPaint.PaintStyle primaryTextStyler;
    private StyledPaint.PaintStyle secondaryTextStyler;
    private StyledPaint.PaintStyle tinyTextStyler;
    private StyledPaint.PaintStyle mutedTinyTextStyler;
    private StyledPaint.PaintStyle mediumTextStyler;
    private StyledPaint.PaintStyle whiteTextStyler;
    private StyledPaint.PaintStyle mutedMediumTextStyler;
    private StyledPaint.PaintStyle darkGrayTextStyler;
    private StyledPaint.PaintStyle lightGrayTextStyler;
    private StyledPaint.PaintStyle mutedWhiteTextStyler;
    private StyledPaint.PaintStyle redShadowStrokeStyler;
    private StyledPaint.PaintStyle blueShadowStrokeStyler;
    private StyledPaint.PaintStyle redDashedShadowStyler;
    private StyledPaint.PaintStyle blueDashedShadowStyler;
    private StyledPaint.PaintStyle redStrokeStyler;
    private StyledPaint.PaintStyle blueStrokeStyler;
    private StyledPaint.PaintStyle whiteFillStyler;
    private StyledPaint.PaintStyle redThinStrokeStyler;
    private StyledPaint.PaintStyle blueThinStrokeStyler;
    private StyledPaint.PaintStyle highlightStyler;

    /**
     * Constructor for code. It reads text sizes and colors from resources and builds every
     * PaintStyle the drawing passes use. The stylers read fields such as dotRadius at apply time,
     * not when they are built.
     */
    public WeatherChartView(Context context) {
        super(context);
        textSizeLarge = ResourceUtils.getDimensionPixelSize(R.dimen.text_size_14);
        // Medium text is 0.8 of the 14 size resource. For example, 42 px becomes 33.6 px. It is
        // used for weather text of three or more characters.
        textSizeMedium = ResourceUtils.getDimensionPixelSize(R.dimen.text_size_14) * 0.8f;
        textSizeSmall = ResourceUtils.getDimensionPixelSize(R.dimen.text_size_12);
        colorBlack = ResourceUtils.getColor(R.color.colorBlack);
        colorBlackAlpha = ResourceUtils.getColor(R.color.colorBlack_alp4);
        colorWhite = ResourceUtils.getColor(R.color.colorWhite);
        colorWhiteAlpha = ResourceUtils.getColor(R.color.colorWhite_alp4);
        // Dark gray is opaque, and light gray is the same RGB with alpha 0x66, about 40 percent.
        // The light gray is used for wind text in past columns.
        colorDarkGray = 0xff7a7a7a;
        colorLightGray = 0x667a7a7a;
        colorHighlight = ResourceUtils.getColor(R.color.colorGray_alp1);

        // Grid line style: 1dp width truncated to whole pixels, a gray resource color, and 4dp
        // dashes with 4dp gaps. The dash effect is created on the first apply and reused after
        // that. No paint style is set here; Canvas.drawLine strokes regardless of the fill style.
        dashedGridStyler = new StyledPaint.PaintStyle() {
            private DashPathEffect dashEffect;
            private int strokeWidth = (int) DisplayUtils.dpToPx(1.0F);
            private int color = ResourceUtils.getColor(R.color.colorGray_alp2);

            @Override
            public void apply(Paint paint) {
                if (dashEffect == null) {
                    float dash = DisplayUtils.dpToPx(4.0F);
                    dashEffect = new DashPathEffect(new float[]{ dash, dash }, 0);
                }
                paint.setColor(color);
                paint.setStrokeWidth(strokeWidth);
                paint.setPathEffect(dashEffect);
            }
        };

        // Text stylers delegate to the private apply methods below, so the colors and sizes come
        // from the fields loaded above.
        primaryTextStyler = paint -> applyPrimaryTextStyle(paint);
        secondaryTextStyler = paint -> applySecondaryTextStyle(paint);
        tinyTextStyler = paint -> applyTinyTextStyle(paint);
        mutedTinyTextStyler = paint -> applyMutedTinyTextStyle(paint);
        mediumTextStyler = paint -> applyMediumTextStyle(paint);
        mutedMediumTextStyler = paint -> applyMutedMediumTextStyle(paint);
        darkGrayTextStyler = paint -> applyDarkGrayTextStyle(paint);
        lightGrayTextStyler = paint -> applyLightGrayTextStyle(paint);
        whiteTextStyler = paint -> applyWhiteTextStyle(paint);
        mutedWhiteTextStyler = paint -> applyMutedWhiteTextStyle(paint);

        // Solid curve style for highs: red stroke at half dotRadius with a shadow in the same
        // color, blurred 4dp and offset 2dp right and 1dp down.
        redShadowStrokeStyler = new StyledPaint.PaintStyle() {
            public float shadowRadius = DisplayUtils.dpToPx(4.0F);
            public float shadowDx = DisplayUtils.dpToPx(2.0F);
            public float shadowDy = DisplayUtils.dpToPx(1.0F);

            @Override
            public void apply(Paint paint) {
                paint.setColor(0xffff5b5b);
                paint.setStrokeWidth(dotRadius * 0.5f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, paint.getColor());
            }
        };

        // Solid curve style for lows: blue, like the red one, but with the shadow dropped 1.5dp
        // instead of 1dp.
        blueShadowStrokeStyler = new StyledPaint.PaintStyle() {
            public float shadowRadius = DisplayUtils.dpToPx(4.0F);
            public float shadowDx = DisplayUtils.dpToPx(2.0F);
            public float shadowDy = DisplayUtils.dpToPx(1.5F);

            @Override
            public void apply(Paint paint) {
                paint.setColor(0xff7895ff);
                paint.setStrokeWidth(dotRadius * 0.5f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, paint.getColor());
            }
        };

        // Dashed variant of the red curve style, with 6dp dashes and 6dp gaps. It is used for the
        // part of the high curve left of the pivot column's center.
        redDashedShadowStyler = new StyledPaint.PaintStyle() {
            public float shadowRadius = DisplayUtils.dpToPx(4.0F);
            public float shadowDx = DisplayUtils.dpToPx(2.0F);
            public float shadowDy = DisplayUtils.dpToPx(1.0F);
            public DashPathEffect dashEffect = new DashPathEffect(new float[]{ DisplayUtils.dpToPx(6.0F), DisplayUtils.dpToPx(6.0F) }, 0);

            @Override
            public void apply(Paint paint) {
                paint.setColor(0xffff5b5b);
                paint.setStrokeWidth(dotRadius * 0.5f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, paint.getColor());
                paint.setPathEffect(dashEffect);
            }
        };

        // Dashed variant of the blue curve style, used for the past part of the low curve.
        blueDashedShadowStyler = new StyledPaint.PaintStyle() {
            public float shadowRadius = DisplayUtils.dpToPx(4.0F);
            public float shadowDx = DisplayUtils.dpToPx(2.0F);
            public float shadowDy = DisplayUtils.dpToPx(1.5F);
            public DashPathEffect dashEffect = new DashPathEffect(new float[]{ DisplayUtils.dpToPx(6.0F), DisplayUtils.dpToPx(6.0F) }, 0);

            @Override
            public void apply(Paint paint) {
                paint.setColor(0xff7895ff);
                paint.setStrokeWidth(dotRadius * 0.5f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, paint.getColor());
                paint.setPathEffect(dashEffect);
            }
        };

        // Dot stylers. The plain red and blue ones set only color and width. The thin ones also
        // force STROKE, and the white one forces FILL.
        redStrokeStyler = paint -> applyRedStrokeStyle(paint);
        blueStrokeStyler = paint -> applyBlueStrokeStyle(paint);
        whiteFillStyler = paint -> applyWhiteFillStyle(paint);
        redThinStrokeStyler = paint -> applyRedThinStrokeStyle(paint);
        blueThinStrokeStyler = paint -> applyBlueThinStrokeStyle(paint);
        highlightStyler = paint -> applyHighlightStyle(paint);
    }

    /**
     * Constructor used for inflation with attributes. It repeats the resource and styler setup of
     * the first constructor, so a change to one constructor's setup has to be made in all three.
     */
    public WeatherChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSizeLarge = ResourceUtils.getDimensionPixelSize(R.dimen.text_size_14);
        textSizeMedium = ResourceUtils.getDimensionPixelSize(R.dimen.text_size_14) * 0.8f;
        textSizeSmall = ResourceUtils.getDimensionPixelSize(R.dimen.text_size_12);
        colorBlack = ResourceUtils.getColor(R.color.colorBlack);
        colorBlackAlpha = ResourceUtils.getColor(R.color.colorBlack_alp4);
        colorWhite = ResourceUtils.getColor(R.color.colorWhite);
        colorWhiteAlpha = ResourceUtils.getColor(R.color.colorWhite_alp4);
        colorDarkGray = 0xff7a7a7a;
        colorLightGray = 0x667a7a7a;
        colorHighlight = ResourceUtils.getColor(R.color.colorGray_alp1);

        dashedGridStyler = new StyledPaint.PaintStyle() {
            private DashPathEffect dashEffect;
            private int strokeWidth = (int) DisplayUtils.dpToPx(1.0F);
            private int color = ResourceUtils.getColor(R.color.colorGray_alp2);

            @Override
            public void apply(Paint paint) {
                if (dashEffect == null) {
                    float dash = DisplayUtils.dpToPx(4.0F);
                    dashEffect = new DashPathEffect(new float[]{ dash, dash }, 0);
                }
                paint.setColor(color);
                paint.setStrokeWidth(strokeWidth);
                paint.setPathEffect(dashEffect);
            }
        };

        primaryTextStyler = paint -> applyPrimaryTextStyle(paint);
        secondaryTextStyler = paint -> applySecondaryTextStyle(paint);
        tinyTextStyler = paint -> applyTinyTextStyle(paint);
        mutedTinyTextStyler = paint -> applyMutedTinyTextStyle(paint);
        mediumTextStyler = paint -> applyMediumTextStyle(paint);
        mutedMediumTextStyler = paint -> applyMutedMediumTextStyle(paint);
        darkGrayTextStyler = paint -> applyDarkGrayTextStyle(paint);
        lightGrayTextStyler = paint -> applyLightGrayTextStyle(paint);
        whiteTextStyler = paint -> applyWhiteTextStyle(paint);
        mutedWhiteTextStyler = paint -> applyMutedWhiteTextStyle(paint);

        redShadowStrokeStyler = new StyledPaint.PaintStyle() {
            public float shadowRadius = DisplayUtils.dpToPx(4.0F);
            public float shadowDx = DisplayUtils.dpToPx(2.0F);
            public float shadowDy = DisplayUtils.dpToPx(1.0F);

            @Override
            public void apply(Paint paint) {
                paint.setColor(0xffff5b5b);
                paint.setStrokeWidth(dotRadius * 0.5f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, paint.getColor());
            }
        };

        blueShadowStrokeStyler = new StyledPaint.PaintStyle() {
            public float shadowRadius = DisplayUtils.dpToPx(4.0F);
            public float shadowDx = DisplayUtils.dpToPx(2.0F);
            public float shadowDy = DisplayUtils.dpToPx(1.5F);

            @Override
            public void apply(Paint paint) {
                paint.setColor(0xff7895ff);
                paint.setStrokeWidth(dotRadius * 0.5f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, paint.getColor());
            }
        };

        redDashedShadowStyler = new StyledPaint.PaintStyle() {
            public float shadowRadius = DisplayUtils.dpToPx(4.0F);
            public float shadowDx = DisplayUtils.dpToPx(2.0F);
            public float shadowDy = DisplayUtils.dpToPx(1.0F);
            public DashPathEffect dashEffect = new DashPathEffect(new float[]{ DisplayUtils.dpToPx(6.0F), DisplayUtils.dpToPx(6.0F) }, 0);

            @Override
            public void apply(Paint paint) {
                paint.setColor(0xffff5b5b);
                paint.setStrokeWidth(dotRadius * 0.5f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, paint.getColor());
                paint.setPathEffect(dashEffect);
            }
        };

        blueDashedShadowStyler = new StyledPaint.PaintStyle() {
            public float shadowRadius = DisplayUtils.dpToPx(4.0F);
            public float shadowDx = DisplayUtils.dpToPx(2.0F);
            public float shadowDy = DisplayUtils.dpToPx(1.5F);
            public DashPathEffect dashEffect = new DashPathEffect(new float[]{ DisplayUtils.dpToPx(6.0F), DisplayUtils.dpToPx(6.0F) }, 0);

            @Override
            public void apply(Paint paint) {
                paint.setColor(0xff7895ff);
                paint.setStrokeWidth(dotRadius * 0.5f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, paint.getColor());
                paint.setPathEffect(dashEffect);
            }
        };

        redStrokeStyler = paint -> applyRedStrokeStyle(paint);
        blueStrokeStyler = paint -> applyBlueStrokeStyle(paint);
        whiteFillStyler = paint -> applyWhiteFillStyle(paint);
        redThinStrokeStyler = paint -> applyRedThinStrokeStyle(paint);
        blueThinStrokeStyler = paint -> applyBlueThinStrokeStyle(paint);
        highlightStyler = paint -> applyHighlightStyle(paint);
    }

    /**
     * Constructor with a default style attribute. It runs the same setup as the other two.
     */
    public WeatherChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSizeLarge = ResourceUtils.getDimensionPixelSize(R.dimen.text_size_14);
        textSizeMedium = ResourceUtils.getDimensionPixelSize(R.dimen.text_size_14) * 0.8f;
        textSizeSmall = ResourceUtils.getDimensionPixelSize(R.dimen.text_size_12);
        colorBlack = ResourceUtils.getColor(R.color.colorBlack);
        colorBlackAlpha = ResourceUtils.getColor(R.color.colorBlack_alp4);
        colorWhite = ResourceUtils.getColor(R.color.colorWhite);
        colorWhiteAlpha = ResourceUtils.getColor(R.color.colorWhite_alp4);
        colorDarkGray = 0xff7a7a7a;
        colorLightGray = 0x667a7a7a;
        colorHighlight = ResourceUtils.getColor(R.color.colorGray_alp1);

        dashedGridStyler = new StyledPaint.PaintStyle() {
            private DashPathEffect dashEffect;
            private int strokeWidth = (int) DisplayUtils.dpToPx(1.0F);
            private int color = ResourceUtils.getColor(R.color.colorGray_alp2);

            @Override
            public void apply(Paint paint) {
                if (dashEffect == null) {
                    float dash = DisplayUtils.dpToPx(4.0F);
                    dashEffect = new DashPathEffect(new float[]{ dash, dash }, 0);
                }
                paint.setColor(color);
                paint.setStrokeWidth(strokeWidth);
                paint.setPathEffect(dashEffect);
            }
        };

        primaryTextStyler = paint -> applyPrimaryTextStyle(paint);
        secondaryTextStyler = paint -> applySecondaryTextStyle(paint);
        tinyTextStyler = paint -> applyTinyTextStyle(paint);
        mutedTinyTextStyler = paint -> applyMutedTinyTextStyle(paint);
        mediumTextStyler = paint -> applyMediumTextStyle(paint);
        mutedMediumTextStyler = paint -> applyMutedMediumTextStyle(paint);
        darkGrayTextStyler = paint -> applyDarkGrayTextStyle(paint);
        lightGrayTextStyler = paint -> applyLightGrayTextStyle(paint);
        whiteTextStyler = paint -> applyWhiteTextStyle(paint);
        mutedWhiteTextStyler = paint -> applyMutedWhiteTextStyle(paint);

        redShadowStrokeStyler = new StyledPaint.PaintStyle() {
            public float shadowRadius = DisplayUtils.dpToPx(4.0F);
            public float shadowDx = DisplayUtils.dpToPx(2.0F);
            public float shadowDy = DisplayUtils.dpToPx(1.0F);

            @Override
            public void apply(Paint paint) {
                paint.setColor(0xffff5b5b);
                paint.setStrokeWidth(dotRadius * 0.5f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, paint.getColor());
            }
        };

        blueShadowStrokeStyler = new StyledPaint.PaintStyle() {
            public float shadowRadius = DisplayUtils.dpToPx(4.0F);
            public float shadowDx = DisplayUtils.dpToPx(2.0F);
            public float shadowDy = DisplayUtils.dpToPx(1.5F);

            @Override
            public void apply(Paint paint) {
                paint.setColor(0xff7895ff);
                paint.setStrokeWidth(dotRadius * 0.5f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, paint.getColor());
            }
        };

        redDashedShadowStyler = new StyledPaint.PaintStyle() {
            public float shadowRadius = DisplayUtils.dpToPx(4.0F);
            public float shadowDx = DisplayUtils.dpToPx(2.0F);
            public float shadowDy = DisplayUtils.dpToPx(1.0F);
            public DashPathEffect dashEffect = new DashPathEffect(new float[]{ DisplayUtils.dpToPx(6.0F), DisplayUtils.dpToPx(6.0F) }, 0);

            @Override
            public void apply(Paint paint) {
                paint.setColor(0xffff5b5b);
                paint.setStrokeWidth(dotRadius * 0.5f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, paint.getColor());
                paint.setPathEffect(dashEffect);
            }
        };

        blueDashedShadowStyler = new StyledPaint.PaintStyle() {
            public float shadowRadius = DisplayUtils.dpToPx(4.0F);
            public float shadowDx = DisplayUtils.dpToPx(2.0F);
            public float shadowDy = DisplayUtils.dpToPx(1.5F);
            public DashPathEffect dashEffect = new DashPathEffect(new float[]{ DisplayUtils.dpToPx(6.0F), DisplayUtils.dpToPx(6.0F) }, 0);

            @Override
            public void apply(Paint paint) {
                paint.setColor(0xff7895ff);
                paint.setStrokeWidth(dotRadius * 0.5f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, paint.getColor());
                paint.setPathEffect(dashEffect);
            }
        };

        redStrokeStyler = paint -> applyRedStrokeStyle(paint);
        blueStrokeStyler = paint -> applyBlueStrokeStyle(paint);
        whiteFillStyler = paint -> applyWhiteFillStyle(paint);
        redThinStrokeStyler = paint -> applyRedThinStrokeStyle(paint);
        blueThinStrokeStyler = paint -> applyBlueThinStrokeStyle(paint);
        highlightStyler = paint -> applyHighlightStyle(paint);
    }

    /**
     * Static read of a view's dot radius. A null view throws NullPointerException.
     */
    public static float getDotRadius(WeatherChartView view) {
        return view.dotRadius;
    }

    /**
     * Layout override. It sizes the world to the total column width, computes the shared
     * temperature range, lays out every item, rebuilds both curves and sets pivotIndex. Drawing
     * and hit-testing depend on the positions this step writes into the items.
     */
    @Override
    public void OooOO0o(WorldParameter world, int width, int height) {
        super.OooOO0o(world, width, height);
        // Passes width, height and item count through MessageFormat, with a pattern from
        // StringDecoder3, to ErrorLogger.
        ErrorLogger.log(MessageFormat.format(StringDecoder3.decode(""), width, height, items.size()));

        // With no items, this returns after the base call and the log, so the world size, both
        // paths and pivotIndex keep their earlier values.
        if (items.isEmpty()) return;

        final int count = items.size();

        // Passes the content width, itemWidth times item count, and the view height to
        // world.OooOoO.
        world.OooOoO(itemWidth * count, height);
        // The max seeds start at -Float.MAX_VALUE because Float.MIN_VALUE is the smallest positive
        // float, not the most negative one.
        float highestHigh = -Float.MAX_VALUE;
        float lowestHigh = Float.MAX_VALUE;
        float highestLow = -Float.MAX_VALUE;
        float lowestLow = Float.MAX_VALUE;

        for (int i = 0; i < count; i++) {
            WeatherDay item = items.get(i);
            highestHigh = Math.max(highestHigh, item.getHighTemperature());
            lowestHigh = Math.min(lowestHigh, item.getHighTemperature());
            highestLow = Math.max(highestLow, item.getLowTemperature());
            lowestLow = Math.min(lowestLow, item.getLowTemperature());
        }

        // One range covers both series, so highs and lows share a vertical scale. For example,
        // highs 30, 28, 33 and lows 20, 18, 22 give maxTemp 33 and minTemp 18. Taking max and min
        // across both series also covers a low that exceeds some high.
        float maxTemp = Math.max(highestHigh, highestLow);
        float minTemp = Math.min(lowestHigh, lowestLow);

        // Each item gets its own full-height column rectangle and the shared range. All columns
        // then map the same temperature to the same y.
        for (int i = 0; i < count; i++) {
            int left = i * itemWidth;
            WeatherDay item = items.get(i);
            item.layout(minTemp, maxTemp, new RectF(left, 0, left + itemWidth, height));
        }

        // The paths are reset so that a repeated layout replaces the old curves instead of
        // appending to them.
        highTempPath.reset();
        lowTempPath.reset();
        // One point per item at the column's center x and its high or low y, in list order. These
        // are the points the Bezier curves pass through.
        List<PointF> lowPoints = new ArrayList<>();
        List<PointF> highPoints = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            WeatherDay item = items.get(i);
            lowPoints.add(new PointF(item.centerX, item.lowY));
            highPoints.add(new PointF(item.centerX, item.highY));
        }
        PathDrawer.INSTANCE.buildBezierCurve(lowTempPath, lowPoints);
        PathDrawer.INSTANCE.buildBezierCurve(highTempPath, highPoints);

        // Finds the first item whose isPast is false. For example, past, past, today, tomorrow
        // gives pivotIndex 2.
        for (int i = 0; i < count; i++) {
            WeatherDay item = items.get(i);
            if (!item.isPast()) {
                pivotIndex = i;
                break;
            }
        }
    }

    /**
     * Press callback. On press it stores the column under the point, and on release it clears it.
     * It then posts an invalidate on the next animation frame so OooOoo0 adds or removes the
     * highlight.
     */
    @Override
    public void OooOOO0(boolean press, float x, float y) {
        super.OooOOO0(press, x, y);
        pressedItem = press ? findItemAt(x, y) : null;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Scroll callback. It notifies the listener once per call and passes no position or distance.
     */
    @Override
    public void OooOOOo(int oldX, int oldY, int newX, int newY, int distanceX, int distanceY) {
        super.OooOOOo(oldX, oldY, newX, newY, distanceX, distanceY);
        if (userScrollListener != null) {
            userScrollListener.onUserScroll();
        }
    }

    /**
     * Click callback. The listener fires only when one is set and the point falls inside a column.
     * A click between or outside columns is ignored.
     */
    @Override
    public void OooOOo0(float x, float y) {
        super.OooOOo0(x, y);

        if (clickWeatherListener != null) {
            WeatherDay item = findItemAt(x, y);
            if (item != null) {
                clickWeatherListener.onWeatherClick(item);
            }
        }
    }

    /**
     * Main drawing pass, in this order: grid lines, past columns, upcoming columns, curves, then
     * dots. Later steps are drawn on top of earlier ones.
     */
    @Override
    public void OooOoo(Canvas canvas) {
        super.OooOoo(canvas);
        List<WeatherDay> weatherList = items;
        // An empty or missing list draws nothing beyond what the base class drew.
        if (CollectionUtils.isEmpty(weatherList)) {
            return;
        }
        try {
            // Separators start at index 1 and sit at each column's left edge, from its title to
            // its wind power row. n columns therefore get n-1 lines and no line at the outer left
            // edge.
            drawPaint.applyStyles(dashedGridStyler);
            for (int i = 1; i < weatherList.size(); i++) {
                WeatherDay day = weatherList.get(i);
                canvas.drawLine(day.bounds.left, day.titleY, day.bounds.left, day.windPowerY, drawPaint);
            }

            // Columns before pivotIndex are drawn with the alpha-reduced black and white styles
            // and the lighter gray, so past days look muted.
            for (int i = 0; i < pivotIndex; i++) {
                WeatherDay day = weatherList.get(i);
                drawPaint.applyStyles(secondaryTextStyler);
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, day.getTitle(), day.centerX, day.titleY, drawPaint);

                drawPaint.applyStyles(mutedTinyTextStyler);
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, day.getSubtitle(), day.centerX, day.subtitleY, drawPaint);

                // Weather text of three or more characters switches to the 0.8 medium size. For
                // example, a two-character text stays at the large size and a four-character text
                // uses the medium size.
                drawPaint.applyStyles(day.getDayWeather().length() >= 3 ? mutedMediumTextStyler : secondaryTextStyler);
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, day.getDayWeather(), day.centerX, day.dayWeatherY, drawPaint);

                drawPaint.applyStyles(day.getNightWeather().length() >= 3 ? mutedMediumTextStyler : secondaryTextStyler);
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, day.getNightWeather(), day.centerX, day.nightWeatherY, drawPaint);

                drawPaint.applyStyles(mutedTinyTextStyler);
                // Icons go through iconScaler, so each appears at 0.8 of its source size, centered
                // on the column.
                PathDrawer.INSTANCE.drawBitmapCentered(canvas, iconScaler.getBitmap(day.getDayIcon()), day.centerX, day.dayIconY, drawPaint);
                PathDrawer.INSTANCE.drawBitmapCentered(canvas, iconScaler.getBitmap(day.getNightIcon()), day.centerX, day.nightIconY, drawPaint);

                drawPaint.applyStyles(secondaryTextStyler);
                // The high label sits highLabelOffset above the high dot and the low label
                // lowLabelOffset below the low dot. Each number is formatted with a pattern from
                // StringDecoder3.
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, MessageFormat.format(StringDecoder3.decode(""), day.getHighTemperature()), day.centerX, day.highY - day.highLabelOffset, drawPaint);
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, MessageFormat.format(StringDecoder3.decode(""), day.getLowTemperature()), day.centerX, day.lowY + day.lowLabelOffset, drawPaint);

                drawPaint.applyStyles(lightGrayTextStyler);
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, day.getWindDirection(), day.centerX, day.windDirectionY, drawPaint);
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, day.getWindPower(), day.centerX, day.windPowerY, drawPaint);

                // Badge background for a past column: the badge's RGB is kept and alpha is forced
                // to 0x66. setColor changes only the color, so the other paint settings stay as
                // the last applied style left them.
                drawPaint.setColor(withOverdueAlpha(day.getBadgeColor(), true));
                canvas.drawRoundRect(day.badgeRect, day.badgeCornerRadius, day.badgeCornerRadius, drawPaint);

                drawPaint.applyStyles(mutedWhiteTextStyler);
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, day.getBadgeText(), day.centerX, day.badgeTextY, drawPaint);
            }

            // From pivotIndex to the end, columns use full-strength black, dark gray and white.
            // The badge color is used unchanged.
            for (int i = pivotIndex; i < weatherList.size(); i++) {
                WeatherDay day = weatherList.get(i);
                drawPaint.applyStyles(primaryTextStyler);
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, day.getTitle(), day.centerX, day.titleY, drawPaint);

                drawPaint.applyStyles(tinyTextStyler);
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, day.getSubtitle(), day.centerX, day.subtitleY, drawPaint);

                drawPaint.applyStyles(day.getDayWeather().length() >= 3 ? mediumTextStyler : primaryTextStyler);
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, day.getDayWeather(), day.centerX, day.dayWeatherY, drawPaint);

                drawPaint.applyStyles(day.getNightWeather().length() >= 3 ? mediumTextStyler : primaryTextStyler);
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, day.getNightWeather(), day.centerX, day.nightWeatherY, drawPaint);

                drawPaint.applyStyles(tinyTextStyler);
                PathDrawer.INSTANCE.drawBitmapCentered(canvas, iconScaler.getBitmap(day.getDayIcon()), day.centerX, day.dayIconY, drawPaint);
                PathDrawer.INSTANCE.drawBitmapCentered(canvas, iconScaler.getBitmap(day.getNightIcon()), day.centerX, day.nightIconY, drawPaint);

                drawPaint.applyStyles(primaryTextStyler);
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, MessageFormat.format(StringDecoder3.decode(""), day.getHighTemperature()), day.centerX, day.highY - day.highLabelOffset, drawPaint);
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, MessageFormat.format(StringDecoder3.decode(""), day.getLowTemperature()), day.centerX, day.lowY + day.lowLabelOffset, drawPaint);

                drawPaint.applyStyles(darkGrayTextStyler);
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, day.getWindDirection(), day.centerX, day.windDirectionY, drawPaint);
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, day.getWindPower(), day.centerX, day.windPowerY, drawPaint);

                drawPaint.setColor(withOverdueAlpha(day.getBadgeColor(), false));
                canvas.drawRoundRect(day.badgeRect, day.badgeCornerRadius, day.badgeCornerRadius, drawPaint);

                drawPaint.applyStyles(whiteTextStyler);
                PathDrawer.INSTANCE.drawTextCenterAligned(canvas, day.getBadgeText(), day.centerX, day.badgeTextY, drawPaint);
            }

            // Curves are drawn only when there are more than two items. The split point is the
            // center x of the pivot column's bounds.
            if (weatherList.size() > 2) {
                WeatherDay pivotDay = weatherList.get(pivotIndex);
                RectF pivotRect = pivotDay.bounds;
                if (pivotRect != null) {
                    // Past part of the curves is dashed, the rest solid
                    canvas.save();
                    // The left clip runs from x 0 to the pivot center, between the pivot column's
                    // top and bottom, so the dashed styles cover only the past part of each curve.
                    canvas.clipRect(0, pivotRect.top, pivotRect.centerX(), pivotRect.bottom);
                    drawPaint.applyStyles(redDashedShadowStyler);
                    canvas.drawPath(highTempPath, drawPaint);
                    drawPaint.applyStyles(blueDashedShadowStyler);
                    canvas.drawPath(lowTempPath, drawPaint);
                    // save and restore keep each clip local to its pass, so the solid pass and the
                    // dots are not clipped by the dashed one.
                    canvas.restore();

                    canvas.save();
                    // Float.MAX_VALUE as the right edge leaves the solid pass unbounded to the
                    // right, from the pivot center to the end of the content.
                    canvas.clipRect(pivotRect.centerX(), pivotRect.top, Float.MAX_VALUE, pivotRect.bottom);
                    drawPaint.applyStyles(redShadowStrokeStyler);
                    canvas.drawPath(highTempPath, drawPaint);
                    drawPaint.applyStyles(blueShadowStrokeStyler);
                    canvas.drawPath(lowTempPath, drawPaint);
                    canvas.restore();
                }
            }

            // Dots are drawn last so they sit over the curves. Highlighted days get a white disc
            // under a ring at 0.8 of dotRadius. Other days get a ring at half dotRadius, in a
            // style whose fill mode is whatever an earlier step left on the paint.
            for (int i = 0; i < weatherList.size(); i++) {
                WeatherDay day = weatherList.get(i);
                if (!day.isHighlighted()) {
                    drawPaint.applyStyles(redStrokeStyler);
                    canvas.drawCircle(day.centerX, day.highY, dotRadius, drawPaint);

                    drawPaint.applyStyles(blueStrokeStyler);
                    canvas.drawCircle(day.centerX, day.lowY, dotRadius, drawPaint);
                } else {
                    drawPaint.applyStyles(whiteFillStyler);
                    canvas.drawCircle(day.centerX, day.highY, dotRadius, drawPaint);
                    canvas.drawCircle(day.centerX, day.lowY, dotRadius, drawPaint);

                    drawPaint.applyStyles(redThinStrokeStyler);
                    canvas.drawCircle(day.centerX, day.highY, dotRadius, drawPaint);

                    drawPaint.applyStyles(blueThinStrokeStyler);
                    canvas.drawCircle(day.centerX, day.lowY, dotRadius, drawPaint);
                }
            }
        } catch (Exception e) {
            // Any exception in the pass is printed, and the rest of this frame's chart drawing is
            // skipped.
            e.printStackTrace();
        }
    }

    /**
     * Second drawing pass. While a column is pressed, it fills that column's bounds with a
     * translucent gray rounded rectangle.
     */
    @Override
    public void OooOoo0(Canvas canvas) {
        super.OooOoo0(canvas);
        if (pressedItem != null) {
            drawPaint.applyStyles(highlightStyler);
            canvas.drawRoundRect(pressedItem.bounds, highlightRadius, highlightRadius, drawPaint);
        }
    }

    /**
     * Linear search in list order that returns the first column whose bounds contain the point, or
     * null. For example, with 180 px columns, x 400 falls in column 2 (360 to 540). A point past
     * the last column, or outside a column's vertical range, gives null.
     */
    private WeatherDay findItemAt(float x, float y) {
        final List<WeatherDay> weatherList = items;
        for (int j = 0; j < weatherList.size(); j++) {
            WeatherDay day = weatherList.get(j);
            if (day.bounds.contains(x, y)) {
                return day;
            }
        }
        return null;
    }

    public String getSimpleNameDoubled() {
        getSimpleNameRepeated();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getSimpleNameTwice() {
        getSimpleNameRepeated();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getSimpleNameRepeated() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getSimpleNameDuplicated() {
        getSimpleNameDoubled();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }


    /**
     * Replaces the items, then calls the inherited OooO0o. Positions, paths and pivotIndex change
     * only when the layout override runs again. A null argument throws from addAll after the old
     * items were already cleared.
     */
    public void setData(List<WeatherDay> data) {
        items.clear();
        items.addAll(data);
        OooO0o();
    }

    public void runShortIdleLoop() {
        for (int i = 0; i < 45; i++) {
        }
    }

    public void runLongIdleLoop() {
        for (int i = 0; i < 96; i++) {
        }
    }

    /**
     * Replaces any earlier click listener; null turns click callbacks off.
     */
    public void setOnClickWeatherListener(OnClickWeatherListener listener) {
        this.clickWeatherListener = listener;
    }

    /**
     * Replaces any earlier scroll listener; null turns scroll callbacks off.
     */
    public void setOnUserScrollListener(OnUserScrollListener onUserScrollListener) {
        this.userScrollListener = onUserScrollListener;
    }

    /**
     * Text style methods set only color and text size. Primary and secondary share the large size,
     * and secondary uses the alpha-reduced black.
     */
    private void applyPrimaryTextStyle(Paint paint) {
        paint.setColor(colorBlack);
        paint.setTextSize(textSizeLarge);
    }

    private void applySecondaryTextStyle(Paint paint) {
        paint.setColor(colorBlackAlpha);
        paint.setTextSize(textSizeLarge);
    }

    /**
     * Small-size black, used for subtitles and behind icons in upcoming columns.
     */
    private void applyTinyTextStyle(Paint paint) {
        paint.setColor(colorBlack);
        paint.setTextSize(textSizeSmall);
    }

    private void applyMutedTinyTextStyle(Paint paint) {
        paint.setColor(colorBlackAlpha);
        paint.setTextSize(textSizeSmall);
    }

    /**
     * Medium size, for weather text of three or more characters in upcoming columns. The muted
     * variant below serves past columns.
     */
    private void applyMediumTextStyle(Paint paint) {
        paint.setColor(colorBlack);
        paint.setTextSize(textSizeMedium);
    }

    private void applyMutedMediumTextStyle(Paint paint) {
        paint.setColor(colorBlackAlpha);
        paint.setTextSize(textSizeMedium);
    }

    /**
     * Wind text color: opaque dark gray for upcoming columns and 40 percent gray for past ones.
     */
    private void applyDarkGrayTextStyle(Paint paint) {
        paint.setColor(colorDarkGray);
        paint.setTextSize(textSizeSmall);
    }

    private void applyLightGrayTextStyle(Paint paint) {
        paint.setColor(colorLightGray);
        paint.setTextSize(textSizeSmall);
    }

    /**
     * Badge text: opaque white on upcoming badges and the white resource with reduced alpha on
     * past badges.
     */
    private void applyWhiteTextStyle(Paint paint) {
        paint.setColor(colorWhite);
        paint.setTextSize(textSizeSmall);
    }

    private void applyMutedWhiteTextStyle(Paint paint) {
        paint.setColor(colorWhiteAlpha);
        paint.setTextSize(textSizeSmall);
    }

    /**
     * Plain dot ring colors, matching the curves: red for highs and blue for lows, at half
     * dotRadius.
     */
    private void applyRedStrokeStyle(Paint paint) {
        paint.setColor(0xffff5b5b);
        paint.setStrokeWidth(dotRadius * 0.5f);
    }

    private void applyBlueStrokeStyle(Paint paint) {
        paint.setColor(0xff7895ff);
        paint.setStrokeWidth(dotRadius * 0.5f);
    }

    /**
     * The only static style, since it reads no fields. It fills the highlighted dot's disc before
     * its ring is stroked.
     */
    private static void applyWhiteFillStyle(Paint paint) {
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Thicker rings for highlighted dots, 0.8 of dotRadius. For example, a 9.6 px radius gives a
     * 7.68 px stroke. STROKE is set here because the white fill step just before left the paint in
     * FILL.
     */
    private void applyRedThinStrokeStyle(Paint paint) {
        paint.setColor(0xffff5b5b);
        paint.setStrokeWidth(dotRadius * 0.8f);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void applyBlueThinStrokeStyle(Paint paint) {
        paint.setColor(0xff7895ff);
        paint.setStrokeWidth(dotRadius * 0.8f);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Sets only the color, so the pressed rectangle uses whatever style and alpha that color
     * carries.
     */
    private void applyHighlightStyle(Paint paint) {
        paint.setColor(colorHighlight);
    }

    // Overdue items keep their RGB with the alpha forced to 0x66
    private int withOverdueAlpha(int color, boolean overdue) {
        // & binds tighter than |, so the RGB is masked first and then alpha 0x66 is added. For
        // example, 0xff7895ff becomes 0x667895ff, and with overdue false the color is returned
        // unchanged.
        return overdue ? color & 0xffffff | 0x66000000 : color;
    }

    /**
     * Receives the WeatherDay under a click. It is never called with null.
     */
    public interface OnClickWeatherListener {
        void onWeatherClick(WeatherDay item);
    }

    /**
     * Called on every scroll step the base class reports, with no arguments.
     */
    public interface OnUserScrollListener {
        void onUserScroll();
    }

}
