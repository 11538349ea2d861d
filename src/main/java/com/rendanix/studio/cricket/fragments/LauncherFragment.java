/*
 * Shows a launcher screen with a swipeable pager of series fixtures, a list of news items, and
 * tiles that open other screens. On view creation it registers itself as the fixture loader's
 * callback, fetches news through a Retrofit call, and shows a retry panel when offline. While the
 * fragment is resumed, a handler-driven runnable asks for fixtures again every 17 seconds.
 * listDataApi stops that loop when the loader reports no current fixture, and restarts it once on
 * the first current report. The retry panel stays visible while either the news list or the
 * fixture list is empty.
 */
package com.rendanix.studio.cricket.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.activity.MainActivity;
import com.rendanix.studio.cricket.activity.PlayerRecordActivity;
import com.rendanix.studio.cricket.adapters.AdapterNews;
import com.rendanix.studio.cricket.adapters.MyPagerAdapter;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.interfaces.ApiInterface;
import com.rendanix.studio.cricket.lancher.LauncherPageApi;
import com.rendanix.studio.cricket.lancher.SeriesFixtureActivity;
import com.rendanix.studio.cricket.model.SeriesFixtureData;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.web_services.ApiClientUrl;
import com.rendanix.studio.cricket.web_services.NewsResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the fixture loader's callback and as the click listener for the four navigation tiles
 * registered in init.
 */
@SuppressWarnings("ALL")
public class LauncherFragment extends Fragment implements
        LauncherPageApi.callBackApi, View.OnClickListener {


    private LauncherPageApi launcherPageApi;
    /**
     * Holds this fragment so the reload handler can register it again as the loader's callback.
     */
    private LauncherFragment listner;

    private RecyclerView recyclerView;
    private ProgressBar progres;
    /**
     * Replaced by the server's list on each news response that has a body; the retry panel logic
     * reads it to decide whether news is missing.
     */
    private List<NewsResponse> newsList = new ArrayList<>();

    /**
     * Holds the last non-empty fixture list passed to listDataApi; an empty report leaves it
     * unchanged.
     */
    private ArrayList<SeriesFixtureData> seriesFixtureDataUpdaate = new ArrayList<>();

    private RelativeLayout relayt_check_network;
    private ImageButton reloadBtn;

    private ViewPagerIndicator mViewPagerIndicator;
    private ViewPager mViewPager;
    private MyPagerAdapter pagerAdapter;


    /**
     * The static field keeps the single instance from newInstance, so fields such as started keep
     * their values when the view is recreated.
     */
    public static LauncherFragment instance;

    // set to 1 once a current fixture response has restarted the polling
    private int started = 0;
    private boolean isCurrent;

    /**
     * 1000 * 17 = 17000 ms, so polling while resumed issues one fixture request about every 17
     * seconds.
     */
    public static final int FIXTURE_POLL_DELAY = 1000 * 17;

    private Handler mHandlerApi;
    private Runnable mRunnableApi;

    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static LauncherFragment newInstance() {

        if (instance == null) {
            instance = new LauncherFragment();
        }
        return instance;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.launcher_fragments, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Created on the thread running onViewCreated, the main thread, so the polling runnable
        // runs there too.
        mHandlerApi = new Handler();
        launcherPageApi = new LauncherPageApi(getActivity());
        // Registering before any request lets the first fixture result reach listDataApi.
        launcherPageApi.setCallBack(this);


        listner = this;


        // init must run before the network check, because both branches use views it looks up.
        init();

        if (CheckNetworkConnection.isConnectionAvailable(getActivity())) {

            requestDataFromServer();
            // The first fixture load passes true; the polling runnable passes false.
            launcherPageApi.getFixtureApi(true);


        } else {

            showToast(getResources().getString(R.string.network_connection));
            // Both lists are empty right after init, so this branch always shows the retry panel.
            networkButtonVisible(newsList, seriesFixtureDataUpdaate);

        }


        // Polling loop: each run schedules the next one before fetching, so a new fetch starts
        // every FIXTURE_POLL_DELAY ms until the callbacks are removed.
        mRunnableApi = new Runnable() {

            @Override
            public void run() {

                mHandlerApi.postDelayed(mRunnableApi, FIXTURE_POLL_DELAY);

                launcherPageApi.getFixtureApi(false);

            }

        }; // runnable


    } // onviewcreated


    public void init() {

        // getView() returns the inflated layout only after onCreateView has returned, which is why
        // init is called from onViewCreated.
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        progres = (ProgressBar) getView().findViewById(R.id.progres);


        //set LayoutManager...
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        reloadBtn = (ImageButton) getView().findViewById(R.id.reloadBtn);
        relayt_check_network = (RelativeLayout) getView().findViewById(R.id.relayt_check_network);

        mViewPagerIndicator = (ViewPagerIndicator) getView().findViewById(R.id.view_pager_indicator);
        mViewPager = (ViewPager) getView().findViewById(R.id.view_pager);


        getView().findViewById(R.id.int_img_r).setOnClickListener(this);
        getView().findViewById(R.id.oth_img_r).setOnClickListener(this);
        getView().findViewById(R.id.nat_img_r).setOnClickListener(this);
        getView().findViewById(R.id.player_record).setOnClickListener(this);

        // A new view shows no news or matches yet, whatever an earlier view loaded.
        newsList = new ArrayList<>();
        seriesFixtureDataUpdaate = new ArrayList<>();


    } // init


    /**
     * Shows the retry panel when either list is empty; for example, 5 news items and 0 fixtures
     * still shows it. It then installs the reload handler.
     */
    private void networkButtonVisible(final List<NewsResponse> newsList, final ArrayList<SeriesFixtureData> seriesFixtureDatas) {

        if (newsList.size() == 0 || seriesFixtureDatas.size() == 0) {
            relayt_check_network.setVisibility(View.VISIBLE);
        } else {
            relayt_check_network.setVisibility(View.GONE);
        }


        // The handler checks the two lists passed to this call; fields later replaced by new list
        // objects are seen only when networkButtonVisible runs again.
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (newsList.size() != 0 && seriesFixtureDatas.size() != 0) {
                    relayt_check_network.setVisibility(View.GONE);

                } else {

                    // News is requested again here even if only the fixtures were missing.
                    requestDataFromServer();
                    if (seriesFixtureDatas.size() == 0) {
                        launcherPageApi.setCallBack(listner);
                        launcherPageApi.getFixtureApi(true);
                    }

                }

            }
        });
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    private void recyclerAdapter(List<NewsResponse> newsList) {

        AdapterNews adapterNews = new AdapterNews(newsList, getActivity());
        recyclerView.setAdapter(adapterNews);
    }

    private void requestDataFromServer() {

        Log.d("TAG", "sdf...");

        // Shown before the call is queued; both callbacks hide it.
        GLOBAL.progressDialog(getContext());

        ApiInterface apiInterface = ApiClientUrl.getClient().create(ApiInterface.class);
        Call<List<NewsResponse>> call = apiInterface.getNewsResponse();
        // Retrofit on Android delivers these callbacks on the main thread, so they can update
        // views directly.
        call.enqueue(new Callback<List<NewsResponse>>() {
            @Override
            public void onResponse(Call<List<NewsResponse>> call, Response<List<NewsResponse>> response) {
                // An error status has no body and is handled as a failure.
                if (response.body() == null) { onFailure(call, null); return; }
                newsList = response.body();
                // Any other response hides the retry panel.
                relayt_check_network.setVisibility(View.GONE);
                recyclerAdapter(newsList);


                GLOBAL.pDialogHide();


            }

            @Override
            public void onFailure(Call<List<NewsResponse>> call, Throwable t) {


                // The current fields are passed, so the panel reflects whatever news and fixtures
                // have loaded so far.
                networkButtonVisible(newsList, seriesFixtureDataUpdaate);

                GLOBAL.pDialogHide();


            }
        });

    } // requestDataFromServer...


    @Override
    public void onResume() {
        super.onResume();

        // Starts polling at once: this fetch runs now and the next is queued 17 seconds later. The
        // runnable exists because onViewCreated runs before onResume.
        mRunnableApi.run();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing queued runs stops polling while the fragment is paused; onResume starts it
        // again.
        mHandlerApi.removeCallbacks(mRunnableApi);
    }


    /**
     * Receives each fixture result from LauncherPageApi.
     */
    @Override
    public void listDataApi(ArrayList<SeriesFixtureData> seriesFixtureDatas, boolean isCurrent) {


        this.isCurrent = isCurrent;

        // An empty result keeps the pager and the stored list from the last non-empty result.
        if (seriesFixtureDatas.size() != 0) {

            // update seriesFixtureDatasUpdate ...
            seriesFixtureDataUpdaate = seriesFixtureDatas;

            Log.i("TAG", "launcher=pageadapter before");

            pagerAdapter = new MyPagerAdapter(getActivity(), seriesFixtureDatas);

            Log.i("TAG", "launcher=pageadapter after");


            pagerAdapter.notifyDataSetChanged();
            mViewPager.setAdapter(pagerAdapter);

            Log.i("TAG", "launcher=set adapter");

            // Bind the indicator to the view pager
            mViewPagerIndicator.setupWithViewPager(mViewPager);

            // The progress bar stays visible until the first non-empty fixture result.
            progres.setVisibility(View.GONE);

        }


        //Here we check wether fixture is at present or not..

        if (isCurrent && started == 0) {
            // started is never reset and the instance is shared, so this restart happens at most
            // once per fragment object.
            started = 1;


            // stop the pending polling...

            mHandlerApi.removeCallbacks(mRunnableApi);
            //now start runnable
            mRunnableApi.run();


        }

        // Here if it is not at present Remove Callback from Thread
        if (!isCurrent) {

            // Stops the loop until the next onResume; a later current report restarts it only
            // while started is still 0.
            mHandlerApi.removeCallbacks(mRunnableApi);

        }


    }


    @Override
    public void onClick(View v) {


        // int and oth open the same fixture screen and are told apart by the "type" extra.
        switch (v.getId()) {
            case R.id.int_img_r:
                callActivity("int");
                break;

            case R.id.oth_img_r:
                callActivity("oth");
                break;

            case R.id.nat_img_r:

                startActivity(new Intent(getActivity(), MainActivity.class));
                // Finishing the host activity removes it from the back stack, so pressing back in
                // MainActivity does not return here.
                getActivity().finish();

                break;
            case R.id.player_record:

                startActivity(new Intent(getActivity(), PlayerRecordActivity.class));


        }


    }


    private void callActivity(String type) {

        Intent intent = new Intent(getActivity(), SeriesFixtureActivity.class);

        // Carries "int" or "oth", as passed from onClick.
        intent.putExtra("type", type);

        startActivity(intent);
    }


}
