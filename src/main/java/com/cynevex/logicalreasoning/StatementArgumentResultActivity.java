/*
 * Overrides only the retry target and the centre label, whose newlines stack its words on three
 * lines; everything else is inherited.
 */
package com.cynevex.logicalreasoning;

/**
 * Results of the statement and argument quiz, shown as NumberSeriesResultActivity shows its own;
 * Retry starts StatementArgumentActivity again.
 */
public class StatementArgumentResultActivity extends NumberSeriesResultActivity {

	@Override
	protected Class<?> quizActivity() {
		return StatementArgumentActivity.class;
	}

	@Override
	protected String centerText() {
		return "Statement\n&\nArgument";
	}
}
