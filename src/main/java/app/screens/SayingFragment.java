/*
 * Shows one saying passed in through the arguments bundle, styled from shared preferences, with a
 * bottom toolbar acting as the action bar. The toolbar menu offers sharing, a background colour
 * pick, a text colour pick and zoom steps. Colour picks change only the views and are not written
 * to preferences, so a recreated view returns to the stored colours. onCreateView binds sayingText
 * first, and onViewCreated then styles the same TextView through textView, since both come from
 * R.id.text1 of the one inflated view.
 */
package app.screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import in.ralvevia.achal.satyanusaranbengali.R;

public class SayingFragment extends Fragment{
    public Toolbar toolbar;
    public SharedPreferences preferences;
    public LinearLayout backgroundLayout;
    /**
     * Both fields end up pointing at the same TextView, found by R.id.text1 in one layout.
     */
    public TextView sayingText,textView;
    /**
     * Zoom steps start from the size read from preferences, which replaces this value.
     */
    public float textSize = 25;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_a, container, false);
        // Expects an "object" string, as SayingPagerAdapter.getItem supplies; when that key is
        // absent, getString returns null and the text shows empty.
        Bundle mArgs = getArguments();

        toolbar=view.findViewById(R.id.toolbar_bottom);
        ((AppCompatActivity)getActivity()).getDelegate().setSupportActionBar(toolbar);
        setHasOptionsMenu(true);
        toolbar.inflateMenu(R.menu.main);

        sayingText=view.findViewById(R.id.text1);
        sayingText.setText(mArgs.getString("object"));


        return view;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AlertDialog.Builder builder1;
        int id=item.getItemId();
        switch(id){
            case R.id.share:
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text appends a store link built from this app's package name.
                String shareBody = getString(R.string.shareBody) + "\n install করুন\n  https://play.google.com/store/apps/details?id="+getContext().getPackageName();
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "ক্রিয়াযোগ");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                Intent chooser = Intent.createChooser(intent, "Choose sharing method");
                startActivity(chooser);
                return true;

            case R.id.textbackground:
                builder1=new AlertDialog.Builder(getContext());

                builder1.setTitle("Change Text Color");

                final String[] colors = {"Red", "Pink", "Green", "Blue", "Violet", "Yellow", "Orange", "White", "Black"};
                // No item is preselected (-1). The picked index follows the order of colors, so 0
                // is Red and 8 is Black.
                builder1.setSingleChoiceItems(colors, -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        switch (id) {
                            case 0:
                                backgroundLayout.setBackgroundColor(getResources().getColor(R.color.backRed));
                                break;
                            case 1:
                                backgroundLayout.setBackgroundColor(getResources().getColor(R.color.backPink));
                                break;
                            case 2:
                                backgroundLayout.setBackgroundColor(getResources().getColor(R.color.backGreen));
                                break;
                            case 3:
                                backgroundLayout.setBackgroundColor(getResources().getColor(R.color.backBlue));
                                break;
                            case 4:
                                backgroundLayout.setBackgroundColor(getResources().getColor(R.color.backViolet));
                                break;
                            case 5:
                                backgroundLayout.setBackgroundColor(getResources().getColor(R.color.backYellow));
                                break;
                            case 6:
                                backgroundLayout.setBackgroundColor(getResources().getColor(R.color.backOrange));
                                break;
                            case 7:
                                backgroundLayout.setBackgroundColor(getResources().getColor(R.color.backWhite));
                                break;
                            case 8:
                                backgroundLayout.setBackgroundColor(getResources().getColor(R.color.backBlack));
                                break;

                        }
                        // The field is read at tap time, after create below has assigned it, so
                        // the dialog closes on the first pick.
                        backgroundColorDialog.dismiss();
                    }
                });

                backgroundColorDialog= builder1.create();

                backgroundColorDialog.setCanceledOnTouchOutside(true);
                backgroundColorDialog.show();
                return true;

            case R.id.textcolor:
                builder1=new AlertDialog.Builder(getContext());

                builder1.setTitle("Change Text Color");

                final String[] colors2 = {"Red", "Pink", "Green", "Blue", "Violet", "Yellow", "Orange", "White", "Black"};
                // Uses the same index scheme as the background dialog, but applies the colour to
                // the text.
                builder1.setSingleChoiceItems(colors2, -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {
                            case 0:
                                sayingText.setTextColor(getResources().getColor(R.color.textRed));
                                break;
                            case 1:
                                sayingText.setTextColor(getResources().getColor(R.color.textPink));
                                break;
                            case 2:
                                sayingText.setTextColor(getResources().getColor(R.color.textGreen));
                                break;
                            case 3:
                                sayingText.setTextColor(getResources().getColor(R.color.textBlue));
                                break;
                            case 4:
                                sayingText.setTextColor(getResources().getColor(R.color.textViolet));
                                break;
                            case 5:
                                sayingText.setTextColor(getResources().getColor(R.color.textYellow));
                                break;
                            case 6:
                                sayingText.setTextColor(getResources().getColor(R.color.textOrange));
                                break;
                            case 7:
                                sayingText.setTextColor(getResources().getColor(R.color.textWhite));
                                break;
                            case 8:
                                sayingText.setTextColor(getResources().getColor(R.color.textBlack));
                                break;

                        }
                        textColorDialog.dismiss();
                    }
                });

                textColorDialog= builder1.create();

                textColorDialog.setCanceledOnTouchOutside(true);
                textColorDialog.show();
                return true;

            // setTextSize(float) uses sp, so each tap moves by 0.5 sp. For example, 20 becomes
            // 20.5.
            case R.id.zoom_in:
                textSize+=0.5;
                sayingText.setTextSize(textSize);
                return true;
            // No lower bound is checked; each tap subtracts 0.5 from the current size.
            case R.id.zoom_out:
                textSize-=0.5;
                sayingText.setTextSize(textSize);
                return true;
            // Returning false leaves items this fragment does not handle to other handlers, such
            // as the activity.
            default:
                return false;
        }

    }

    /**
     * Both dialogs are held as fields so each list listener can dismiss its own dialog.
     */
    public AlertDialog backgroundColorDialog,textColorDialog;
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the same menu resource that the toolbar also inflated in onCreateView.
        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All three values are stored as strings under keys taken from string resources; the
        // defaults are black text, a white background and size 20.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        backgroundLayout=view.findViewById(R.id.ll);
        textView = view.findViewById(R.id.text1);

        String fcolor, bcolor, textsize;
        fcolor = preferences.getString(getString(R.string.sp_key_foreground_color), "#000000");
        bcolor = preferences.getString(getString(R.string.sp_key_background_color), "#FFFFFF");
        textsize = preferences.getString(getString(R.string.key_text_size), "20");



        // Color.parseColor throws IllegalArgumentException on an unparsable string, such as one
        // missing the leading #.
        textView.setTextColor(Color.parseColor(fcolor));
        backgroundLayout.setBackgroundColor(Color.parseColor(bcolor));
        // Float.parseFloat throws NumberFormatException on non-numeric text.
        textSize = Float.parseFloat(textsize);
        textView.setTextSize(textSize);
    }
}
