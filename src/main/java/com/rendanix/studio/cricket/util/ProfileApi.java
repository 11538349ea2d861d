package com.rendanix.studio.cricket.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.rendanix.studio.cricket.interfaces.ProfileCallback;
import com.rendanix.studio.cricket.model.ProfileModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one player's stats and hands a single-item list to the callback.
 */
public class ProfileApi {
    private Context ctx;

    private String playerId;

    private List<ProfileModel> listProfile = new ArrayList<>();

    private ProfileCallback callback;

    /**
     * Must be set before the response or an error arrives; an error, or a body that is not a
     * whole profile, hands it an empty list.
     */
    public void setCallback(ProfileCallback callback) {
        this.callback = callback;
    }

    public ProfileApi(Context ctx, String playerId) {
        this.ctx = ctx;
        this.playerId = playerId;
    }

    public void getFromServer(final boolean progress) {
        HashMap<String, String> params = new HashMap<>();
        params.put("player_id", playerId);
        params.put("Key", GLOBAL.API_KEY);

        new HitApi(ctx, "http://203.0.113.10/ipl/api//getPlayerStats.php", params, progress, "getRecordDetails") {
            @Override
            public void responseObjectApi(String object) {
                super.responseObjectApi(object);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(object);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A body that is not JSON goes no further: the callback is handed an empty list.
                    callback.profileList(new ArrayList<ProfileModel>());
                    return;
                }
                // Any exception thrown by the callback is caught and only printed.
                try {
                    ProfileApi.this.responseObject(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorApi(VolleyError error) {
                super.errorApi(error);
                callback.profileList(new ArrayList<ProfileModel>());
            }

            @Override
            public void netErrorApi() {
                super.netErrorApi();
                Toast.makeText(ProfileApi.this.ctx, GLOBAL.CHECK_INTERNET, Toast.LENGTH_SHORT).show();
            }

        };
    }

    private void responseObject(JSONObject jsonObject) {
        // The same list instance is passed to the callback every time, so the next response clears
        // the list the callback already holds.
        listProfile.clear();

        ProfileModel pm = new ProfileModel();

        try {
            pm.setProfSummary(jsonObject.getJSONObject("profile").getString("text"));
            pm.setAge(jsonObject.getString("age"));
            pm.setCountry(jsonObject.getString("country1"));
            pm.setDob(jsonObject.getString("dob_format"));
            pm.setFullName(jsonObject.getString("name"));
            pm.setIconPath("http://p.imgci.com/" + jsonObject.getString("icon_path"));
            String imagePath = null;
            try {
                 imagePath = jsonObject.getString("img_path");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            pm.setImgPath("http://p.imgci.com/" + imagePath);
            pm.setPlaceOfBirth(jsonObject.getString("pob"));
            // Only the first entry of batting, role and bowling is kept. An empty array throws,
            // which drops the whole profile and hands the callback an empty list.
            pm.setBatting(jsonObject.getJSONArray("batting").getString(0));
            pm.setRole(jsonObject.getJSONArray("role").getString(0));
            pm.setBolling(jsonObject.getJSONArray("bowling").getString(0));

            listProfile.add(pm);
            Log.e("profile", "" + listProfile);
            callback.profileList(listProfile);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("error", e.getMessage());
            callback.profileList(listProfile);
        }
    }
}
