/* Stand-in for SectionedRecyclerViewAdapter's SectionParameters (not served): a section's layouts. */
package io.github.luizgrp.sectionedrecyclerviewadapter;

/**
 * The library builds these with SectionParameters.builder(); this stub takes them through a public
 * constructor.
 */
public final class SectionParameters {
    private final int itemResourceId;
    private final Integer headerResourceId;

    /** headerResourceId: null for a section without a header. */
    public SectionParameters(int itemResourceId, Integer headerResourceId) {
        this.itemResourceId = itemResourceId;
        this.headerResourceId = headerResourceId;
    }

    public int getItemResourceId() {
        return itemResourceId;
    }

    public Integer getHeaderResourceId() {
        return headerResourceId;
    }
}
