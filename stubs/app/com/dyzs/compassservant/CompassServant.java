package com.dyzs.compassservant;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stands for the CompassServant gauge view of the com.dyzs.compassservant library, which the
 * registry does not serve. Own small replacement with the members the app calls: a dial from 0 to
 * 120 dB on a 270 degree arc with a pointer at the last value set.
 */
public class CompassServant extends View {

    public static final int MAX_DECIBEL = 120;
    private static final float START_ANGLE = 135f;
    private static final float SWEEP = 270f;

    /** Called whenever the pointer is set. */
    public interface ServantListener {
        void onPointerChanged(int decibel);
    }

    /** The pointer's angle along the arc, 0 at 0 dB and 270 at 120 dB. */
    protected float mPointerDegree;
    /** The last value set, in dB. */
    protected float mLastValue;

    private ServantListener mListener;
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public CompassServant(Context context) {
        this(context, null, 0);
    }

    public CompassServant(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompassServant(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(12f);
        mPointerPaint.setStrokeWidth(8f);
        mPointerPaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(28f);
    }

    public void setServantListener(ServantListener listener) {
        mListener = listener;
    }

    /** Moves the pointer to decibel, held within 0..120. */
    public void setPointerDecibel(int decibel) {
        int value = Math.max(0, Math.min(MAX_DECIBEL, decibel));
        mLastValue = value;
        mPointerDegree = value * SWEEP / MAX_DECIBEL;
        invalidate();
        if (mListener != null) {
            mListener.onPointerChanged(value);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - 16f;
        if (r <= 0) {
            return;
        }
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        // green up to 60 dB, orange up to 90, red above
        drawBand(canvas, 0, 60, Color.rgb(67, 160, 71));
        drawBand(canvas, 60, 90, Color.rgb(251, 140, 0));
        drawBand(canvas, 90, MAX_DECIBEL, Color.rgb(229, 57, 53));
        for (int db = 0; db <= MAX_DECIBEL; db += 20) {
            double a = Math.toRadians(START_ANGLE + db * SWEEP / MAX_DECIBEL);
            canvas.drawText(String.valueOf(db), cx + (float) ((r - 40f) * Math.cos(a)),
                    cy + (float) ((r - 40f) * Math.sin(a)) + 10f, mTextPaint);
        }
        double p = Math.toRadians(START_ANGLE + mPointerDegree);
        canvas.drawLine(cx, cy, cx + (float) ((r - 20f) * Math.cos(p)),
                cy + (float) ((r - 20f) * Math.sin(p)), mPointerPaint);
        canvas.drawCircle(cx, cy, 12f, mPointerPaint);
        canvas.drawText(Math.round(mLastValue) + " dB", cx, cy + r / 2f, mTextPaint);
    }

    private void drawBand(Canvas canvas, int from, int to, int color) {
        mArcPaint.setColor(color);
        canvas.drawArc(mOval, START_ANGLE + from * SWEEP / MAX_DECIBEL,
                (to - from) * SWEEP / MAX_DECIBEL, false, mArcPaint);
    }
}
