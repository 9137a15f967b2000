/*
 * Records finger strokes. Touch events grow a Path, and when the finger lifts the path is painted
 * into an off-screen bitmap and then emptied, so onDraw always shows the bitmap with the live path
 * on top. The bitmap is made in onSizeChanged, which must run before the first touch or draw.
 * Colour, width and erase mode all sit on one shared Paint. A change therefore applies to the live
 * stroke and every later one, but never to strokes already in the bitmap.
 */
package com.cynevex.logicalreasoning;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The scratch pad a finger draws on. Each finished stroke is kept in a bitmap; the stroke in
 * progress is drawn over it.
 */
public class DrawingView extends View {

    private final Path drawPath = new Path();
    private final Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint canvasPaint = new Paint(Paint.DITHER_FLAG);
    private Canvas drawCanvas;
    private Bitmap canvasBitmap;
    // in dp, the size picked last in the brush dialog; PaintMainActivity starts with the small one
    private float lastBrushSize;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke style with round joins and caps gives lines rounded ends as wide as the brush.
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        lastBrushSize = getResources().getInteger(R.integer.small_size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize throws away earlier strokes: the new bitmap starts fully transparent.
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);
        canvas.drawPath(drawPath, drawPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        // Only down, move and up are handled. Any other action returns false without touching the
        // path or asking for a redraw.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drawPath.moveTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                drawPath.lineTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                drawPath.lineTo(touchX, touchY);
                // The stroke is committed to the bitmap before the reset, so it stays visible once
                // the live path is empty.
                drawCanvas.drawPath(drawPath, drawPaint);
                drawPath.reset();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /** A colour such as "#FF660000". */
    public void setPaintColor(String newColor) {
        drawPaint.setColor(Color.parseColor(newColor));
        invalidate();
    }

    /** In dp. */
    public void setBrushSize(float newSize) {
        // Converts dp to pixels at the screen density: 10 dp at density 2 gives a 20 px stroke.
        // lastBrushSize is left unchanged here.
        drawPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newSize,
                getResources().getDisplayMetrics()));
    }

    public void setLastBrushSize(float lastSize) {
        lastBrushSize = lastSize;
    }

    public float getLastBrushSize() {
        return lastBrushSize;
    }

    /** While erasing, strokes clear the drawing instead of painting. */
    public void setErase(boolean isErase) {
        // CLEAR mode makes the pixels a stroke covers transparent in the bitmap. Passing false
        // removes the mode, so strokes paint again.
        drawPaint.setXfermode(isErase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    public void newDrawing() {
        // Clears every pixel of the stored bitmap to transparent. A stroke in progress stays in
        // drawPath.
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }
}
