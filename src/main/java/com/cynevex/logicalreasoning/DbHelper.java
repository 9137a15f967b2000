/*
 * Keeps one SQLite table, quest, which is created and filled from a tab-separated asset the first
 * time the database is opened, and is read back whole as Question objects. SQLiteOpenHelper calls
 * onCreate only when no database file exists yet, and onUpgrade only when DATABASE_VERSION rises.
 * Edits to the asset therefore reach an installed database only after a version bump. Callers make
 * a helper, call getAllQuestions and index the returned list by row position.
 */
package com.cynevex.logicalreasoning;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The question bank. On creation the table is filled from assets/questions.tsv, one row a line:
 * question, four options, answer and explanation, separated by tabs, with \n for a line break.
 * The activities index the rows by fixed positions, so the file keeps the blank rows too.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "logicalreasoning.db";
    private static final int DATABASE_VERSION = 1;
    private static final String QUESTIONS_FILE = "questions.tsv";

    private final Context context;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids start at 1 and follow insertion order, so ordering by id in
        // getAllQuestions gives back the file's line order.
        db.execSQL("CREATE TABLE quest (id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT,"
                + " opta TEXT, optb TEXT, optc TEXT, optd TEXT, answer TEXT, explanation TEXT)");
        SQLiteStatement insert = db.compileStatement("INSERT INTO quest (question, opta, optb,"
                + " optc, optd, answer, explanation) VALUES (?, ?, ?, ?, ?, ?, ?)");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getAssets().open(QUESTIONS_FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                // The -1 limit keeps trailing empty fields, so an all-blank line still splits into
                // seven entries. A line with fewer than seven fields makes fields[i] throw and
                // stops the load.
                String[] fields = line.split("\t", -1);
                for (int i = 0; i < 7; i++) {
                    // Bind positions are 1-based. The two-character sequence backslash-n becomes a
                    // real newline. The one compiled statement is reused, and all seven parameters
                    // are rebound for each line.
                    insert.bindString(i + 1, fields[i].replace("\\n", "\n"));
                }
                insert.executeInsert();
            }
        } catch (IOException e) {
            // An unreadable asset surfaces as an unchecked exception from the first open of the
            // database.
            throw new IllegalStateException("Cannot read " + QUESTIONS_FILE, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS quest");
        onCreate(db);
    }

    /** Every row, in the order of the data file; the database is closed again after reading. */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT question, opta, optb, optc, optd,"
                + " answer, explanation FROM quest ORDER BY id", null);
        try {
            while (cursor.moveToNext()) {
                quesList.add(new Question(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4),
                        cursor.getString(5), cursor.getString(6)));
            }
        } finally {
            // The helper is closed after every read, so each call opens the database again. The
            // list is fully built before either close runs.
            cursor.close();
            close();
        }
        return quesList;
    }
}
