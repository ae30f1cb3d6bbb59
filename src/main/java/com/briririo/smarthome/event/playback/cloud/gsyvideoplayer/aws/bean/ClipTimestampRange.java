package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.aws.bean;

import java.io.Serializable;

/**
 * Time range for a fragment request; both ends are kept as plain strings, and no parsing or
 * ordering check is done here.
 */
public class ClipTimestampRange implements Serializable {

    private String startTimestamp;

    private String endTimestamp;

    /**
     * @param startTimestamp
     *        The starting timestamp value in the range of timestamps for which you want
     *        fragments.
     * @return Returns a reference to this object so that method calls can be chained together.
     */

    public ClipTimestampRange withStartTimestamp(String startTimestamp) {
        this.startTimestamp = startTimestamp;
        return this;
    }

    /**
     * @param endTimestamp
     *        The ending timestamp value in the range of timestamps for which you want
     *        fragments.
     * @return Returns a reference to this object so that method calls can be chained together.
     */

    public ClipTimestampRange withEndTimestamp(String endTimestamp) {
        this.endTimestamp = endTimestamp;
        return this;
    }

    /**
     * @return The starting timestamp value in the range of timestamps for which you want
     *         fragments.
     */

    public String getStartTimestamp() {
        return startTimestamp;
    }

    /**
     * @param startTimestamp
     *        The starting timestamp value in the range of timestamps for which you want
     *        fragments.
     */

    public void setStartTimestamp(String startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    /**
     * @return The ending timestamp value in the range of timestamps for which you want
     *         fragments.
     */

    public String getEndTimestamp() {
        return endTimestamp;
    }

    /**
     * @param endTimestamp
     *        The ending timestamp value in the range of timestamps for which you want
     *        fragments.
     */

    public void setEndTimestamp(String endTimestamp) {
        this.endTimestamp = endTimestamp;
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
        // Timestamps are appended unquoted, so the output is valid JSON only when the values are
        // numeric text.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // With only a start set, the trailing comma stays, as in "{"StartTimestamp":5,}".
        if (getStartTimestamp() != null)
            sb.append("\"StartTimestamp\":" + getStartTimestamp() + ",");
        if (getEndTimestamp() != null)
            sb.append("\"EndTimestamp\":" + getEndTimestamp());
        sb.append("}");
        return sb.toString();
    }

    /**
     * equals is overridden without hashCode, so equal ranges are not guaranteed to share a hash
     * code.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;

        if (obj instanceof ClipTimestampRange == false)
            return false;

        ClipTimestampRange other = (ClipTimestampRange) obj;
        // The XOR rejects the pair when exactly one start is null; two null starts count as equal.
        if (other.getStartTimestamp() == null ^ this.getStartTimestamp() == null)
            return false;
        if (other.getStartTimestamp() != null && other.getStartTimestamp().equals(this.getStartTimestamp()) == false)
            return false;
        if (other.getEndTimestamp() == null ^ this.getEndTimestamp() == null)
            return false;
        if (other.getEndTimestamp() != null && other.getEndTimestamp().equals(this.getEndTimestamp()) == false)
            return false;
        return true;
    }
}
