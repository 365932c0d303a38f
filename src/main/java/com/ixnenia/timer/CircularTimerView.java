/*
 * Draws a circular timer: a full ring track, a progress arc sweeping clockwise from the top, and
 * centered bold text. Colors and stroke width come from the CircularTimerView styled attributes,
 * with resource defaults. Callers set the public sweepAngle and text fields directly. onMeasure
 * must run before onDraw, because it fills arcBounds, the shared rectangle both shapes are drawn
 * into.
 */
package com.ixnenia.timer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;


import com.ixnenia.news.R;

public final class CircularTimerView extends View {

    /**
     * Filled only by onMeasure; until then it is an empty rectangle, so onDraw draws no ring or
     * arc.
     */
    public final RectF arcBounds = new RectF();

    public long startTime;
    public long currentTime;
    /**
     * Degrees drawn clockwise from twelve o'clock; 360 closes the circle over the track.
     */
    public float sweepAngle;
    public String text;
    public final Paint trackPaint;
    public final Paint progressPaint;

    public final Paint textPaint;
    /**
     * Read once in the constructor, shared by both paints and used by onMeasure to inset
     * arcBounds.
     */
    public final float strokeWidth;

    public CircularTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentTime = startTime;
        text = "";
        int trackColor;
        int progressColor;
        int timeColor;
        Rect textBounds = new Rect();
        // Styled attributes are read with no default style attribute or resource, so only XML or
        // theme values override the fallbacks.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircularTimerView, 0, 0);
        try {
            trackColor = array.getColor(
                R.styleable.CircularTimerView_timerTrackColor,
                ContextCompat.getColor(context, R.color.black_80)
            );
            progressColor = array.getColor(
                R.styleable.CircularTimerView_timerProgressColor,
                ContextCompat.getColor(context, R.color.colorAccent)
            );
            timeColor = array.getColor(
                R.styleable.CircularTimerView_timerProgressColor,
                ContextCompat.getColor(context, R.color.colorPrimary)
            );
            strokeWidth = array.getDimension(
                R.styleable.CircularTimerView_timerWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics())
            );
        } finally {
            // Recycling in finally returns the TypedArray to its pool even if a read throws.
            array.recycle();
        }

        Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(strokeWidth);
        track.setColor(trackColor);
        trackPaint = track;

        Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
        progress.setStyle(Paint.Style.STROKE);
        progress.setStrokeWidth(strokeWidth);
        // Round caps make both ends of the arc bulge half a stroke past the sweep.
        progress.setStrokeCap(Paint.Cap.ROUND);
        progress.setColor(progressColor);
        progressPaint = progress;

        TextPaint timeText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        timeText.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, getResources().getDisplayMetrics()));
        timeText.setTypeface(Typeface.DEFAULT_BOLD);
        timeText.setColor(timeColor);
        timeText.setTextAlign(Paint.Align.CENTER);
        textPaint = timeText;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(arcBounds, trackPaint);
        // -90 degrees is the top of the oval, and a positive sweep runs clockwise.
        canvas.drawArc(arcBounds, -90f, sweepAngle, false, progressPaint);
        float xPos = getWidth() / 2f;
        // Shifts the baseline so the glyph box is centered vertically: with ascent -14 and descent
        // 4 the offset is +5, giving height/2 + 5. The height is halved with integer division.
        float yPos = (getHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 2);
        canvas.drawText(text, xPos, yPos, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Insets by half the stroke on every side so the stroke, centered on the oval's edge,
        // stays inside the padding.
        arcBounds.set(getPaddingStart() + strokeWidth / 2, getPaddingTop() + strokeWidth / 2,
                width - getPaddingEnd() - strokeWidth / 2,
                height - getPaddingBottom() - strokeWidth / 2);
    }
}
