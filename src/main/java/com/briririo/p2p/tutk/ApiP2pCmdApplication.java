/*
 * Holds the process-wide Application passed to init, which getApplication returns (null before
 * init), and reports hardware codec support by asking VideoSupportUtil.
 */
package com.briririo.p2p.tutk;

import android.app.Application;

import com.briririo.p2p.tutk.util.VideoSupportUtil;

public class ApiP2pCmdApplication {
    private static Application application;

    public static void init(Application app) {
        ApiP2pCmdApplication.application = app;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * 是否支持硬解
     */
    public static boolean hardCodeSupport() {
        return VideoSupportUtil.isSupportHardCodec();
    }


}
