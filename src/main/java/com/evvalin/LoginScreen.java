package com.evvalin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.calculator2.StartActivity;
import com.zalronia.gallerylock.games2play.R;

/**
 * Fourth wizard page: leads to the calculator in set-PIN mode.
 */
public class LoginScreen extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loginscreen, container, false);
        view.findViewById(R.id.setpasswordbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), StartActivity.class);
                intent.putExtra("ISPASSWORDSET", "YES");
                startActivity(intent);
                getActivity().finish();
            }
        });
        return view;
    }
}
