package top.fenvolin.quiz.di.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import top.fenvolin.quiz.data.json.BooleanSerializer
import top.fenvolin.quiz.data.json.DateSerializer
import top.fenvolin.quiz.data.json.StringDeserializer
import top.fenvolin.quiz.network.ContentApi
import top.fenvolin.quiz.network.TumblrApi
import top.fenvolin.quiz.network.serverUrl

import java.lang.reflect.Modifier
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * This module provides the dependencies related to network operations,
 * such as Retrofit, OkHttpClient, and the API interfaces.
 */
class NetworkModule {

    /**
     * Provides the interceptor for OkHttp. It always returns null, so no interceptor is added.
     */
    fun provideInterceptor(): HttpLoggingInterceptor? {
        // Because this returns null, provideOkHttpClient skips its interceptor step when given
        // this value.
        return null
    }

    /**
     * Provides the OkHttpClient for making network requests.
     * It sets two 20-second timeouts and adds the interceptor when one is given.
     */
    fun provideOkHttpClient(interceptor: HttpLoggingInterceptor?): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)

        // The provider may return null, so the interceptor is added only when one is given.
        if (interceptor != null) {
            builder.addInterceptor(interceptor)
        }
        return builder.build()
    }

    /**
     * Provides a Gson instance configured with custom serializers for Date, String and boolean
     * and some specific serialization/deserialization settings.
     */
    fun provideGson(
        booleanSerializer: BooleanSerializer,
        dateSerializer: DateSerializer,
        stringDeserializer: StringDeserializer
    ): Gson {
        val gsonBuilder = GsonBuilder()
        // Z expects a numeric offset such as +0000, so a literal 'Z' suffix does not match this
        // pattern.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

        // Register custom type adapters
        gsonBuilder.registerTypeAdapter(Date::class.java, dateSerializer)
        gsonBuilder.registerTypeAdapter(String::class.java, stringDeserializer)

        // Skip final (16), transient (128) and static (8) fields.
        // This replaces Gson's default exclusion of transient and static fields, so all three
        // modifiers must be listed.
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)

        // Register a custom adapter for boolean types
        gsonBuilder.registerTypeAdapter(Boolean::class.java, booleanSerializer)
        gsonBuilder.registerTypeAdapter(Boolean::class.java, booleanSerializer)
        gsonBuilder.serializeNulls()
        gsonBuilder.setLenient()

        return gsonBuilder.create()
    }

    /**
     * Provides a Retrofit Builder with the OkHttpClient, a call adapter and the Gson converter.
     */
    fun provideRetrofitBuilder(
        gsonConverterFactory: GsonConverterFactory,
        client: OkHttpClient
    ): Retrofit.Builder {
        val builder = Retrofit.Builder()
        builder.client(client)

        builder.addCallAdapterFactory(CoroutineCallAdapterFactory())

        // This converter handles serialization and deserialization of JSON using Gson.
        builder.addConverterFactory(gsonConverterFactory)

        // Returned unbuilt so each Retrofit provider can set its own base URL before building.
        return builder
    }

    /**
     * Provides the main Retrofit instance for the public content API.
     */
    fun provideDataRetrofit(retrofitPublicBuilder: Retrofit.Builder): Retrofit {
        // Retrofit rejects a base URL that does not end with '/'. build() must come after this
        // call.
        retrofitPublicBuilder.baseUrl(serverUrl("https://content.quizhost.example/travel/"));
        return retrofitPublicBuilder.build()
    }

    // Provides the Retrofit instance for the public Tumblr API
    fun provideTumblrRetrofit(retrofitPublicBuilder: Retrofit.Builder): Retrofit {
        // Base URL for Tumblr API calls
        retrofitPublicBuilder.baseUrl(serverUrl("https://api.tumblr.com/v2/blog/"))
        // build() takes the base URL set just before it. A later baseUrl call on the same builder
        // leaves this instance unchanged.
        return retrofitPublicBuilder.build()
    }

    /**
     * Provides a GsonConverterFactory backed by the given Gson.
     */
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory {
        // Request and response bodies converted through this factory follow the Gson settings
        // above.
        return GsonConverterFactory.create(gson)
    }

    /**
     * Provides the Retrofit service interface for data API calls.
     */
    fun provideDataApi(retrofitDataPublic: Retrofit): ContentApi {
        return retrofitDataPublic.create(ContentApi::class.java)
    }

    // Provides the Retrofit service interface for Tumblr API calls
    fun provideTumblrApi(tumblrRetrofit: Retrofit): TumblrApi {
        // Requests resolve against the base URL of whichever Retrofit is passed in.
        return tumblrRetrofit.create(TumblrApi::class.java)
    }


    /**
     * Provides the custom Gson serializer for the 'boolean' type.
     */
    fun provideBooleanSerializer(): BooleanSerializer {
        return BooleanSerializer()
    }

    /**
     * Provides the custom Gson serializer for the 'Date' type.
     */
    fun provideDateSerializer(): DateSerializer {
        return DateSerializer()
    }
}
