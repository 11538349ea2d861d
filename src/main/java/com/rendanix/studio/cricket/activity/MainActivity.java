/*
 * Hosts five tabbed fragments in one frame. Selecting a tab calls changeFragment, which hides the
 * fragment under the current tag and then shows or adds the next one, recording both tags for the
 * back handler. The back handler reads a static flag on LiveScoreFragment. If it is set, Back pops
 * one back-stack entry. Otherwise Back opens LauncherActivity and finishes this activity.
 */
package com.rendanix.studio.cricket.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.fragments.FragmentGallery;
import com.rendanix.studio.cricket.fragments.FragmentHistoryList;
import com.rendanix.studio.cricket.fragments.FragmentMatch;
import com.rendanix.studio.cricket.fragments.FragmentPointTable;
import com.rendanix.studio.cricket.fragments.FragmentTeam;
import com.rendanix.studio.cricket.fragments.LiveScoreFragment;
import com.rendanix.studio.cricket.model.SeriesFixtureData;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.CompleteIplApi;
import com.rendanix.studio.cricket.util.GLOBAL;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private FragmentManager fragmentManager;
    private TabLayout tabLayout;
    /**
     * Static, so it is reachable through the class and refers to the ad container found by the
     * most recently run init.
     */
    public static  RelativeLayout addView ;
    public TextView tvTitle;
    /**
     * Starts as the match tag to agree with the first changeFragment call in onCreate.
     * changeFragment overwrites it and onBackPressed restores it from hiddenTag.
     */
    private String currentTag = "TAG_FRAGMENT_MATCH";
    /**
     * The tag the last changeFragment call hid, which popping that call's entry shows again.
     */
    private String hiddenTag;
    /**
     * Each fragment instance is created once and reused. changeFragment only adds it the first
     * time its tag is not found, and shows the existing one after that.
     */
    private FragmentMatch fragmentMatch = FragmentMatch.newInstance();
    private FragmentTeam fragmentTeam = FragmentTeam.newInstance();
    private FragmentHistoryList fragmentHistoryList = FragmentHistoryList.newInstance();
    private FragmentGallery fragmentGallery = FragmentGallery.newInstance();
    private FragmentPointTable fragmentPointTable = FragmentPointTable.newInstance();
    private FragmentTransaction fragmentTransaction;
    /**
     * Both arrays are indexed by tab position and must keep the same order as GLOBAL.TAB_NAME and
     * GLOBAL.TITLE_NAME. A tab at position 5 or higher would throw ArrayIndexOutOfBoundsException
     * here.
     */
    private Fragment[] fragments = {fragmentMatch, fragmentTeam, fragmentHistoryList, fragmentGallery, fragmentPointTable};
    /**
     * Tags are looked up with findFragmentByTag, so each must be distinct. Otherwise one tab would
     * show another tab's fragment.
     */
    private String[] tags = {"TAG_FRAGMENT_MATCH", "TAG_FRAGMENT_TEAM", "TAG_FRAGMENT_HISTORY_LIST", "FragmentGallery", "TAG_FRAGMENT_POINTTABLE"};
    /**
     * Both lists are public and start empty in onCreate. Nothing in this class fills them.
     */
    public ArrayList<SeriesFixtureData> seriesFixtureDatas;
    public ArrayList<SeriesFixtureData> seriesUpcomming;
    private CompleteIplApi completeIplApi;

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        seriesFixtureDatas = new ArrayList<>();
        seriesUpcomming = new ArrayList<>();
        // Must run before tabLayout() and the tvTitle calls, since those use the views init looks
        // up.
        init();
        ((AppController) getApplication()).loadAds(MainActivity.this, null, getResources().getString(R.string.Banner_ID));
        tabLayout();
        tvTitle.setText(" Schedule");
        tvTitle.setSelected(true);
        // Passing "" as the current tag finds nothing to hide, so the match fragment is added.
        // This first call already pushes one back-stack entry.
        changeFragment(fragmentMatch, "", currentTag);

    }


    private void tabLayout() {
        // Tabs are added before the listener is registered. The first tab is auto-selected while
        // being added, so onTabSelected does not run for it, which is why onCreate switches to the
        // match fragment itself.
        getTabIconText();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tints the selected icon. onTabUnselected resets it to white.
                tabLayout.getTabAt(tab.getPosition()).getIcon().setColorFilter(Color.parseColor("#cbc9c9"), PorterDuff.Mode.SRC_IN);
                int position = tab.getPosition();
                // Hides whatever currentTag names. For example, going from tab 0 to tab 2 hides
                // TAG_FRAGMENT_MATCH and shows or adds fragmentHistoryList under
                // TAG_FRAGMENT_HISTORY_LIST.
                changeFragment(fragments[position], currentTag, tags[position]);
                tvTitle.setText(GLOBAL.TITLE_NAME[position]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabLayout.getTabAt(tab.getPosition()).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                // Sets the TabLayout view's own selected state: false when leaving tab 0, true
                // when leaving any other tab.
                if (tab.getPosition() == 0) {
                    tabLayout.setSelected(false);
                } else {
                    tabLayout.setSelected(true);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    private void getTabIconText() {
        // TAB_ICON is read with the same index, so it must be at least as long as TAB_NAME.
        for(int i = 0; i< GLOBAL.TAB_NAME.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(GLOBAL.TAB_NAME[i]));
            tabLayout.getTabAt(i).setIcon(GLOBAL.TAB_ICON[i]);
        }
        // Tab 0 is tinted by hand because it was selected before the listener existed.
        tabLayout.getTabAt(0).getIcon().setColorFilter(Color.parseColor("#cbc9c9"), PorterDuff.Mode.SRC_IN);
    }

    private void init() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        addView = (RelativeLayout) findViewById(R.id.adView);
    }

    /**
     * Hides the fragment tagged currentTag. Shows the one tagged nextTag if it was already added,
     * otherwise adds newFragment under nextTag. Every call pushes one back-stack entry. The entry
     * is named currentTag when isBack is set and unnamed otherwise.
     */
    public void changeFragment(Fragment newFragment, String currentTag, String nextTag, boolean isBack) {
        // Stores the manager in the field that onBackPressed reads. The onCreate call sets it
        // before any Back press can happen.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment currentFragment = fragmentManager.findFragmentByTag(currentTag);
        Fragment fragment = fragmentManager.findFragmentByTag(nextTag);
        if (currentFragment != null)
            fragmentTransaction.hide(currentFragment);
        if (fragment != null)
            fragmentTransaction.show(fragment);
        else
            fragmentTransaction.add(R.id.frame_layout, newFragment, nextTag);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        if (isBack) {
            fragmentTransaction.addToBackStack(currentTag);
        } else {
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
        // The tags are recorded as soon as commit is called, even though the transaction itself
        // runs later.
        hiddenTag = currentTag;
        this.currentTag = nextTag;
    }

    public void changeFragment(Fragment newFragment, String currentTag, String nextTag) {
        changeFragment(newFragment, currentTag, nextTag, false);
    }

    @Override
    public void onBackPressed() {
        // While the live-score flag is set, Back pops one entry, which shows the fragment the last
        // switch hid again, and clears the flag instead of leaving for LauncherActivity.
        if (LiveScoreFragment.liveScoreFragment) {
            // popBackStack is asynchronous, so currentTag is restored before the pop actually
            // runs.
            fragmentManager.popBackStack();
            currentTag = hiddenTag;
            LiveScoreFragment.liveScoreFragment = false;
        } else if (fragmentManager.getBackStackEntryCount() == 1) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }

    private void backStack() {
        // Pops are queued, so the count does not change during the loop and one pop is queued per
        // entry.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
