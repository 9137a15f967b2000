/*
 * Loads the bank twice through separate helpers and checks four things. It has 540 rows, and
 * question text is non-empty exactly on the populated ranges. Every populated row's answer equals
 * one of its four options and has a non-empty explanation. Escaped newlines in the data file have
 * become real line breaks.
 */
package com.cynevex.logicalreasoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    @Test
    public void bankHolds540RowsWithEachAnswerOneOfItsOptions() {
        Context context = RuntimeEnvironment.getApplication();
        new DbHelper(context).getAllQuestions();
        // a second helper opens the same database: the rows are loaded once
        List<Question> bank = new DbHelper(context).getAllQuestions();
        assertEquals(540, bank.size());
        for (int i = 0; i < bank.size(); i++) {
            Question q = bank.get(i);
            // Populated rows are 0 to 29, 180 to 209, 330 to 359, and 490 to the end. && binds
            // tighter than ||, so each pair of bounds groups without parentheses.
            boolean real = i < 30 || i >= 180 && i < 210 || i >= 330 && i < 360 || i >= 490;
            assertEquals("row " + i, real, !q.getQUESTION().isEmpty());
            if (real) {
                List<String> options = Arrays.asList(q.getOPTA(), q.getOPTB(), q.getOPTC(),
                        q.getOPTD());
                assertTrue("row " + i, options.contains(q.getANSWER()));
                assertFalse("row " + i, q.getEXPLANATION().isEmpty());
            }
        }
        assertTrue(bank.get(330).getQUESTION().contains("\nII. "));
    }
}
