/*
 * Shows a question and its worked explanation, passed in as the string extras "MyQuestion" and
 * "MyExplanation", in two text views that each scroll on their own.
 */
package com.cynevex.logicalreasoning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

public class ExplanationActivity extends AppCompatActivity   {
private String exp;

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);


setContentView(R.layout.explanation);

final TextView questionView = findViewById(R.id.questionView);
final TextView explanationView = findViewById(R.id.explanationView);		
Intent toExplanationActivity = getIntent();

String explanation = toExplanationActivity.getExtras().getString("MyExplanation");
explanationView.setMovementMethod(new ScrollingMovementMethod()); 
// The explanation is substituted into the solution string resource with String.format, so it
// appears where that resource places its format specifier.
explanationView
.setText(String.format(getString(R.string.solution), explanation));
String question = toExplanationActivity.getExtras().getString(
"MyQuestion");

questionView.setMovementMethod(new ScrollingMovementMethod()); 
questionView.setText(question);

}

}
