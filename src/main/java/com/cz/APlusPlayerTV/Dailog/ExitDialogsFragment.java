/*
 * A plain Fragment the host places in its own layout. It inflates the exit layout, wires OK and
 * Cancel to the host's DialogClickInteface and puts focus on Cancel. The host is looked up in
 * onActivityCreated, after onCreateView, which works because the click lambdas read the field only
 * when pressed.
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
import com.cz.APlusPlayerTV.databinding.DialogExitBinding;

/**
 * Asks before leaving the app. OK goes to the host's onClickYes, Cancel to its onClickNo.
 */
public class ExitDialogsFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public DialogClickInteface dialogClickInteface;

    public static ExitDialogsFragment newInstance(String param1, String param2) {
        ExitDialogsFragment fragment = new ExitDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogExitBinding binding = DialogExitBinding.inflate(inflater, container, false);
        // onClickYes gets an empty string, since this dialog has no input to pass.
        binding.btnOk.setOnClickListener(v -> dialogClickInteface.onClickYes(""));
        binding.btnCancel.setOnClickListener(v -> dialogClickInteface.onClickNo());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a host that implements DialogClickInteface is linked; any other host leaves the
        // field as it was.
        if (getActivity() instanceof DialogClickInteface) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With focus on Cancel, pressing select right away keeps the app open.
        view.findViewById(com.cz.APlusPlayerTV.R.id.btnCancel).requestFocus();
    }
}
