/*
 * Part of the stand-in for MPAndroidChart 2.x (not served here): a small working replacement
 * written from this app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Draws one slice per entry, sized by its share of the total, in the data set's colours, each
 * with its value through the formatter and its x label, then the transparent circle, the hole
 * and the centre text. A tap on a slice is reported to the listener, one off the slices as
 * nothing selected. Setters with no visible effect here just keep their value.
 */
public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF pie = new RectF();
    private final Legend legend = new Legend();
    private PieData data;
    private OnChartValueSelectedListener listener;
    private Highlight[] highlighted;
    private CharSequence centerText = "";
    private Typeface centerTextTypeface;
    private String description;
    private boolean usePercentValues, drawHole = true, drawCenterText = true;
    private boolean rotationEnabled = true, highlightPerTapEnabled = true;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom, dragDecelerationFrictionCoef;
    private float rotationAngle = 270f, holeRadius = 50f, transparentCircleRadius = 55f;
    private int holeColor = Color.WHITE, transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100, animationMillis;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /**
     * The description is only stored and never drawn here, whereas the library draws it as text in
     * a corner of the chart.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /** Margins around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /**
     * The highlights are only stored and never painted, whereas the library draws a selected slice
     * pushed outward by the data set's selection shift.
     */
    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights;
        invalidate();
    }

    /** The stand-in draws the whole pie at once. */
    public void animateY(int millis, Easing.EasingOption easing) {
        animationMillis = millis;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float width = getWidth() - (offsetLeft + offsetRight) * density;
        float height = getHeight() - (offsetTop + offsetBottom) * density;
        float radius = Math.min(width, height) / 2;
        float cx = offsetLeft * density + width / 2, cy = offsetTop * density + height / 2;
        pie.set(cx - radius, cy - radius, cx + radius, cy + radius);

        List<Entry> entries = data.getDataSet().getEntries();
        List<Integer> colors = data.getDataSet().getColors();
        float total = total(entries), start = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * entries.get(i).getVal() / total;
            paint.setColor(colors.get(i % colors.size()));
            canvas.drawArc(pie, start, sweep, true, paint);
            start += sweep;
        }

        float hole = drawHole ? radius * holeRadius / 100f : 0f;
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, hole, paint);
        }

        // each value and its label, half way across its slice's ring
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(data.getValueTextSize() * density);
        textPaint.setTypeface(data.getValueTypeface());
        float ring = (radius + hole) / 2;
        start = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float value = entries.get(i).getVal(), sweep = 360f * value / total;
            double middle = Math.toRadians(start + sweep / 2);
            float x = cx + ring * (float) Math.cos(middle), y = cy + ring * (float) Math.sin(middle);
            canvas.drawText(data.getValueFormatter().getFormattedValue(
                    usePercentValues ? value / total * 100f : value), x, y, textPaint);
            canvas.drawText(data.getXVals().get(i), x, y + textPaint.getTextSize(), textPaint);
            start += sweep;
        }

        if (drawHole && drawCenterText && hole > 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(12f * density);
            textPaint.setTypeface(centerTextTypeface);
            StaticLayout layout = new StaticLayout(centerText, textPaint, (int) (hole * 1.4f),
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - layout.getWidth() / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && highlightPerTapEnabled
                && listener != null && data != null) {
            int slice = sliceAt(event.getX(), event.getY());
            if (slice < 0) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(data.getDataSet().getEntries().get(slice), 0,
                        new Highlight(slice, 0));
            }
        }
        return true;
    }

    /** The index of the slice under the point, or -1 off the slices (the hole included). */
    private int sliceAt(float x, float y) {
        float dx = x - pie.centerX(), dy = y - pie.centerY(), radius = pie.width() / 2;
        double distance = Math.hypot(dx, dy);
        if (distance > radius || drawHole && distance < radius * holeRadius / 100f) {
            return -1;
        }
        double angle = ((Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle) % 360 + 360) % 360;
        List<Entry> entries = data.getDataSet().getEntries();
        float total = total(entries);
        for (int i = 0; i < entries.size(); i++) {
            angle -= 360f * entries.get(i).getVal() / total;
            if (angle < 0) {
                return i;
            }
        }
        return -1;
    }

    private static float total(List<Entry> entries) {
        float total = 0;
        for (Entry entry : entries) {
            total += entry.getVal();
        }
        return total;
    }
}
