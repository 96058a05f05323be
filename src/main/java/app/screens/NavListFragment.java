/*
 * Inflates a container layout, adds a SayingListFragment into it on a fresh start, and sets the
 * host activity's title.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.ralvevia.achal.satyanusaranbengali.R;

public class NavListFragment extends Fragment {

    /**
     * Adds a SayingListFragment into R.id.fragment12 when first created; a restored one is kept.
     * commit schedules the transaction rather than running it immediately.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // getFragmentManager gives the manager that holds this fragment, not its child
            // manager.
            FragmentManager fragmentManager=getFragmentManager();
            FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment12,new SayingListFragment(),null);
            fragmentTransaction.commit();
        }

        // This runs on every view creation, whether or not state was restored.
        getActivity().setTitle("Sayings of Satyanusaran");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nav_lis_layout,container,false);
    }
}
