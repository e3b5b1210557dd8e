/*
 * Retrofit interface declaring the app's REST endpoints, where each method returns an RxJava
 * Observable or Single that emits the parsed model or a raw ResponseBody. Several endpoints fix a
 * 4 in the path or in the region query, while the favorites call and social sign-in take the
 * region as an argument. Ads are listed with a free-form query map and are created or updated as
 * multipart parts. JWT refresh and verify endpoints handle tokens.
 */
package ab.android.kadamzhai.api

import ab.android.kadamzhai.data.Ad
import ab.android.kadamzhai.data.AdDetail
import ab.android.kadamzhai.data.AdOwner
import ab.android.kadamzhai.data.Address
import ab.android.kadamzhai.data.Category
import ab.android.kadamzhai.data.FCMCreate
import ab.android.kadamzhai.data.Info
import ab.android.kadamzhai.data.JWT
import ab.android.kadamzhai.data.Slider
import ab.android.kadamzhai.data.Tariff
import ab.android.kadamzhai.data.WhatsAppNumber
import ab.android.kadamzhai.data.response.AdResponse
import ab.android.kadamzhai.data.response.SocialAuthResponse

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    @GET("address/?region=4")
    fun getAddresses(): Observable<ArrayList<Address>>


    @GET("category/categories_with_subcategories/?region=4")
    fun getCategories(): Observable<ArrayList<Category>>


    @GET("advertisement/slider/4")
    fun getSliders(): Observable<ArrayList<Slider>>


    /**
     * Sends the sign-in token and a caller-chosen region id as form fields, and the Single emits
     * one SocialAuthResponse or an error.
     */
    @FormUrlEncoded
    @POST("social_auth/google/")
    fun authGoogle(
        @Field("auth_token") auth_token: String,
        @Field("region_id") region_id: Int
    ): Single<SocialAuthResponse>


    @GET("advertisement/tariff/4/")
    fun getTariffs(): Observable<ArrayList<Tariff>>

    @FormUrlEncoded
    @POST("social_auth/facebook/")
    fun authFacebook(
        @Field("auth_token") auth_token: String,
        @Field("region_id") region_id: Int
    ): Single<SocialAuthResponse>

    /**
     * With encoded = true the keys and values go out without percent-encoding, so callers must
     * escape reserved characters themselves.
     */
    @GET("advertisement/ads/4/")
    fun getAds(
        @QueryMap(encoded = true) params: Map<String, String>
    ): Observable<AdResponse>

    /**
     * Unlike most paths here this one has no trailing slash, so id 15 yields
     * advertisement/ads/4/15 inserted unescaped.
     */
    @GET("advertisement/ads/4/{id}")
    fun getAdDetail(@Path("id", encoded = true) id: Int): Single<AdDetail>

    @GET("user/favorites/")
    fun getFavorites(@Query("region_id") region: Int, @Query("page") page: Int): Observable<AdResponse>

    @GET("auth/users/me/")
    fun getUserByToken(): Observable<AdOwner>

    @GET("user/own/ads/active")
    fun getOwnActiveAds(): Observable<ArrayList<Ad>>


    @GET("user/own/ads/inactive")
    fun getOwnInActiveAds(): Observable<ArrayList<Ad>>

    @DELETE("advertisement/ads/delete/{ad_id}/")
    fun deleteAd(@Path("ad_id" , encoded = true) ad_id: Int): Single<ResponseBody>


    @GET("additional/information/4/")
    fun getInfo(): Single<Info>

    @GET("additional/instruction/4/")
    fun getInstruction(): Single<Info>

    /**
     * The same endpoint serves both adding and removing, and the form carries only the ad id.
     */
    @PUT("user/favorite/add_or_remove/")
    @FormUrlEncoded
    fun addToFavorite(
        @Field("advertisement_id") ad_id: Int
    ): Single<ResponseBody>

    @PUT("create/fcm/")
    fun createFCM(
        @Body fcmCreate: FCMCreate
    ): Single<ResponseBody>

    @GET("additional/whats_app_number/4/")
    fun getWhatsApp(): Single<WhatsAppNumber>

    @GET("user/other/ads/{user_id}")
    fun getUserAds(@Path("user_id", encoded = true) userId: Int): Observable<ArrayList<Ad>>


    /**
     * The caller builds every ad field and image as a multipart part, and no part names are fixed
     * here.
     */
    @Multipart
    @POST("advertisement/ads/create/")
    fun createAd(
        @Part files: List<MultipartBody.Part>
    ): Single<ResponseBody>

    @Multipart
    @PATCH("advertisement/ads/update/{ad_id}/")
    fun updateAd(@Path("ad_id" , encoded = true) id: Int, @Part files: List<MultipartBody.Part>): Single<ResponseBody>


    /**
     * The JWT type is both sent and returned, and the refreshed token arrives in the emitted JWT.
     */
    @POST("auth/jwt/refresh/")
    fun refreshToken(@Body jwt: JWT): Single<JWT>

    /**
     * The refreshToken argument is sent in the token form field.
     */
    @FormUrlEncoded
    @POST("auth/jwt/verify/")
    fun verifyJWT(@Field("token") refreshToken: String): Single<ResponseBody>

    @GET("user/profile/{user_id}")
    fun getUserProfile(@Path("user_id" , encoded = true) userId: Int): Single<AdOwner>
}
