/*
 * Bundles start-up checks around one context: scheduling a job for NetworkSchedulerService,
 * comparing the server's Android version with a fixed local one, and registering the Firebase
 * token with the server. checkUpdateApp checks connectivity, then requestDataVersionName sends an
 * asynchronous request whose callback may show an update dialog, so the context must be able to
 * show a dialog. getTokenIdNotification shares the "MyFirebaseIIDService" and "register"
 * preference keys with RegisterNotificationApi, which writes the registration status this method
 * reads.
 */
package com.rendanix.studio.cricket.util;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;

import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.check_network.NetworkSchedulerService;
import com.rendanix.studio.cricket.interfaces.ApiInterface;
import com.rendanix.studio.cricket.notification.MyFirebaseInstanceIDService;
import com.rendanix.studio.cricket.notification.RegisterNotificationApi;
import com.rendanix.studio.cricket.web_services.ApiClientUrl;
import com.rendanix.studio.cricket.web_services.VersionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckUpdate {
    private Context  mContext;

    public CheckUpdate(Context mContext) {
        this.mContext = mContext;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void scheduleJob() {
        JobScheduler mJobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        // Job id 0 means each call replaces any job already scheduled under that id. The override
        // deadline lets it run after two seconds even if charging or network is not met, and
        // setPersisted needs the RECEIVE_BOOT_COMPLETED permission.
        JobInfo myJob = new JobInfo.Builder(0, new ComponentName(mContext, NetworkSchedulerService.class))
                .setRequiresCharging(true)
                .setMinimumLatency(1000)
                .setOverrideDeadline(2000)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(true)
                .build();

        mJobScheduler.schedule(myJob);
    }

    public void checkUpdateApp() {
        //check network is connected then check version if matched then move ahead else through message update to latest version

        if (CheckNetworkConnection.isConnectionAvailable(mContext)) {

            // Only exceptions thrown while building or enqueuing the call are caught here; the
            // response arrives later on the callback, outside this try.
            try {

                requestDataVersionName();

            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }

    public void requestDataVersionName() {
        ApiInterface apiService = ApiClientUrl.getClient().create(ApiInterface.class);
        Call<VersionResponse> call = apiService.getVersionName();

        call.enqueue(new Callback<VersionResponse>() {
            @Override
            public void onResponse(@NonNull Call<VersionResponse> call, @NonNull Response<VersionResponse> response) {


                // An error status has no body, and a body without "android" no version: both are
                // treated as a failure.
                if (response.body() == null || response.body().getAndroid() == null) {
                    // onFailure is empty, so no dialog is shown in these cases.
                    onFailure(call, null);
                    return;
                }
                String version = response.body().getAndroid();

                Logger.e("version-",version);

                // The server value is compared to this as an exact string: "3.0" and "2.8" both
                // show the dialog, and only "2.9" does not.
                String currentVersion = "2.9";

                //if version  code is not matched then show message update your app to latest one

                if (!version.equals(currentVersion)){
                    showAlertDialog();
                }

            }

            @Override
            public void onFailure(@NonNull Call<VersionResponse> call, @NonNull Throwable t) {

            }
        });
    }


    public void showAlertDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(GLOBAL.UPDATE_VERSION);

        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                GLOBAL.updateApp(mContext);
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Choosing No only closes the dialog; nothing is stored, so the next check asks
                // again.
                dialog.dismiss();

            }

        });

        AlertDialog alert = builder.create();

        alert.show();

    }

    /**
     * An empty stored token means no token has been saved yet. The code then reads one now, saves
     * it and registers it; otherwise it sends the stored token again only while the server has
     * not answered a registration with status "1".
     */
    public void getTokenIdNotification(){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        String tokenId = sharedPreferences.getString("MyFirebaseIIDService", "");

        if (tokenId.equals("")) {
            MyFirebaseInstanceIDService service = new MyFirebaseInstanceIDService();
            // Called as a plain method on an instance made with new, only to fill the static
            // tokenId from FirebaseInstanceId.
            service.onTokenRefresh();

            String deviceToken = MyFirebaseInstanceIDService.tokenId;
            // If the token read is null, putString with null removes the key, so the next call
            // sees "" and tries again.
            sharedPreferences.edit().putString("MyFirebaseIIDService", deviceToken).apply();

            new RegisterNotificationApi(deviceToken,mContext);


        }else{
            String registration = sharedPreferences.getString("register", "");
            // A missing "register" key reads as "", so any status other than "1" sends the stored
            // token again.
            if (!registration.equals("1")){
               new RegisterNotificationApi(tokenId,mContext);}
        }
    }
}
