/*
 * Reuses the parent's whole exam flow and overrides only the two hooks that pick the first row and
 * the results screen.
 */
package com.cynevex.logicalreasoning;

/**
 * Practise exam 3 over questions 490 to 499, run as exam 4 is, ending in ExamResultActivity3.
 */
public class ExamActivity3 extends ExamActivity4 {

    @Override
    protected int firstQuestion() {
        return 490;
    }

    @Override
    protected Class<?> resultActivity() {
        return ExamResultActivity3.class;
    }
}
