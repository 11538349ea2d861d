/*
 * Retrofit service declaration for the cricket backend. Each method maps to a POST endpoint, most
 * of them a fixed path resolved against the base URL of the Retrofit instance that builds this
 * interface. Each returns an unexecuted Call whose body is parsed into the named response type,
 * either a single object or a list.
 */
package com.rendanix.studio.cricket.interfaces;

import com.rendanix.studio.cricket.web_services.GalleryResponse;
import com.rendanix.studio.cricket.web_services.NewsResponse;
import com.rendanix.studio.cricket.web_services.PlayerRecordsResponse;
import com.rendanix.studio.cricket.web_services.RankingResponse;
import com.rendanix.studio.cricket.web_services.RegisterResponse;
import com.rendanix.studio.cricket.web_services.SeriesArchiveHistoryResponse;
import com.rendanix.studio.cricket.web_services.SquadResponse;
import com.rendanix.studio.cricket.web_services.VersionResponse;
import com.rendanix.studio.cricket.web_services.VideoResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {

    @POST("getNews.php")
    Call<List<NewsResponse>> getNewsResponse();

    @POST("getVideos.php")
    Call<List<VideoResponse>> getVideoResponse();

    @POST("get_Photos.php")
    Call<List<GalleryResponse>> getPhotosResponse();

    /**
     * The only endpoint without a fixed path: the caller passes the whole URL, so any parameters
     * must already be built into that string.
     */
    @POST
    Call<RegisterResponse> getRegisterResponse(@Url String url);

    @POST("getSquad.php")
    Call<List<SquadResponse>> getSquadResponse();

    @POST("getRanking.php")
    Call<RankingResponse> getRanking();

    @POST("getPlayerRecord.php")
    Call<PlayerRecordsResponse> getPlayerRecord();

    @POST("getArchive.php")
    Call<SeriesArchiveHistoryResponse> getArchiveSeriesHistory();

    @POST("getVersion.php")
    Call<VersionResponse> getVersionName();


}
