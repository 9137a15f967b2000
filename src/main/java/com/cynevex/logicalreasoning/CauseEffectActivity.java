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

public class CauseEffectActivity extends AppCompatActivity {
    List<Question> quesList;
    int score = 0;
    int attempt = 0;
    int skipped = 0;
    int qid = 330;
    // set by a right answer until the next question shows, so taps meanwhile count for nothing
    boolean answered = false;
    ImageButton butNext, butPrevious, butExplanation, butPaint;
    Question currentQ;
    TextView txtQuestion;
    Button rda, rdb, rdc, rdd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.quiz_mainlong);
        DbHelper db = new DbHelper(this);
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

        setQuestionView();


        rda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button rda = findViewById(R.id.button1);
                if (rda != null && !answered) {
                    if (currentQ.getANSWER().equals(rda.getText())) {
                        score++;
                        answered = true;
                        rda.setBackgroundColor(Color.GREEN);
                        new CountDownTimer(1500, 15) {
                            public void onTick(long millisUntilFinished) {
                            }
                            public void onFinish() {
                                rda.setBackgroundResource(R.drawable.buttonblueborder);
                            }
                        }.start();

                        if (qid < 360) {
                            new CountDownTimer(1500, 15) {
                                public void onTick(long millisUntilFinished) {
                                }
                                public void onFinish() {
                                    answered = false;
                                    currentQ = quesList.get(qid);
                                    setQuestionView();
                                }
                            }.start();
                        } else {
                            Intent nextScreen = new Intent(CauseEffectActivity.this, CauseEffectResultActivity.class);
                            Bundle bu = new Bundle();
                            bu.putInt("score", score);
                            nextScreen.putExtras(bu);
                            Bundle bun = new Bundle();
                            bun.putInt("attempt", attempt);
                            nextScreen.putExtras(bun);
                            Bundle but = new Bundle();
                            but.putInt("skipped", skipped);
                            nextScreen.putExtras(but);
                            startActivity(nextScreen);
                            finish();
                        }
                    } else {
                        attempt++;
                        rda.setBackgroundColor(Color.RED);
                        new CountDownTimer(1000, 10) {
                            public void onTick(long millisUntilFinished) {
                            }
                            public void onFinish() {
                                rda.setBackgroundResource(R.drawable.buttonblueborder);
                            }
                        }.start();
                    }
                }
            }
        });

        rdb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button rdb = findViewById(R.id.button2);
                if (rdb != null && !answered) {
                    if (currentQ.getANSWER().equals(rdb.getText())) {
                        score++;
                        answered = true;
                        rdb.setBackgroundColor(Color.GREEN);
                        new CountDownTimer(1500, 15) {
                            public void onTick(long millisUntilFinished) {
                            }
                            public void onFinish() {
                                rdb.setBackgroundResource(R.drawable.buttonblueborder);
                            }
                        }.start();

                        if (qid < 360) {
                            new CountDownTimer(1500, 15) {
                                public void onTick(long millisUntilFinished) {
                                }
                                public void onFinish() {
                                    answered = false;
                                    currentQ = quesList.get(qid);
                                    setQuestionView();
                                }
                            }.start();
                        } else {
                            Intent nextScreen = new Intent(CauseEffectActivity.this, CauseEffectResultActivity.class);
                            Bundle bu = new Bundle();
                            bu.putInt("score", score);
                            nextScreen.putExtras(bu);
                            Bundle bun = new Bundle();
                            bun.putInt("attempt", attempt);
                            nextScreen.putExtras(bun);
                            Bundle but = new Bundle();
                            but.putInt("skipped", skipped);
                            nextScreen.putExtras(but);
                            startActivity(nextScreen);
                            finish();
                        }
                    } else {
                        attempt++;
                        rdb.setBackgroundColor(Color.RED);
                        new CountDownTimer(1000, 10) {
                            public void onTick(long millisUntilFinished) {
                            }
                            public void onFinish() {
                                rdb.setBackgroundResource(R.drawable.buttonblueborder);
                            }
                        }.start();
                    }
                }
            }
        });

        rdc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button rdc = findViewById(R.id.button3);
                if (rdc != null && !answered) {
                    if (currentQ.getANSWER().equals(rdc.getText())) {
                        score++;
                        answered = true;
                        rdc.setBackgroundColor(Color.GREEN);
                        new CountDownTimer(1500, 15) {
                            public void onTick(long millisUntilFinished) {
                            }
                            public void onFinish() {
                                rdc.setBackgroundResource(R.drawable.buttonblueborder);
                            }
                        }.start();

                        if (qid < 360) {
                            new CountDownTimer(1500, 15) {
                                public void onTick(long millisUntilFinished) {
                                }
                                public void onFinish() {
                                    answered = false;
                                    currentQ = quesList.get(qid);
                                    setQuestionView();
                                }
                            }.start();
                        } else {
                            Intent nextScreen = new Intent(CauseEffectActivity.this, CauseEffectResultActivity.class);
                            Bundle bu = new Bundle();
                            bu.putInt("score", score);
                            nextScreen.putExtras(bu);
                            Bundle bun = new Bundle();
                            bun.putInt("attempt", attempt);
                            nextScreen.putExtras(bun);
                            Bundle but = new Bundle();
                            but.putInt("skipped", skipped);
                            nextScreen.putExtras(but);
                            startActivity(nextScreen);
                            finish();
                        }
                    } else {
                        attempt++;
                        rdc.setBackgroundColor(Color.RED);
                        new CountDownTimer(1000, 10) {
                            public void onTick(long millisUntilFinished) {
                            }
                            public void onFinish() {
                                rdc.setBackgroundResource(R.drawable.buttonblueborder);
                            }
                        }.start();
                    }
                }
            }
        });

        rdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button rdd = findViewById(R.id.button4);
                if (rdd != null && !answered) {
                    if (currentQ.getANSWER().equals(rdd.getText())) {
                        score++;
                        answered = true;
                        rdd.setBackgroundColor(Color.GREEN);
                        new CountDownTimer(1500, 15) {
                            public void onTick(long millisUntilFinished) {
                            }
                            public void onFinish() {
                                rdd.setBackgroundResource(R.drawable.buttonblueborder);
                            }
                        }.start();

                        if (qid < 360) {
                            new CountDownTimer(1500, 15) {
                                public void onTick(long millisUntilFinished) {
                                }
                                public void onFinish() {
                                    answered = false;
                                    currentQ = quesList.get(qid);
                                    setQuestionView();
                                }
                            }.start();
                        } else {
                            Intent nextScreen = new Intent(CauseEffectActivity.this, CauseEffectResultActivity.class);
                            Bundle bu = new Bundle();
                            bu.putInt("score", score);
                            nextScreen.putExtras(bu);
                            Bundle bun = new Bundle();
                            bun.putInt("attempt", attempt);
                            nextScreen.putExtras(bun);
                            Bundle but = new Bundle();
                            but.putInt("skipped", skipped);
                            nextScreen.putExtras(but);
                            startActivity(nextScreen);
                            finish();
                        }
                    } else {
                        attempt++;
                        rdd.setBackgroundColor(Color.RED);
                        new CountDownTimer(1000, 10) {
                            public void onTick(long millisUntilFinished) {
                            }
                            public void onFinish() {
                                rdd.setBackgroundResource(R.drawable.buttonblueborder);
                            }
                        }.start();
                    }
                }
            }
        });

        butNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered) return;
                if (qid < 360) {
                    currentQ = quesList.get(qid);
                    setQuestionView();
                    skipped++;
                } else {
                    Intent nextScreen = new Intent(CauseEffectActivity.this, CauseEffectResultActivity.class);
                    Bundle bu = new Bundle();
                    bu.putInt("score", score);
                    Bundle bun = new Bundle();
                    bun.putInt("attempt", attempt);
                    Bundle but = new Bundle();
                    but.putInt("skipped", skipped);
                    nextScreen.putExtras(bu);
                    nextScreen.putExtras(bun);
                    nextScreen.putExtras(but);
                    startActivity(nextScreen);
                    finish();
                }
            }
        });

        butExplanation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageButton explanation = findViewById(R.id.explanation);
                if (explanation != null) {
                    Intent nextScreen = new Intent(CauseEffectActivity.this, ExplanationActivity.class);
                    String message = currentQ.getEXPLANATION();
                    String question = currentQ.getQUESTION();
                    nextScreen.putExtra("MyExplanation", message);
                    nextScreen.putExtra("MyQuestion", question);
                    startActivity(nextScreen);
                }
            }
        });

        butPaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageButton paint = findViewById(R.id.paint);
                if (paint != null) {
                    Intent nextScreen = new Intent(CauseEffectActivity.this, PaintMainActivity.class);
                    String message = currentQ.getQUESTION();
                    nextScreen.putExtra("MyQuestion", message);
                    startActivity(nextScreen);
                }
            }
        });

        butPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qid > 331 && !answered) {
                    try {
                        currentQ = quesList.get(qid - 2);
                        prevQuestionView();
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    private void setQuestionView() {
        txtQuestion.setText(currentQ.getQUESTION());
        rda.setText(currentQ.getOPTA());
        rdb.setText(currentQ.getOPTB());
        rdc.setText(currentQ.getOPTC());
        rdd.setText(currentQ.getOPTD());
        qid++;
    }

    private void prevQuestionView() {
        txtQuestion.setText(currentQ.getQUESTION());
        rda.setText(currentQ.getOPTA());
        rdb.setText(currentQ.getOPTB());
        rdc.setText(currentQ.getOPTC());
        rdd.setText(currentQ.getOPTD());
        qid--;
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

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
