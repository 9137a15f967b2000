/*
 * Runs a letter-series quiz over the questions at list positions 180 to 209 returned by
 * DbHelper.getAllQuestions, showing one question and four option buttons at a time. qid always
 * holds the position of the next question to load: setQuestionView shows currentQ and adds one,
 * and prevQuestionView shows it and subtracts one. A right answer adds to score, flashes green and
 * loads the next question after 1.5 seconds; a wrong one adds to attempt and flashes red; the next
 * button adds to skipped. Once qid reaches 210, the next advance sends the three counts to
 * LetterSeriesResultActivity.
 */
package com.cynevex.logicalreasoning;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class LetterSeriesActivity extends AppCompatActivity{
ImageButton butPrevious;
/**
 * Starts at the first question's position; the setQuestionView call in onCreate moves it to 181.
 */
int qid = 180;
int score = 0;
int attempt = 0;
int skipped =0;
// set by a right answer until the next question shows, so taps meanwhile count for nothing
boolean answered = false;
Button rda, rdb, rdc,rdd;
List<Question> quesList;
Question currentQ;
TextView txtQuestion;
ImageButton butNext;
ImageButton butExplanation;
ImageButton butPaint;
private AdView mAdView;

protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.quiz_mainlong);
DbHelper db = new DbHelper(this);

quesList = db.getAllQuestions();
// The list needs at least 210 entries, since positions up to 209 are read.
currentQ=quesList.get(qid);
mAdView = findViewById(R.id.adView);
txtQuestion=findViewById(R.id.textView1);
rda = findViewById(R.id.button1);
rdb= findViewById(R.id.button2);
rdc = findViewById(R.id.button3);
rdd=findViewById(R.id.button4);
butNext = findViewById(R.id.nextimagebutton);
butPrevious= findViewById(R.id.buttonprevious);
butExplanation = findViewById(R.id.explanation);	
butPaint = findViewById(R.id.paint);
// Request for Ads		
AdRequest adRequest = new AdRequest.Builder().build();

// Load ads into Banner Ad
mAdView.loadAd(adRequest);

setQuestionView();

// The four option listeners are alike apart from the button they read; a wrong tap leaves answered
// false, so further taps on the same question each add one to attempt.
rda.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
Button answer = findViewById(R.id.button1);
if (answer!=null && !answered){
// The tapped button's text is compared with the stored answer, so an option text and the answer
// must match exactly to count.
if(currentQ.getANSWER().equals(answer.getText()))
{
score++;	
answered = true;
answer.setBackgroundColor(Color.GREEN);
// Restores the normal border after the 1.5-second green flash.
new CountDownTimer(1500,15) {

public void onTick(long millisUntilFinished) {}
public void onFinish() {
answer.setBackgroundResource(R.drawable.buttonblueborder);
}
}.start();

// qid already names the next position: after question 209 is shown qid is 210, so a right answer
// there goes to the results instead.
if(qid<210)
{	
// Fires after the same 1.5 seconds as the flash; clearing answered here reopens the buttons only
// once the next question is on screen.
new CountDownTimer(1500,15) {
public void onTick(long millisUntilFinished) {}
public void onFinish() {
answered = false;
currentQ = quesList.get(qid);
setQuestionView();	
}
}.start();			
}
else{
// The three bundles use distinct keys, so putExtras merges all of them into the intent.
Intent intent = new Intent(LetterSeriesActivity.this,LetterSeriesResultActivity.class);
Bundle basket = new Bundle();
basket.putInt("score",score);
intent.putExtras(basket);
Bundle basket2 = new Bundle();
basket2.putInt("attempt",attempt);
intent.putExtras(basket2);

Bundle basket3 = new Bundle();
basket3.putInt("skipped",skipped);
intent.putExtras(basket3);

startActivity(intent);
finish();
}	
}
else       	
{
// Counts a wrong tap; the red flash lasts one second and the buttons stay open.
attempt++;
answer.setBackgroundColor(Color.RED);
new CountDownTimer(1000,10) {
public void onTick(long millisUntilFinished) {}
public void onFinish() {
answer.setBackgroundResource(R.drawable.buttonblueborder);
}
}.start();
}

}
}
});

rdb.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
Button answer = findViewById(R.id.button2);
if (answer!=null && !answered){
if(currentQ.getANSWER().equals(answer.getText()))
{
score++;
answered = true;
answer.setBackgroundColor(Color.GREEN);
new CountDownTimer(1500,15) {
public void onTick(long millisUntilFinished) {}
public void onFinish() {
answer.setBackgroundResource(R.drawable.buttonblueborder);
}
}.start();

if(qid<210)
{
new CountDownTimer(1500,15) {
public void onTick(long millisUntilFinished) {}
public void onFinish() {
answered = false;
currentQ = quesList.get(qid);
setQuestionView();
}
}.start();		
}
else{
Intent intent = new Intent(LetterSeriesActivity.this,LetterSeriesResultActivity.class);
Bundle basket = new Bundle();
basket.putInt("score",score);
intent.putExtras(basket);
Bundle basket2 = new Bundle();
basket2.putInt("attempt",attempt);
intent.putExtras(basket2);
Bundle basket3 = new Bundle();
basket3.putInt("skipped",skipped);
intent.putExtras(basket3);
startActivity(intent);
finish();
}		      	

}
else
{
attempt++;
answer.setBackgroundColor(Color.RED);
new CountDownTimer(1000,10) {
public void onTick(long millisUntilFinished) {}
public void onFinish() {
answer.setBackgroundResource(R.drawable.buttonblueborder);
}
}.start();
}
}
}
});

rdc.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
Button answer = findViewById(R.id.button3);
if (answer!=null && !answered){
if(currentQ.getANSWER().equals(answer.getText()))
{
score++;
answered = true;
answer.setBackgroundColor(Color.GREEN);
new CountDownTimer(1500,15) {
public void onTick(long millisUntilFinished) {}
public void onFinish() {
answer.setBackgroundResource(R.drawable.buttonblueborder);
}
}.start();

if(qid<210)
{
new CountDownTimer(1500,15) {
public void onTick(long millisUntilFinished) {}
public void onFinish() {
answered = false;
currentQ = quesList.get(qid);
setQuestionView();
}
}.start();	
}
else{
Intent intent = new Intent(LetterSeriesActivity.this,LetterSeriesResultActivity.class);
Bundle basket = new Bundle();
basket.putInt("score",score);
intent.putExtras(basket);
Bundle basket2 = new Bundle();
basket2.putInt("attempt",attempt);
intent.putExtras(basket2);
Bundle basket3 = new Bundle();
basket3.putInt("skipped",skipped);
intent.putExtras(basket3);
startActivity(intent);
finish();
}		      	
}
else
{
attempt++;
answer.setBackgroundColor(Color.RED);
new CountDownTimer(1000,10) {
public void onTick(long millisUntilFinished) {}
public void onFinish() {
answer.setBackgroundResource(R.drawable.buttonblueborder);
}
}.start();
}
}
}
});

rdd.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
Button answer = findViewById(R.id.button4);
if (answer!=null && !answered){
if(currentQ.getANSWER().equals(answer.getText()))
{
score++;  
answered = true;
answer.setBackgroundColor(Color.GREEN);
new CountDownTimer(1500,15) {
public void onTick(long millisUntilFinished) {}
public void onFinish() {
answer.setBackgroundResource(R.drawable.buttonblueborder);
}
}.start();

if(qid<210)
{
new CountDownTimer(1500,15) {
public void onTick(long millisUntilFinished) {
}
public void onFinish() {
answered = false;
currentQ = quesList.get(qid);
setQuestionView();
}
}.start();	
}

else{
Intent intent = new Intent(LetterSeriesActivity.this,LetterSeriesResultActivity.class);
Bundle basket = new Bundle();
basket.putInt("score",score);
intent.putExtras(basket);
Bundle basket2 = new Bundle();
basket2.putInt("attempt",attempt);
intent.putExtras(basket2);
Bundle basket3 = new Bundle();
basket3.putInt("skipped",skipped);
intent.putExtras(basket3);
startActivity(intent);
finish();
}		      	
}
else
{		    	   
attempt++;
answer.setBackgroundColor(Color.RED);
new CountDownTimer(1000,10) {
public void onTick(long millisUntilFinished) {}
public void onFinish() {
answer.setBackgroundResource(R.drawable.buttonblueborder);
}
}.start();
}
}
}
});


butNext.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
// Blocked while a right answer waits to advance, so the timer and this button cannot both load a
// question.
if (answered) return;
if(qid<210)
{
currentQ = quesList.get(qid);

setQuestionView();
// skipped grows only when a new question is loaded, so pressing next on the last question goes to
// the results without counting it.
skipped++;
}
else{
Intent intent = new Intent(LetterSeriesActivity.this,LetterSeriesResultActivity.class);

Bundle basket1 = new Bundle();
basket1.putInt("score",score);
Bundle basket2 = new Bundle();
basket2.putInt("attempt",attempt);
Bundle basket3 = new Bundle();
basket3.putInt("skipped",skipped);

intent.putExtras(basket1);
intent.putExtras(basket2);
intent.putExtras(basket3);

startActivity(intent);
finish();
}		      	
}
});

// Passes the current question and its explanation to ExplanationActivity; this activity stays open
// underneath, so back returns to the same question.
butExplanation.setOnClickListener(new View.OnClickListener() {

@Override
public void onClick(View v) {
final ImageButton explan = findViewById(R.id.explanation);
if (explan!=null)
{
Intent intent = new Intent(LetterSeriesActivity.this,ExplanationActivity.class);

String explanation = currentQ.getEXPLANATION();
String question = currentQ.getQUESTION();

intent.putExtra("MyExplanation",explanation);	
intent.putExtra("MyQuestion",question);
startActivity(intent);
}	
}				    		  
});	

// Opens the drawing screen with the current question text.
butPaint.setOnClickListener(new View.OnClickListener() {

@Override
public void onClick(View v) {
final ImageButton paint = findViewById(R.id.paint);
if (paint!=null)
{
Intent intent = new Intent(LetterSeriesActivity.this,PaintMainActivity.class);

String question = currentQ.getQUESTION();

intent.putExtra("MyQuestion",question);
startActivity(intent);
}	
}				    		  
});	


butPrevious.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {				
// qid > 181 means the shown question is past position 180, the first one; for example, with
// question 182 shown qid is 183, so 181 is loaded and qid drops to 182, ready to load 182 again on
// the next advance.
if(qid>181 && !answered){
try
{
// qid already points past the shown question, so step back two
currentQ = quesList.get(qid-2);
prevQuestionView();
}
catch (Exception e){}
}
}
});

}

/**
 * Shows currentQ's text and options, then advances qid; every forward move goes through here.
 */
private void setQuestionView()
{
txtQuestion.setText(currentQ.getQUESTION());
rda.setText(currentQ.getOPTA());
rdb.setText(currentQ.getOPTB());
rdc.setText(currentQ.getOPTC());
rdd.setText(currentQ.getOPTD());
qid++;
}
/**
 * Same display as setQuestionView, but it steps qid back by one, keeping it one past the shown
 * question.
 */
private void prevQuestionView()
{
txtQuestion.setText(currentQ.getQUESTION());
rda.setText(currentQ.getOPTA());
rdb.setText(currentQ.getOPTB());
rdc.setText(currentQ.getOPTC());
rdd.setText(currentQ.getOPTD());
qid--;
}

/**
 * The banner is paused here and resumed and destroyed in the matching callbacks below, following
 * the activity's lifecycle.
 */
@Override
public void onPause() {
if (mAdView != null) {
mAdView.pause();
}
super.onPause();
}

/** Called when returning to the activity */
@Override
public void onResume() {
super.onResume();
if (mAdView != null) {
mAdView.resume();
}
}

/** Called before the activity is destroyed */
@Override
public void onDestroy() {
if (mAdView != null) {
mAdView.destroy();
}
super.onDestroy();
}

}
