/* Stand-in for the AWS SDK's Kinesis Video GetHLSStreamingSessionURLRequest (not served). */
package com.amazonaws.services.kinesisvideoarchivedmedia.model;

import com.amazonaws.AmazonWebServiceRequest;

/**
 * The SDK's request also has StreamARN, Expires and other fields, plus fluent with- setters; this
 * stub has none of them.
 */
public class GetHLSStreamingSessionURLRequest extends AmazonWebServiceRequest {
    private String streamName;
    private String playbackMode;
    private HLSFragmentSelector hlsFragmentSelector;
    private DiscontinuityMode discontinuityMode;

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    /** LIVE, LIVE_REPLAY or ON_DEMAND. */
    public String getPlaybackMode() {
        return playbackMode;
    }

    public void setPlaybackMode(String playbackMode) {
        this.playbackMode = playbackMode;
    }

    public HLSFragmentSelector getHLSFragmentSelector() {
        return hlsFragmentSelector;
    }

    public void setHLSFragmentSelector(HLSFragmentSelector selector) {
        hlsFragmentSelector = selector;
    }

    public DiscontinuityMode getDiscontinuityMode() {
        return discontinuityMode;
    }

    public void setDiscontinuityMode(DiscontinuityMode mode) {
        discontinuityMode = mode;
    }
}
