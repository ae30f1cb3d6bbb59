package com.briririo.net.config;

import java.util.List;

import okhttp3.Interceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Supplies everything BriririoHttpClient.init needs; a null converter, call adapter or interceptor
 * list is skipped, timeOut() is in seconds.
 */
public interface HttpConfig
{

  String serverUrl();

  boolean logOut();

  CallAdapter.Factory callAdapter();

  Converter.Factory jsonConverter();

  List<Interceptor> interceptors();

  long timeOut();

}
