/*
 * Overrides only the retry target and the two-line centre label; all other result display is
 * inherited unchanged.
 */
package com.cynevex.logicalreasoning;

/**
 * Results of the letter series quiz, shown as NumberSeriesResultActivity shows its own; Retry
 * starts LetterSeriesActivity again.
 */
public class LetterSeriesResultActivity extends NumberSeriesResultActivity {

	@Override
	protected Class<?> quizActivity() {
		return LetterSeriesActivity.class;
	}

	@Override
	protected String centerText() {
		return "Letter\nSeries";
	}
}
