/*
 * Shows a vertical list of news items fetched from the server, with a reload panel while nothing
 * is loaded. For each new view, init binds the widgets and empties the list. A request is then
 * sent if a connection is available; otherwise a toast is shown. networkButtonVisibility runs
 * after showFullpage, while the asynchronous request is still pending, so the panel starts visible
 * and a successful reply hides it. The reload button repeats the request for as long as the list
 * stays empty.
 */
package com.rendanix.studio.cricket.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.adapters.AdapterNews;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.interfaces.ApiInterface;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.web_services.ApiClientUrl;
import com.rendanix.studio.cricket.web_services.NewsResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentNews extends Fragment  {
    private View view;
    private RecyclerView recyclerView;
    private static FragmentNews instance;

    /**
     * Returns one shared instance, created on the first call, so every caller gets the same
     * fragment object and its fields.
     */
    public static FragmentNews newInstance() {
        if (instance == null)
            instance = new FragmentNews();

        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.display_activity, container, false);
        return view;
    }

    private ImageButton reloadBtn;

    /**
     * Replaced by init for each new view and by a successful reply. Its size decides whether the
     * reload panel is shown and whether a click retries.
     */
    private List<NewsResponse> newsList = new ArrayList<>();

    private RelativeLayout relayt_check_network;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();

        if (CheckNetworkConnection.isConnectionAvailable(getActivity())) {
            requestDataFromServer();
        } else {
            showToast(getResources().getString(R.string.network_connection));
        }

        AppController.getInstance().showFullpage();
        networkButtonVisibility();

    }


    /**
     * Builds the redirect address by plain concatenation, inserting both values as given without
     * encoding. It then starts an ACTION_VIEW intent, which opens the address in whatever app
     * handles that link.
     */
    private void sendUrlNews(String objectId, String urlComponent) {

        String url = "http://203.0.113.10/ipl/api/redirect_news.php?url_component=" + urlComponent + "&object_id=" + objectId ;
        Log.d("url", url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }


    private void init() {

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        reloadBtn = (ImageButton) view.findViewById(R.id.reloadBtn);
        relayt_check_network = (RelativeLayout) view.findViewById(R.id.relayt_check_network);
        // A new view shows no news yet, whatever an earlier view loaded.
        newsList = new ArrayList<>();

    }

    /**
     * The list was just reset in init and the reply arrives through the callback later, so at this
     * point the list is empty and the panel is shown.
     */
    private void networkButtonVisibility() {
        if (newsList.size() == 0) {
            relayt_check_network.setVisibility(View.VISIBLE);

        } else {
            relayt_check_network.setVisibility(View.GONE);
        }

        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The size is checked at click time, so if a reply has arrived since the panel was
                // shown, the click only hides the panel.
                if (newsList.size() == 0) {
                    requestDataFromServer();
                } else {
                    relayt_check_network.setVisibility(View.GONE);
                }

            }
        });

    }


    private void showToast(String netwok_fail) {
        Toast.makeText(getActivity(), netwok_fail, Toast.LENGTH_SHORT).show();
    }

    private void recyclerAdapter(List<NewsResponse> newsList) {

        AdapterNews adapterNews = new AdapterNews(newsList, getActivity());
        recyclerView.setAdapter(adapterNews);

    }

    /**
     * Shows the progress dialog and then sends the call asynchronously. Every outcome reaches
     * pDialogHide, because a null body is routed into onFailure, so the dialog stays up only while
     * the call is pending.
     */
    private void requestDataFromServer() {
        GLOBAL.progressDialog(getActivity());

        Call<List<NewsResponse>> call = ApiClientUrl.getClient().create(ApiInterface.class).getNewsResponse();
        call.enqueue(new Callback<List<NewsResponse>>() {
            @Override
            public void onResponse(Call<List<NewsResponse>> call, Response<List<NewsResponse>> response) {
                // An error status has no body and is handled as a failure. Any other reply
                // replaces the list and hides the panel before the adapter is set.
                if (response.body() == null) { onFailure(call, null); return; }
                // The reply list itself becomes newsList, so the adapter and later size checks
                // share the same object.
                newsList = response.body();
                relayt_check_network.setVisibility(View.GONE);

                recyclerAdapter(newsList);
                GLOBAL.pDialogHide();
            }

            @Override
            public void onFailure(Call<List<NewsResponse>> call, Throwable t) {
                // Only the dialog is hidden. The list and panel are left as they were, so an empty
                // list still lets the reload button retry.
                GLOBAL.pDialogHide();


            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting this shared flag to 0 lets NetworkSchedulerService show the activity's addView
        // when connected.
        LiveScoreFragment.VISIBLE_VALUE = 0;
    }
}
