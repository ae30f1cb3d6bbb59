/*
 * Serializable value object pairing a fragment selector type string with a ClipTimestampRange. The
 * with-methods set a field and return this, so a selector can be built in one chained expression.
 * toString renders a JSON-like object that embeds the range's own toString. equals compares both
 * fields and treats null as a value of its own.
 */
package com.briririo.cloudplay.aws.download;

import com.amazonaws.services.kinesisvideoarchivedmedia.model.HLSFragmentSelectorType;

import java.io.Serializable;

public class ClipFragmentSelector implements Serializable {

    /**
     * <p>
     * The value that specifies the type of the fragment timestamp range.
     * </P>
     */
    private String fragmentSelectorType;
    /**
     * <p>
     * The start and end timestamp values for the time range of the fragments.
     * </P>
     */
    private ClipTimestampRange timestampRange;

    public ClipFragmentSelector() {
    }


    public ClipFragmentSelector withFragmentSelectorType(String fragmentSelectorType) {
        this.fragmentSelectorType = fragmentSelectorType;
        return this;
    }

    public ClipFragmentSelector withTimestampRange(ClipTimestampRange clipTimestampRange) {
        this.timestampRange = clipTimestampRange;
        return this;
    }

    /**
     * @param  hLSFragmentSelectorType {@link HLSFragmentSelectorType}
     */
    public void setFragmentSelectorType(HLSFragmentSelectorType hLSFragmentSelectorType) {
        // Stores the enum's toString form, so both setter overloads fill the same String field; a
        // null enum throws NullPointerException.
        this.fragmentSelectorType = hLSFragmentSelectorType.toString();
    }

    public String getFragmentSelectorType() {
        return this.fragmentSelectorType;
    }

    public void setFragmentSelectorType(String fragmentSelectorType) {
        this.fragmentSelectorType = fragmentSelectorType;
    }

    public ClipTimestampRange getTimestampRange() {
        return this.timestampRange;
    }

    public void setTimestampRange(ClipTimestampRange range) {
        this.timestampRange = range;
    }

    @Override
    public String toString() {
        StringBuilder json = new StringBuilder();
        json.append("{");
        // Keys appear only for non-null fields, so an empty selector prints "{}".
        if (getFragmentSelectorType() != null) {
            json.append("\"FragmentSelectorType\":" + "\"" + getFragmentSelectorType() + "\",");
        }
        if (getTimestampRange() != null) {
            json.append("\"TimestampRange\":" + getTimestampRange());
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
        if (!(object instanceof ClipFragmentSelector)) {
            return false;
        }
        ClipFragmentSelector other = (ClipFragmentSelector) object;

        // XOR is true when exactly one side is null: a null type against "X" returns false, while
        // two nulls pass on to the next check.
        if (((other.getFragmentSelectorType() == null) ^ (this.getFragmentSelectorType() == null)) == true) {
            return false;
        }
        // Reached when both types are non-null or both are null; the null guard skips the
        // comparison in the second case.
        if (other.getFragmentSelectorType() != null && other.getFragmentSelectorType().equals(this.getFragmentSelectorType()) == false) {
            return false;
        }
        if (((other.getTimestampRange() == null) ^ (this.getTimestampRange() == null)) == true) {
            return false;
        }
        // Delegates to ClipTimestampRange.equals, so ranges with equal start and end strings
        // match.
        if (other.getTimestampRange() != null && other.getTimestampRange().equals(this.getTimestampRange()) == false) {
            return false;
        }
        return true;
    }
}
