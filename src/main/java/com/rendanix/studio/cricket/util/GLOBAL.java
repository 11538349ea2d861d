/*
 * Holds app-wide constants and a few static helpers: message texts, status words, fragment tags,
 * tab labels with their drawable arrays, and fixed IPL squad and logo lists. It also owns one
 * static ProgressDialog, which progressDialog replaces and pDialogHide dismisses; CompleteIplApi
 * calls both around its request. updateApp opens the app's store page.
 */
package com.rendanix.studio.cricket.util;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.rendanix.studio.cricket.R;

public class GLOBAL {

    public static final String TAG = "MyFirebaseIIDService";
    public static final String UPDATE_VERSION = "For better experience Pls download latest version of app available on play store!!";

    public static final String ALERT_DIALOG = "Do you want to really exit this app.";

    public static final String IPL_FEVER_TITLE = "IPL Fever 2019";

    public static final String PROGRESS_MESSAGE = "Loading...";
    public static final String CHECK_INTERNET = "check internet connection.";

    public static final String COMPLETE = "complete";
    public static final String CURRENT = "current";
    public static final String FORTHCOMING = "forthcoming";
    public static final String DORMANT = "dormant";

    public static final String REGISTER = "register";
    public static final String TAG_FRAGMENT_MATCH = "TAG_FRAGMENT_MATCH";
    public static final String TAG_FRAGMENT_SCORE_CARD = "TAG_FRAGMENT_ScoreCardFragment";
    public static final String TAG_FRAGMENT_TEAM_PLAYER = "TAG_FRAGMENT_TEAM_PLAYER";
    public static final String TAG_FRAGMENT_TEAM = "TAG_FRAGMENT_TEAM";
    public static final String TAG_FRAGMENT_HISTORY = "TAG_FRAGMENT_HISTORY";
    public static final String TAG_FRAGMENT_HISTORY_LIST = "TAG_FRAGMENT_HISTORY_LIST";
    public static final String TAG_FRAGMENT_RANKING = "TAG_FRAGMENT_RANKING";
    public static final String TAG_FRAGMENT_NEWS = "TAG_FRAGMENT_NEWS";
    public static final String TAG_FRAGMENT_POINTTABLE = "TAG_FRAGMENT_POINTTABLE";
    public static final String TAG_FRAGMENT_VIDEO = "TAG_FRAGMENT_VIDEO";
    public static final String TAG_FRAGMENT_GALLERY = "FragmentGallery";
    public static final String TAG_FRAGMENT_LIVE_SCORE = "LiveScoreSeriesActivity";
    public static final String TAG_Ranking = "Ranking";
    public static final String TAG_POINT_RANKING = "Rankings";
    public static final String TAG_POINT_TABLE = "Point Table";
    public static final String TAG_NEWS = " News";
    public static final String TAG_SCHEDULE = " Schedule";
    public static final String TAG_TEAM = "Team";
    public static final String TAG_HISTORY = " History";
    public static final String TAG_GALLERY = " Gallery";

    public static final String TAG_LAUNCHER_FRAGMENT = "LAUNCHER_FRAGMENT";
    public static final String TAG_RANKING_FRAGMENT = "RANKING_FRAGMENT";
    public static final String TAG_SERIES_ARCHIVE_FRAGMENT = "seriesArchiveHistoryFragment";
    public static final String BUNDLE_ARGS = "bundle_args";


    /**
     * Unlike the constants around them, these three are not final, so any code can reassign them
     * at run time.
     */
    public static String ODI = "odi";
    public static String TEST = "test";
    public static String T_20 = "t20";

    public static final String MATCH_ID = "matchids";

    public static final String BATSMEN = "ICC Top 10 Batsmen Rankings";

    public static final String ALLROUNDER = "ICC Top 10 AllRounder Rankings";

    public static final String BOWLLER = "ICC Top 10 Bowller Rankings";
    public static final String TEAM = "ICC Top 10 Team Rankings";


    /**
     * Milliseconds: 180000 equals 3 minutes, the initial timeout of the Volley requests.
     */
    public static final int SERVER_TIMEOUT = 180000;

    public static final String TAG_SERIES_FIXTURE_FRAGMENT = "seriesFixureFragment";
    public static final String TAG_ALL_SERIES = "History";
    public static final String TAG_SERIES = "Series";
    public static final String TAG_HOME = "Home";
    public static final String TAG_LIVE = "Live";

    /**
     * FIFTEEN and FIFTEENS both hold 15000.
     */
    public static final int FIFTEEN = 15000;
    /**
     * Sent as the Key request parameter by the HitApi callers, next to the object or player id.
     */
    public static final String API_KEY = "YOUR_API_KEY";

    public static final String COPYRIGHT = "copyright:";
    public static final String  FINAL = " Final";
    public static final String QUALIFIERS = " Qualifiers";
    public static final String  LEAGUE_MATCHES = " League Matches";
    /**
     * Only one dialog is referenced at a time. Each progressDialog call dismisses the earlier one
     * and replaces the reference, so pDialogHide dismisses the latest one. pDialogHide needs a
     * prior progressDialog call, since the field starts null.
     */
    private static ProgressDialog pDialog;
    public static final int FIFTEENS = 15000;
    /**
     * Tab label arrays and their icon arrays are matched by index: TAB_NAME with TAB_ICON,
     * TAB_LAUNCHER with TAB_ICON_LAUNCHER, and TAB_LAUNCHER_BOTTOM with TAB_ICON_LAUNCHER_BOTTOM.
     * TAB_NAME and TAB_ICON have 5 entries, the other pairs 4, so keep lengths and order aligned.
     */
    public static final String[] TITLES = {TAG_HOME, TAG_SERIES, "History", TAG_Ranking};

    /**
     * Index i labels innings i + 1, so NO_INNINGS[2] is the third innings. There are four entries,
     * so index 4 or more is out of range.
     */
    public static final String[] NO_INNINGS = {"1\'st Innings", "2\'nd Innings", "3\'rd Innings", "4\'th Innings"};

    public static final String[] TAB_NAME = {"Match", "Team", "History", "Gallery", "Point"};
    public static final String[] TAB_LAUNCHER = {"IPL", "InterNational", "National", "Other"};
    public static final String[] TAB_LAUNCHER_BOTTOM = {"Home", "Series", "History", "Ranking"};
    /**
     * Five titles matched by index with TAB_NAME and TAB_ICON; index 4 pairs "Point" with
     * TAG_POINT_TABLE and R.drawable.pointtable. Several carry a leading space from their TAG_
     * constants.
     */
    public static final String[] TITLE_NAME = {TAG_SCHEDULE, TAG_TEAM, TAG_HISTORY, TAG_GALLERY, TAG_POINT_TABLE};
    /**
     * SQUAD_TITLE, SQUAD_AGG and IPL_LOGO have eight entries each, matched by index: index 4 is
     * "Mumbai Indians   ", "MI" and R.drawable.mumbai. Padding such as trailing spaces and the
     * space before DD is part of the stored text.
     */
    public static final String[] SQUAD_TITLE = {"Chennai Super Kings ", "Delhi Capitals ", "Kings XI Punjab ", "Kolkata Knight Riders ", "Mumbai Indians   ", "Rajasthan Royals ", "Royal Challengers Bangalore ", "Sunrisers Hyderabad "};
    public static final String[] SQUAD_AGG = {"CSK", " DD", "KXIP", "KKR", "MI", "RR", "RCB", "SRH"};


    public static final int[] IPL_LOGO = {R.drawable.chennai, R.drawable.delhi, R.drawable.kings_xi, R.drawable.kings, R.drawable.mumbai, R.drawable.rajasthan, R.drawable.royal, R.drawable.srh};
    public static final int[] TAB_ICON_LAUNCHER = {R.drawable.ipls, R.drawable.international, R.drawable.national, R.drawable.others};
    public static final int[] TAB_ICON = {R.drawable.schedule, R.drawable.team, R.drawable.history, R.drawable.gallery, R.drawable.pointtable};
    public static final int[] TAB_ICON_LAUNCHER_BOTTOM = {R.drawable.home, R.drawable.series, R.drawable.history, R.drawable.ranking};

    /**
     * Shows msg for Toast.LENGTH_SHORT; the arguments are message first, then context, the reverse
     * of Toast.makeText.
     */
    public static void showToast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates a new indeterminate dialog on every call, dismissing the earlier one first.
     */
    public static void progressDialog(Context context) {
        if (pDialog != null) pDialog.dismiss();
        pDialog = new ProgressDialog(context);
        pDialog.setMessage(PROGRESS_MESSAGE);
        pDialog.setIndeterminate(true);
        pDialog.show();

    }

    /**
     * Keeps the reference after dismissing, so pDialog stays non-null once any dialog has been
     * created.
     */
    public static void pDialogHide() {
        pDialog.dismiss();
    }

    public static void updateApp(Context context) {
        // Tries the market: scheme first and, if no activity can handle it, opens the web store
        // page for the same package. NO_HISTORY keeps the store activity out of the history stack
        // once the user leaves it, and NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
        appStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        try {
            context.startActivity(appStoreIntent);
        } catch (ActivityNotFoundException e) {
            // The fallback intent carries none of the flags above, and a second
            // ActivityNotFoundException is not caught.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
}
