package com.cynevex.logicalreasoning;

import static com.cynevex.logicalreasoning.QuizTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cynevex.logicalreasoning.html.HtmlAnswersActivity4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /**
     * Takes the screen through Robolectric's setup, so each test starts from a created, resumed
     * activity that holds these three counts.
     */
    private static Activity results(Class<? extends Activity> screen) {
        Intent counts = new Intent().putExtra("score", 6).putExtra("attempt", 3)
                .putExtra("skipped", 1);
        return Robolectric.buildActivity(screen, counts).setup().get();
    }

    @Test
    public void retryRestartsItsOwnQuizCategoryOpensTheCategoriesAndBackLeaves() {
        Activity results = results(LetterSeriesResultActivity.class);
        results.findViewById(R.id.button1).performClick();
        started(results, LetterSeriesActivity.class);
        // Retry must both start the quiz and finish the results; the same finishing screen is then
        // used again to try the categories button.
        assertTrue(results.isFinishing());
        results.findViewById(R.id.button2).performClick();
        started(results, CategoryActivity.class);

        Activity other = results(NumberSeriesResultActivity.class);
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void exam4ResultsLeadToRetryTheOtherExamAndTheAnswers() {
        Activity results = results(ExamResultActivity4.class);
        results.findViewById(R.id.button1).performClick();
        started(results, ExamActivity4.class);
        results.findViewById(R.id.button2).performClick();
        started(results, ExamActivity3.class);
        // This is the last click, so the finishing checked below could have been caused by any of
        // the three buttons.
        results.findViewById(R.id.button3).performClick();
        started(results, HtmlAnswersActivity4.class);
        assertTrue(results.isFinishing());
    }

    /** Wrong, the second of 6, 3 and 1, spans 216 to 324 degrees from three o'clock: straight up. */
    @Test
    public void aTappedSliceIsReportedAsItself() {
        Activity results = results(ExamResultActivity4.class);
        ShadowLooper.idleMainLooper();
        View chart = results.findViewById(R.id.chart1);
        // Without this draw the pie's rectangle stays empty, and the tap would be reported as off
        // the slices.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(),
                Bitmap.Config.ARGB_8888)));
        float dp = results.getResources().getDisplayMetrics().density;
        // the pie sits inside the chart's extra offsets of 5, 10, 5 and 5 dp
        float radius = Math.min(chart.getWidth() - 10 * dp, chart.getHeight() - 15 * dp) / 2;
        // With the pie's centre at width/2 and height/2 + 2.5 dp, this point lies 0.8 radius
        // straight above it, at atan2 -90 degrees, which is 270. Walking the slices of 6, 3 and 1
        // (total 10): 270 - 216 = 54 is not yet below 0, then 54 - 108 < 0, so it falls in slice
        // 1.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                chart.getWidth() / 2f, chart.getHeight() / 2f + 2.5f * dp - radius * 0.8f, 0));
        // Only the last message under this tag is checked, so selections logged earlier don't
        // matter.
        List<ShadowLog.LogItem> selected = ShadowLog.getLogsForTag("VAL SELECTED");
        assertEquals("Value: 3.0, xIndex: 1, DataSet index: 0",
                selected.get(selected.size() - 1).msg);
    }

    @Test
    public void answersPageListsExam4sAnswersAndExplanations() {
        Activity answers = Robolectric.buildActivity(HtmlAnswersActivity4.class).setup().get();
        ViewGroup content = answers.findViewById(android.R.id.content);
        // The answers activity's root content view holds the WebView, and the assertions read the
        // HTML it was last given.
        String page = shadowOf((WebView) content.getChildAt(0)).getLastLoadDataWithBaseURL().data;
        List<Question> bank = new DbHelper(answers).getAllQuestions();
        for (int i = 500; i < 510; i++) {
            // Entries 500 to 509 must appear HTML-escaped, and entry 490, just outside that range,
            // must not.
            assertTrue(page.contains("Answer: " + TextUtils.htmlEncode(bank.get(i).getANSWER())));
            assertTrue(page.contains(TextUtils.htmlEncode(bank.get(i).getEXPLANATION())));
        }
        assertFalse(page.contains(TextUtils.htmlEncode(bank.get(490).getEXPLANATION())));
    }
}
