package app.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.i0_2;

import java.util.ArrayList;
import java.util.List;

public class SayingPagerAdapter extends i0_2 {
    public Context context;
    public SayingPagerAdapter(FragmentManager fm,Context context) {
        super(fm);
        this.context=context;
    }

    /**
     * Queries the table on every call and counts all rows, including rows whose NAME is null.
     */
    @Override
    @SuppressLint("Range")
    public int c() {

        List<String> names=new ArrayList<>();
        DatabaseHelper DBHelper;
        SQLiteDatabase db;
        DBHelper = DatabaseHelper.getInstance(context);
        db = DBHelper.getWritableDatabase();
        Cursor cursor;
        cursor = db.rawQuery("SELECT NAME FROM ARATRIKA",new String[]{});
        while(cursor.moveToNext()){

            String name= cursor.getString(cursor.getColumnIndex("NAME"));
            names.add(name);
        }
        return names.size();
    }

    @Override
    public CharSequence d(int position) {
        // Titles are 1-based: position 0 reads "বাণী নং 1".
        return "বাণী নং " +(position+1);
    }
}
