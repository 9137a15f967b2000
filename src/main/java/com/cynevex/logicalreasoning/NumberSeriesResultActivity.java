/*
 * Shows the outcome of a quiz round as a pie chart built from the score, attempt and skipped ints
 * the quiz screen puts in the intent extras. onCreate starts loading a full-screen interstitial,
 * wires Retry to the quiz named by quizActivity and the other button to CategoryActivity, styles
 * the chart, then calls setData to fill it. Back shows the interstitial when it has loaded and
 * closes the screen once the ad is dismissed. quizActivity and centerText are the hooks another
 * quiz's result screen overrides to reuse the rest.
 */
package com.cynevex.logicalreasoning;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class NumberSeriesResultActivity extends AppCompatActivity implements
		OnChartValueSelectedListener {

	Button home, category;
	private PieChart mChart;
	private Typeface tf;
	Button reload;
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.quizresult);

		// Loading starts here so the ad may be ready by the time Back is pressed; onBackPressed
		// checks isLoaded and otherwise falls back to a normal back.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);

		reload = findViewById(R.id.button1);
		category = findViewById(R.id.button2);
		if (reload != null) {
			reload.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Starts a new round of the quiz named by quizActivity, and finish removes
					// this screen, so Back from the new round does not come back here.
					Intent intent = new Intent(NumberSeriesResultActivity.this,
							quizActivity());
					startActivity(intent);
					finish();
				}
			});
		}
		if (category != null) {
			category.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(NumberSeriesResultActivity.this,
							CategoryActivity.class);
					startActivity(intent);
					finish();
				}
			});
		}

		mChart = findViewById(R.id.chart1);
		// With percent values on, each slice is labelled with its share of the total instead of
		// its raw count.
		mChart.setUsePercentValues(true);
		mChart.setDescription("");
		mChart.setExtraOffsets(5, 10, 5, 5);
		mChart.setDragDecelerationFrictionCoef(0.95f);
		tf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

		mChart.setCenterTextTypeface(Typeface.createFromAsset(getAssets(),
				"OpenSans-Light.ttf"));
		mChart.setCenterText(generateCenterSpannableText());
		mChart.setDrawHoleEnabled(true);
		mChart.setHoleColor(Color.WHITE);
		mChart.setTransparentCircleColor(Color.WHITE);
		mChart.setTransparentCircleAlpha(110);
		mChart.setHoleRadius(58f);
		mChart.setTransparentCircleRadius(61f);
		mChart.setDrawCenterText(true);
		mChart.setRotationAngle(0);
		// enable rotation of the chart by touch
		mChart.setRotationEnabled(true);
		mChart.setHighlightPerTapEnabled(true);
		mChart.setOnChartValueSelectedListener(this);
		// setData reads the counts from the intent, so this screen needs extras: without any,
		// getExtras returns null and setData throws.
		setData(3, 100);
		mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
		Legend l = mChart.getLegend();
		l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
		l.setXEntrySpace(7f);
		l.setYEntrySpace(0f);
		l.setYOffset(0f);
	}

	private void setData(int count, float range) {
		// A missing key gives 0 from getInt, and a zero count leaves that slice out of the chart.
		int score = this.getIntent().getExtras().getInt("score");
		int attempt = this.getIntent().getExtras().getInt("attempt");
		int skipped = this.getIntent().getExtras().getInt("skipped");

		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		// Each loop acts only at i == 0, so each category adds at most one entry. Zero counts are
		// skipped, and each entry's x-index is the list size at that moment, which keeps it
		// aligned with its label in xVals. For score 20, attempt 5, skipped 10, the entries are
		// (20,0), (5,1), (10,2) and show as 57.1%, 14.3% and 28.6%; with attempt 0 they are (20,0)
		// and (10,1).
		for (int i = 0; i < count; i++) {
			if (i == 0) {
				if (score != 0) {
					yVals1.add(new Entry(score, yVals1.size()));
					xVals.add("Correct");
				}
			}
		}
		for (int i = 0; i < count; i++) {
			if (i == 0) {
				if (attempt != 0) {
					yVals1.add(new Entry(attempt, yVals1.size()));
					xVals.add("Wrong");
				}
			}
		}
		for (int i = 0; i < count; i++) {
			if (i == 0) {
				if (skipped != 0) {
					yVals1.add(new Entry(skipped, yVals1.size()));
					xVals.add("Skipped");
				}
			}
		}
		PieDataSet dataSet = new PieDataSet(yVals1, "");
		dataSet.setSliceSpace(2f);
		dataSet.setSelectionShift(5f);
		// add a lot of colors
		ArrayList<Integer> colors = new ArrayList<Integer>();
		// Slices take their colours from this list by position, so Correct always gets the first
		// colour whenever it is present.
		for (int c : ColorTemplate.COLORFUL_COLORS)
			colors.add(c);
		colors.add(ColorTemplate.getHoloBlue());
		dataSet.setColors(colors);
		PieData data = new PieData(xVals, dataSet);
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(11f);
		data.setValueTextColor(Color.WHITE);
		data.setValueTypeface(tf);
		mChart.setData(data);
		// undo all highlights
		mChart.highlightValues(null);
		mChart.invalidate();
	}

	/** The quiz that Retry starts again; the other quizzes' results screens override it. */
	protected Class<?> quizActivity() {
		return NumberSeriesActivity.class;
	}

	/** The text in the pie's hole. */
	protected String centerText() {
		return "Number\nSeries";
	}

	private SpannableString generateCenterSpannableText() {
		SpannableString s = new SpannableString(centerText());
		// Enlarges the whole center text, both lines, to 1.7 times its size.
		s.setSpan(new RelativeSizeSpan(1.7f), 0, s.length(), 0);
		s.setSpan(new StyleSpan(Typeface.NORMAL), s.length(), s.length(), 0);
		s.setSpan(new ForegroundColorSpan(Color.GRAY), s.length(), s.length(), 0);
		s.setSpan(new RelativeSizeSpan(.8f), s.length(), s.length(), 0);
		s.setSpan(new StyleSpan(Typeface.ITALIC), s.length(), s.length(), 0);
		s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()),
				s.length(), s.length(), 0);
		return s;
	}

	@Override
	public void onBackPressed() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			// The listener closes this screen once the ad is dismissed, so Back ends the screen in
			// both branches.
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					finish();
				}
			});
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
		if (e == null)
			return;
		// Tapping a slice only logs its value, x-index and data set index; a null entry is
		// ignored.
		Log.i("VAL SELECTED", "Value: " + e.getVal() + ", xIndex: "
				+ e.getXIndex() + ", DataSet index: " + dataSetIndex);
	}

	@Override
	public void onNothingSelected() {
		Log.i("PieChart", "nothing selected");
	}

}
