/*
 * Serializable holder for a start and an end timestamp, kept as strings. Fields are set by chained
 * with-methods or plain setters. toString writes them into a JSON-like object, and equals compares
 * them pairwise with nulls included, so ClipFragmentSelector can compare and print its nested
 * range.
 */
package com.briririo.cloudplay.aws.download;

import java.io.Serializable;

public class ClipTimestampRange implements Serializable{
    /**
     * <p>
     * The starting timestamp in the range of timestamps for which to retrieve
     * fragments.
     * </P>
     *
     *
     */
    private String startTimestamp;
    /**
     * <p>
     * The ending timestamp in the range of timestamps for which to retrieve
     * fragments.
     * </P>
     *
     *
     */
    private String endTimestamp;

    public ClipTimestampRange() {
    }

    /**
     * Returns this so that calls chain, e.g. new
     * ClipTimestampRange().withStartTimestamp(a).withEndTimestamp(b).
     */
    public ClipTimestampRange withStartTimestamp(String startTimestamp) {
        this.startTimestamp = startTimestamp;
        return this;
    }

    public ClipTimestampRange withEndTimestamp(String endTimestamp) {
        this.endTimestamp = endTimestamp;
        return this;
    }


    public String getStartTimestamp() {
        return this.startTimestamp;
    }

    public void setStartTimestamp(String startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public String getEndTimestamp() {
        return this.endTimestamp;
    }

    public void setEndTimestamp(String endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    @Override
    public String toString() {
        StringBuilder json = new StringBuilder();
        json.append("{");
        if (getStartTimestamp() != null) {
            // Values are inserted as given, without quotes: start "S" and end "E" produce
            // {"StartTimestamp":S,"EndTimestamp":E}.
            json.append("\"StartTimestamp\":"  + getStartTimestamp() + ",");
        }
        if (getEndTimestamp() != null) {
            json.append("\"EndTimestamp\":" + getEndTimestamp());
        }
        json.append("}");

        return json.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof ClipTimestampRange)) {
            return false;
        }
        ClipTimestampRange other = (ClipTimestampRange) object;

        // Exactly one null start makes the ranges differ; two null starts count as equal and move
        // on to the end timestamp.
        if (((other.getStartTimestamp() == null) ^ (this.getStartTimestamp() == null)) == true) {
            return false;
        }
        if (other.getStartTimestamp() != null && other.getStartTimestamp().equals(this.getStartTimestamp()) == false) {
            return false;
        }
        // Same null-aware test for the end timestamp; the string comparison is exact, so equal
        // instants written in different formats do not match.
        if (((other.getEndTimestamp() == null) ^ (this.getEndTimestamp() == null)) == true) {
            return false;
        }
        if (other.getEndTimestamp() != null && other.getEndTimestamp().equals(this.getEndTimestamp()) == false) {
            return false;
        }
        return true;
    }
}
