/*
 * Sends its request from the constructor through postStringRequest and leaves the three response
 * hooks empty, so callers create anonymous subclasses that override the hooks they need.
 */
package com.rendanix.studio.cricket.util;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;

public class HitApi extends BaseApi {


    protected HitApi(Context context, String url, HashMap<String, String> params, boolean progress, String tag) {


        postStringRequest(context, url, tag, progress, params);



    }

    @Override
    public void responseObjectApi(String object) {


    }

    @Override
    public void errorApi(VolleyError error) {

    }

    @Override
    public void netErrorApi() {

    }
}
