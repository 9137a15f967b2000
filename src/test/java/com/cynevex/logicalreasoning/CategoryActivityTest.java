/*
 * Launches the app's entry screen through StartApp. For each of six button ids it checks that the
 * button is visible, compares its label and clicks it. QuizTest.started then confirms that the
 * activity just requested is the expected class and is declared in the manifest. The three
 * parallel arrays must stay in the same order.
 */
package com.cynevex.logicalreasoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Test
    public void launcherShowsTheSixCategoriesAndEachOpensItsScreen() throws Exception {
        Activity start = StartApp.launch();
        assertTrue(start instanceof CategoryActivity);
        int[] ids = {R.id.numberSeries, R.id.letterSeries, R.id.causeEffect,
                R.id.statementArgument, R.id.exam3, R.id.exam4};
        String[] labels = {"Number Series", "Letter Series", "Cause & Effect",
                "Statement & Argument", "Practise Exam 3", "Practise Exam 4"};
        Class<?>[] screens = {NumberSeriesActivity.class, LetterSeriesActivity.class,
                CauseEffectActivity.class, StatementArgumentActivity.class, ExamActivity3.class,
                ExamActivity4.class};
        // Each click is checked straight away, because started takes only the most recent start
        // request off the queue.
        for (int i = 0; i < ids.length; i++) {
            Button button = start.findViewById(ids[i]);
            assertTrue(button.isShown());
            assertEquals(labels[i], button.getText().toString());
            button.performClick();
            QuizTest.started(start, screens[i]);
        }
    }
}
