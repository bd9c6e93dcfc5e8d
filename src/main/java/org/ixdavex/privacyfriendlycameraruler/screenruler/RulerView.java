/*
 * Everything is computed again in onDraw from ydpi and the view height. setInch only flips the
 * flag and invalidates, so no cached layout has to be kept in step.
 */
package org.ixdavex.privacyfriendlycameraruler.screenruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/**
 * A ruler along the left edge: ticks at real distances from the display's vertical dpi, every
 * millimetre (numbered every centimetre) or every eighth of an inch (numbered every inch).
 */
public class RulerView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mInch;

    public RulerView(Context context) {
        super(context);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(1f);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    /**
     * @param inch True for an inch scale, false for a centimetre scale.
     */
    public void setInch(boolean inch) {
        mInch = inch;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dpi = getResources().getDisplayMetrics().ydpi;
        // Ticks per numbered unit and the distance of two ticks in pixels.
        int perUnit = mInch ? 8 : 10;
        // With ydpi 254, the centimetre scale gets 254 / 25.4 = 10 px per millimetre tick, and the
        // inch scale gets 254 / 8 = 31.75 px per tick.
        float step = mInch ? dpi / 8f : dpi / 25.4f;
        // Half an inch in pixels is the base for tick lengths. Numbered ticks are a quarter inch
        // long, half-unit ticks a sixth of an inch, and all others a tenth.
        float unit = dpi / 2f;
        for (int i = 0; i * step <= getHeight(); i++) {
            float y = i * step;
            // perUnit / 2 is 5 for centimetres and 4 for inches, which marks half centimetres and
            // half inches.
            float length = i % perUnit == 0 ? unit / 2f : i % (perUnit / 2) == 0 ? unit / 3f : unit / 5f;
            canvas.drawLine(0, y, length, y, mPaint);
            if (i % perUnit == 0 && i > 0) {
                // Zero stays unlabelled. The text is moved down a third of its size so it sits
                // roughly level with its tick.
                canvas.drawText(String.valueOf(i / perUnit), length + 8f, y + mPaint.getTextSize() / 3f, mPaint);
            }
        }
    }
}
