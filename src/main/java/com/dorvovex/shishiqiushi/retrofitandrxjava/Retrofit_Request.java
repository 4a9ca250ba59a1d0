/*
 * Retrofit service interface in which every method sends an HTTP POST to a path relative to the
 * Retrofit base URL and returns an RxJava 1 Observable of the parsed response model. Each request
 * body is serialized by the Retrofit instance's request converter, which in this package is the
 * Gson-based one. Most methods take a raw ArrayMap as the JSON body, so key names and value types
 * are checked only by the server. Because the return type is Observable, Retrofit's RxJava call
 * adapter builds the call, and nothing is sent until the Observable is subscribed.
 */
package com.dorvovex.shishiqiushi.retrofitandrxjava;

import android.support.v4.util.ArrayMap;

import com.dorvovex.shishiqiushi.bean.DataAnalysis_Model;
import com.dorvovex.shishiqiushi.bean.HomeShowBean;
import com.dorvovex.shishiqiushi.bean.LeagueMatchResponseModel;
import com.dorvovex.shishiqiushi.bean.NumberListResponseModel;
import com.dorvovex.shishiqiushi.bean.OrderCancel_Model;
import com.dorvovex.shishiqiushi.bean.OrderDetails_Model;
import com.dorvovex.shishiqiushi.bean.OrderListMOdel;
import com.dorvovex.shishiqiushi.bean.RecommendForJackson;
import com.dorvovex.shishiqiushi.bean.TaoMallResponseModel;
import com.dorvovex.shishiqiushi.bean.TicketRangResponseModel;
import com.dorvovex.shishiqiushi.bean.UserCheckInResponseModel;
import com.dorvovex.shishiqiushi.bean.lineup.LineupMasterResponseModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface Retrofit_Request {
    @POST(value = "getHomeShow")
    Observable<HomeShowBean> requestHomeShow(@Body ArrayMap postBody);
    /**
     * Takes any Object as its body, so whatever Gson can serialize for that object's type is sent
     * as JSON.
     */
    @POST(value = "getTaobaoShopUrl")
    Observable<TaoMallResponseModel> requestTaobaoShopUrl(@Body Object postBody);
    /**
     * The order_id argument replaces {ORDER_ID} in the path, so passing "42" posts to orders/42.
     */
    @POST(value = "orders/{ORDER_ID}")
    Observable<OrderDetails_Model> requestOrderDetails(@Path(value = "ORDER_ID") String order_id, @Body ArrayMap postBody);
    @POST(value = "getLineupsHomeShow")
    Observable<LineupMasterResponseModel> requestLineupsHomeShow(@Body ArrayMap postBody);
    @POST(value = "getRaceList")
    Observable<NumberListResponseModel> requestRaceList(@Body ArrayMap postBody);
    @POST(value = "getRaceTypeList")
    Observable<LeagueMatchResponseModel> requestRaceTypeList(@Body ArrayMap postBody);
    @POST(value = "createUserLineups")
    Observable<RecommendForJackson> createUserLineups(@Body ArrayMap postBody);
    @POST(value = "updateUserRaceLineups")
    Observable<RecommendForJackson> updateUserRaceLineups(@Body ArrayMap postBody);
    @POST(value = "getTicketRang")
    Observable<TicketRangResponseModel> requestTicketRang(@Body ArrayMap postBody);
    @POST(value = "userCheckIn")
    Observable<UserCheckInResponseModel> userCheckIn(@Body ArrayMap postBody);
    @POST(value = "daily/getCategoryRate")
    Observable<DataAnalysis_Model> requestCategoryRate(@Body ArrayMap postBody);
    @POST(value = "orders")
    Observable<OrderListMOdel> requestOrderList(@Body ArrayMap postBody);
    /**
     * Cancel and refund both decode into OrderCancel_Model and differ only in their path.
     */
    @POST(value = "orders/cancel")
    Observable<OrderCancel_Model> cancelOrder(@Body ArrayMap postBody);
    @POST(value = "orders/refund")
    Observable<OrderCancel_Model> refundOrder(@Body ArrayMap postBody);
}
