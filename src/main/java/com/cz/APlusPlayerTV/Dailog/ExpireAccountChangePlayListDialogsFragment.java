/*
 * A fragment alert whose title and message come from newInstance's arguments. onCreate copies them
 * into mParam1 and mParam2, onCreateView shows them and wires OK and Cancel to the host's
 * DialogClickInteface, and onViewCreated focuses OK. The host link is set in onActivityCreated,
 * after the view exists, which works because the click lambdas read the field only when pressed.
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
import com.cz.APlusPlayerTV.databinding.DialogChangePlaylistExpireAccountBinding;

/**
 * Alert with a title (param1) and a message (param2), used for expired accounts and playlists.
 * OK goes to the host's onClickYes, Cancel to its onClickNo.
 */
public class ExpireAccountChangePlayListDialogsFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    public DialogClickInteface dialogClickInteface;

    public static ExpireAccountChangePlayListDialogsFragment newInstance(String param1, String param2) {
        ExpireAccountChangePlayListDialogsFragment fragment = new ExpireAccountChangePlayListDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when built by the constructor rather than newInstance, both texts
        // stay null and the views show nothing.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogChangePlaylistExpireAccountBinding binding = DialogChangePlaylistExpireAccountBinding.inflate(inflater, container, false);
        binding.tvTitle.setText(mParam1);
        binding.tvMsg.setText(mParam2);
        // onClickYes gets an empty string; the host decides what OK means for the account or
        // playlist.
        binding.btnOk.setOnClickListener(v -> dialogClickInteface.onClickYes(""));
        binding.btnCancel.setOnClickListener(v -> dialogClickInteface.onClickNo());
        return binding.getRoot();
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
        // Focus starts on OK, unlike the exit dialog, so pressing select right away accepts.
        view.findViewById(com.cz.APlusPlayerTV.R.id.btnOk).requestFocus();
    }
}
