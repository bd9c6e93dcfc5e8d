/*
 * Draws the picture scaled to fit, with two straight lines stored as {startX, startY, endX, endY}
 * in view pixels. The activity calls setImage for each picture, calls setMeasuring(true) once the
 * reference is confirmed, and reads both lengths back. Only the ratio of the two lengths is used,
 * so the fit scale cancels out. Touch events use mMeasuring to choose which line to edit, and the
 * listener fires at the end of each drag.
 */
package org.ixdavex.privacyfriendlycameraruler.cameraruler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import org.ixdavex.privacyfriendlycameraruler.R;

/**
 * Shows the picture fitted into the view and lets the user draw two lines on it by dragging: the
 * reference line first (green), then, once measuring, the line to measure (red).
 */
public class MeasureView extends View {
    /**
     * Told when the user lifts the finger after drawing a line.
     */
    public interface OnLineDrawnListener {
        void onLineDrawn();
    }

    private final Paint mReferencePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMeasurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mImageRect = new RectF();
    private Bitmap mBitmap;
    /**
     * Both lines are in view coordinates, not bitmap ones, and each stays null until the first
     * press of its phase.
     */
    private float[] mReference;
    private float[] mMeasure;
    private boolean mMeasuring;
    private OnLineDrawnListener mListener;

    public MeasureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3 dp converted to pixels, so the strokes look equally thick on every screen density.
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mReferencePaint.setColor(ContextCompat.getColor(context, R.color.green));
        mReferencePaint.setStrokeWidth(width);
        mMeasurePaint.setColor(ContextCompat.getColor(context, R.color.red));
        mMeasurePaint.setStrokeWidth(width);
    }

    public void setOnLineDrawnListener(OnLineDrawnListener listener) {
        mListener = listener;
    }

    /**
     * Shows a new picture and clears both lines; the next line drawn is the reference.
     */
    public void setImage(Bitmap bitmap) {
        mBitmap = bitmap;
        mReference = null;
        mMeasure = null;
        mMeasuring = false;
        invalidate();
    }

    /**
     * After this, drawing changes the line to measure instead of the reference line.
     */
    public void setMeasuring(boolean measuring) {
        mMeasuring = measuring;
    }

    /**
     * @return The length of the reference line in view pixels, 0 while there is none.
     */
    public float getReferenceLength() {
        return length(mReference);
    }

    /**
     * @return The length of the line to measure in view pixels, 0 while there is none.
     */
    public float getMeasureLength() {
        return length(mMeasure);
    }

    private static float length(float[] line) {
        // Euclidean length of the difference between the endpoints; for example, a line from (0,
        // 0) to (30, 40) is 50 px.
        return line == null ? 0 : (float) Math.hypot(line[2] - line[0], line[3] - line[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture the view consumes no touches, so both lengths stay 0.
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // A press starts a new zero-length line at the finger and replaces the line of the current
        // phase, so drawing the reference again before confirming simply replaces it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float[] line = {x, y, x, y};
            if (mMeasuring) {
                mMeasure = line;
            } else {
                mReference = line;
            }
        } else {
            // Moves, lifts and cancels all move the end point. In a gesture whose first event here
            // was not a press, no line exists yet and the event is swallowed.
            float[] line = mMeasuring ? mMeasure : mReference;
            if (line == null) {
                return true;
            }
            line[2] = x;
            line[3] = y;
            // Only a lift reports the line, so showResult runs once per drag and not on every
            // move.
            if (event.getActionMasked() == MotionEvent.ACTION_UP && mListener != null) {
                mListener.onLineDrawn();
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        // Fit the whole picture, centred, keeping its aspect ratio, so lengths on it keep their ratios.
        float scale = Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight());
        float w = mBitmap.getWidth() * scale;
        float h = mBitmap.getHeight() * scale;
        mImageRect.set((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
        canvas.drawBitmap(mBitmap, null, mImageRect, null);
        // The lines are drawn after the bitmap so they lie on top of it.
        if (mReference != null) {
            canvas.drawLine(mReference[0], mReference[1], mReference[2], mReference[3], mReferencePaint);
        }
        if (mMeasure != null) {
            canvas.drawLine(mMeasure[0], mMeasure[1], mMeasure[2], mMeasure[3], mMeasurePaint);
        }
    }
}
