/*
 * Builds the start screen from the category layout and links six buttons to six quiz and exam
 * activities through the shared open helper. Nothing is kept between taps, and each tap starts a
 * new screen on top of this one.
 */
package com.cynevex.logicalreasoning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The start screen: one button for each quiz and practise exam, each opening its screen.
 */
public class CategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category);

        open(R.id.numberSeries, NumberSeriesActivity.class);
        open(R.id.letterSeries, LetterSeriesActivity.class);
        open(R.id.causeEffect, CauseEffectActivity.class);
        open(R.id.statementArgument, StatementArgumentActivity.class);
        open(R.id.exam3, ExamActivity3.class);
        open(R.id.exam4, ExamActivity4.class);
    }

    /**
     * Looks up the button by id and gives it a listener that starts the captured screen class. The
     * id must be in the category layout, or findViewById returns null and setting the listener
     * fails.
     */
    private void open(int buttonId, final Class<?> screen) {
        Button button = findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CategoryActivity.this, screen));
            }
        });
    }
}
