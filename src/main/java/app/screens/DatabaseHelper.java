/*
 * Keeps one shared SQLite helper for the sayings database. When the file is first created,
 * onCreate builds table ARATRIKA and inserts one row per line of the bundled asset. Every caller
 * of getInstance gets the same helper and the same connection.
 */
package app.screens;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The sayings database: table ARATRIKA, filled on create from assets/sayings.txt, where each
 * line is a saying's HEADER and NAME (its text), split by a tab.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;
    private final Context context;

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // Storing the application context keeps no activity alive in the static field; later
            // calls ignore their argument.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, "sayings.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ARATRIKA (_id INTEGER PRIMARY KEY, HEADER TEXT, NAME TEXT)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("sayings.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Limit 2 keeps any further tabs in NAME, so "a\tb\tc" gives HEADER "a" and NAME
                // "b\tc". SQLite assigns _id in file order.
                db.execSQL("INSERT INTO ARATRIKA (HEADER, NAME) VALUES (?, ?)", line.split("\t", 2));
            }
        } catch (IOException e) {
            throw new IllegalStateException("assets/sayings.txt cannot be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
