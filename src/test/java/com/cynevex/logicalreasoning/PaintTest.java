/*
 * Drives the scratch pad as a user would, with native graphics so drawn pixels can be read back.
 * Before each test, openFromQuiz taps a quiz's paint button, builds PaintMainActivity from the
 * intent that tap produced and checks that the question text was carried over. stroke sends a
 * down, move and up sequence along a horizontal line. screen renders the drawing view into a new
 * bitmap so single pixels can be sampled.
 */
package com.cynevex.logicalreasoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintTest {

    private Activity paint;
    private View drawing;

    /** Opens the scratch pad from a quiz's paint button, as a user does. */
    @Before
    public void openFromQuiz() {
        Activity quiz = Robolectric.buildActivity(NumberSeriesActivity.class).setup().get();
        quiz.findViewById(R.id.paint).performClick();
        paint = Robolectric.buildActivity(PaintMainActivity.class,
                QuizTest.started(quiz, PaintMainActivity.class)).setup().get();
        drawing = paint.findViewById(R.id.drawing);
        assertEquals(QuizTest.text(quiz, R.id.textView1),
                QuizTest.text(paint, R.id.paintquestionView));
    }

    /** A finger stroke across the pad at height y. */
    private void stroke(int y) {
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp. The view reads only the action and the
        // coordinates, so the result is a path from x 20 to x 220 at height y.
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 120, y, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 220, y, 0));
    }

    private Bitmap screen() {
        Bitmap bitmap = Bitmap.createBitmap(drawing.getWidth(), drawing.getHeight(),
                Bitmap.Config.ARGB_8888);
        // draw includes the view's background under onDraw's output, so untouched pixels read as
        // that background.
        drawing.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The centre pixel of a palette button's image: paint_pressed's is white, paint_color's not. */
    private static boolean pressed(View swatch) {
        Bitmap image = ((BitmapDrawable) ((ImageButton) swatch).getDrawable()).getBitmap();
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2) == Color.WHITE;
    }

    @Test
    public void strokeDrawsInTheFirstColourUntilNewClearsIt() {
        stroke(60);
        // (120, 60) lies on the stroke's middle segment and should be in the first palette colour,
        // since no swatch has been tapped.
        assertEquals(Color.parseColor("#FF660000"), screen().getPixel(120, 60));
        assertEquals(Color.WHITE, screen().getPixel(120, 120));
        paint.findViewById(R.id.newButton).performClick();
        // New clears the stored bitmap, so the stroke's pixel shows the background again.
        assertEquals(Color.WHITE, screen().getPixel(120, 60));
    }

    @Test
    public void paletteTapChangesTheColourAndThePressedButton() {
        LinearLayout colors = paint.findViewById(R.id.colors);
        View first = colors.getChildAt(0), second = colors.getChildAt(1);
        assertTrue(pressed(first));
        second.performClick();
        assertTrue(pressed(second));
        assertFalse(pressed(first));
        stroke(60);
        // Each palette button's tag holds its colour string, which is parsed to compare with the
        // drawn pixel.
        assertEquals(Color.parseColor(second.getTag().toString()), screen().getPixel(120, 60));
    }

    @Test
    public void brushDialogSetsTheSizeAndCloses() {
        paint.findViewById(R.id.brushButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.largeBrushButton).performClick();
        // Picking a size must also dismiss the dialog.
        assertFalse(dialog.isShowing());
        stroke(60);
        // the large brush is 30 dp wide: about 15 px each side of the stroke at this density
        float density = paint.getResources().getDisplayMetrics().density;
        Bitmap bitmap = screen();
        // 12 dp below the centre line falls inside the 15 dp half-width, and 18 dp falls outside
        // it, so the two checks bracket the stroke's edge with a 3 dp margin on each side.
        assertTrue(bitmap.getPixel(120, 60 + (int) (12 * density)) != Color.WHITE);
        assertEquals(Color.WHITE, bitmap.getPixel(120, 60 + (int) (18 * density)));
        // a palette tap keeps the size last picked
        ((LinearLayout) paint.findViewById(R.id.colors)).getChildAt(2).performClick();
        // A second stroke at a new height, after the colour change, must still reach 12 dp from
        // its centre line.
        stroke(200);
        assertTrue(screen().getPixel(120, 200 + (int) (12 * density)) != Color.WHITE);
    }
}
