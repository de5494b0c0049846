/*
 * Declares the server calls as Retrofit POST requests, each sending one request bean as its body.
 * The paths have no leading slash, so they resolve against the base URL's path. Replies take three
 * shapes: BasicResponse for status only, DataResponse when text or records come back, and
 * RestAlertsBean for chat and alert message lists. Each method returns an unstarted Call, so
 * nothing is sent until execute() or enqueue() runs it.
 */
package com.alertcops4.data.rest.retrofit;

import com.alertcops4.data.rest.beans.request.ChangeGeoRequest;
import com.alertcops4.data.rest.beans.request.FullImageRequest;
import com.alertcops4.data.rest.beans.request.GeoRequest;
import com.alertcops4.data.rest.beans.request.GetChatHistoryRequest;
import com.alertcops4.data.rest.beans.request.GetTreeRequest;
import com.alertcops4.data.rest.beans.request.MultimediaRequest;
import com.alertcops4.data.rest.beans.request.NewPositionsRequest;
import com.alertcops4.data.rest.beans.request.NewUserRequest;
import com.alertcops4.data.rest.beans.request.NotifExtendidaRequest;
import com.alertcops4.data.rest.beans.request.RestResultAlertsHARequest;
import com.alertcops4.data.rest.beans.request.TerminalRequest;
import com.alertcops4.data.rest.beans.response.BasicResponse;
import com.alertcops4.data.rest.beans.response.DataResponse;
import com.alertcops4.data.rest.beans.response.basic_response.RestAlertsBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's endpoints.
 */
public interface RetrofitService {
    @POST("chat/history")
    Call<RestAlertsBean> getChatHistory(@Body GetChatHistoryRequest request);

    @POST("chat/multimedia")
    Call<BasicResponse> sendMultimedia(@Body MultimediaRequest request);

    @POST("alerts/answer")
    Call<RestAlertsBean> alertCall(@Body RestResultAlertsHARequest request);

    /**
     * Shares GeoRequest with sendAlertasGeoBack; only the path differs.
     */
    @POST("geo/alerts")
    Call<DataResponse> sendAlertasGeo(@Body GeoRequest request);

    @POST("geo/alerts/back")
    Call<DataResponse> sendAlertasGeoBack(@Body GeoRequest request);

    @POST("geo/image")
    Call<DataResponse> sendFullImage(@Body FullImageRequest request);

    @POST("positions")
    Call<DataResponse> requestNewPositions(@Body NewPositionsRequest request);

    @POST("tree")
    Call<DataResponse> getAlertsTree(@Body GetTreeRequest request);

    @POST("notification/extended")
    Call<DataResponse> solicitarNotifExtendida(@Body NotifExtendidaRequest request);

    /**
     * The ChangeGeoRequest body carries the on/off flag.
     */
    @POST("user/geo")
    Call<BasicResponse> changeServicioPos(@Body ChangeGeoRequest request);

    @POST("user/delete")
    Call<BasicResponse> deleteUser(@Body TerminalRequest request);

    @POST("user/modify")
    Call<BasicResponse> modUser(@Body NewUserRequest request);
}
