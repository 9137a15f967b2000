/*
 * Builds one HTML page in memory from rows 500 to 509 of the bank and loads it into a WebView that
 * fills the screen. Entries are numbered 1 to 10, and every text field passes through text()
 * before it is inserted.
 */
package com.cynevex.logicalreasoning.html;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.cynevex.logicalreasoning.DbHelper;
import com.cynevex.logicalreasoning.Question;

import java.util.List;

/**
 * The answers of practise exam 4: each of its questions (rows 500 to 509 of the question bank)
 * with its answer and explanation, on one web page.
 */
public class HtmlAnswersActivity4 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);

        List<Question> quesList = new DbHelper(this).getAllQuestions();
        StringBuilder html = new StringBuilder("<html><body><h2>Practise Exam 4: Answers</h2>");
        for (int qid = 500; qid < 510; qid++) {
            Question q = quesList.get(qid);
            // qid - 499 numbers the entries from 1: row 500 is item 1 and row 509 is item 10.
            html.append("<p><b>").append(qid - 499).append(". ").append(text(q.getQUESTION()))
                    .append("</b><br>Answer: ").append(text(q.getANSWER()))
                    .append("<br><i>").append(text(q.getEXPLANATION())).append("</i></p>");
        }
        html.append("</body></html>");
        webView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
    }

    private static String text(String plain) {
        // Escapes HTML special characters first and then turns newlines into br tags, so the
        // inserted tags are not escaped themselves.
        return TextUtils.htmlEncode(plain).replace("\n", "<br>");
    }
}
