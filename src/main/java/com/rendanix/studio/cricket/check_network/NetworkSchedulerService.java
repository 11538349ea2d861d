/*
 * Listens for connectivity broadcasts while a scheduled job runs, and shows or hides the
 * activity's shared addView as the connection changes. onCreate builds the receiver with this
 * service as its listener. onStartJob registers it for the connectivity action, and onStopJob
 * unregisters it, so a stop must follow a start. When offline the view is hidden; when online it
 * is hidden only if LiveScoreFragment.VISIBLE_VALUE is 1, and shown otherwise.
 */
package com.rendanix.studio.cricket.check_network;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.rendanix.studio.cricket.activity.MainActivity;
import com.rendanix.studio.cricket.fragments.LiveScoreFragment;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NetworkSchedulerService extends JobService implements
        ConnectivityReceiver.ConnectivityReceiverListener {

    private ConnectivityReceiver mConnectivityReceiver;


    @Override
    public void onCreate() {
        super.onCreate();
        mConnectivityReceiver = new ConnectivityReceiver(this);

    }


    @Override
    public boolean onStartJob(JobParameters params) {
        registerReceiver(mConnectivityReceiver, new IntentFilter( ConnectivityManager.CONNECTIVITY_ACTION));
        // Returning true tells the system the job is still running, so the receiver stays
        // registered until onStopJob.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        unregisterReceiver(mConnectivityReceiver);
        // Returning true asks the system to reschedule the job after it is stopped.
        return true;
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

        // The view is a static field that may still be null; in that case the connectivity change
        // is ignored.
        if (MainActivity.addView != null) {
            if (isConnected) {

                if (LiveScoreFragment.VISIBLE_VALUE==1)
                {
                    MainActivity.addView.setVisibility(View.GONE);
                }
               else
                {
                    MainActivity.addView.setVisibility(View.VISIBLE);
                }
            } else {
                MainActivity.addView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not recreate the service to redeliver this start
        // if it is killed.
        return START_NOT_STICKY;
    }
}
