/*
 * Keeps one process-wide OkHttp client and Retrofit instance built from an HttpConfig. getInstance
 * hands out the single object, and init must run before create yields a configured service;
 * calling init again replaces both clients. init routes the OkHttp builder through
 * RetrofitUrlManager and applies the configured timeout to read, write and connect. It adds the
 * config's interceptors and then, optionally, a body-level logger. Finally it builds Retrofit on
 * the server URL with any converter and call adapter supplied.
 */
package com.briririo.net;

import com.briririo.net.config.HttpConfig;
import com.briririo.net.interceptor.BriririoHttpLogger;
import com.vlog.ViseLog;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class BriririoHttpClient
{
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;

    private static volatile BriririoHttpClient mInstance;
    private static final AtomicInteger casLock = new AtomicInteger(0);

    private BriririoHttpClient()
    {
    }

    public void init(HttpConfig config)
    {
        OkHttpClient.Builder builder = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .readTimeout(config.timeOut(), TimeUnit.SECONDS)
                .writeTimeout(config.timeOut(), TimeUnit.SECONDS)
                .connectTimeout(config.timeOut(), TimeUnit.SECONDS);

        // A null or empty interceptor list adds nothing.
        if(config.interceptors() != null && config.interceptors().size() > 0)
        {
            for(Interceptor interceptor : config.interceptors())
                builder.addInterceptor(interceptor);
        }

        // The logger is added after the config's interceptors, so as an application interceptor it
        // sees each request after they have modified it.
        if(config.logOut())
        {
            // 日志拦截器
            BriririoHttpLogger briririoHttpLogger = new BriririoHttpLogger();
            briririoHttpLogger.level(BriririoHttpLogger.Level.BODY);
            builder.addInterceptor(briririoHttpLogger);
        }

        mOkHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(config.serverUrl()) ;

        // A null converter or call adapter is skipped, leaving only what Retrofit provides by
        // default.
        if(config.jsonConverter() != null)
            retrofitBuilder.addConverterFactory(config.jsonConverter());
        if(config.callAdapter() != null)
            retrofitBuilder.addCallAdapterFactory(config.callAdapter());

        retrofitBuilder.client(mOkHttpClient);

        mRetrofit = retrofitBuilder.build();
    }

    public static BriririoHttpClient getInstance()
    {
        // casLock moves 0 → 1 → 2, meaning not created, creation under way, and done. The one
        // thread that wins compareAndSet(0,1) constructs the instance and bumps the lock to 2.
        // Every other thread spins here until it reads 2, and the volatile field makes the new
        // object visible to them.
        while (true)
        {
            if(casLock.compareAndSet(0,1))
            {
                mInstance = new BriririoHttpClient();
                casLock.incrementAndGet();
                break;
            }
            else if(casLock.get() == 2)
                break;
        }


        return mInstance;
    }

    public <T> T create(Class<T> service)
    {
        if (mRetrofit == null)
        {
            ViseLog.e("Please initialize network");
            // Without init, this logs an error and returns a proxy from a bare Retrofit on a
            // placeholder base URL, so the caller gets a non-null service rather than a crash
            // here.
            return new Retrofit.Builder().baseUrl("http://null/").build().create(service);
        }

        return mRetrofit.create(service);
    }


}
