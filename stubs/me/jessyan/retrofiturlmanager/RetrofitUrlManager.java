/*
 * Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served by any registry): the members the
 * app calls, written from its callers. with(builder) installs an interceptor that reads the "Domain-Name" header
 * of each request, points the request at the URL registered for that name with putDomain (scheme, host, port,
 * and in advanced mode also the base URL's path) and removes the header. A name with no usable URL leaves the
 * request as it is.
 */
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final String TAG = "RetrofitUrlManager";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new HashMap<>();
    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));
    /** Path segments of the base URL given to startAdvancedModel; null while not in advanced mode. */
    private volatile List<String> basePath;
    private volatile boolean debug;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /** From now on the path of baseUrl, at the start of a request's path, is replaced by the domain's path. */
    public void startAdvancedModel(String baseUrl) {
        HttpUrl url = HttpUrl.parse(baseUrl);
        if (url == null) {
            // For a base URL that will not parse, the library throws its own InvalidUrlException;
            // this stub throws IllegalArgumentException.
            throw new IllegalArgumentException("not a URL: " + baseUrl);
        }
        basePath = segments(url);
    }

    public void putDomain(String domainName, String domainUrl) {
        // The library throws on a null name, a null URL or a URL that will not parse. This stub
        // stores null instead, so requests naming that domain only lose the header.
        HttpUrl url = domainUrl == null ? null : HttpUrl.parse(domainUrl);
        synchronized (domains) {
            domains.put(domainName, url);
        }
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    private Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        if (name == null) {
            return request;
        }
        HttpUrl domain;
        synchronized (domains) {
            domain = domains.get(name);
        }
        Request.Builder newRequest = request.newBuilder().removeHeader(DOMAIN_NAME);
        if (domain == null) {
            return newRequest.build();
        }
        HttpUrl oldUrl = request.url();
        HttpUrl.Builder url = oldUrl.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port());
        List<String> base = basePath;
        List<String> path = oldUrl.encodedPathSegments();
        if (base != null && path.size() >= base.size() && path.subList(0, base.size()).equals(base)) {
            List<String> newPath = new ArrayList<>(segments(domain));
            newPath.addAll(path.subList(base.size(), path.size()));
            url.encodedPath("/" + String.join("/", newPath));
        }
        HttpUrl newUrl = url.build();
        if (debug) {
            Log.d(TAG, "domain " + name + ": " + oldUrl + " -> " + newUrl);
        }
        return newRequest.url(newUrl).build();
    }

    /** The encoded path segments of url without the empty one a trailing "/" leaves. */
    private static List<String> segments(HttpUrl url) {
        List<String> segments = url.encodedPathSegments();
        int size = segments.size();
        if (size > 0 && segments.get(size - 1).isEmpty()) {
            size--;
        }
        return new ArrayList<>(segments.subList(0, size));
    }
}
