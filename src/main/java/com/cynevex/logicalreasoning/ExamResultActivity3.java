/*
 * Changes only the retry target and the centre label; the newlines in the label split it onto
 * three lines.
 */
package com.cynevex.logicalreasoning;

/**
 * Results of the practise exam 3, shown as NumberSeriesResultActivity shows its own; Retry starts
 * ExamActivity3 again.
 */
public class ExamResultActivity3 extends NumberSeriesResultActivity {

	@Override
	protected Class<?> quizActivity() {
		return ExamActivity3.class;
	}

	@Override
	protected String centerText() {
		return "Practise\nExam\n3";
	}
}
