/*
 * Runs one round of the number series quiz. Questions loaded from DbHelper are shown one at a
 * time, and the four option buttons are checked against the current question's answer. Next,
 * Previous, Explanation and Paint move through the questions or open the current one in another
 * screen. setQuestionView, prevQuestionView and every handler share the index qid, which sits one
 * past the question on screen. A right answer locks input for 1.5 seconds and then loads the next
 * question, while a wrong one only flashes red. Once qid reaches 30, the score, wrong-tap and skip
 * counts go to NumberSeriesResultActivity and this screen closes.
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

public class NumberSeriesActivity extends AppCompatActivity {

	TextView txtQuestion;
	Button rda, rdb, rdc, rdd;
	ImageButton butNext, butPrevious,butExplanation,butPaint;
	/**
	 * The question on screen, or the earlier one after a Previous tap; every answer check,
	 * explanation and paint request reads it.
	 */
	Question currentQ;
    List<Question> quesList;
	/**
	 * score counts right answers, and attempt counts every wrong tap, so one question can add
	 * several. skipped counts Next taps. qid is the index of the next question to load, because
	 * setQuestionView adds one after showing a question.
	 */
	int score = 0, attempt = 0, skipped = 0,qid=0;
	// set by a right answer until the next question shows, so taps meanwhile count for nothing
	boolean answered = false;

	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_mainlong);

		DbHelper db = new DbHelper(this);
		// Index 0 is read straight away, so the helper must return at least one question; the
		// setQuestionView call below shows it and moves qid to 1.
		quesList = db.getAllQuestions();
	    currentQ = quesList.get(qid);


		mAdView = findViewById(R.id.adView);
        txtQuestion = findViewById(R.id.textView1);
		rda = findViewById(R.id.button1);
		rdb = findViewById(R.id.button2);
		rdc = findViewById(R.id.button3);
		rdd = findViewById(R.id.button4);
		butNext = findViewById(R.id.nextimagebutton);
		butPrevious = findViewById(R.id.buttonprevious);
		butExplanation = findViewById(R.id.explanation);
		butPaint = findViewById(R.id.paint);

        AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Must run before any listener can fire, since it fills the buttons whose text the
		// listeners compare with the answer, and it leaves qid at 1.
		setQuestionView();

		rda.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//GET THE CHOICE FROM USER
				Button answer = findViewById(R.id.button1);
				// The button's text is compared with getANSWER, so a match needs the answer stored
				// as the exact option text. The rdb, rdc and rdd handlers repeat this one for
				// their own buttons.
				if (answer != null && !answered) {
					//CHECK THE GIVEN ANSWER
					String optvalue = currentQ.getANSWER();
					if (optvalue.equals(answer.getText())) {
						score++;
						// Set before the timers start, so further taps on any option, Next or
						// Previous are ignored until the next question appears.
						answered = true;
						answer.setBackgroundColor(Color.GREEN);
						// Green shows for 1.5 seconds before the border drawable returns; onTick
						// does nothing, so only the finish matters.
						new CountDownTimer(1500, 15) {
							public void onFinish() {
								answer.setBackgroundResource(R.drawable.buttonblueborder);
							}
							public void onTick(long millisUntilFinished) {
							}
						}.start();

                        // Move to the next question after a short delay
						if (qid < 30) {
							new CountDownTimer(1500, 15) {
								public void onFinish() {
									answered = false;
									currentQ = quesList.get(qid);
									setQuestionView();
								}
								public void onTick(long millisUntilFinished) {
								}
							}.start();
						}else {
							// Three bundles are merged into the intent's extras one after another,
							// so the result screen receives all three keys.
							Intent intent = new Intent(NumberSeriesActivity.this, NumberSeriesResultActivity.class);
							// sending data to new activity
							Bundle dataBundle = new Bundle();
							dataBundle.putInt("score", score);
							intent.putExtras(dataBundle);
							Bundle dataBundle1 = new Bundle();
							dataBundle1.putInt("attempt", attempt);
							intent.putExtras(dataBundle1);
							Bundle dataBundle2 = new Bundle();
							dataBundle2.putInt("skipped", skipped);
							intent.putExtras(dataBundle2);
							startActivity(intent);
							finish();
						}

					} else {
						// A wrong tap only flashes red for one second. The question stays and
						// answered stays false, so the user can try another option.
						attempt++;
						answer.setBackgroundColor(Color.RED);
						new CountDownTimer(1000, 10) {
							public void onFinish() {
                                answer.setBackgroundResource(R.drawable.buttonblueborder);
							}
							public void onTick(long millisUntilFinished) {
							}
						}.start();
					}
				}
			}
		});
		rdb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//GET THE CHOICE FROM USER
				Button answer = findViewById(R.id.button2);
				if (answer != null && !answered) {
					//CHECK THE GIVEN ANSWER
					String optvalue = currentQ.getANSWER();
					if (optvalue.equals(answer.getText())) {
						score++;
						answered = true;
						answer.setBackgroundColor(Color.GREEN);
						new CountDownTimer(1500, 15) {
							public void onFinish() {
                                answer.setBackgroundResource(R.drawable.buttonblueborder);
							}
							public void onTick(long millisUntilFinished) {
							}
						}.start();
                        // Move to the next question after a short delay
						if (qid < 30) {
							new CountDownTimer(1500, 15) {
								public void onFinish() {
									answered = false;
									currentQ = quesList.get(qid);
									setQuestionView();
								}
								public void onTick(long millisUntilFinished) {
								}
							}.start();
						}else {
							Intent intent = new Intent(NumberSeriesActivity.this, NumberSeriesResultActivity.class);
							// sending data to new activity
							Bundle dataBundle = new Bundle();
							dataBundle.putInt("score", score);
							intent.putExtras(dataBundle);
							Bundle dataBundle1 = new Bundle();
							dataBundle1.putInt("attempt", attempt);
							intent.putExtras(dataBundle1);
							Bundle dataBundle2 = new Bundle();
							dataBundle2.putInt("skipped", skipped);
							intent.putExtras(dataBundle2);
							startActivity(intent);
							finish();
						}
					} else {
						attempt++;
						answer.setBackgroundColor(Color.RED);
						new CountDownTimer(1000, 10) {
							public void onFinish() {
                                answer.setBackgroundResource(R.drawable.buttonblueborder);
							}
							public void onTick(long millisUntilFinished) {
							}
						}.start();
					}
				}
			}
		});
		rdc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//GET THE CHOICE FROM USER
				Button answer = findViewById(R.id.button3);
				if (answer != null && !answered) {
					//CHECK THE GIVEN ANSWER
					String optvalue = currentQ.getANSWER();
					if (optvalue.equals(answer.getText())) {
						score++;
						answered = true;
						answer.setBackgroundColor(Color.GREEN);
						new CountDownTimer(1500, 15) {
							public void onFinish() {
                                answer.setBackgroundResource(R.drawable.buttonblueborder);
							}
							public void onTick(long millisUntilFinished) {
							}
						}.start();
                        // Move to the next question after a short delay
						if (qid < 30) {
							new CountDownTimer(1500, 15) {
								public void onFinish() {
									answered = false;
									currentQ = quesList.get(qid);
									setQuestionView();
								}
								public void onTick(long millisUntilFinished) {
								}
							}.start();
						}else {
							Intent intent = new Intent(NumberSeriesActivity.this, NumberSeriesResultActivity.class);
							// sending data to new activity
							Bundle dataBundle = new Bundle();
							dataBundle.putInt("score", score);
							intent.putExtras(dataBundle);
							Bundle dataBundle1 = new Bundle();
							dataBundle1.putInt("attempt", attempt);
							intent.putExtras(dataBundle1);
							Bundle dataBundle2 = new Bundle();
							dataBundle2.putInt("skipped", skipped);
							intent.putExtras(dataBundle2);
							startActivity(intent);
							finish();
						}

					} else {
						attempt++;
						answer.setBackgroundColor(Color.RED);
						new CountDownTimer(1000, 10) {
							public void onFinish() {
                                answer.setBackgroundResource(R.drawable.buttonblueborder);
							}
							public void onTick(long millisUntilFinished) {
							}
						}.start();
					}
				}
			}
		});
		rdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//GET THE CHOICE FROM USER
				Button answer = findViewById(R.id.button4);
				if (answer != null && !answered) {
					//CHECK THE GIVEN ANSWER
					String optvalue = currentQ.getANSWER();
					if (optvalue.equals(answer.getText())) {
						score++;
						answered = true;
						answer.setBackgroundColor(Color.GREEN);
						new CountDownTimer(1500, 15) {
							public void onFinish() {
                                answer.setBackgroundResource(R.drawable.buttonblueborder);
							}
							public void onTick(long millisUntilFinished) {
							}
						}.start();

                        // Move to the next question after a short delay
						if (qid < 30) {
							new CountDownTimer(1500, 15) {
								public void onFinish() {
									answered = false;
									currentQ = quesList.get(qid);
									setQuestionView();
								}
								public void onTick(long millisUntilFinished) {
								}
							}.start();
						}else {
							Intent intent = new Intent(NumberSeriesActivity.this, NumberSeriesResultActivity.class);
							// sending data to new activity
							Bundle dataBundle = new Bundle();
							dataBundle.putInt("score", score);
							intent.putExtras(dataBundle);
							Bundle dataBundle1 = new Bundle();
							dataBundle1.putInt("attempt", attempt);
							intent.putExtras(dataBundle1);
							Bundle dataBundle2 = new Bundle();
							dataBundle2.putInt("skipped", skipped);
							intent.putExtras(dataBundle2);
							startActivity(intent);
							finish();
						}
					} else {
						attempt++;
						answer.setBackgroundColor(Color.RED);
						new CountDownTimer(1000, 10) {
							public void onFinish() {
                                answer.setBackgroundResource(R.drawable.buttonblueborder);
							}
							public void onTick(long millisUntilFinished) {
							}
						}.start();
					}
				}
			}
		});
		butNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignored during the 1.5 second pause after a right answer, when that answer's
				// timer is about to load the next question itself.
				if (answered) return;
				if (qid < 30) {
					currentQ = quesList.get(qid);
					setQuestionView();
					// Every Next tap that loads a question counts as a skip, including one that
					// follows wrong taps on the same question.
					skipped++;
				} else {
					// Reached when Next is tapped on the last question, index 29; the same three
					// counts as in the option handlers go to the result screen.
					Intent mIntent1 = new Intent(NumberSeriesActivity.this, NumberSeriesResultActivity.class);
					// sending data to new activity
					Bundle dataBundle = new Bundle();
					dataBundle.putInt("score", score);
					Bundle dataBundle1 = new Bundle();
					dataBundle1.putInt("attempt", attempt);
					Bundle dataBundle2 = new Bundle();
					dataBundle2.putInt("skipped", skipped);
					mIntent1.putExtras(dataBundle);
					mIntent1.putExtras(dataBundle1);
					mIntent1.putExtras(dataBundle2);
					startActivity(mIntent1);
					finish();
				}
			}
		});

        butExplanation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finds the same button this listener is set on, so the check only guards the
                // layout; the current question's text and explanation go to the explanation screen
                // as extras.
                ImageButton explanation = findViewById(R.id.explanation);
                if (explanation != null) {
                    Intent mIntent = new Intent(NumberSeriesActivity.this, ExplanationActivity.class);
                    String myExplanation = currentQ.getEXPLANATION();
                    String myQuestion = currentQ.getQUESTION();
                    mIntent.putExtra("MyExplanation", myExplanation);
                    mIntent.putExtra("MyQuestion", myQuestion);
                    startActivity(mIntent);
                }
            }
        });

        butPaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ImageButton paint = findViewById(R.id.paint);
                if (paint != null) {
                    // Only the question text is sent, under the same MyQuestion key the
                    // explanation screen uses.
                    Intent mIntent = new Intent(NumberSeriesActivity.this, PaintMainActivity.class);
                    String myQuestion = currentQ.getQUESTION();
                    mIntent.putExtra("MyQuestion", myQuestion);
                    startActivity(mIntent);
                }
            }
        });

		butPrevious.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        // The question on screen is at qid-1, so the previous one is qid-2: with qid 5,
		        // index 3 is shown and prevQuestionView lowers qid to 4. With qid 1 the index is
		        // -1, get throws, and the empty catch leaves the screen and qid unchanged.
		        if (qid > 0 && !answered) {
		            try {
						currentQ = quesList.get(qid-2);
		                prevQuestionView();
		            } catch (Exception e) {
		            }
		        }
		    }
		});

	}
    /**
     * Fills the question and the four option buttons from currentQ, then moves qid past it;
     * callers set currentQ from quesList.get(qid) first, which keeps qid one ahead of the shown
     * question.
     */
    private void setQuestionView() {
		txtQuestion.setText(currentQ.getQUESTION());
		rda.setText(currentQ.getOPTA());
		rdb.setText(currentQ.getOPTB());
		rdc.setText(currentQ.getOPTC());
		rdd.setText(currentQ.getOPTD());
		qid++;
	}
    /**
     * Shows the same fields as setQuestionView but steps qid back by one, so after index qid-2 is
     * shown, qid again sits one past the question on screen.
     */
    private void prevQuestionView() {
        txtQuestion.setText(currentQ.getQUESTION());
        rda.setText(currentQ.getOPTA());
        rdb.setText(currentQ.getOPTB());
        rdc.setText(currentQ.getOPTC());
        rdd.setText(currentQ.getOPTD());
        qid--;
	}
	// Called when leaving the activity
	@Override
	public void onPause() {
		// The ad is paused before the activity pauses, and resumed only after the activity
		// resumes.
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	// Called when returning to the activity
	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	// Called before the activity is destroyed
	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

}
