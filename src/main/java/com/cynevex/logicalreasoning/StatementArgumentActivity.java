/*
 * Runs a quiz over questions 510 to 539 of the list returned by DbHelper.getAllQuestions, shown on
 * four option buttons. setQuestionView shows currentQ and then advances qid, so qid sits one past
 * the shown question, and Next, a right answer and Previous all rely on that offset. A right
 * answer turns the button green, blocks further taps through answered, and loads the next question
 * after 1.5 seconds. A wrong answer turns the button red for one second and counts an attempt.
 * Once qid reaches 540, a right answer or Next sends score, attempt and skipped to
 * StatementArgumentResultActivity and finishes this activity.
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

public class StatementArgumentActivity extends AppCompatActivity {

    Button rda, rdb, rdc, rdd;
    TextView txtQuestion;
    /**
     * Image buttons for moving between questions and for opening the explanation and drawing
     * screens.
     */
    ImageButton butNext, butPrevious, butExplanation, butPaint;

    List<Question> quesList;
    Question currentQ;
    /**
     * score counts right answers, one a question, attempt counts wrong taps, and skipped counts
     * Next taps that load a question.
     */
    int score=0;
    int attempt=0;
    int skipped=0;
    //index of the first statement-argument question
    int qid=510;
    // set by a right answer until the next question shows, so taps meanwhile count for nothing
    boolean answered = false;
    /**
     * Banner view, which the lifecycle overrides at the end pause, resume and destroy.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_mainlong);


        // The whole question table is loaded, and qid picks this activity's slice from it, so the
        // list needs at least 540 entries for get(539) to succeed.
        DbHelper db=new DbHelper(this);
        quesList=db.getAllQuestions();
        currentQ=quesList.get(qid);
        mAdView = findViewById(R.id.adView);
        txtQuestion=findViewById(R.id.textView1);
        rda=findViewById(R.id.button1);
        rdb=findViewById(R.id.button2);
        rdc=findViewById(R.id.button3);
        rdd=findViewById(R.id.button4);
        butNext=findViewById(R.id.nextimagebutton);
        butPrevious=findViewById(R.id.buttonprevious);
        butExplanation=findViewById(R.id.explanation);
        butPaint=findViewById(R.id.paint);


        // A default AdRequest is built and loaded into the banner.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Shows index 510 and leaves qid at 511.
        setQuestionView();

        rda.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Looks up the same button as rda. It is final so the timer callbacks below can
                // reset its background.
                final Button answer=findViewById(R.id.button1);
                if(answer!=null && !answered){
                    // A tap counts as right only when the stored answer String equals this
                    // button's getText() value, which setQuestionView filled from the question's
                    // options.
                    if(currentQ.getANSWER().equals(answer.getText()))
                    {
                        score++;
                        // This is set before the timers start, so taps on an option, Next or
                        // Previous during the delay are ignored. Only the advance timer clears it.
                        answered = true;

                        answer.setBackgroundColor(Color.GREEN);
                        // Restores the bordered style after 1.5 seconds. onTick is empty because
                        // only the end of the count matters.
                        new CountDownTimer(1500, 15) {

                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                answer.setBackgroundResource(R.drawable.buttonblueborder);
                            }

                        }.start();

                        // qid is one past the shown question, so qid<540 means more questions
                        // remain. After the last question, index 539, qid is 540 and the result
                        // screen opens instead.
                        if (qid<540){
                            new CountDownTimer(1500, 15) {

                                public void onTick(long millisUntilFinished) {
                                }

                                public void onFinish() {
                                    // Runs on the same 1.5-second delay as the green reset. It
                                    // reopens taps and loads quesList.get(qid), and
                                    // setQuestionView then moves qid on again.
                                    answered = false;
                                    currentQ=quesList.get(qid);
                                    setQuestionView();
                                }

                            }.start();

                        }
                        else
                        {
                            Intent intent = new Intent(StatementArgumentActivity.this,StatementArgumentResultActivity.class);
                            Bundle b = new Bundle();
                            b.putInt("score", score);
                            intent.putExtras(b);

                            Bundle b1 = new Bundle();
                            b1.putInt("attempt", attempt);
                            // putExtras adds each bundle's mapping to the intent, so the result
                            // screen receives score, attempt and skipped as three int extras.
                            intent.putExtras(b1);

                            Bundle b2 = new Bundle();
                            b2.putInt("skipped", skipped);
                            intent.putExtras(b2);

                            startActivity(intent);
                            // The quiz is finished, so going back from the results does not return
                            // to it.
                            finish();
                        }
                    }
                    else
                    {
                        //If the answer is wrong, the Button should light up red
                        attempt++;
                        // A wrong tap leaves answered false, so the user may keep trying. Every
                        // such tap adds one to attempt, including repeated taps on the same
                        // button.
                        answer.setBackgroundColor(Color.RED);
                        // The red lasts one second, and no question change follows.
                        new CountDownTimer(1000, 10) {

                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                answer.setBackgroundResource(R.drawable.buttonblueborder);
                            }

                        }.start();
                    }

                }

            }
        });

        rdb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as the first option, for button2.
                final Button answer=findViewById(R.id.button2);
                if(answer!=null && !answered){
                    if(currentQ.getANSWER().equals(answer.getText()))
                    {
                        score++;
                        answered = true;

                        answer.setBackgroundColor(Color.GREEN);
                        new CountDownTimer(1500, 15) {

                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                answer.setBackgroundResource(R.drawable.buttonblueborder);
                            }

                        }.start();

                        if (qid<540){
                            new CountDownTimer(1500, 15) {

                                public void onTick(long millisUntilFinished) {
                                }

                                public void onFinish() {
                                    answered = false;
                                    currentQ=quesList.get(qid);
                                    setQuestionView();
                                }

                            }.start();
                        }
                        else
                        {
                            Intent intent = new Intent(StatementArgumentActivity.this,StatementArgumentResultActivity.class);
                            Bundle b = new Bundle();
                            b.putInt("score", score);
                            intent.putExtras(b);

                            Bundle b1 = new Bundle();
                            b1.putInt("attempt", attempt);
                            intent.putExtras(b1);

                            Bundle b2 = new Bundle();
                            b2.putInt("skipped", skipped);
                            intent.putExtras(b2);

                            startActivity(intent);
                            finish();
                        }
                    }
                    else
                    {
                        //If the answer is wrong, the Button should light up red
                        attempt++;
                        answer.setBackgroundColor(Color.RED);
                        new CountDownTimer(1000, 10) {

                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                answer.setBackgroundResource(R.drawable.buttonblueborder);
                            }

                        }.start();
                    }

                }

            }
        });

        rdc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow again for the third option; only the looked-up id differs.
                final Button answer=findViewById(R.id.button3);
                if(answer!=null && !answered){
                    if(currentQ.getANSWER().equals(answer.getText()))
                    {
                        score++;
                        answered = true;

                        answer.setBackgroundColor(Color.GREEN);
                        new CountDownTimer(1500, 15) {

                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                answer.setBackgroundResource(R.drawable.buttonblueborder);
                            }

                        }.start();

                        if (qid<540) {
                            new CountDownTimer(1500, 15) {

                                public void onTick(long millisUntilFinished) {
                                }

                                public void onFinish() {
                                    answered = false;
                                    currentQ=quesList.get(qid);
                                    setQuestionView();
                                }

                            }.start();
                        }
                        else
                        {
                            Intent intent = new Intent(StatementArgumentActivity.this,StatementArgumentResultActivity.class);
                            Bundle b = new Bundle();
                            b.putInt("score", score);
                            intent.putExtras(b);

                            Bundle b1 = new Bundle();
                            b1.putInt("attempt", attempt);
                            intent.putExtras(b1);

                            Bundle b2 = new Bundle();
                            b2.putInt("skipped", skipped);
                            intent.putExtras(b2);

                            startActivity(intent);
                            finish();
                        }
                    }
                    else
                    {
                        //If the answer is wrong, the Button should light up red
                        attempt++;
                        answer.setBackgroundColor(Color.RED);
                        new CountDownTimer(1000, 10) {

                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                answer.setBackgroundResource(R.drawable.buttonblueborder);
                            }

                        }.start();
                    }

                }

            }
        });

        rdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Fourth option, handled exactly like the other three.
                final Button answer=findViewById(R.id.button4);
                if(answer!=null && !answered){
                    if(currentQ.getANSWER().equals(answer.getText()))
                    {
                        score++;
                        answered = true;

                        answer.setBackgroundColor(Color.GREEN);
                        new CountDownTimer(1500, 15) {

                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                answer.setBackgroundResource(R.drawable.buttonblueborder);
                            }

                        }.start();

                        if (qid<540) {

                            new CountDownTimer(1500, 15) {

                                public void onTick(long millisUntilFinished) {
                                }

                                public void onFinish() {
                                    answered = false;
                                    currentQ=quesList.get(qid);
                                    setQuestionView();
                                }

                            }.start();

                        }
                        else
                        {
                            Intent intent = new Intent(StatementArgumentActivity.this,StatementArgumentResultActivity.class);
                            Bundle b = new Bundle();
                            b.putInt("score", score);
                            intent.putExtras(b);

                            Bundle b1 = new Bundle();
                            b1.putInt("attempt", attempt);
                            intent.putExtras(b1);

                            Bundle b2 = new Bundle();
                            b2.putInt("skipped", skipped);
                            intent.putExtras(b2);

                            startActivity(intent);
                            finish();
                        }
                    }
                    else
                    {
                        //If the answer is wrong, the Button should light up red
                        attempt++;
                        answer.setBackgroundColor(Color.RED);
                        new CountDownTimer(1000, 10) {

                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                answer.setBackgroundResource(R.drawable.buttonblueborder);
                            }

                        }.start();

                    }

                }

            }
        });

        butNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // While a right answer waits for its advance timer, Next is ignored. Otherwise
                // Next and the timer would each load a question and move qid by two.
                if (answered) return;
                if (qid<540) {
                    currentQ = quesList.get(qid);
                    setQuestionView();
                    // skipped rises only when a question actually loads. Tapping Next on the last
                    // question goes to the results without counting.
                    skipped++;
                }
                else
                {
                    // Carries the same three extras as the answer path. Here they are put on the
                    // intent after all the bundles are built, with the same result.
                    Intent intent = new Intent(StatementArgumentActivity.this,StatementArgumentResultActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("score", score);

                    Bundle b1 = new Bundle();
                    b1.putInt("attempt", attempt);

                    Bundle b2 = new Bundle();
                    b2.putInt("skipped", skipped);

                    intent.putExtras(b);
                    intent.putExtras(b1);
                    intent.putExtras(b2);

                    startActivity(intent);
                    finish();
                }
            }
        });

        butExplanation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final ImageButton explan=findViewById(R.id.explanation);
                if(explan!=null){
                    Intent intent = new Intent(StatementArgumentActivity.this,ExplanationActivity.class);
                    // The explanation and question go to ExplanationActivity. This activity is not
                    // finished, so going back returns to the same question and state.
                    String message = currentQ.getEXPLANATION();
                    String question = currentQ.getQUESTION();
                    intent.putExtra("MyExplanation", message);
                    intent.putExtra("MyQuestion", question);
                    startActivity(intent);
                }
            }
        });

        butPaint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final ImageButton paint=findViewById(R.id.paint);
                if(paint!=null){
                    // PaintMainActivity shows this MyQuestion text above its drawing canvas.
                    Intent intent = new Intent(StatementArgumentActivity.this,PaintMainActivity.class);
                    String question = currentQ.getQUESTION();
                    intent.putExtra("MyQuestion", question);
                    startActivity(intent);
                }
            }
        });

        butPrevious.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // qid already points past the shown question, so the previous one is qid-2
                if (qid>511 && !answered) {
                    // Worked example: with index 512 shown, qid is 513, so this loads index 511
                    // and prevQuestionView leaves qid at 512. The qid>511 guard blocks Previous on
                    // the first question, index 510.
                    try{ currentQ = quesList.get(qid-2);
                        prevQuestionView();}catch (Exception e){}
                }
            }
        });

    }

    /**
     * Fills the question text and four options from currentQ, then advances qid. Callers set
     * currentQ to quesList.get(qid) first, which keeps qid one past the shown question.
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
     * Same display as setQuestionView but steps qid back instead. Only Previous calls it, after
     * loading quesList.get(qid-2).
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

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so it is
        // stopped while the activity is in the background.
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
        // The banner is destroyed before super.onDestroy, while the activity is still in place.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
