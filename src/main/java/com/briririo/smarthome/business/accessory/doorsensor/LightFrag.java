/*
 * Minimal fragment that inflates the fragment_light layout and keeps the two string parameters
 * read from the bundle returned by i(). While attached, it holds its context as a
 * FragmentInteractionListener.
 */
package com.briririo.smarthome.business.accessory.doorsensor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briririo.smarthome.R;

public class LightFrag extends Fragment {

    private String firstParam;
    private String secondParam;

    /**
     * Set in onAttach and cleared in d(), so it is non-null only while the fragment is attached.
     */
    private FragmentInteractionListener listener;

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // Both parameters stay null when i() returns null or when a key is absent.
        if (i() != null) {
            firstParam = i().getString("param1");
            secondParam = i().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_light, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement FragmentInteractionListener fails fast
        // with a RuntimeException naming that context.
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void d() {
        super.d();
        // Dropping the reference here keeps the fragment from holding its former context.
        listener = null;
    }

    /**
     * Must be implemented by the context this fragment is attached to.
     */
    public interface FragmentInteractionListener {
    }
}
