/*
 * Passes every activity result this fragment receives on to the helper set through setHelper.
 * setHelper must run before a result can arrive, because mHelper starts out null.
 */
package com.lanvozo.app.base.result;

import android.app.Fragment;
import android.content.Intent;

/**
 * Headless fragment that ActivityResultHelper adds to the calling activity, so that the result of
 * the activity it starts comes back to the helper.
 */
public class BridegFragment extends Fragment {

    private ActivityResultHelper mHelper;

    public void setHelper(ActivityResultHelper helper) {
        mHelper = helper;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        mHelper.onActivityResult(requestCode, resultCode, data);
    }
}
