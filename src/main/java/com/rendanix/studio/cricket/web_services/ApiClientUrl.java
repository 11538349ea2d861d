/*
 * Holds the endpoint strings used across the web services package and lazily builds one shared
 * Retrofit instance on the category base path. That instance uses a single OkHttp client with
 * fixed timeouts and a Gson converter.
 */
package com.rendanix.studio.cricket.web_services;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientUrl {

    public static final String BASE_URL_Category = "http://203.0.113.10/ipl/api/";
    public static final String IMAGE_BASE_URL = "http://p.imgci.com/";
    public static final String OTHER_URL_LAUNCHER = "http://203.0.113.10/ipl/api/home_score.php";
    public static final String URL_POINTABLE = "http://203.0.113.10/ipl/api/getPointTable.php";
    public static final String NEWS_URL = "http://203.0.113.10/ipl/api/redirect_news.php?";
public static final String CLASS_URL = "http://www.appserver.example/cricket/apis/getMatchType";


    /**
     * Every Retrofit built here shares this client. A read may wait up to 60 seconds and
     * connection setup up to two minutes before the call fails.
     */
    static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(2, TimeUnit.MINUTES) // connect timeout
            .build();

    /**
     * Stays null until the first getClient call, then holds the built instance for reuse.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        // Built once only; later calls return the same instance, so the base path, converter and
        // client cannot differ between callers.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL_Category)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }
    /**
     * These three are not final, unlike the constants above, so any code can reassign them at run
     * time.
     */
    public static String ipl_url = "http://203.0.113.10/ipl/api/get_Fixtures.php";
    public static String IPL_Score_URL = "http://203.0.113.10/ipl/api/getScoreCard.php?object_id=335983";
    public static String IPL_NOTIFICATION_REGISTER = "http://203.0.113.10/ipl/api/register_device.php?device_id=DEVICE_TOKEN_PLACEHOLDER&platform=1";
}
