/*
 * Serializable request body naming a stream and its ClipFragmentSelector. Builder-style
 * with-methods return this for chaining, and withFragmentSelectorType reaches into the selector,
 * creating one on first use. toString nests the selector's own rendering. equals compares the
 * stream name first, then the selector, and treats null as a distinct value.
 */
package com.briririo.cloudplay.aws.download;

import java.io.Serializable;

public class RequestBodyBean implements Serializable {
    private ClipFragmentSelector fragmentSelector;
    private String StreamName;

    public RequestBodyBean() {
    }

    public RequestBodyBean withStreamName(String streamName) {
        this.StreamName = streamName;
        return this;
    }

    public RequestBodyBean withFragmentSelector(ClipFragmentSelector hLSFragmentSelector) {
        this.fragmentSelector = hLSFragmentSelector;
        return this;
    }


    public ClipFragmentSelector getFragmentSelector() {
        return this.fragmentSelector;
    }

    public void setFragmentSelector(ClipFragmentSelector hLSFragmentSelector) {
        this.fragmentSelector = hLSFragmentSelector;
    }


    public String getStreamName() {
        return this.StreamName;
    }

    public void setStreamName(String streamName) {
        this.StreamName = streamName;
    }


    public RequestBodyBean withFragmentSelectorType(String fragmentSelectorType) {
        // The type belongs to the fragment selector, which is created when none is set yet.
        this.fragmentSelector = (fragmentSelector == null ? new ClipFragmentSelector() : fragmentSelector).withFragmentSelectorType(fragmentSelectorType);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder json = new StringBuilder();
        json.append("{");
        if (getFragmentSelector() != null) {
            // With both fields set, the output looks like
            // {"ClipFragmentSelector":{...},"StreamName":"cam"}.
            json.append("\"ClipFragmentSelector\":" + getFragmentSelector() + ",");
        }

        if (getStreamName() != null) {
            json.append("\"StreamName\":\"" + getStreamName() + "\"");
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
        if (!(object instanceof RequestBodyBean)) {
            return false;
        }
        RequestBodyBean other = (RequestBodyBean) object;

        // Returns false when exactly one stream name is null; two nulls fall through to the
        // selector comparison.
        if (((other.getStreamName() == null) ^ (this.getStreamName() == null)) == true) {
            return false;
        }
        if (other.getStreamName() != null && other.getStreamName().equals(this.getStreamName()) == false) {
            return false;
        }

        if (((other.getFragmentSelector() == null) ^ (this.getFragmentSelector() == null)) == true) {
            return false;
        }
        // Uses ClipFragmentSelector.equals, which in turn compares its type string and its
        // timestamp range.
        if (other.getFragmentSelector() != null && other.getFragmentSelector().equals(this.getFragmentSelector()) == false) {
            return false;
        }
        return true;
    }

}
