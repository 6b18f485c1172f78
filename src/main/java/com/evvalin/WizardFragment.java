/*
 * Fragment for one intro page, choosing its layout from the page index kept in its arguments.
 */
package com.evvalin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalronia.gallerylock.games2play.R;

public class WizardFragment extends Fragment {

    int wizard_page_position ;


    public WizardFragment() {
    }

    /**
     * Stores the index in the arguments as well as the field, since only the arguments survive
     * when the system recreates the fragment.
     */
    public WizardFragment(int wizard_page_position) {
        this.wizard_page_position = wizard_page_position;
        Bundle bundle = new Bundle();
        bundle.putInt("wizard_page_position", wizard_page_position);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment the system restores is built by the no-argument constructor, so the page
        // comes from the arguments. Positions outside 0 to 3 keep intro1.
        wizard_page_position = getArguments().getInt("wizard_page_position");
        int resId = R.layout.intro1;

        // The mapping is not in order: index 0 shows intro3, 1 shows intro1, 2 shows intro2 and 3
        // shows intro4.
        switch (wizard_page_position) {
            case 0:
                resId = R.layout.intro3;
                break;
            case 1:
                resId = R.layout.intro1;
                break;
            case 2:
                resId = R.layout.intro2;
                break;
            case 3:
                resId = R.layout.intro4;
                break;
        }

        return inflater.inflate(resId, container, false);
    }
}
