/*
 * Shows a two-column grid of photos fetched from the server, with a reload panel while nothing is
 * loaded. For each new view, init binds the widgets and empties the list. A request is then sent
 * if a connection is available; otherwise a toast is shown. networkButtonVisibility runs right
 * after, while the asynchronous request is still pending, so the panel starts visible and a
 * successful reply hides it. The reload button repeats the request for as long as the list stays
 * empty.
 */
package com.rendanix.studio.cricket.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.adapters.AdapterGallery;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.interfaces.ApiInterface;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.web_services.ApiClientUrl;
import com.rendanix.studio.cricket.web_services.GalleryResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentGallery extends Fragment {
    private View view;
    private static FragmentGallery instance;

    /**
     * Returns one shared instance, created on the first call, so every caller gets the same
     * fragment object and its fields.
     */
    public static FragmentGallery newInstance()
    {
        if (instance == null)
            instance = new FragmentGallery();

        return instance;
    }
    private List<GalleryResponse> photoList = new ArrayList<>();

    private RelativeLayout relayt_check_network;
    private ImageButton reloadBtn;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.display_activity, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();

        // A request is made only when a connection is reported. Offline, the list stays empty and
        // the panel's reload button becomes the way to retry.
        if (CheckNetworkConnection.isConnectionAvailable(getActivity())) {
            requestDataFromServer();
        } else {
            showToast();
        }

        // The list was just reset in init and the reply arrives later through the callback, so at
        // this point the list is empty and the panel is shown.
        networkButtonVisibility();
        AppController.getInstance().showFullpage();


    }

    private void networkButtonVisibility() {
        if (photoList.size()  == 0) {
            relayt_check_network.setVisibility(View.VISIBLE);

        } else {
            relayt_check_network.setVisibility(View.GONE);
        }

        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The size is checked when the button is clicked, so if a reply has arrived since
                // the panel was shown, the click only hides the panel.
                if (photoList.size()  == 0) {
                    requestDataFromServer();
                } else {
                    relayt_check_network.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting this shared flag to 0 means NetworkSchedulerService shows the activity's
        // addView when connected, rather than hiding it.
        LiveScoreFragment.VISIBLE_VALUE = 0;
    }


    private void init() {

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        reloadBtn = (ImageButton) view.findViewById(R.id.reloadBtn);
        relayt_check_network = (RelativeLayout) view.findViewById(R.id.relayt_check_network);
        // A new view shows no photos yet, whatever an earlier view loaded.
        photoList = new ArrayList<>();


    }


    private void showToast() {
        Toast.makeText(getActivity(), getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
    }

    private void recyclerAdapter(List<GalleryResponse> photoList) {

        AdapterGallery adapterGallery = new AdapterGallery(photoList, getActivity());
        recyclerView.setAdapter(adapterGallery);

    }

    /**
     * Shows the progress dialog and then sends the call asynchronously. Every outcome reaches
     * pDialogHide, because a null body is routed into onFailure, so the dialog stays up only while
     * the call is pending.
     */
    private void requestDataFromServer() {
        GLOBAL.progressDialog(getActivity());

        Call<List<GalleryResponse>> call = ApiClientUrl.getClient().create(ApiInterface.class).getPhotosResponse();

        call.enqueue(new Callback<List<GalleryResponse>>() {
            @Override
            public void onResponse(Call<List<GalleryResponse>> call, Response<List<GalleryResponse>> response) {
                // An error status has no body and is handled as a failure. Any other reply
                // replaces the list and hides the panel.
                if (response.body() == null) { onFailure(call, null); return; }
                // The reply list itself becomes photoList, so the adapter and later size checks
                // work on the same object.
                photoList = response.body();
                recyclerAdapter(photoList);
                GLOBAL.pDialogHide();
                relayt_check_network.setVisibility(View.GONE);



            }

            @Override
            public void onFailure(Call<List<GalleryResponse>> call, Throwable t) {
                // Only the dialog is hidden. The list and panel are left as they were, so an empty
                // list still lets the reload button retry.
                GLOBAL.pDialogHide();

            }
        });
    }

}
