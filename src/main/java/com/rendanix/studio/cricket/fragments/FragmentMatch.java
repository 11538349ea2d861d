/*
 * Hosts a two-tab schedule screen that swaps either a current-match or a previous-match fragment
 * into R.id.container and recolors the tab labels. init connects both tab layouts to onClick,
 * commits the current-match fragment and fills tabTexts. setBackground reads tabTexts, so init
 * must run first, which onViewCreated ensures. onClick chooses the tab by view id, colors its
 * label white and the other black, and replaces the shown fragment under a tag.
 */
package com.rendanix.studio.cricket.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.activity.MainActivity;

public class FragmentMatch extends Fragment implements View.OnClickListener {

    private View view;
    private RelativeLayout rl_upcoming, rl_previous;
    /**
     * Indexed by tab position: 0 is the upcoming label and 1 the previous label, matching the
     * argument that setBackground takes.
     */
    private TextView tabTexts[] = new TextView[2];
    private static FragmentMatch instance;

    /**
     * Returns one shared instance, created on the first call.
     */
    public static FragmentMatch newInstance()
    {
        if (instance == null)
            instance = new FragmentMatch();

        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.series_fixture, container, false);

        return view;
    }

    TextView tv_upcoming, tv_previous;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();

        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new Fragment_currrentMatch());
        setBackground(0);

    }

    @Override
    public void onResume() {
        ((MainActivity)getActivity()).tvTitle.setText(" Schedule");
        super.onResume();
    }

    private void init() {
        rl_upcoming = (RelativeLayout) view.findViewById(R.id.rl_upcoming);
        rl_previous = (RelativeLayout) view.findViewById(R.id.rl_previous);

        tv_upcoming = (TextView) view.findViewById(R.id.tv_upcoming);
        tv_previous = (TextView) view.findViewById(R.id.tv_previous);

        rl_upcoming.setOnClickListener(this);
        rl_previous.setOnClickListener(this);

        // Starts on the current-match fragment. The title set on the next line is replaced later
        // by onResume's " Schedule", since onResume runs after onViewCreated.
        setFragment(new Fragment_currrentMatch(), "current");

        ((MainActivity) getActivity()).tvTitle.setText(getResources().getString(R.string.ipl_match_fever));

        tabTexts[0] = tv_upcoming;
        tabTexts[1] = tv_previous;

    }

    @Override
    public void onClick(View view) {

        // rl_previous selects position 1 and rl_upcoming selects position 0; clicks on other views
        // do nothing.
        switch (view.getId()) {

            case R.id.rl_previous:

                setBackground(1);
                setFragment(new FragmentPrivousMatch(), "previous");

                break;

            case R.id.rl_upcoming:

                setBackground(0);
                setFragment(new Fragment_currrentMatch(), "current");

                break;
        }
    }

    /**
     * Uses the activity's fragment manager, so the replacement goes into the activity's
     * R.id.container. A null fragment is ignored, and commit applies the change asynchronously.
     */
    public void setFragment(Fragment currentFrgment, String tag) {

        if (currentFrgment != null)
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFrgment, tag).commit();
    }

    /**
     * Loops over both labels. For example, selectedPosition 1 makes tv_previous white and
     * tv_upcoming black, and any value other than 0 or 1 turns both black.
     */
    public void setBackground(int selectedPosition) {

        for (int i = 0; i < 2; i++) {

            if (i == selectedPosition)
                tabTexts[i].setTextColor(Color.WHITE);
            else
                tabTexts[i].setTextColor(Color.BLACK);
        }
    }


}
