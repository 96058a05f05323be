/*
 * Serves one SayingFragment per ARATRIKA row to a pager. The page count is the row count. Each
 * page's text is the NAME of the row whose _id is the position plus one, passed under the "object"
 * key that SayingFragment reads.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SayingPagerAdapter extends FragmentStatePagerAdapter {
    public Context context;
    public SayingPagerAdapter(FragmentManager fm,Context context) {
        super(fm);
        this.context=context;
    }

    @Override
    @SuppressLint("Range")
    public int getCount() {

        // Each call reads every NAME just to count the rows, so its cost grows with the table.
        List<String> names=new ArrayList<>();
        DatabaseHelper DBHelper;
        SQLiteDatabase db;
        DBHelper = DatabaseHelper.getInstance(context);
        db = DBHelper.getWritableDatabase();
        Cursor cursor;
        cursor = db.rawQuery("SELECT NAME FROM ARATRIKA",new String[]{});
        while(cursor.moveToNext()){

            // getColumnIndex returns -1 if NAME is absent; the Range lint warning is suppressed
            // above.
            String name= cursor.getString(cursor.getColumnIndex("NAME"));
            names.add(name);
        }
        cursor.close();
        return names.size();
    }

    /**
     * Page position p shows the row whose _id is p + 1, as DailyReceiver opens it.
     */
    @Override
    public Fragment getItem(int position) {
        Cursor cursor = DatabaseHelper.getInstance(context).getWritableDatabase()
                .rawQuery("SELECT NAME FROM ARATRIKA WHERE _id=?", new String[]{String.valueOf(position + 1)});
        Bundle args = new Bundle();
        // When no row has that _id, the bundle stays empty and the page shows no text.
        if (cursor.moveToFirst()) {
            args.putString("object", cursor.getString(0));
        }
        cursor.close();
        SayingFragment fragment = new SayingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages are numbered from 1, so position 0 gets the title number 1.
        return "বাণী নং " +(position+1);
    }
}
