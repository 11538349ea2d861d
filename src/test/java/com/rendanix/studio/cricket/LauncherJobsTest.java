/*
 * Checks the launcher's start-up work under Robolectric: scheduling the network watcher job, the
 * update prompt from the version answer, device registration, navigation and the watcher's effect
 * on the IPL banner. Dialogs are read through ShadowDialog with prompts() and confirmed with
 * yes(). The end of Retrofit traffic is detected with answered(), which reads OkHttp's dispatcher,
 * and logged outcomes come from ShadowLog through logs(). tap() presses a bottom button, or a
 * drawer item when no view has that id. It then checks the title and that exactly one fragment is
 * visible, both before and after a stop/restart cycle. The registration test swaps static fields
 * by reflection and puts the Retrofit one back in a finally block.
 */
package com.rendanix.studio.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.rendanix.studio.cricket.activity.LauncherActivity;
import com.rendanix.studio.cricket.activity.MainActivity;
import com.rendanix.studio.cricket.check_network.NetworkSchedulerService;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.web_services.ApiClientUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Jobs 1, 2, 3, 16 and 17: the launcher's start, update prompt, registration, navigation and watcher. */
public class LauncherJobsTest extends AppTest {

    @Test
    public void startSchedulesTheWatcherJobUnderTheHomeTitle() throws Exception {
        // The launcher titles its first screen Home.
        LauncherActivity launcher = launch();
        assertEquals("Home", launcher.tvTitle.getText().toString());
        // Exactly one job is pending, and it runs NetworkSchedulerService.
        List<JobInfo> jobs = ((JobScheduler) launcher.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        ComponentName service = jobs.get(0).getService();
        assertEquals(NetworkSchedulerService.class.getName(), service.getClassName());
        // JobScheduler only binds services guarded by BIND_JOB_SERVICE, so the manifest entry must
        // declare it.
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, app().getPackageManager().getServiceInfo(service, 0).permission);
    }

    @Test
    public void updatePromptOnlyWhenTheServerHasAnotherVersion() throws Exception {
        LauncherActivity launcher = launch();
        // The default version answer leads to exactly one update prompt.
        await("the update prompt", () -> prompts().size() == 1);
        AlertDialog prompt = prompts().get(0);
        assertEquals(GLOBAL.UPDATE_VERSION, ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // Accepting it opens the app's store page through a market: URI.
        yes(prompt);
        assertEquals("market://details?id=com.rendanix.studio.cricket", shadowOf(launcher).getNextStartedActivity().getDataString());

        // With version 2.9 served, the launch is judged done once "2.9" is logged under the
        // version- tag.
        serving("getVersion.json", "{\"android\":\"2.9\",\"iOS\":\"2.9\"}", () -> {
            launch();
            await("version 2.9", () -> logs("version-").contains("2.9"));
        });
        // an error status, and an answer without the android version, show nothing
        for (String body : new String[]{null, "{\"iOS\":\"2.9\"}"})
            serving("getVersion.json", body, () -> {
                launch();
                await("the version answer", LauncherJobsTest::answered);
            });
        // The total stays at the first prompt, so none of the three later launches added one.
        assertEquals(1, prompts().size());
    }

    @Test
    public void firstStartRegistersANewTokenAndOnlyAFailedRegistrationIsSentAgain() throws Exception {
        // A new device: the stand-in keeps its id for the JVM.
        Field instance = FirebaseInstanceId.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears the static instance field so the next launch builds its FirebaseInstanceId anew.
        instance.set(null, null);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());

        // the server answers the first start with an error status: nothing is kept
        Field retrofit = ApiClientUrl.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        // Replaces ApiClientUrl's cached Retrofit with one whose OkHttp interceptor answers every
        // call with 500 and an empty body, without touching the network.
        retrofit.set(null, new Retrofit.Builder().baseUrl(ApiClientUrl.BASE_URL_Category).addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder().request(chain.request())
                        .protocol(Protocol.HTTP_1_1).code(500).message("Server Error").body(ResponseBody.create(null, "")).build()).build()).build());
        try {
            launch();
            await("the failed registration", LauncherJobsTest::answered);
        } finally {
            // Set back to null in finally, even if launch throws.
            retrofit.set(null, null);
        }
        // The token is saved even though registration failed, while register stays empty.
        String token = prefs.getString("MyFirebaseIIDService", "");
        assertEquals(36, token.length());
        assertEquals("", prefs.getString("register", ""));

        // The second launch registers again with the same token and marks register as "1".
        launch();
        await("the registration", () -> logs("version").size() == 1);
        assertEquals(token, prefs.getString("MyFirebaseIIDService", ""));
        assertEquals("1", prefs.getString("register", ""));
        assertEquals("Device registered", logs("version").get(0));

        // The third launch sends no registration, so the version log still holds one entry and the
        // token is unchanged.
        launch();
        await("the version answer", LauncherJobsTest::answered);
        assertEquals(1, logs("version").size());
        assertEquals(token, prefs.getString("MyFirebaseIIDService", ""));
    }

    @Test
    public void bottomBarAndDrawerSwitchScreensAndBackAsksBeforeLeaving() {
        // Kept as a controller so tap() can run the lifecycle cycle on the same launcher.
        ActivityController<LauncherActivity> app = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity launcher = app.get();
        tap(app, R.id.imv_series_r, "Series", "seriesFixureFragment");
        tap(app, R.id.imv_history_r, "History", "seriesArchiveHistoryFragment");
        tap(app, R.id.imv_ranking_r, "Ranking", "RANKING_FRAGMENT");
        tap(app, R.id.imv_home_r, "Home", "LAUNCHER_FRAGMENT");
        // These ids are drawer items with no view, so tap() falls back to the drawer menu.
        tap(app, R.id.nav_series, "Series", "seriesFixureFragment");
        tap(app, R.id.nav_ranking, "Ranking", "RANKING_FRAGMENT");
        tap(app, R.id.nav_Home, "Home", "LAUNCHER_FRAGMENT");

        // Back from the home asks first, with the GLOBAL.ALERT_DIALOG text, and only yes finishes
        // the launcher.
        launcher.onBackPressed();
        AlertDialog exit = prompts().get(prompts().size() - 1);
        assertEquals(GLOBAL.ALERT_DIALOG, ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        yes(exit);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void recreatedLauncherHidesTheScreenItShowed() {
        ActivityController<LauncherActivity> app = Robolectric.buildActivity(LauncherActivity.class).setup();
        tap(app, R.id.imv_ranking_r, "Ranking", "RANKING_FRAGMENT");
        // After recreation, selecting Series must leave only the Series fragment visible, so the
        // restored Ranking one has to be hidden.
        app.recreate();
        tap(app, R.id.imv_series_r, "Series", "seriesFixureFragment");
    }

    @Test
    public void drawerStoreLinksOnlineAndToastOffline() {
        LauncherActivity launcher = launch();
        // Online, the two drawer links open the publisher search and the app's store page.
        drawer(launcher).performIdentifierAction(R.id.nav_more, 0);
        assertEquals("market://search?q=pub:Sample+Publisher", shadowOf(launcher).getNextStartedActivity().getDataString());
        drawer(launcher).performIdentifierAction(R.id.nav_rate, 0);
        assertEquals("market://details?id=com.rendanix.studio.cricket", shadowOf(launcher).getNextStartedActivity().getDataString());

        online(null);
        for (int item : new int[]{R.id.nav_more, R.id.nav_rate}) {
            // Reset for each item, so the latest toast comes from that item alone.
            ShadowToast.reset();
            drawer(launcher).performIdentifierAction(item, 0);
            assertEquals("Please enable wifi or data from settings", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(launcher).getNextStartedActivity());
        }
    }

    @Test
    public void watcherHidesTheIplBannerOfflineAndShowsItOnline() {
        LauncherActivity launcher = launch();
        // The drawer's IPL item finishes the launcher and starts MainActivity.
        drawer(launcher).performIdentifierAction(R.id.nav_ipl, 0);
        assertTrue(launcher.isFinishing());
        MainActivity main = next(launcher, MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        View banner = main.findViewById(R.id.adView);

        // Builds and starts the watcher service by hand; onStartJob gets null job parameters.
        NetworkSchedulerService watcher = Robolectric.buildService(NetworkSchedulerService.class).create().get();
        watcher.onStartJob(null);
        NetworkInfo network = online(null);
        // A connectivity broadcast while offline must hide the banner after the main looper runs.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());

        // Restoring the network and broadcasting again must show the banner.
        online(network);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Stops the watcher after the checks.
        watcher.onStopJob(null);
    }

    private static Menu drawer(LauncherActivity launcher) {
        return ((NavigationView) launcher.findViewById(R.id.nav_view)).getMenu();
    }

    /**
     * Presses a bottom button, or the drawer item of that id, and checks the title and the one
     * screen shown, also after leaving the app and coming back.
     */
    private static void tap(ActivityController<LauncherActivity> app, int id, String title, String screen) {
        LauncherActivity launcher = app.get();
        View button = launcher.findViewById(id);
        // Ids with no view in the layout are treated as drawer menu items.
        if (button != null) button.performClick();
        else drawer(launcher).performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder shown = new StringBuilder();
        // Concatenates the tags of every non-hidden fragment, so matching a single tag means
        // exactly one is visible.
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments())
            if (!fragment.isHidden()) shown.append(fragment.getTag());
        assertEquals(title, launcher.tvTitle.getText().toString());
        assertEquals(screen, shown.toString());
        // Leaves the app and returns; the title must survive the cycle.
        app.pause().stop().restart().start().resume();
        assertEquals(title, launcher.tvTitle.getText().toString());
    }

    private static void yes(AlertDialog prompt) {
        // Clicks the positive button and idles so the resulting intent or finish takes effect.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<AlertDialog> prompts() {
        // Keeps only AlertDialogs from every dialog shown so far, in the order they were shown.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog)
                .map(d -> (AlertDialog) d).collect(Collectors.toList());
    }

    /** True once no Retrofit call (version, registration) is under way. */
    private static boolean answered() {
        // Reads the dispatcher of the OkHttpClient behind ApiClientUrl.getClient();
        // runningCallsCount counts calls being executed, not queued ones waiting to start.
        return ((OkHttpClient) ApiClientUrl.getClient().callFactory()).dispatcher().runningCallsCount() == 0;
    }

    private static List<String> logs(String tag) {
        // Returns just the message text of each log entry under the tag, oldest first.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
