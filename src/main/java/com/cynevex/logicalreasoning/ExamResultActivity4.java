/*
 * Shows the outcome of practice exam 4 as an animated pie chart of correct, wrong and skipped
 * counts taken from the launching intent's extras. It offers buttons to retake exam 4, open exam 3
 * or view the answers, and each of these also finishes this screen. onCreate loads an interstitial
 * ad, wires the buttons and styles the chart, and only then calls setData to fill it, so the
 * styling and the typeface field are ready before the data arrives. Pressing back shows the ad if
 * it has loaded by then and finishes once the ad closes. Chart taps are only logged.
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
import com.cynevex.logicalreasoning.html.HtmlAnswersActivity4;

import java.util.ArrayList;

/**
 * Implements the chart selection listener so onCreate can register the activity itself with the
 * chart.
 */
public class ExamResultActivity4 extends AppCompatActivity implements
		OnChartValueSelectedListener {

	Button reload;
	Button prev;
	Button answers;
	Button home;
	InterstitialAd mInterstitialAd;

	private PieChart mChart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.examresultfinal);
		// The ad request runs in the background, and onBackPressed checks isLoaded, so the ad is
		// shown only if loading finished before the user goes back.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		reload = findViewById(R.id.button1);
		prev = findViewById(R.id.button2);
		answers = findViewById(R.id.button3);

		// Each button is wired only if the layout has it; all three start another screen and
		// finish this one, so going back from there does not return here.
		if (reload != null) {
			reload.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(ExamResultActivity4.this,
							ExamActivity4.class);
					startActivity(intent);
					finish();
				}
			});
		}
		if (prev != null) {
			prev.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(ExamResultActivity4.this,
							ExamActivity3.class);
					startActivity(intent);
					finish();
				}
			});
		}
		if (answers != null) {
			answers.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(ExamResultActivity4.this,
							HtmlAnswersActivity4.class);
					startActivity(intent);
					finish();
				}
			});
		}

		// Unlike the buttons, the chart is used without a null check, so the layout must contain
		// chart1.
		mChart = findViewById(R.id.chart1);
		// Slices are labelled as shares of the total: with score 6, attempt 2 and skipped 2 they
		// read 60%, 20% and 20%.
		mChart.setUsePercentValues(true);
		mChart.setDescription("");

		mChart.setExtraOffsets(5, 10, 5, 5);

		mChart.setDragDecelerationFrictionCoef(0.95f);

		// tf must be set here, before setData runs, because setData applies it to the slice value
		// text.
		tf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

		mChart.setCenterTextTypeface(Typeface.createFromAsset(getAssets(),
				"OpenSans-Light.ttf"));
		mChart.setCenterText(generateCenterSpannableText());

		mChart.setDrawHoleEnabled(true);
		mChart.setHoleColor(Color.WHITE);

		mChart.setTransparentCircleColor(Color.WHITE);
		mChart.setTransparentCircleAlpha(110);

		// Both radii are percentages of the pie radius, so the translucent ring between the hole
		// and the outer circle is 3% wide.
		mChart.setHoleRadius(58f);
		mChart.setTransparentCircleRadius(61f);

		mChart.setDrawCenterText(true);

		mChart.setRotationAngle(0);
		// enable rotation of the chart by touch
		mChart.setRotationEnabled(true);
		mChart.setHighlightPerTapEnabled(true);

		// add a selection listener
		mChart.setOnChartValueSelectedListener(this);

		// Each loop in setData adds its entry only at i == 0, so any count of 1 or more yields the
		// same slices.
		setData(3, 100);

		mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

		Legend l = mChart.getLegend();
		l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
		l.setXEntrySpace(7f);
		l.setYEntrySpace(0f);
		l.setYOffset(0f);
	}

	private Typeface tf;

	/**
	 * Builds one slice per non-zero count, in the fixed order Correct, Wrong, Skipped, and
	 * replaces the chart's data with them.
	 */
	private void setData(int count, float range) {

		// The intent must carry extras; Bundle.getInt gives 0 for a missing key, and a zero count
		// gets no slice.
		int score = getIntent().getExtras().getInt("score");
		int attempt = getIntent().getExtras().getInt("attempt");
		int skipped = getIntent().getExtras().getInt("skipped");

		
		
		// xVals and yVals1 grow together, so label n names the entry with x-index n when PieData
		// pairs them.
		ArrayList<String> xVals = new ArrayList<String>();

		ArrayList<Entry> yVals1 = new ArrayList<Entry>();

		// The x-index is the list size at insertion, so indexes stay contiguous when a category is
		// dropped: score 5, attempt 0, skipped 3 gives (5, 0) Correct and (3, 1) Skipped.
		for (int i = 0; i < count; i++) {
			if(i==0 && score!=0){
			yVals1.add(new Entry(score, yVals1.size()));
			xVals.add("Correct");
			}
		}

		for (int i = 0; i < count; i++) {
			if(i==0 && attempt!=0){
			yVals1.add(new Entry(attempt, yVals1.size()));
			xVals.add("Wrong");
			}
		}

		for (int i = 0; i < count; i++) {
			if(i==0 && skipped!=0){
			yVals1.add(new Entry(skipped, yVals1.size()));
			xVals.add("Skipped");
			}
		}

		PieDataSet dataSet = new PieDataSet(yVals1, "");
		dataSet.setSliceSpace(2f);
		dataSet.setSelectionShift(5f);

		// add a lot of colors

		ArrayList<Integer> colors = new ArrayList<Integer>();

		// Slices take their colours from this list in order.
		for (int c : ColorTemplate.COLORFUL_COLORS)
			colors.add(c);

		 colors.add(ColorTemplate.getHoloBlue());

		dataSet.setColors(colors);

		// instantiate pie data object now
		PieData data = new PieData(xVals, dataSet);
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(11f);
		data.setValueTextColor(Color.WHITE);
		data.setValueTypeface(tf);
		mChart.setData(data);

		// undo all highlights
		mChart.highlightValues(null);

		// Clearing highlights and invalidating redraws the new data with no slice pulled out.
		mChart.invalidate();
	}

	/**
	 * Builds the hole's centre label; the string has 15 characters, so the 1.7x size span covers
	 * all of it.
	 */
	private SpannableString generateCenterSpannableText() {

		SpannableString s = new SpannableString("Practise\nExam\n4");
		s.setSpan(new RelativeSizeSpan(1.7f), 0, 15, 0);
		s.setSpan(new StyleSpan(Typeface.NORMAL), 15, s.length(), 0);
		s.setSpan(new ForegroundColorSpan(Color.GRAY), 15, s.length(), 0);
		s.setSpan(new RelativeSizeSpan(.8f), 15, s.length(), 0);
		s.setSpan(new StyleSpan(Typeface.ITALIC), s.length(), s.length(), 0);
		s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()),
				s.length(), s.length(), 0);
		return s;
	}

	@Override
	public void onBackPressed() {

		// When the ad is loaded, the activity finishes from the ad's close callback rather than
		// right away; otherwise back behaves as usual.
		if (mInterstitialAd.isLoaded()) {

			mInterstitialAd.show();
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

	/**
	 * Logs the tapped slice's value, x-index and data set index; a null entry is ignored.
	 */
	@Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

		if (e == null)
			return;
		Log.i("VAL SELECTED",
				"Value: " + e.getVal() + ", xIndex: " + e.getXIndex()
						+ ", DataSet index: " + dataSetIndex);
	}

	@Override
	public void onNothingSelected() {
		Log.i("PieChart", "nothing selected");
	}

}
