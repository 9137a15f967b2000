package com.cynevex.logicalreasoning;

import static com.cynevex.logicalreasoning.QuizTest.started;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cynevex.logicalreasoning.html.HtmlAnswersActivity4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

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
        results.findViewById(R.id.button3).performClick();
        started(results, HtmlAnswersActivity4.class);
        assertTrue(results.isFinishing());
    }

    @Test
    public void answersPageListsExam4sAnswersAndExplanations() {
        Activity answers = Robolectric.buildActivity(HtmlAnswersActivity4.class).setup().get();
        ViewGroup content = answers.findViewById(android.R.id.content);
        String page = shadowOf((WebView) content.getChildAt(0)).getLastLoadDataWithBaseURL().data;
        List<Question> bank = new DbHelper(answers).getAllQuestions();
        for (int i = 500; i < 510; i++) {
            assertTrue(page.contains("Answer: " + TextUtils.htmlEncode(bank.get(i).getANSWER())));
            assertTrue(page.contains(TextUtils.htmlEncode(bank.get(i).getEXPLANATION())));
        }
        assertFalse(page.contains(TextUtils.htmlEncode(bank.get(490).getEXPLANATION())));
    }
}
