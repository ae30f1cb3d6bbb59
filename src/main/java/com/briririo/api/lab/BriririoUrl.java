/*
 * Holds the server hosts, path segments, timeouts and web page addresses used by the networking
 * layer. BriririoHttp.init picks SERVER_HOST, TEST_SERVER_HOST or DEV_SERVER_HOST by server
 * environment and joins it with GLOBAL_SERVER_PATH.
 */
package com.briririo.api.lab;

public class BriririoUrl {
    //正式环境host
    public static final String SERVER_HOST = "www.iot-cloud.example";
    public static final String SERVER_PATH = "briririo-smart-frontend";//正式web路径
    /**
     * Chosen when the server environment is 2; DEV_SERVER_HOST is chosen when it is 1.
     */
    public static final String TEST_SERVER_HOST = "test.smart-server.example";
    public static final String DEV_SERVER_HOST = "dev-us.smart-server.example";
    /**
     * This path segment is used for every API base URL built in BriririoHttp.init.
     */
    public static final String GLOBAL_SERVER_PATH = "briririo-smart-global";
    /**
     * Units for both timeouts are not stated here and depend on the code that reads them.
     */
    public static final long HTTP_TIMEOUT = 20;
    public static final int HTTP_FILE_UPLOAD_TIMEOUT = 300;



   /**
    * Ends with an empty timestamp parameter, so a value must be appended before loading.
    */
   public static final String LAB_URL = "https://eu.smart-living.example/briririo-smart-res/shop/index.html?timestamp=";
    public static final String PLAYBACK_FAILS_HELP_URL="https://test.smart-server.example/briririo-smart-res/help-pages-v2/video_play_failure_Briririo_es_ES_default_android.html";
    public static final String STORE_URL = "https://www.smart-home-shop.example/shop/";
    /**
     * These relative page paths have no scheme or host and must be joined to a base URL before
     * use.
     */
    public static final String AWS_CLOUD_SERVICE_URL = "cloud_storage/index.html";
    public static final String AWS_JS_PLAYER_URL = "cloud_video_player/index.html";
    public static final String INSTALL_GUILD_EX = "https://www.smart-home-shop.example/support/ex/";
    public static final String INSTALL_GUILD_EX_PRO = "https://www.smart-home-shop.example/support/expro/";
    /**
     * The test variant below differs only in its host.
     */
    public static final String APP_UPDATE_URL = "http://auth.smart-server.example:4080/briririo-admin/ota/version/BriririoCam-PT/010320/2/newest";
    public static final String TEST_APP_UPDATE_URL = "http://test.smart-server.example:4080/briririo-admin/ota/version/BriririoCam-PT/010320/2/newest";


    public static final String OFFICE_URL = "https://www.smart-home-shop.example";
    public static final String FAQ_URL = "https://www.smart-living.example/uc/faq.html";
    /**
     * Ends with "?" so query parameters are appended directly after it.
     */
    public static final String ALEX_BINDING_URL = "third-party-integrations/index.html?";
    public static final String PROMOTE_URL = "promotion/index.html";
    public static final String AUTH_URL = "https://auth.smart-server.example/";
    public static final String WEBLOCK_URL = "weblock/app.html";

}
