/*
 * Lists the HEADER column of every ARATRIKA row and opens SwipeNav when a header is tapped. The
 * query runs on the main thread in onViewCreated, and the cursor is closed once all headers have
 * been copied into the adapter's list.
 */
package app.screens;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import in.ralvevia.achal.satyanusaranbengali.R;
import in.ralvevia.achal.satyanusaranbengali.SwipeNav;

import java.util.ArrayList;

public class SayingListFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nav_list_layout,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        final ArrayList<String> headers=new ArrayList<>();
        ListView listView=view.findViewById(R.id.list);

        DatabaseHelper databaseHelper;
        SQLiteDatabase sqLiteDatabase;

        databaseHelper = DatabaseHelper.getInstance(getContext());

        sqLiteDatabase = databaseHelper.getWritableDatabase();

        Cursor cursor;

        cursor = sqLiteDatabase.rawQuery("SELECT HEADER FROM ARATRIKA", new String[]{});

        // With no rows, only a toast appears and no adapter is set, so the list stays empty.
        if (cursor.getCount() == 0) {
            Toast.makeText(getActivity(), "No Data to show", Toast.LENGTH_LONG).show();



        }else {
            while (cursor.moveToNext()){
                // Column 0 is HEADER, the only column selected.
                headers.add(cursor.getString(0));
            }
            ArrayAdapter<String> arrayAdapter=new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,headers);
            listView.setAdapter(arrayAdapter);
        }
        cursor.close();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // For an ArrayAdapter the id equals the tapped position, counting from 0, so the
                // extra carries that position as a string rather than a value read from the table.
                Intent intent = new Intent(getActivity(), SwipeNav.class);

                // pass the selected row id on
                intent.putExtra("in.ralvevia.achal.satyanusaranbengali._ID",String.valueOf(id));
                startActivity(intent);



            }
        });

        getActivity().setTitle("সত্যানুসরণের বাণী");
    }
}
