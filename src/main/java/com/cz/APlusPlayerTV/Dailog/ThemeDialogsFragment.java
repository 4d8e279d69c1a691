/*
 * Shows a full-screen theme picker over the host activity and reports the choice back through the
 * activity's DialogClickInteface. When the view is created, it reads the saved background URL and
 * draws it behind the picker. It then finds that URL's index in Constant.listTheme and gives the
 * list and the index to ThemeAdapter. A click on a theme writes the new URL to SharedPrefs before
 * it notifies the host.
 */
package com.cz.APlusPlayerTV.Dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.cz.APlusPlayerTV.Adapter.ThemeAdapter;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.DialogClickInteface;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.databinding.DialogChangeThemeBinding;

/**
 * Overlay listing Constant.listTheme with the current theme marked. Choosing one stores its
 * background image URL under "CURRENT_THEME" (the background every screen reads) and calls
 * onClickYes; close calls onClickNo.
 */
public class ThemeDialogsFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The click listeners call this without a null check, so the host activity must implement
     * DialogClickInteface.
     */
    public DialogClickInteface dialogClickInteface;
    private DialogChangeThemeBinding binding;

    public static ThemeDialogsFragment newInstance(String param1, String param2) {
        ThemeDialogsFragment fragment = new ThemeDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogChangeThemeBinding.inflate(inflater, container, false);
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
        // Read once here and used both for the backdrop and to find which row starts marked.
        String currentTheme = SharedPrefs.getString(getContext(), "CURRENT_THEME", "");
        // main_bg shows while the image loads and whenever it cannot be loaded, so the backdrop is
        // never blank.
        Glide.with(this).load(currentTheme).placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(binding.imgBg);
        // Consumes backdrop touches so they do not reach the screen beneath.
        binding.layBg.setOnTouchListener((v, event) -> true);

        // Stays -1 when the stored URL matches no theme. With no break, a URL listed twice marks
        // its last occurrence: URLs [a, b, b] with b stored give 2.
        int selected = -1;
        for (int i = 0; i < Constant.listTheme.size(); i++) {
            if (currentTheme.equals(Constant.listTheme.get(i).getBgImg())) {
                selected = i;
            }
        }
        ThemeAdapter adapter = new ThemeAdapter(getActivity(), Constant.listTheme, selected);
        // Saves before notifying, so the host already finds the new URL in SharedPrefs when
        // onClickYes runs.
        adapter.setOnClickListener((position, theme, isSelect) -> {
            SharedPrefs.save(getContext(), "CURRENT_THEME", theme.getBgImg());
            dialogClickInteface.onClickYes(theme.getBgImg());
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rvList.setAdapter(adapter);
        // Close only notifies the host; nothing is saved.
        binding.btnClose.setOnClickListener(v -> dialogClickInteface.onClickNo());
        // Gives the list initial focus, so remote navigation starts on the themes rather than on
        // the close button.
        binding.rvList.requestFocus();
    }
}
