/*
 * Gives subclasses one way to send a Volley POST with form parameters and receive the outcome
 * through three abstract callbacks. postStringRequest first checks connectivity; without it only
 * netErrorApi runs. Otherwise it may show a non-cancelable progress dialog, queues the request on
 * the AppController singleton, and later calls responseObjectApi with the body or errorApi with
 * the failure, dismissing the dialog first in both cases.
 */
package com.rendanix.studio.cricket.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.rendanix.studio.cricket.R;

import java.util.HashMap;
import java.util.Map;

abstract class BaseApi {


    void postStringRequest(final Context context, String url, final String TAG, final boolean progress, final HashMap<String, String> hashMap) {
        boolean isInternetConnection = Utils.IsInternetConnection(context);

        if (isInternetConnection) {

            if (progress) {
                pDialog = new ProgressDialog(context,R.style.DialogTheme);
                pDialog.setCancelable(false);
                pDialog.show();
                View view = LayoutInflater.from(context).inflate(R.layout.progress_view,null,false);
                // The content view is set after show because the dialog installs its default
                // layout when first shown, which would replace a view set earlier.
                pDialog.setContentView(view);
            }

            StringRequest stringRequest = new StringRequest(
                    Request.Method.POST,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            if (progress) pDialog.dismiss();
                            responseObjectApi(response);

                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            Logger.e( TAG+"_ERROR", ":"+error.getMessage());

                            if (progress) pDialog.dismiss();

                            errorApi(error);
                        }
                    }
            ) {

                @Override
                protected Map<String, String> getParams() {
                    // The map is sent as the form-encoded POST body.
                    return hashMap;
                }
            };
            // One attempt only: zero retries, so the backoff multiplier has no effect, and the
            // timeout is GLOBAL.SERVER_TIMEOUT milliseconds.
            DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(GLOBAL.SERVER_TIMEOUT,
                    0, 1.0f);
            stringRequest.setRetryPolicy(defaultRetryPolicy);
            AppController.getInstance().addToRequestQueue(stringRequest);
        }
        else {
            netErrorApi();
        }
    }

    /**
     * Only the most recently shown dialog is kept, and the callbacks dismiss whichever one this
     * field holds when they run.
     */
    private ProgressDialog pDialog;

    public abstract void responseObjectApi(String response);
    public abstract void netErrorApi();
    public abstract void errorApi(VolleyError error);
}
