/* Stand-in for the AWS SDK's Kinesis Video archived-media HLSTimestampRange (not served). */
package com.amazonaws.services.kinesisvideoarchivedmedia.model;

import java.util.Date;

/**
 * Holds an HLS range's start and end timestamps; unlike the AWS SDK class, this stub has no
 * chaining with-setters, equals, hashCode or toString.
 */
public class HLSTimestampRange {
    private Date startTimestamp;
    private Date endTimestamp;

    public Date getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(Date startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public Date getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(Date endTimestamp) {
        this.endTimestamp = endTimestamp;
    }
}
