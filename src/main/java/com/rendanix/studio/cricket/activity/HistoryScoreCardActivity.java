/*
 * Shows the stored scorecard of one match. It posts the match id to a score card endpoint through
 * HitApi. It parses the JSON reply into a list of teams and one ScoreCardItems per innings that
 * has begun, then draws one innings at a time into fixed header views and three LinearLayouts. One
 * tab per kept innings is added on the first draw. Selecting a tab redraws that innings and
 * records its 1-based number in count, which the full score button passes to ActivityCommentary.
 */
package com.rendanix.studio.cricket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.adapters.BatsmanAdapter;
import com.rendanix.studio.cricket.adapters.BowlerAdapter;
import com.rendanix.studio.cricket.adapters.FowAdapter;
import com.rendanix.studio.cricket.model.BatsMan;
import com.rendanix.studio.cricket.model.Bowler;
import com.rendanix.studio.cricket.model.ExtrasItems;
import com.rendanix.studio.cricket.model.FallOfWickets;
import com.rendanix.studio.cricket.model.ScoreCardItems;
import com.rendanix.studio.cricket.model.Teams;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.util.HitApi;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryScoreCardActivity extends AppCompatActivity {
	/**
	 * Extra key under which the selected innings number is sent to ActivityCommentary, as a
	 * string.
	 */
	public static final String BUNDLE_COUNT = "counts";
	/**
	 * Number of innings kept by the last parse, meaning innings whose overs are not "0.0"; it sets
	 * how many tabs getTabIconText adds.
	 */
	int noOfInnings = 0;
	/**
	 * False while responseObject is parsing and true once a parse completes; a parse that throws
	 * leaves it false.
	 */
	boolean loading = true;
	private LinearLayout inninglay, scoreHeader;
	private String matchId = "";
	private ArrayList<Teams> teamsList = new ArrayList<>();
	/**
	 * Innings in reply order, minus the skipped ones; both tab position p and the inningScore
	 * argument index this list.
	 */
	private ArrayList<ScoreCardItems> scoreCardItemsList = new ArrayList<>();
	/**
	 * 1-based number of the innings on screen, set by onCreate and the tab listener; updateLay
	 * reads it to choose the second innings when there are two.
	 */
	private int count;
	//header items
	private TextView team1Score, bye;
	private TextView nb, lb, wb, p, extra, rr, total;
	private TextView bowlingTeam;
	private TabLayout tabLayout;
	private String title;
	/**
	 * True until inningScore first runs, so the innings tabs are added only once even if updateLay
	 * is called again.
	 */
	private boolean tabFlag = true;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_score);
		((AppController) getApplication()).loadAds(this, null, getResources().getString(R.string.Banner_ID));
		scoreCardItemsList = new ArrayList<>();
		init();
		// This match id is sent to the server as object_id and is also passed to the commentary
		// screen.
		matchId = getIntent().getStringExtra("matchids");
		title = getIntent().getStringExtra("BUNDLE_POSITION");
		// The first innings is the default until a tab is selected.
		count = 1;
		((TextView) findViewById(R.id.tv_title)).setText(title);
		findViewById(R.id.img_back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				HistoryScoreCardActivity.this.finish();
			}
		});
		findViewById(R.id.fullScore).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The commentary screen gets the innings number as text, for example "2" after the
				// second tab was chosen, together with isCurrent false.
				Intent intent = new Intent(HistoryScoreCardActivity.this, ActivityCommentary.class);
				intent.putExtra("id", matchId);
				intent.putExtra(BUNDLE_COUNT, "" + count);
				intent.putExtra("title", title);
				intent.putExtra("isCurrent", false);
				HistoryScoreCardActivity.this.startActivity(intent);
			}
		});
		// The scorecard is requested with HitApi's progress option on; the reply comes back
		// through responseObjectApi below.
		scoreCardDataFromServer(true);

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Tab position p draws innings p and sets count to p + 1, for up to four innings.
				switch (tab.getPosition()) {
					case 0:

						inningScore(0);
						count = 1;
						break;
					case 1:
						inningScore(1);
						count = 2;

						break;
					case 2:
						inningScore(2);
						count = 3;
						break;
					case 3:
						inningScore(3);
						count = 4;
						break;

				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

	}

	public void onResume() {
		super.onResume();
	}

	private void init() {
		tabLayout = findViewById(R.id.tab_layout);
		team1Score = (TextView) findViewById(R.id.team1_sore);
		inninglay = (LinearLayout) findViewById(R.id.inningLay);
		scoreHeader = (LinearLayout) findViewById(R.id.scoreheader);
		bowlingTeam = (TextView) findViewById(R.id.bowingTeam);
		scoreHeader.setVisibility(View.VISIBLE);


		bye = (TextView) findViewById(R.id.b);
		nb = (TextView) findViewById(R.id.nb);
		lb = (TextView) findViewById(R.id.lb);
		wb = (TextView) findViewById(R.id.wb);
		p = (TextView) findViewById(R.id.p);
		extra = (TextView) findViewById(R.id.extra);
		rr = (TextView) findViewById(R.id.rr);
		total = (TextView) findViewById(R.id.total);
	}

	/**
	 * Sends object_id and Key as request parameters and routes each outcome: a body goes to
	 * responseObject, a network failure shows a toast, and any other error gets only HitApi's own
	 * handling.
	 */
	void scoreCardDataFromServer(boolean progress) {
		HashMap<String, String> stringMap = new HashMap<>();
		stringMap.put("object_id", matchId);
		stringMap.put("Key", "YOUR_API_KEY");
		String url = "http://203.0.113.10/ipl/api//getScoreCard.php";
		new HitApi(this, url, stringMap, progress, "GetScoreCard") {
			@Override
			public void responseObjectApi(String response) {
				super.responseObjectApi(response);
				// Stays null when the body is not valid JSON, and responseObject then returns
				// without doing anything.
				JSONObject jsonObject = null;

				try {
					jsonObject = new JSONObject(response);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				HistoryScoreCardActivity.this.responseObject(jsonObject);

			}

			@Override
			public void errorApi(VolleyError error) {

				super.errorApi(error);
			}

			@Override
			public void netErrorApi() {
				super.netErrorApi();
				Toast.makeText(HistoryScoreCardActivity.this, "check internet connection.", Toast.LENGTH_SHORT).show();

			}
		};


	}

	public void responseObject(JSONObject response) {
		// a response that could not be parsed leaves nothing to show
		if (response == null) {
			return;
		}
		try {
			loading = false;
			// Each getJSONArray, getJSONObject or getString below throws when its key is missing,
			// which jumps to the catch before updateLay, so the screen keeps what it already
			// showed.
			JSONArray inningsJsonArray = response.getJSONArray("innings");
			JSONObject inningsPlayerJsonObject = response.getJSONObject("player");
			JSONArray inningsTeamJsonArray = response.getJSONArray("team");
			JSONObject inningsMatchJsonObject = response.getJSONObject("match");
			String matchStatus = inningsMatchJsonObject.getString("match_status");
			// The lists are replaced before parsing, so a reply that fails partway leaves them
			// partly filled, and updateLay is not called.
			teamsList = new ArrayList<>();
			scoreCardItemsList = new ArrayList<>();
			teamsList.clear();
			scoreCardItemsList.clear();
			// Teams are kept with their ids so inningScore can match an innings' batting and
			// bowling team ids to names.
			for (int i = 0; i < inningsTeamJsonArray.length(); i++) {
				JSONObject team = inningsTeamJsonArray.getJSONObject(i);
				Teams teams1 = new Teams();
				teams1.setNameFull(team.getString("team_name"));
				teams1.setNameShort(team.getString("team_abbreviation"));
				teams1.setTeamId(team.getString("team_id"));
				teamsList.add(teams1);
			}
			noOfInnings = 0;
			for (int i = 0; i < inningsJsonArray.length(); i++) {
				ScoreCardItems scoreCardItems = new ScoreCardItems();
				JSONObject innings = inningsJsonArray.getJSONObject(i);

				JSONArray battingJsonArray = innings.getJSONArray("batting");
				ArrayList<BatsMan> batsMen = new ArrayList<>();
				for (int j = 0; j < battingJsonArray.length(); j++) {
					JSONObject batting = battingJsonArray.getJSONObject(j);
					// Only players who batted are listed; the other entries in the array are
					// dropped.
					if (batting.getString("batted").equals("yes")) {

						BatsMan batsMan = new BatsMan();
						batsMan.setBatsManId(batting.getString("player_id"));
						// The non-striker is marked with setBatting and the striker with
						// setOnStrike, so each batsman gets at most one of the two flags.
						if (batting.getString("live_current_name").equals("non-striker")) {
							batsMan.setBatting(true);
						}
						if (batting.getString("live_current_name").equals("striker")) {
							batsMan.setOnStrike(true);
						}
						batsMan.setDismissal(batting.getString("dismissal_string"));
						batsMan.setBalls(batting.getString("balls_faced"));
						batsMan.setRuns(batting.getString("runs"));
						batsMan.setFours(batting.getString("fours"));
						batsMan.setSixes(batting.getString("sixes"));
						batsMan.setStrikeRate(batting.getString("strike_rate"));
						// Names come from the player object keyed by player id; an id that is
						// absent there throws and abandons the whole parse.
						JSONObject inningsPlayer = inningsPlayerJsonObject.getJSONObject(batsMan.getBatsManId());
						batsMan.setBatsManName(inningsPlayer.getString("name"));
						if (inningsPlayer.has("role")) {
							JSONArray role = inningsPlayer.getJSONArray("role");
							for (int k = 0; k < role.length(); k++) {

							}
						}
						batsMen.add(batsMan);
					}
				}
				scoreCardItems.setBatsMans(
						batsMen);

				JSONArray bowlingJsonArray = innings.getJSONArray("bowling");
				ArrayList<Bowler> bowlers = new ArrayList<>();
				for (int j = 0; j < bowlingJsonArray.length(); j++) {
					JSONObject bowling = bowlingJsonArray.getJSONObject(j);
					// Only players who bowled are kept, and the one whose live name is "current
					// bowler" is flagged.
					if (bowling.getString("bowled").equals("yes")) {
						Bowler bowler = new Bowler();
						bowler.setBowlerId(bowling.getString("player_id"));
						bowler.setRuns(bowling.getString("conceded"));
						bowler.setMaidens(bowling.getString("maidens"));
						bowler.setOver(bowling.getString("overs"));
						bowler.setWickets(bowling.getString("wickets"));
						bowler.setWides(bowling.getString("wides"));
						bowler.setNoballs(bowling.getString("noballs"));
						bowler.setBowlerName(inningsPlayerJsonObject.getJSONObject(bowler.getBowlerId()).getString("name"));
						if (bowling.getString("live_current_name").equals("current bowler")) {
							bowler.setBowlingNow(true);
						}
						bowlers.add(bowler);
					}
				}
				scoreCardItems.setBowlers(
						bowlers);

				JSONArray fowJsonArray = innings.getJSONArray("fow");
				ArrayList<FallOfWickets> fallOfWicketsList = new ArrayList<>();
				for (int j = 0; j < fowJsonArray.length(); j++) {
					JSONObject fow = fowJsonArray.getJSONObject(j);
					// Only entries of type "out" become fall-of-wicket rows, each holding the
					// score and the over at which the batsman fell.
					if (fow.getString("fow_type_name").equals("out")) {
						FallOfWickets fallOfWickets = new FallOfWickets();
						fallOfWickets.setBatsmanId(fow.getString("out_player_id"));
						fallOfWickets.setOver(fow.getString("fow_overs"));
						fallOfWickets.setScore(fow.getString("fow_runs"));
						fallOfWickets.setName(inningsPlayerJsonObject.getJSONObject(fallOfWickets.getBatsmanId()).getString("name"));
						fallOfWicketsList.add(fallOfWickets);
					}
				}
				scoreCardItems.setFallOfWickets(
						fallOfWicketsList);

				//extra
				ExtrasItems extrasItems = new ExtrasItems();
				// The innings totals, the extras and both team ids are read from fields on the
				// innings object itself.
				extrasItems.setBye(innings.getString("byes"));
				extrasItems.setExtra(innings.getString("extras"));
				extrasItems.setLb(innings.getString("legbyes"));
				extrasItems.setNb(innings.getString("noballs"));
				extrasItems.setTotal(innings.getString("runs"));
				extrasItems.setWb(innings.getString("wides"));
				extrasItems.setWickets(innings.getString("wickets"));
				extrasItems.setRr(innings.getString("run_rate"));
				extrasItems.setOver(innings.getString("overs"));
				extrasItems.setBatId(innings.getString("batting_team_id"));
				extrasItems.setBowlId(innings.getString("bowling_team_id"));
				scoreCardItems.setExtras(extrasItems);
				// innings without a ball bowled are skipped
				if (!extrasItems.getOver().equals("0.0")) {
					// Counting and adding happen together, which keeps noOfInnings equal to the
					// list size, so every tab has an innings behind it.
					noOfInnings++;
					scoreCardItemsList.add(scoreCardItems);
				}
			}
			loading = true;
			// Drawing happens only after every innings has parsed without error.
			updateLay();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Adds the tabs on the first call and clears inninglay. It then draws the second innings only
	 * when exactly two innings were kept and count is 2, and the first innings otherwise; a reply
	 * with three innings, for example, always redraws the first.
	 */
	void updateLay() {

		if (tabFlag) {
			getTabIconText();
		}
		if (inninglay.getChildCount() > 0) inninglay.removeAllViews();
		if (scoreCardItemsList.size() == 2 && count == 2) {
			inningScore(1);
		} else inningScore(0);
	}

	/**
	 * Adds one tab per kept innings, labelled from GLOBAL.NO_INNINGS by position, so tab p matches
	 * list entry p.
	 */
	private void getTabIconText() {
		for (int i = 0; i < noOfInnings; i++) {
			tabLayout.addTab(tabLayout.newTab().setText(GLOBAL.NO_INNINGS[i]));
		}
	}

	/**
	 * Fills the header, batsman, bowler and fall-of-wicket views from innings inningNo. An inningNo
	 * past the end of the list throws, and the catch below leaves whatever was already set on screen.
	 */
	private void inningScore(int inningNo) {
		tabFlag = false;
		try {
			// Byes, leg byes and the extras total use bold labels built with Html.fromHtml; the
			// other header fields use plain text prefixes.
			bye.setText(TextUtils.concat(Html.fromHtml("<b> B: </b>"), scoreCardItemsList.get(inningNo).getExtras().getBye()));
			lb.setText(TextUtils.concat(Html.fromHtml("<b> LB: </b>"), scoreCardItemsList.get(inningNo).getExtras().getLb()));
			nb.setText("Nb:" + scoreCardItemsList.get(inningNo).getExtras().getNb());
			wb.setText("WB:" + scoreCardItemsList.get(inningNo).getExtras().getWb());
			p.setText("Over:" + scoreCardItemsList.get(inningNo).getExtras().getOver());
			extra.setText(TextUtils.concat(Html.fromHtml("<b> Extra Run: </b>"), scoreCardItemsList.get(inningNo).getExtras().getExtra()));
			rr.setText("RR:" + scoreCardItemsList.get(inningNo).getExtras().getRr());
			// Shows runs over wickets; for example runs "150" and wickets "4" give "Total:150/4".
			total.setText("Total:" + scoreCardItemsList.get(inningNo).getExtras().getTotal() + "/" + scoreCardItemsList.get(inningNo).getExtras().getWickets());

			// Each team is checked against both ids, so one pass sets the batting team's short
			// score line and the bowling team's full name; if no id matches, those views keep
			// their old text.
			for (int i = 0; i < teamsList.size(); i++) {
				if (teamsList.get(i).getTeamId().equals(scoreCardItemsList.get(inningNo).getExtras().getBatId())) {
					// For example short name "ABC", 150 runs, 4 wickets and 20.0 overs give "ABC
					// 150/4 (20.0)".
					team1Score.setText(teamsList.get(i).getNameShort() + " " + scoreCardItemsList.get(inningNo).getExtras().getTotal() + "/" + scoreCardItemsList.get(inningNo).getExtras().getWickets() + " (" + scoreCardItemsList.get(inningNo).getExtras().getOver() + ")");
				}
				if (teamsList.get(i).getTeamId().equals(scoreCardItemsList.get(inningNo).getExtras().getBowlId())) {
					bowlingTeam.setText(teamsList.get(i).getNameFull());
				}
			}

			//batsman
			LinearLayout batsmanLayout = (LinearLayout) findViewById(R.id.batsman_list);
			// Old rows are removed first, so drawing another innings replaces the rows instead of
			// adding to them.
			if (batsmanLayout.getChildCount() > 0) batsmanLayout.removeAllViews();
			// Each position's getView is called with a null view and parent, and its result is
			// added straight to the LinearLayout instead of going through a list view.
			BatsmanAdapter batsman1Adapter = new BatsmanAdapter(this, scoreCardItemsList.get(inningNo).getBatsMans());
			for (int i = 0; i < batsman1Adapter.getCount(); i++) {
				batsmanLayout.addView(batsman1Adapter.getView(i, null, null));
			}

			//bowler

			LinearLayout bowlerLayout = (LinearLayout) findViewById(R.id.bowler_list);
			if (bowlerLayout.getChildCount() > 0) bowlerLayout.removeAllViews();
			BowlerAdapter bowlerAdapter = new BowlerAdapter(this, scoreCardItemsList.get(inningNo).getBowlers());
			for (int i = 0; i < bowlerAdapter.getCount(); i++) {
				bowlerLayout.addView(bowlerAdapter.getView(i, null, null));
			}


			//fow
			LinearLayout fowListLayout = (LinearLayout) findViewById(R.id.fow_list);
			LinearLayout fowLayout = (LinearLayout) findViewById(R.id.fowlay);
			if (fowListLayout.getChildCount() > 0) fowListLayout.removeAllViews();

			// The whole fall-of-wickets section is hidden when the innings has no dismissals.
			if (scoreCardItemsList.get(inningNo).getFallOfWickets().size() > 0) {
				fowLayout.setVisibility(View.VISIBLE);
				FowAdapter fowAdapter = new FowAdapter(this, scoreCardItemsList.get(inningNo).getFallOfWickets());
				for (int i = 0; i < fowAdapter.getCount(); i++) {
					fowListLayout.addView(fowAdapter.getView(i, null, null));
				}
			} else fowLayout.setVisibility(View.GONE);

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


}
