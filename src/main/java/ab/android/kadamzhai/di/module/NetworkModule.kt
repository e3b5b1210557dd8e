/*
 * Builds the network stack: an OkHttp client that attaches the saved token, a Gson converter, and
 * the Retrofit ApiService that uses both. The RxJava2 call adapter lets ApiService methods return
 * Single and Observable, which BaseViewModel.request subscribes to. Each piece is @Singleton, so
 * the whole app shares one client and one service. The token is read on every request, so signing
 * in or out needs no rebuild.
 */
package ab.android.kadamzhai.di.module

import ab.android.kadamzhai.R
import ab.android.kadamzhai.api.ApiService
import ab.android.kadamzhai.utils.helpers.PreferencesHelper

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * Sends the saved access token, when there is one, with every request.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(preferences: PreferencesHelper): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = preferences.getAccessToken()
            // newBuilder copies the original request, keeping its URL, method and body.
            val request = chain.request().newBuilder()
            // With a null or empty token the request goes out unchanged, without an Authorization
            // header.
            if (!token.isNullOrEmpty()) request.header("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }
        .build()

    /**
     * One Gson converter shared through the component; it maps JSON onto the data classes such as
     * AdDetail.
     */
    @Provides
    @Singleton
    fun providesGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    /**
     * The base URL comes from the server_url string resource. Retrofit's baseUrl throws
     * IllegalArgumentException when the URL's path does not end in a slash.
     */
    @Provides
    @Singleton
    fun provideApiService(
        context: Context,
        client: OkHttpClient,
        converterFactory: GsonConverterFactory
    ): ApiService = Retrofit.Builder()
        .baseUrl(context.getString(R.string.server_url))
        .client(client)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)
}
