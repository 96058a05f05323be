/*
 * Shows the sayings one per swipeable page through SayingPagerAdapter, and opens on the page whose
 * position arrives as a decimal string extra.
 */
package in.ralvevia.achal.satyanusaranbengali;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.screens.SayingPagerAdapter;

/**
 * One page a saying; opens at the position given in the "_ID" extra.
 */
public class SwipeNav extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swipe_nav);
        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new SayingPagerAdapter(getSupportFragmentManager(), this));
        // The position is zero-based, so "2" opens the third saying. A missing or non-numeric
        // extra makes parseInt throw.
        viewPager.setCurrentItem(Integer.parseInt(
                getIntent().getStringExtra("in.ralvevia.achal.satyanusaranbengali._ID")));
    }
}
