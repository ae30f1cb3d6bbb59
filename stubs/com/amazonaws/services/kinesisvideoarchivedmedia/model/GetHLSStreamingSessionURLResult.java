/* Stand-in for the AWS SDK's Kinesis Video GetHLSStreamingSessionURLResult (not served). */
package com.amazonaws.services.kinesisvideoarchivedmedia.model;

public class GetHLSStreamingSessionURLResult {
    private String hlsStreamingSessionURL;

    public String getHLSStreamingSessionURL() {
        return hlsStreamingSessionURL;
    }

    public void setHLSStreamingSessionURL(String url) {
        hlsStreamingSessionURL = url;
    }
}
