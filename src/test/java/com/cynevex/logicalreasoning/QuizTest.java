/*
 * Runs each quiz and exam activity end to end under Robolectric, comparing the screen with bank
 * rows read through DbHelper. run drives one whole session. started takes the most recent start
 * request from an activity and checks both its target class and that the manifest resolves it. tap
 * clicks the first option whose label does or does not match the answer, and colour reads a solid
 * background colour. Timers are advanced by idling the main looper, so the 1.5 s delay after a
 * right answer passes at once.
 */
package com.cynevex.logicalreasoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** The screen that from started last: of the given class, and one the manifest declares. */
    static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent from the queue, so each start request is
        // checked once and in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // resolveActivity returns null for an activity the manifest does not declare.
        assertNotNull(from.getPackageManager().resolveActivity(intent, 0));
        return intent;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Button tap(Activity quiz, Question shown, boolean right) {
        for (int id : new int[] {R.id.button1, R.id.button2, R.id.button3, R.id.button4}) {
            Button option = quiz.findViewById(id);
            // Comparing the match with right flips the choice: with right false, the first option
            // that is not the answer is tapped.
            if (shown.getANSWER().equals(option.getText().toString()) == right) {
                option.performClick();
                return option;
            }
        }
        // Thrown when no option fits the request, for example a row whose answer matches none of
        // its labels when right is true.
        throw new AssertionError("no such option");
    }

    private static int colour(Button option) {
        // Works only during the coloured flash: once the timer restores the border drawable, the
        // background is no longer a ColorDrawable.
        return ((ColorDrawable) option.getBackground()).getColor();
    }

    /**
     * Runs a quiz as a user does: Previous on the first question, a wrong and a right answer (then
     * that answer and Next again at once), back and on again, Next through the rest, and a right
     * answer to the last. Checks the question
     * shown at each step and the counts that reach the results screen.
     */
    private static void run(Class<? extends Activity> quiz, int first, int count,
                            Class<? extends Activity> results) {
        Activity activity = Robolectric.buildActivity(quiz).setup().get();
        List<Question> bank = new DbHelper(activity).getAllQuestions();
        Question q = bank.get(first);
        assertEquals(q.getQUESTION(), text(activity, R.id.textView1));
        assertEquals(q.getOPTD(), text(activity, R.id.button4));
        // on screen, below the banner
        assertTrue(activity.findViewById(R.id.textView1).getGlobalVisibleRect(new Rect()));
        // Previous on the first question must leave that question shown.
        activity.findViewById(R.id.buttonprevious).performClick();
        assertEquals(q.getQUESTION(), text(activity, R.id.textView1));

        activity.findViewById(R.id.explanation).performClick();
        Intent explanation = started(activity, ExplanationActivity.class);
        assertEquals(q.getEXPLANATION(), explanation.getStringExtra("MyExplanation"));
        assertEquals(q.getQUESTION(), explanation.getStringExtra("MyQuestion"));
        activity.findViewById(R.id.paint).performClick();
        assertEquals(q.getQUESTION(),
                started(activity, PaintMainActivity.class).getStringExtra("MyQuestion"));

        // A wrong tap turns red, keeps the question and adds one attempt.
        assertEquals(Color.RED, colour(tap(activity, q, false)));
        assertEquals(q.getQUESTION(), text(activity, R.id.textView1));
        Button right = tap(activity, q, true);
        assertEquals(Color.GREEN, colour(right));
        // a second tap and Next while the next question is on its way count for nothing
        right.performClick();
        activity.findViewById(R.id.nextimagebutton).performClick();
        assertEquals(q.getQUESTION(), text(activity, R.id.textView1));
        // Advancing the looper 1.5 s fires the timer, which restores the border and shows the next
        // row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(right.getBackground() instanceof ColorDrawable);
        assertEquals(bank.get(first + 1).getQUESTION(), text(activity, R.id.textView1));

        // Previous returns to the first row. The loop then presses Next count - 1 times, each one
        // a skip, and ends on the last row: for 30 questions, 29 skips.
        activity.findViewById(R.id.buttonprevious).performClick();
        assertEquals(q.getQUESTION(), text(activity, R.id.textView1));
        for (int i = first + 1; i < first + count; i++) {
            activity.findViewById(R.id.nextimagebutton).performClick();
            assertEquals(bank.get(i).getQUESTION(), text(activity, R.id.textView1));
        }
        // A right answer on the last row goes straight to the results and brings score to 2.
        tap(activity, bank.get(first + count - 1), true);

        Intent counts = started(activity, results);
        // Expected totals are two right answers, one wrong tap and count - 1 skips. The ignored
        // second tap and the blocked Next add nothing.
        assertEquals(2, counts.getIntExtra("score", -1));
        assertEquals(1, counts.getIntExtra("attempt", -1));
        assertEquals(count - 1, counts.getIntExtra("skipped", -1));
        assertTrue(activity.isFinishing());
        // Building the results screen from the captured intent checks that it can start with these
        // extras.
        Robolectric.buildActivity(results, counts).setup();
    }

    @Test
    public void numberSeriesRunsToItsResults() {
        run(NumberSeriesActivity.class, 0, 30, NumberSeriesResultActivity.class);
    }

    @Test
    public void letterSeriesRunsToItsResults() {
        run(LetterSeriesActivity.class, 180, 30, LetterSeriesResultActivity.class);
    }

    @Test
    public void causeEffectRunsToItsResults() {
        run(CauseEffectActivity.class, 330, 30, CauseEffectResultActivity.class);
    }

    /** The last answer sits on the fourth option, whose handler must send "skipped" too. */
    @Test
    public void statementArgumentRunsToItsResults() {
        run(StatementArgumentActivity.class, 510, 30, StatementArgumentResultActivity.class);
    }

    @Test
    public void practiseExam4RunsToItsResults() {
        // Exam 4 covers rows 500 to 509, matching its firstQuestion of 500 and the ten-question
        // limit.
        run(ExamActivity4.class, 500, 10, ExamResultActivity4.class);
    }

    @Test
    public void practiseExam3RunsToItsResults() {
        run(ExamActivity3.class, 490, 10, ExamResultActivity3.class);
    }

    @Test
    public void explanationShowsTheQuestionAndItsWorkedSolution() {
        Activity quiz = Robolectric.buildActivity(CauseEffectActivity.class).setup().get();
        Question q = new DbHelper(quiz).getAllQuestions().get(330);
        quiz.findViewById(R.id.explanation).performClick();
        Activity explanation = Robolectric.buildActivity(ExplanationActivity.class,
                started(quiz, ExplanationActivity.class)).setup().get();
        assertEquals(q.getQUESTION(), text(explanation, R.id.questionView));
        // The explanation screen puts "Solution:" and a newline before the explanation text.
        assertEquals("Solution:\n" + q.getEXPLANATION(), text(explanation, R.id.explanationView));
    }
}
