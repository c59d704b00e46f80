package app.media;

import android.graphics.Paint;

// A Paint set up from scratch by a list of styles before each drawing step, so no setting leaks from one step to the next.
public class StyledPaint extends Paint {

    public interface PaintStyle {
        void apply(Paint paint);
    }

    public StyledPaint() {
        super(ANTI_ALIAS_FLAG);
    }

    public void applyStyles(PaintStyle... styles) {
        reset();
        setAntiAlias(true);
        for (PaintStyle style : styles) {
            style.apply(this);
        }
    }
}
