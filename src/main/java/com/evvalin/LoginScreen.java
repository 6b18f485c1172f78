package com.evvalin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalronia.gallerylock.games2play.R;

/**
 * Fourth wizard page: reaching it, HelpMainActivity opens the calculator in set-PIN mode.
 */
public class LoginScreen extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loginscreen, container, false);
    }
}
