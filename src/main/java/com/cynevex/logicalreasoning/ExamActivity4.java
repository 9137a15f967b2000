/*
 * Runs a ten-question multiple-choice exam over a fixed slice of the question bank. onCreate loads
 * every row, shows the first question of the slice and sets up the four option buttons plus the
 * navigation, explanation and scratch-pad buttons. All handlers share the counters, currentQ and
 * qid, which showQuestion updates. The answered flag blocks option, Next and Previous taps during
 * the delay after a right answer. Subclasses change the slice and the results screen by overriding
 * firstQuestion and resultActivity. The banner ad is paused, resumed and destroyed in step with
 * the activity.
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

/**
 * Practise exam 4 over questions 500 to 509, run as the category quizzes run: a right option
 * turns green, counts in score and the next question follows after 1.5 s; a wrong one turns red,
 * counts in attempt and the question stays; Next skips. After the last question
 * ExamResultActivity4 gets "score", "attempt" and "skipped". ExamActivity3 changes only the
 * questions and the results screen.
 */
public class ExamActivity4 extends AppCompatActivity {

    TextView txtQuestion;
    Button rda, rdb, rdc, rdd;
    ImageButton butNext, butPrevious, butExplanation, butPaint;
    Question currentQ;
    /**
     * Holds the whole bank from DbHelper, but only indices firstQuestion() to firstQuestion()+9
     * are ever shown.
     */
    List<Question> quesList;
    // qid stays one past the index of the shown question
    int score = 0, attempt = 0, skipped = 0, qid;
    // set by a right answer until the next question shows, so taps meanwhile count for nothing
    boolean answered;
    private AdView mAdView;

    /** Index of the exam's first question; the exam has ten. */
    protected int firstQuestion() {
        return 500;
    }

    protected Class<?> resultActivity() {
        return ExamResultActivity4.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_mainlong);

        DbHelper db = new DbHelper(this);
        quesList = db.getAllQuestions();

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

        // Must run before any handler can fire, because every handler reads currentQ and qid.
        showQuestion(firstQuestion());

        View.OnClickListener option = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Button answer = (Button) v;
                if (answered) return;
                // Compares the stored answer text with the tapped button's label. An answer that
                // matches no option can never be scored.
                if (currentQ.getANSWER().equals(answer.getText())) {
                    score++;
                    answered = true;
                    answer.setBackgroundColor(Color.GREEN);
                    // qid is one past the shown index. With firstQuestion 500, a right answer on
                    // row 509 gives qid 510, fails this test and goes straight to the results.
                    // Rows 500 to 508 instead schedule row qid.
                    if (qid < firstQuestion() + 10) {
                        // Waits 1.5 s on the main thread. onFinish restores the border, releases
                        // the lock and then shows row qid, the next one.
                        new CountDownTimer(1500, 15) {
                            public void onTick(long millisUntilFinished) {
                            }
                            public void onFinish() {
                                answer.setBackgroundResource(R.drawable.buttonblueborder);
                                answered = false;
                                showQuestion(qid);
                            }
                        }.start();
                    } else {
                        showResults();
                    }
                } else {
                    attempt++;
                    answer.setBackgroundColor(Color.RED);
                    // A wrong tap only flashes red for a second. No lock is set, so each further
                    // wrong tap adds another attempt.
                    new CountDownTimer(1000, 10) {
                        public void onTick(long millisUntilFinished) {
                        }
                        public void onFinish() {
                            answer.setBackgroundResource(R.drawable.buttonblueborder);
                        }
                    }.start();
                }
            }
        };
        rda.setOnClickListener(option);
        rdb.setOnClickListener(option);
        rdc.setOnClickListener(option);
        rdd.setOnClickListener(option);

        butNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered) return;
                // On rows before the last, Next shows the following row and counts one skip: from
                // row 500, with qid 501, it shows 501 and skipped becomes 1. On the last row, Next
                // ends the exam without counting a skip.
                if (qid < firstQuestion() + 10) {
                    showQuestion(qid);
                    skipped++;
                } else {
                    showResults();
                }
            }
        });

        butPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // qid - 2 is the index before the shown one: on row 501 qid is 502, so Previous
                // shows 500. On the first row qid is firstQuestion()+1 and the tap does nothing.
                if (qid > firstQuestion() + 1 && !answered) {
                    showQuestion(qid - 2);
                }
            }
        });

        butExplanation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExamActivity4.this, ExplanationActivity.class);
                intent.putExtra("MyExplanation", currentQ.getEXPLANATION());
                intent.putExtra("MyQuestion", currentQ.getQUESTION());
                startActivity(intent);
            }
        });

        butPaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExamActivity4.this, PaintMainActivity.class);
                intent.putExtra("MyQuestion", currentQ.getQUESTION());
                startActivity(intent);
            }
        });
    }

    private void showResults() {
        // Sends the three counts to the results screen and finishes this activity, so Back from
        // the results does not return to the exam.
        Intent intent = new Intent(this, resultActivity());
        intent.putExtra("score", score);
        intent.putExtra("attempt", attempt);
        intent.putExtra("skipped", skipped);
        startActivity(intent);
        finish();
    }

    private void showQuestion(int index) {
        // Throws IndexOutOfBoundsException if the bank has no row at index.
        currentQ = quesList.get(index);
        txtQuestion.setText(currentQ.getQUESTION());
        rda.setText(currentQ.getOPTA());
        rdb.setText(currentQ.getOPTB());
        rdc.setText(currentQ.getOPTC());
        rdd.setText(currentQ.getOPTD());
        // Keeps qid equal to the shown index plus one, which every handler relies on.
        qid = index + 1;
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
