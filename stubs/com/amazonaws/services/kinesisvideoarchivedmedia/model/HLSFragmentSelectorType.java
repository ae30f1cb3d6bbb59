/* Stand-in for the AWS SDK's Kinesis Video archived-media HLSFragmentSelectorType (not served). */
package com.amazonaws.services.kinesisvideoarchivedmedia.model;

/** Which timestamps a fragment range means; the name is the value sent. */
public enum HLSFragmentSelectorType {
    PRODUCER_TIMESTAMP,
    SERVER_TIMESTAMP
}
