package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.aws.bean;

import com.amazonaws.services.kinesisvideoarchivedmedia.model.HLSFragmentSelectorType;

import java.io.Serializable;

/**
 * Request bean holding how fragments are selected and over which time range; fields may stay null,
 * and null fields are left out of toString and compared null-safely in equals.
 */
public class ClipFragmentSelector implements Serializable {

    private String fragmentSelectorType;
    private ClipTimestampRange timestampRange;


    public ClipFragmentSelector withFragmentSelectorType(String fragmentSelectorType) {
        this.fragmentSelectorType = fragmentSelectorType;
        return this;
    }

    public ClipFragmentSelector withTimestampRange(ClipTimestampRange timestampRange) {
        this.timestampRange = timestampRange;
        return this;
    }

    /**
     * @param selectorType
     *        The source of the timestamps for the requested media, stored by its string form.
     * @see HLSFragmentSelectorType
     */

    public void setFragmentSelectorType(HLSFragmentSelectorType selectorType) {
        // Stores the enum's string form, so getters always return a String; a null selectorType
        // throws NullPointerException here.
        this.fragmentSelectorType = selectorType.toString();
    }

    /**
     * @return The source of the timestamps for the requested media.
     */
    public String getFragmentSelectorType() {
        return fragmentSelectorType;
    }

    /**
     * @param fragmentSelectorType
     *        The source of the timestamps for the requested media.
     */
    public void setFragmentSelectorType(String fragmentSelectorType) {
        this.fragmentSelectorType = fragmentSelectorType;
    }

    /**
     * @return The start and end of the timestamp range for the fragments being listed.
     */
    public ClipTimestampRange getTimestampRange() {
        return timestampRange;
    }

    /**
     * @param timestampRange The start and end of the timestamp range for the fragments being listed.
     */
    public void setTimestampRange(ClipTimestampRange timestampRange) {
        this.timestampRange = timestampRange;
    }

    /**
     * <p>
     * Returns a JSON-like string representation of this object.
     * </p>
     *
     * @return A string representation of this object.
     * @see Object#toString()
     */
    @Override
    public String toString() {
        // Null fields are skipped entirely, so an object with both fields null prints as "{}".
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (getFragmentSelectorType() != null)
            sb.append("\"FragmentSelectorType\":\"" + getFragmentSelectorType() + "\",");
        // The range is appended without quotes because its own toString already produces a
        // brace-delimited object.
        if (getTimestampRange() != null)
            sb.append("\"TimestampRange\":" + getTimestampRange());
        sb.append("}");
        return sb.toString();
    }

    /**
     * equals is overridden without hashCode, so two equal selectors may still hash differently in
     * a HashMap or HashSet.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;

        if (obj instanceof ClipFragmentSelector == false)
            return false;
        ClipFragmentSelector other = (ClipFragmentSelector) obj;
        // The XOR is true when exactly one side is null, which makes null equal only to null
        // before the value comparison runs.
        if (other.getFragmentSelectorType() == null ^ this.getFragmentSelectorType() == null)
            return false;
        if (other.getFragmentSelectorType() != null && other.getFragmentSelectorType().equals(this.getFragmentSelectorType()) == false)
            return false;
        if (other.getTimestampRange() == null ^ this.getTimestampRange() == null)
            return false;
        if (other.getTimestampRange() != null && other.getTimestampRange().equals(this.getTimestampRange()) == false)
            return false;
        return true;
    }
}
