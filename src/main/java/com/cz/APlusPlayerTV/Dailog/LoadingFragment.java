/*
 * Inflates the loading layout and takes focus on its root view, so remote key presses land on the
 * overlay instead of the screen beneath. Like the other dialogs, it links the host as
 * DialogClickInteface.
 */
package com.cz.APlusPlayerTV.Dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cz.APlusPlayerTV.Utlis.DialogClickInteface;
import com.cz.APlusPlayerTV.databinding.DialogLoadingBinding;

/**
 * Full-screen loading overlay. The host shows it in frameContainer and removes it when its work is
 * done; the backdrop takes the touches and the focus meanwhile.
 */
public class LoadingFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public DialogClickInteface dialogClickInteface;

    /**
     * Built like the other dialogs, with two string arguments in its Bundle, which the fragment
     * manager keeps when it re-creates the fragment.
     */
    public static LoadingFragment newInstance(String param1, String param2) {
        LoadingFragment fragment = new LoadingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DialogLoadingBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof DialogClickInteface) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focusing the root view moves focus off the controls beneath; it takes effect only if the
        // root is focusable.
        view.requestFocus();
    }
}
