/*
 * Blocking HTTPS GET and POST helpers that return the response body as one string. Each call wraps
 * the request in a FutureTask, starts it on a new thread and waits on futureTask.get(). The caller
 * is therefore blocked until the request finishes, although the network I/O runs on the other
 * thread. Both methods accept only hosts listed in VERIFY_HOST_NAME_ARRAY that also pass the
 * platform's default hostname check. The class keeps no per-request state, so the shared instance
 * and any new one behave the same.
 */
package com.briririo.base.net;

import android.text.TextUtils;

import com.vlog.ViseLog;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HttpsConnectionUtil {

    /**
     * Eagerly created shared instance. The field is public and non-final, so other code can
     * replace it.
     */
    public static HttpsConnectionUtil http = new HttpsConnectionUtil();

    public static HttpsConnectionUtil getHttp() {
        return http;
    }

    public HttpsConnectionUtil() {
    }

    /**
     * postRequset always sets this Content-Type first. A "Content-Type" entry in headMap replaces
     * it.
     */
    private final String FORM_TYPE = "application/x-www-form-urlencoded";    // 表单数据
    /**
     * postRequset sends a raw JSON body only when headMap's Content-Type equals this string
     * exactly. For example, "application/json; charset=utf-8" falls through to the form branch.
     */
    private final String JOSN_TYPE = "application/json";    // JSON数据格式

    /**
     * Get请求服务器
     *
     * @param headMap  请求头
     * @param queryMap 参数
     */
    public String getRequset(String url, Map<String, String> headMap, Map<String, String> queryMap) {
        // Collects the body. A non-200 status or a caught exception leaves it empty, so the method
        // returns "" rather than null in those cases.
        final StringBuilder sb = new StringBuilder();
        StringBuilder query = new StringBuilder();
        // Keys and values are appended without URL-encoding, in the map's iteration order. For
        // example, {a=1, b=2} yields url + "?a=1&b=2". If url already contains '?', a second '?'
        // is appended.
        if (queryMap != null && queryMap.size() > 0) {
            query.append("?");
            Set<String> keys = queryMap.keySet();
            int count = keys.size(), index = 0;
            for (String key : keys) {
                query.append(key + "=" + queryMap.get(key));
                if (++index < count) {
                    query.append("&");
                }
            }
            url += query.toString();
        }
        // This copy is needed because url is reassigned above, and the anonymous Callable can
        // capture only effectively final locals.
        final String finalUrl = url;
        FutureTask<String> futureTask = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                HttpsURLConnection urlConnection = null;
                BufferedReader reader = null;
                try {
                    URL httpsUrl = new URL(finalUrl);
                    //创建远程请求主页的https连接地址
                    urlConnection = (HttpsURLConnection) httpsUrl.openConnection();
                    //设置请求方式, 默认为GET
                    urlConnection.setRequestMethod("GET");
                    //连接超时的时间, 访问网络超时的时间
                    urlConnection.setConnectTimeout(8000);
                    //读取数据超时的时间
                    urlConnection.setReadTimeout(8000);
                    //使用系统默认的SSLSocketFactory，并只允许白名单内的主机名
                    urlConnection.setSSLSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
                    // Rejects an empty hostname. Otherwise the host must both appear in
                    // VERIFY_HOST_NAME_ARRAY (an exact, case-sensitive equals match) and pass the
                    // platform verifier against the session's certificate.
                    urlConnection.setHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            ViseLog.i("verify:" + hostname);
                            if (TextUtils.isEmpty(hostname)) {
                                return false;
                            }
                            return Arrays.asList(VERIFY_HOST_NAME_ARRAY).contains(hostname)
                                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }
                    });
                    // Headers must be added before connect(), because request properties cannot be
                    // changed once connected.
                    if (headMap != null && headMap.size() > 0) {
                        for (String key : headMap.keySet()) {
                            urlConnection.addRequestProperty(key, headMap.get(key));
                        }
                    }
                    urlConnection.connect();
                    // Only status 200 is read. Any other code, including other 2xx codes, returns
                    // "" without reporting the status to the caller.
                    if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                        InputStream in = urlConnection.getInputStream();
                        reader = new BufferedReader(new InputStreamReader(in));
                        String line = "";
                        while ((line = reader.readLine()) != null) {
                            sb.append(line);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are logged and swallowed, so the task completes with whatever was
                    // read so far.
                    ViseLog.e(e.getMessage());
                } finally {
                    // If close() throws, the exception leaves call(). futureTask.get() then throws
                    // and getRequset returns null.
                    if (reader != null) {
                        reader.close();
                    }
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
                return sb.toString();
            }
        });
        // A new thread is started per request. The only time limits are the 8000 ms connect
        // timeout and per-read timeout set on the connection.
        new Thread(futureTask).start();
        String memeryInfoResult = null;
        try {
            // The result stays null only if get() throws, for example on interruption or an
            // exception escaping call().
            memeryInfoResult = futureTask.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memeryInfoResult;
    }


    /**
     * Post请求服务器
     *
     * @param headMap  请求头
     * @param queryMap 参数
     */
    public String postRequset(String url, Map<String, String> headMap, Map<String, String> queryMap) {
        final StringBuilder sb = new StringBuilder();
        FutureTask<String> futureTask = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                HttpsURLConnection urlConnection = null;
                BufferedReader reader = null;
                try {
                    ViseLog.i("<-------PostRequset start url :" + url);
                    // url is captured directly because this method never reassigns it. Parameters
                    // go into the body instead of the URL.
                    URL httpUrl = new URL(url);
                    //创建远程请求主页的https连接地址
                    urlConnection = (HttpsURLConnection) httpUrl.openConnection();
                    //设置请求方式, 默认为GET
                    urlConnection.setRequestMethod("POST");
                    //连接超时的时间, 访问网络超时的时间
                    urlConnection.setConnectTimeout(8000);
                    //读取数据超时的时间
                    urlConnection.setReadTimeout(8000);
                    //允许往外写数据
                    urlConnection.setDoOutput(true);
                    //允许读取数据
                    urlConnection.setDoInput(true);
                    //使用Post方式不能缓存,需手动设置为false
                    urlConnection.setUseCaches(false);
                    //使用setInstanceFollowRedirects(boolean set)指定在发送请求时是否遵循重定向
                    urlConnection.setInstanceFollowRedirects(true);
                    //指定表单数据的封装格式
                    urlConnection.setRequestProperty("Content-Type", FORM_TYPE);
                    //使用系统默认的SSLSocketFactory，并只允许白名单内的主机名
                    urlConnection.setSSLSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
                    urlConnection.setHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            ViseLog.i("verify:" + hostname);
                            if (TextUtils.isEmpty(hostname)) {
                                return false;
                            }
                            return Arrays.asList(VERIFY_HOST_NAME_ARRAY).contains(hostname)
                                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }
                    });
                    String queryType = "";
                    //获取请求Header
                    if (headMap != null && headMap.size() > 0) {
                        ViseLog.i("request header params: " + headMap.toString() + "\n");
                        for (String key : headMap.keySet()) {
                            // Matches the exact, case-sensitive key. A key named "content-type" is
                            // still sent, but it leaves queryType empty, so the body is
                            // form-encoded.
                            if ("Content-Type".equals(key)) {
                                queryType = headMap.get(key);
                            }
                            urlConnection.setRequestProperty(key, headMap.get(key));
                        }
                    }
                    //get the outputStream
                    DataOutputStream out = new DataOutputStream(urlConnection.getOutputStream());
                    StringBuilder query = new StringBuilder();
                    String json = "";
                    //获取请求数据
                    if (queryMap != null && queryMap.size() > 0) {
                        if (JOSN_TYPE.equals(queryType)) {
                            //Json方式参数上传
                            for (String key : queryMap.keySet()) {
                                // Each pass overwrites json, so a single-entry map sends its value
                                // as the body. With several entries, only the last one iterated is
                                // sent.
                                json = queryMap.get(key);
                            }
                            ViseLog.i("request query params: " + json + "\n");
                            // The JSON is sent as UTF-8 bytes.
                            out.write(json.getBytes("UTF-8"));
                        } else {
                            for (String key : queryMap.keySet()) {
                                // Values are URL-encoded as UTF-8 but keys are not, and every pair
                                // ends with '&'. For example, {a="x y"} gives "a=x+y&".
                                query.append(key + "=" + URLEncoder.encode(queryMap.get(key), "UTF-8") + "&");
                            }
                            ViseLog.i("request query params: " + query.toString() + "\n");
                            out.writeBytes(query.toString());
                        }
                    }
                    // The body must be written and closed before getResponseCode(), which sends
                    // the request. An empty or null queryMap still sends an empty POST.
                    out.flush();
                    out.close();
                    if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                        InputStream in = urlConnection.getInputStream();
                        reader = new BufferedReader(new InputStreamReader(in));
                        String line = "";
                        while ((line = reader.readLine()) != null) {
                            sb.append(line);
                        }
                        ViseLog.i("ResponseCode: " + urlConnection.getResponseCode() + " response content :" + sb + "\n");
                    } else {
                        ViseLog.i("ResponseCode :" + urlConnection.getResponseCode() + " response content :" + urlConnection.getResponseMessage() + "\n");
                    }
                    ViseLog.i("PostRequest end------->");
                } catch (Exception e) {
                    ViseLog.e(e.toString());
                } finally {
                    if (reader != null) {
                        reader.close();
                    }
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
                return sb.toString();
            }
        });
        // Uses the same blocking hand-off as getRequset: null is returned only if get() throws.
        new Thread(futureTask).start();
        String memeryInfoResult = null;
        try {
            memeryInfoResult = futureTask.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memeryInfoResult;
    }

    /**
     * Exact hostnames both verifiers accept. Any other host makes verify() return false, the
     * connection throws, and the request method returns "".
     */
    private static String[] VERIFY_HOST_NAME_ARRAY = {"api-us-dev.example", "api-dev.example", "www.smart-a.example",
            "www.iot-a.example", "fit-us.example", "www.smarthome-a.example", "smarthome.living-a.example",
            "smarthome-ap.living-a.example", "smarthome-eu.living-a.example"};

}
