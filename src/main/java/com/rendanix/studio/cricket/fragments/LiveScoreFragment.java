/*
 * Fetches a match's score card as JSON, rebuilds per-innings batting, bowling, fall-of-wicket and
 * extras models from it, and shows the latest started innings with its current batsmen, bowlers
 * and recent balls. onViewCreated loads once with a progress flag, then a Handler runnable
 * re-fetches the score card and commentary and re-posts itself, stopped in onPause and onDestroy.
 * Each response flows through responseObject into updateLay, then inningScore and
 * recyclerVisibleComentary. Fields such as scoreCardItemsList, liveScoreCardList, teamsList,
 * noOfInnings, isCurrent and the static comentaryCount are the state these steps share, so the
 * parse must finish before the layout is redrawn.
 */
package com.rendanix.studio.cricket.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.activity.MainActivity;
import com.rendanix.studio.cricket.activity.ScoreCardActivity;
import com.rendanix.studio.cricket.adapters.BatsmanAdapterLive;
import com.rendanix.studio.cricket.adapters.BowlerAdapter;
import com.rendanix.studio.cricket.adapters.CurrentRunAdapter;
import com.rendanix.studio.cricket.model.BatsMan;
import com.rendanix.studio.cricket.model.Bowler;
import com.rendanix.studio.cricket.model.ExtrasItems;
import com.rendanix.studio.cricket.model.FallOfWickets;
import com.rendanix.studio.cricket.model.LiveScoreCardModel;
import com.rendanix.studio.cricket.model.ScoreCardItems;
import com.rendanix.studio.cricket.model.Teams;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.CommentaryApi;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.util.HitApi;
import com.rendanix.studio.cricket.util.Logger;
import com.rendanix.studio.cricket.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the live score card of a match.
 */
public class LiveScoreFragment extends Fragment {

    /**
     * Owns the commentary list; the polling runnable asks it for fresh commentary on each tick.
     */
    private CommentaryApi commentaryApi;
    private RecyclerView commentaryList;
    /**
     * Count of innings whose overs are not "0.0"; reset and recounted on every parse and used by
     * updateLay to pick which innings to draw.
     */
    int noOfInnings=0;
    /**
     * Set false at the start of a parse and true again only when the parse reaches updateLay, so
     * it stays false if a JSONException cuts the parse short.
     */
    boolean loading = true;
    private String matchId = "";
    private ArrayList<Teams> teamsList=new ArrayList<>();
    private LinearLayout inninglay,scoreHeader;
    private TextView tv_status,tv_preover;
    private ArrayList<ScoreCardItems> scoreCardItemsList= new ArrayList<>();
    private TextView team1Score,bowlingTeam;
    private String title;
    private String bold="<b>Pre Over</b>- ";

    /**
     * Static, so it is shared across every instance; set true once a view is created.
     */
    public static boolean liveScoreFragment;
    private Handler mHandler;
    private Runnable mRunnable;
    public static int VISIBLE_VALUE=1;
    /**
     * Static count of batsmen at the crease in the shown innings, written by inningScore and read
     * by recyclerVisibleComentary to decide whether live detail is shown.
     */
    public static int comentaryCount;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_score_lay,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Written before any network call, so it is already true when the first response arrives.
        liveScoreFragment=true;
        scoreCardItemsList=new ArrayList<>();
        init(view);
        mHandler = new Handler();
        // Requires the "matchid" and "title" arguments; getArguments() returning null would throw
        // here.
        matchId = getArguments().getString("matchid");
        Logger.e("matchid",matchId);
        title = getArguments().getString("title");

        ((MainActivity)getActivity()).tvTitle.setText(title+" ( 2018 )");

        // Needs commentaryList, so it must follow init(view).
        commentaryApi=new CommentaryApi(getActivity(), commentaryList,matchId);


        AppController.getInstance().showFullpage();
        view.findViewById(R.id.fullScore).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // isCurrent is read at click time, so the extra reflects the match status
                        // from the most recent parse.
                        final Intent intent = new Intent(LiveScoreFragment.this.getActivity(), ScoreCardActivity.class);
                        intent.putExtra("id", matchId);
                        intent.putExtra("title", title);
                        intent.putExtra("isCurrent", isCurrent);
                        startActivity(intent);
                    }
                });
        try {
            // The first load passes true as the request flag, while polling ticks pass false.
            scoreCardDataFromServer(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each tick shares the counter field: it goes 1, 2, 3, 4, and on 4 it resets to 0 and
        // calls showFullpage, so that call happens once every four ticks.
        mRunnable = new Runnable() {
            @Override
            public void run() {

                    counter++;
                    if(counter==4) {
                        counter=0;
                        AppController.getInstance().showFullpage();
                    }

                    scoreCardDataFromServer(false);
                    commentaryApi.getCommentary(false);
                    // Re-posts itself unconditionally, so the loop runs until removeCallbacks is
                    // called from stopRepeatingTask.
                    mHandler.postDelayed(this, GLOBAL.FIFTEEN);



            }
        };

        // Before the first response isCurrent is still its default of true, so polling starts
        // here.
        if(isCurrent)
        startRepeatingTask();
        else
        stopRepeatingTask();

    }
    void stopRepeatingTask() {
        mHandler.removeCallbacks(mRunnable);
    }
    void startRepeatingTask() {
        // Drop a pending run so only one polling loop is active
        mHandler.removeCallbacks(mRunnable);
        // Runs one tick at once on the calling thread; that tick then schedules the next through
        // postDelayed.
        mRunnable.run();
    }


    /**
     * Binds the views used by every later update; scoreHeader is made visible here and not changed
     * again in this class.
     */
    private void init(View view) {
        commentaryList = (RecyclerView) view.findViewById(R.id.commentaryList);

        tv_status=(TextView)view.findViewById(R.id.tv_status);
        tv_preover=(TextView)view.findViewById(R.id.tv_preover);
        team1Score=(TextView)view.findViewById(R.id.team1_sore);
        inninglay=(LinearLayout)view.findViewById(R.id.inningLay);
        scoreHeader=(LinearLayout)view.findViewById(R.id.scoreheader);
        bowlingTeam=(TextView)view.findViewById(R.id.bowingTeam);
        scoreHeader.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the match id and key as parameters and routes a successful body through
     * responseObject; a body that is not valid JSON is only logged.
     */
    void scoreCardDataFromServer(boolean isPD) {

        HashMap<String, String> parms=new HashMap<>();
        parms.put("object_id",matchId);
        parms.put("Key","YOUR_API_KEY");

        new HitApi(getActivity(),"http://203.0.113.10/ipl/api//getScoreCard.php",parms,isPD,"GetScoreCard"){

            @Override
            public void responseObjectApi(String response) {
                super.responseObjectApi(response);
                JSONObject json = null;
                try {
                    json = new JSONObject(response);
                    responseObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void errorApi(VolleyError volleyError) {
                super.errorApi(volleyError);

            }
            @Override
            public void netErrorApi() {
                super.netErrorApi();
                // Only the network-error path shows a message; Volley errors fall through to the
                // superclass handling alone.
                Toast.makeText(getActivity(), "check internet connection.", Toast.LENGTH_SHORT).show();
            }
        };


    }

    @Override
    public void onResume() {
        // Hides the activity's addView, which onDestroy shows again.
        super.onResume();
        MainActivity.addView.setVisibility(View.GONE);
        VISIBLE_VALUE=1;
        // Uses isCurrent from the most recent parse, so a finished match does not restart polling
        // after a resume.
        if(isCurrent)
        startRepeatingTask();
        else
            stopRepeatingTask();
        ((MainActivity)getActivity()).tvTitle.setText(title+" ( 2018 )");
    }

    /**
     * Defaults to true so the first view starts polling; responseObject sets it from match_status,
     * which is true only for the exact value "current".
     */
    boolean isCurrent=true;
    private ArrayList<LiveScoreCardModel> liveScoreCardList;
    /**
     * Parses the whole response into fresh lists before drawing; any missing key or player id
     * throws JSONException, which skips updateLay and leaves the previous screen and a false
     * loading flag.
     */
    public void responseObject(JSONObject json) {
        try {
            loading=false;
            JSONArray innings
                    = json.getJSONArray("innings");
            JSONObject player
                    = json.getJSONObject("player");
            JSONArray team
                    = json.getJSONArray("team");

            JSONObject object1=json.getJSONObject("match");

            if(object1.getString("match_status").equals("current"))
                isCurrent=true;
            else
                isCurrent=false;
            // Fresh list instances replace the old ones, so teams, live data and innings never
            // pile up across polls.
            teamsList=new ArrayList<>();
            liveScoreCardList=new ArrayList<>();
            scoreCardItemsList= new ArrayList<>();
            teamsList.clear();
            liveScoreCardList.clear();
            scoreCardItemsList.clear();
            // Only one live entry is stored; recyclerVisibleComentary reads it at index 0.
            JSONObject jsonObject=json.getJSONObject("live");
            LiveScoreCardModel model=new LiveScoreCardModel();
            model.setPrevOver(jsonObject.getString("ball_string"));
            model.setStatus(jsonObject.getString("status"));
            liveScoreCardList.add(model);
            for (int j = 0; j<team.length(); j++){
                JSONObject obj=team.getJSONObject(j);
                Teams teams =new Teams();
                teams.setNameFull(obj.getString("team_name"));
                teams.setNameShort(obj.getString("team_abbreviation"));
                teams.setTeamId(obj.getString("team_id"));
                teamsList.add(teams);
            }
            noOfInnings=0;
            for (int i = 0; i<innings.length(); i++){

                ScoreCardItems items=new ScoreCardItems();
                JSONObject object=innings.getJSONObject(i);
                JSONArray batting=object.getJSONArray("batting");
                ArrayList<BatsMan> batsMen=new ArrayList<>();
                for (int k = 0; k<batting.length(); k++){
                    JSONObject jsonObject1=batting.getJSONObject(k);
                    // Only rows with batted equal to "yes" are kept, so yet-to-bat players never
                    // reach the batsman list.
                    if(jsonObject1.getString("batted").equals("yes")){
                        BatsMan batsMan= new BatsMan();
                        batsMan.setBatsManId(jsonObject1.getString("player_id"));
                        // The two flags come from live_current_name; inningScore later keeps a
                        // batsman if either is set.
                        if(jsonObject1.getString("live_current_name").equals("striker"))
                            batsMan.setBatting(true);
                        if(jsonObject1.getString("live_current_name").equals("non-striker"))
                            batsMan.setOnStrike(true);
                        batsMan.setDismissal(jsonObject1.getString("dismissal_string"));

                        batsMan.setBalls(jsonObject1.getString("balls_faced"));
                        batsMan.setRuns(jsonObject1.getString("runs"));
                        batsMan.setFours(jsonObject1.getString("fours"));
                        batsMan.setSixes(jsonObject1.getString("sixes"));
                        batsMan.setStrikeRate(jsonObject1.getString("strike_rate"));
                        // Looks up the player by id in the player object; an id absent from it
                        // throws and aborts the whole parse.
                        JSONObject playerobject=player.getJSONObject(batsMan.getBatsManId());
                        batsMan.setBatsManName(playerobject.getString("name"));
                        if (playerobject.has("role")){
                            JSONArray rolearray= playerobject.getJSONArray("role");
                            for(int l=0;l<rolearray.length();l++) {
                            }
                        }

                        batsMen.add(batsMan);
                    }
                }


                items.setBatsMans(batsMen);



                JSONArray bowling=object.getJSONArray("bowling");
                ArrayList<Bowler> bowlers= new ArrayList<>();
                for (int k = 0; k<bowling.length(); k++){
                    JSONObject
                            jsonObject2=bowling.getJSONObject(k);
                    // Only bowlers with bowled equal to "yes" are kept; the current and previous
                    // bowler flags come from live_current_name.
                    if(jsonObject2.getString("bowled").equals("yes")){
                        Bowler bowler=new Bowler();
                        bowler.setBowlerId(jsonObject2.getString("player_id"));
                        bowler.setRuns(jsonObject2.getString("conceded"));
                        bowler.setMaidens(jsonObject2.getString("maidens"));
                        bowler.setOver(jsonObject2.getString("overs"));
                        bowler.setWickets(jsonObject2.getString("wickets"));
                        bowler.setWides(jsonObject2.getString("wides"));
                        bowler.setNoballs(jsonObject2.getString("noballs"));
                        JSONObject playerobject=player.getJSONObject(bowler.getBowlerId());
                        bowler.setBowlerName(playerobject.getString("name"));
                        if(jsonObject2.getString("live_current_name").equals("current bowler"))
                            bowler.setBowlingNow(true);
                        if(jsonObject2.getString("live_current_name").equals("previous bowler"))
                            bowler.setBowlingPrev(true);
                        bowlers.add(bowler);
                    }
                }

                items.setBowlers(bowlers);


                JSONArray fow=object.getJSONArray("fow");
                ArrayList<FallOfWickets> fallOfWickets= new ArrayList<>();
                for (int k = 0; k<fow.length(); k++){
                    JSONObject jsonObject2=fow.getJSONObject(k);

                    // Only entries whose fow_type_name is "out" become wickets; each needs the out
                    // player and both partners present in the player object.
                    if(jsonObject2.getString("fow_type_name").equals("out")){
                        FallOfWickets wickets=new FallOfWickets();
                        wickets.setBatsmanId(jsonObject2.getString("out_player_id"));

                        wickets.setPlayer1Id(jsonObject2.getString("player1_id"));
                        wickets.setPlayer2Id(jsonObject2.getString("player2_id"));
                        wickets.setOver(jsonObject2.getString("fow_overs"));

                        wickets.setPartnerShipRun(jsonObject2.getString("partnership_runs"));
                        wickets.setScore(jsonObject2.getString("fow_runs"));
                        JSONObject playerobject=player.getJSONObject(wickets.getBatsmanId());
                        JSONObject player1object=player.getJSONObject(wickets.getPlayer1Id());

                        JSONObject player2object=player.getJSONObject(wickets.getPlayer2Id());

                        wickets.setName(playerobject.getString("name"));
                        wickets.setPlayer1Name(player1object.getString("name"));
                        wickets.setPlayer2Name(player2object.getString("name"));
                        fallOfWickets.add(wickets);
                    }
                }


                items.setFallOfWickets(fallOfWickets);
                // Innings totals, run rate, overs and the batting and bowling team ids are all
                // kept as strings.
                ExtrasItems extras=new ExtrasItems();
                extras.setBye(object.getString("byes"));
                extras.setExtra(object.getString("extras"));
                extras.setLb(object.getString("legbyes"));
                extras.setNb(object.getString("noballs"));
                extras.setTotal(object.getString("runs"));
                extras.setWb(object.getString("wides"));
                extras.setWickets(object.getString("wickets"));
                extras.setRr(object.getString("run_rate"));
                extras.setOver(object.getString("overs"));
                extras.setBatId(object.getString("batting_team_id"));
                extras.setBowlId(object.getString("bowling_team_id"));
                items.setExtras(extras);
                // An innings whose overs string is exactly "0.0" is dropped, so noOfInnings counts
                // started innings and list indexes stay dense. For example, overs "12.3", "0.0"
                // gives noOfInnings 1 and a list of one item.
                if(!extras.getOver().equals("0.0")) {
                    noOfInnings++;
                    scoreCardItemsList.add(items);
                }

            }
            loading=true;
            updateLay();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tick counter shared with the polling runnable, which resets it every fourth tick.
     */
    private int counter=0;
    void updateLay(){
        // Only inninglay is cleared here. The batsman, bowler and recent-ball rows are cleared
        // inside inningScore and showCurrentOver.
        if(inninglay.getChildCount()>0)
            inninglay.removeAllViews();

        try{
            // The latest started innings is shown. With none started, index 0 is tried.
            if(noOfInnings>=2) {
                inningScore(noOfInnings-1);
                recyclerVisibleComentary();
            }
            else {
                inningScore(0);
                recyclerVisibleComentary();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // This call still runs when the first try block fails, so the status and recent-ball views
        // are still refreshed or cleared.
        try{
            recyclerVisibleComentary();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Stops the loop before the fragment pauses, so no tick fires while it is off screen.
        stopRepeatingTask();
        super.onPause();
    }

    /**
     * Draws innings k: the score line and bowling team name come from teamsList matched on the
     * innings' team ids, then the live batsman and bowler rows are rebuilt by hand from adapter
     * views.
     */
    private void inningScore(int k){

        try{

            for(int i=0;i<teamsList.size();i++){
                // A team matching neither id changes no text, so the previous score line remains
                // on screen.
                if(teamsList.get(i).getTeamId().equals(scoreCardItemsList.get(k).getExtras().getBatId()))
                    team1Score.setText(teamsList.get(i).getNameShort()+" "+scoreCardItemsList.get(k).getExtras().getTotal()+"/"+scoreCardItemsList.get(k).getExtras().getWickets()+" ("+scoreCardItemsList.get(k).getExtras().getOver()+")");
                if(teamsList.get(i).getTeamId().equals(scoreCardItemsList.get(k).getExtras().getBowlId())){
                    bowlingTeam.setText(teamsList.get(i).getNameFull());
                }
            }
            LinearLayout playerList =
                    (LinearLayout) getView().findViewById(R.id.batsman_list);
            if(playerList.getChildCount()>0)
                playerList.removeAllViews();
            ArrayList<BatsMan> batsMenA=new ArrayList<>();
            batsMenA.clear();

            // Keeps only batsmen flagged as striker or non-striker, normally two; after the
            // innings ends this can be zero.
            int batsmenCount= scoreCardItemsList.get(k).getBatsMans().size();
            for(int i=0;i<batsmenCount;i++){
                if(scoreCardItemsList.get(k).getBatsMans().get(i).isOnStrike()||scoreCardItemsList.get(k).getBatsMans().get(i).isBatting())
                    batsMenA.add(scoreCardItemsList.get(k).getBatsMans().get(i));
            }
            // Zero here makes recyclerVisibleComentary hide the commentary and clear the status,
            // recent-over and ball views.
            comentaryCount= batsMenA.size();
            BatsmanAdapterLive batsManAdapter =
                    new BatsmanAdapterLive(getActivity(), batsMenA);
            // Each adapter row view is inflated with no parent and added straight to the
            // LinearLayout, so the rows are not recycled.
            for (int i = 0; i < batsManAdapter.getCount(); i++) {
                View item = batsManAdapter.getView(i, null, null);
                playerList.addView(item);

            }

            LinearLayout bowlerList =
                    (LinearLayout) getView().findViewById(R.id.bowler_list);
            if(bowlerList.getChildCount()>0)
                bowlerList.removeAllViews();


            ArrayList<Bowler> bowlers=new ArrayList<>();
            bowlers.clear();

            // Keeps the current and previous bowlers in the order they appear in the innings'
            // bowling list.
            for(int i=0;i< scoreCardItemsList.get(k).getBowlers().size();i++){
                if(scoreCardItemsList.get(k).getBowlers().get(i).isBowlingNow()||scoreCardItemsList.get(k).getBowlers().get(i).isBowlingPrev())
                bowlers.add(scoreCardItemsList.get(k).getBowlers().get(i));
            }

            BowlerAdapter bowlerAdapter =
                    new BowlerAdapter(getActivity(), bowlers);
            for (int i = 0; i < bowlerAdapter.getCount(); i++) {
                View item = bowlerAdapter.getView(i, null, null);
                bowlerList.addView(item);

            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loop here as well, in case the fragment is destroyed without a preceding
        // pause.
        stopRepeatingTask();
        MainActivity.addView.setVisibility(View.VISIBLE);
        ((MainActivity)getActivity()).tvTitle.setText(" Schedule");
    }

    /**
     * Reads comentaryCount from the latest inningScore call, so it must run after it; with a
     * positive count it renders the HTML status and splits ball_string into the previous-overs
     * line and the current over's ball views.
     */
    void recyclerVisibleComentary(){
        if(comentaryCount>0){
            commentaryList.setVisibility(View.VISIBLE);

            tv_status.setText( Util.fromHtml(liveScoreCardList.get(0).getStatus()));

            // The HTML is turned into plain text first, so both split helpers work on visible
            // characters only.
            String prev= String.valueOf(Util.fromHtml(liveScoreCardList.get(0).getPrevOver()));
            tv_preover.setText(Util.fromHtml(bold+recentOver(prev)));
            showCurrentOver(prev);
        }
        else {

            // Dropping the adapter as well as hiding the list leaves nothing stale behind when
            // there is no live batting.
            commentaryList.setVisibility(View.GONE);
            commentaryList.setAdapter(null);
            tv_status.setText("");
            tv_preover.setText("");
            LinearLayout playerList =
                    (LinearLayout) getView().findViewById(R.id.list_view);
            if(playerList.getChildCount()>0)
                playerList.removeAllViews();
        }
    }


    /**
     * Shows the balls after the last '|', one view per space-separated token. For "a b|c d|e f"
     * the views are "e" and "f"; a string with no '|' gives lastIndexOf -1 and the whole string is
     * used.
     */
    private void showCurrentOver(String curentRun){

        int index = curentRun.lastIndexOf('|');
        String currentOver = curentRun.substring(index + 1);
        String [] balls=currentOver.split(" ");
        ArrayList<String> stringList=new ArrayList<>();
        stringList.clear();

        for (int i=0; i<balls.length; i++) {
            stringList.add(balls[i]);
        }
        LinearLayout playerList =
                (LinearLayout) getView().findViewById(R.id.list_view);
        if(playerList.getChildCount()>0)
            playerList.removeAllViews();
        CurrentRunAdapter ballAdapter =
                new CurrentRunAdapter(getActivity(), stringList);
        for (int i = 0; i < ballAdapter.getCount(); i++) {
            View item = ballAdapter.getView(i, null, null);
            playerList.addView(item);
        }

    }

    /**
     * Returns every '|' segment except the last, joined by '|'. For "a b|c d|e f" the array is ["a
     * b","c d","e f"], the loop runs for i 0 and 1, and the result is "a b|c d".
     */
    private String recentOver(String prevover){
        prevover=prevover.replace("|","=");
        String[] strArray = prevover.split("=", 0);
        StringBuilder res = new StringBuilder();
        // With only one segment the loop does not run and the result is empty. split with limit 0
        // also drops trailing empty strings, so a trailing '|' shifts which segment is left out.
        for (int i = 0; i < strArray.length-1; i++) {
            String separator = (i == strArray.length-2) ? "" : "|";
            res.append(strArray[i] + separator);
        }
        return String.valueOf(res);
    }
}
