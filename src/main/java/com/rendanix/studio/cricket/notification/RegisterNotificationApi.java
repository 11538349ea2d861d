/*
 * Registers a device token with the server as soon as it is constructed: the constructor stores
 * the token and context and immediately sends an asynchronous Retrofit request. When the server
 * answers with a body, the response status is saved under the "register" key in the default
 * SharedPreferences, which CheckUpdate reads to decide whether to register again. A failed call or
 * empty body leaves that key untouched.
 */
package com.rendanix.studio.cricket.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import com.rendanix.studio.cricket.interfaces.ApiInterface;
import com.rendanix.studio.cricket.util.Logger;
import com.rendanix.studio.cricket.web_services.ApiClientUrl;
import com.rendanix.studio.cricket.web_services.RegisterResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterNotificationApi {
    private String deviceToken ;
    private Context context;

    public RegisterNotificationApi(String deviceToken, Context context) {
        this.deviceToken = deviceToken;
        this.context = context;

        requestDataFromServer();
    }

    private void requestDataFromServer() {
        String mURL = "register_device.php";
        ApiInterface apiService = ApiClientUrl.getClient().create(ApiInterface.class);
        // The token is appended to the query string as it is, with platform fixed at 1; a null
        // token would be sent as the text "null".
        Call<RegisterResponse> call = apiService.getRegisterResponse(mURL+"?device_id="+deviceToken+"&platform=1");

        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(@NonNull Call<RegisterResponse> call, @NonNull  Response<RegisterResponse> response) {

                // An error status has no body: nothing is stored, as on a failure.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                sharedPreferences.edit().putString("register",response.body().getResponse().getStatus()).apply();
                
                Logger.e("version",response.body().getResponse().getMsg());

            }

            @Override
            public void onFailure(@NonNull  Call<RegisterResponse> call, @NonNull   Throwable t) {

            }
        });
    }
}
