/* Stand-in for the AWS SDK's Kinesis Video archived-media HLSFragmentSelector (not served). */
package com.amazonaws.services.kinesisvideoarchivedmedia.model;

public class HLSFragmentSelector {
    private HLSFragmentSelectorType fragmentSelectorType;
    private HLSTimestampRange timestampRange;

    /**
     * The SDK's getter returns a String; this stub keeps the enum.
     */
    public HLSFragmentSelectorType getFragmentSelectorType() {
        return fragmentSelectorType;
    }

    public void setFragmentSelectorType(HLSFragmentSelectorType type) {
        fragmentSelectorType = type;
    }

    public HLSTimestampRange getTimestampRange() {
        return timestampRange;
    }

    public void setTimestampRange(HLSTimestampRange range) {
        timestampRange = range;
    }
}
