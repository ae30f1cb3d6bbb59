package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.aws.bean;

import java.io.Serializable;

/**
 * Top-level request body combining a stream name with a fragment selector; either part may be
 * null.
 */
public class RequestBodyBean implements Serializable {

    private ClipFragmentSelector fragmentSelector;

    /**
     * The field name is capitalised, so reflection-based serializers that use field names would
     * emit "StreamName".
     */
    private String StreamName;

    /**
     * @param streamName
     *        The name of the stream for which the request is made.
     * @return Returns a reference to this object so that method calls can be chained together.
     */

    public RequestBodyBean withStreamName(String streamName) {
        StreamName = streamName;
        return this;
    }

    /**
     * @param fragmentSelector
     *        The time range of the requested fragment and the source of the timestamps.
     * @return Returns a reference to this object so that method calls can be chained together.
     */

    public RequestBodyBean withFragmentSelector(ClipFragmentSelector fragmentSelector) {
        this.fragmentSelector = fragmentSelector;
        return this;
    }

    /**
     * @return The time range of the requested fragment and the source of the timestamps.
     */

    public ClipFragmentSelector getFragmentSelector() {
        return fragmentSelector;
    }

    /**
     * @param fragmentSelector
     *        The time range of the requested fragment and the source of the timestamps.
     */

    public void setFragmentSelector(ClipFragmentSelector fragmentSelector) {
        this.fragmentSelector = fragmentSelector;
    }

    /**
     * @return The name of the stream for which the request is made.
     */
    public String getStreamName() {
        return StreamName;
    }

    /**
     * @param streamName
     *        The name of the stream for which the request is made.
     */
    public void setStreamName(String streamName) {
        StreamName = streamName;
    }

    /**
     * Sets the type of the fragment selector, creating the selector when none is set yet.
     */
    public RequestBodyBean withFragmentSelectorType(String fragmentSelectorType) {
        fragmentSelector = (fragmentSelector == null ? new ClipFragmentSelector() : fragmentSelector).withFragmentSelectorType(fragmentSelectorType);
        return this;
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
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (getFragmentSelector() != null)
            sb.append("\"ClipFragmentSelector\":" + getFragmentSelector() + ",");
        if (getStreamName() != null)
            sb.append("\"StreamName\":\"" + getStreamName() + "\"");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Compares the stream name first, then the selector, both null-safely; hashCode is not
     * overridden alongside.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;

        if (obj instanceof RequestBodyBean == false)
            return false;
        RequestBodyBean other = (RequestBodyBean) obj;
        if (other.getStreamName() == null ^ this.getStreamName() == null)
            return false;
        if (other.getStreamName() != null && other.getStreamName().equals(this.getStreamName()) == false)
            return false;
        if (other.getFragmentSelector() == null ^ this.getFragmentSelector() == null)
            return false;
        if (other.getFragmentSelector() != null && other.getFragmentSelector().equals(this.getFragmentSelector()) == false)
            return false;
        return true;
    }
}
