/*
 * Hosts four top-level screens in one frame and switches between them from four bottom buttons and
 * a navigation drawer. Every switch goes through changeFragment, which hides the fragment tagged
 * currentTag and shows or adds the next one, so each fragment is added once and stays attached
 * while hidden. The arrays fragments and tags and GLOBAL.TITLES share one index. onCreate sets up
 * crash reporting and update checks, and NetworkSchedulerService runs between onStart and onStop.
 */
package com.rendanix.studio.cricket.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.check_network.NetworkSchedulerService;
import com.rendanix.studio.cricket.fragments.LauncherFragment;
import com.rendanix.studio.cricket.fragments.RankingFragment;
import com.rendanix.studio.cricket.fragments.SeriesArchiveHistoryFragment;
import com.rendanix.studio.cricket.fragments.SeriesFixtureFragment;
import com.rendanix.studio.cricket.util.Autils;
import com.rendanix.studio.cricket.util.CheckUpdate;
import com.rendanix.studio.cricket.util.GLOBAL;

import io.fabric.sdk.android.Fabric;

public class LauncherActivity extends AppCompatActivity implements
		NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
	/**
	 * Index into GLOBAL.TITLES of the screen shown: onCreate shows the launcher screen, and each
	 * bottom button or drawer screen sets it.
	 */
	private static int count;
	/**
	 * Set by each changeFragment call; onBackPressed relies on onCreate having set it already.
	 */
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private SeriesArchiveHistoryFragment seriesArchiveHistoryFragment = SeriesArchiveHistoryFragment.getNewInstance();
	private SeriesFixtureFragment seriesFixtureFragment = SeriesFixtureFragment.getNewInstance();
	private LauncherFragment launcherFragment = LauncherFragment.newInstance();
	private RankingFragment rankingFragment = RankingFragment.getNewInstance();
	/**
	 * Tag of the fragment now shown; it starts as the launcher tag, and changeFragment moves it to
	 * each next tag.
	 */
	private String currentTag = "LAUNCHER_FRAGMENT";
	/**
	 * Parallel to tags: the fragment at index i is added under tags[i], and addFragment uses the
	 * same index for GLOBAL.TITLES.
	 */
	private Fragment[] fragments = {launcherFragment, seriesFixtureFragment, seriesArchiveHistoryFragment, rankingFragment};
	private String[] tags = {"LAUNCHER_FRAGMENT", "seriesFixureFragment", "seriesArchiveHistoryFragment", "RANKING_FRAGMENT"};
	public TextView tvTitle;

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.launcher_activity);
		init();
		// Through CheckUpdate this schedules a job, checks for an app update and then fetches a
		// notification token, in that order.
		CheckUpdate mCheckUpdate = new CheckUpdate(this);
		mCheckUpdate.scheduleJob();
		mCheckUpdate.checkUpdateApp();

		mCheckUpdate.getTokenIdNotification();
		// On a first start nothing is hidden; a recreated activity hides the screen it showed, which
		// its fragment manager restored. This call also sets fragmentManager, which onBackPressed
		// relies on.
		changeFragment(launcherFragment, savedInstanceState == null ? "" : savedInstanceState.getString("currentTag", ""), currentTag);
		// the launcher screen is shown, so onStart sets its title
		count = 0;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The saved tag is the one onCreate later passes as the fragment to hide.
		outState.putString("currentTag", currentTag);
	}


	/**
	 * Opens MainActivity and finishes this activity, so pressing back from there does not return
	 * here.
	 */
	private void callIpl() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}


	private void init() {

		findViewById(R.id.imv_home_r).setOnClickListener(this);
		findViewById(R.id.imv_series_r).setOnClickListener(this);
		findViewById(R.id.imv_history_r).setOnClickListener(this);
		findViewById(R.id.imv_ranking_r).setOnClickListener(this);

		tvTitle = findViewById(R.id.tv_title);


		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.syncState();

		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);
	}

	@Override
	public void onBackPressed() {
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

		// Every changeFragment call, including the one in onCreate, adds a back stack entry, so
		// after any switch a back press closes the drawer and goes to Autils.onBackPressed instead
		// of the default handling.
		if (fragmentManager.getBackStackEntryCount()>=1) {
			drawer.closeDrawer(GravityCompat.START);
			Autils.onBackPressed(this);
		} else {

			backStack();
			super.onBackPressed();
		}
	}

	private void backStack() {
		// popBackStack is asynchronous, so the count read on each pass does not drop during the
		// loop, and one pop is queued per entry.
		for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
			fragmentManager.popBackStack();

		}
	}

	@SuppressWarnings("StatementWithEmptyBody")
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();

		// Drawer items use the same indices as the bottom buttons; the IPL, more apps and rate
		// items leave the fragment and the title unchanged.
		if (id == R.id.nav_Home) {
			addFragment(0);
		} else if (id == R.id.nav_series) {
			addFragment(1);
		} else if (id == R.id.nav_ipl) {
			callIpl();

		} else if (id == R.id.nav_more) {
			Autils.moreapps(this);

		} else if (id == R.id.nav_ranking) {
			addFragment(3);

		} else if (id == R.id.nav_rate) {
			Autils.rate(this);
		}

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		Intent intent = new Intent(this, NetworkSchedulerService.class);
		startService(intent);
		// Restores the title of the screen being shown; count is static, so it holds the last
		// screen chosen in any instance.
		tvTitle.setText(GLOBAL.TITLES[count]);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Intent intent = new Intent(this, NetworkSchedulerService.class);
		// This stop pairs with the start in onStart, so the service runs while this activity is
		// started.
		stopService(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imv_home_r:
				addFragment(0);
				count = 0;
				break;
			case R.id.imv_series_r:
				addFragment(1);
				count = 1;
				break;
			case R.id.imv_history_r:
				addFragment(2);
				count = 2;
				break;
			case R.id.imv_ranking_r:
				addFragment(3);
				count = 3;
				break;
		}
	}

	public void addFragment(int fragNumber) {
		// The visible screen is passed as the one to hide, and the chosen index picks the
		// fragment, its tag and the title.
		changeFragment(fragments[fragNumber], currentTag, tags[fragNumber]);
		tvTitle.setText(GLOBAL.TITLES[fragNumber]);
		count = fragNumber;
	}

	/**
	 * Hides the fragment tagged currentTag, then shows nextTag if it was already added or adds
	 * newFragment under it. When isBack is true the back stack entry is named after currentTag;
	 * otherwise it is unnamed.
	 */
	public void changeFragment(Fragment newFragment, String currentTag, String nextTag, boolean isBack) {
		// Each call refreshes the field from getSupportFragmentManager and opens a new
		// transaction.
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		// Lookups are by tag, so a fragment that was restored after recreation is found and shown
		// again instead of being added a second time.
		Fragment currentFragment = fragmentManager.findFragmentByTag(currentTag);
		Fragment nextFragment = fragmentManager.findFragmentByTag(nextTag);

		// Hide Current Fragment
		if (currentFragment != null) {
			fragmentTransaction.hide(currentFragment);
		}

		// Show/Add Next Fragment
		if (nextFragment != null) {
			// If Already Created and Added
			fragmentTransaction.show(nextFragment);

		} else {
			// If Didn't Add
			fragmentTransaction.add(R.id.frame_layout, newFragment, nextTag);
		}

		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		if (isBack) {
			fragmentTransaction.addToBackStack(currentTag);
		} else {
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			fragmentTransaction.addToBackStack(null);
		}
		fragmentTransaction.commit();

		// The field, not the parameter of the same name, now records the shown tag for the next
		// switch and for onSaveInstanceState.
		this.currentTag = nextTag;
	}

	/**
	 * Default form, in which the back stack entry gets no name.
	 */
	public void changeFragment(Fragment newFragment, String currentTag, String nextTag) {
		changeFragment(newFragment, currentTag, nextTag, false);
	}


}
