/*
 * Fragment base with two hooks, one for key events and one for initial focus, each returning true.
 */
package com.cz.APlusPlayerTV.Dailog;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

public class MyFragment extends Fragment {
    public boolean myOnKeyDown(KeyEvent event) {
        return true;
    }

    public boolean setMyFirstFocus(boolean focus) {
        return true;
    }
}
