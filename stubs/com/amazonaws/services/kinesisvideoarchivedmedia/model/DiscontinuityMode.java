/* Stand-in for the AWS SDK's Kinesis Video archived-media DiscontinuityMode (not served). */
package com.amazonaws.services.kinesisvideoarchivedmedia.model;

/** Where the HLS playlist marks discontinuities; the name is the value sent. */
public enum DiscontinuityMode {
    ALWAYS,
    NEVER,
    ON_DISCONTINUITY
}
