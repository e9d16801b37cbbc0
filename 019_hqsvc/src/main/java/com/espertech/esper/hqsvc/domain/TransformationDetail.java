package com.espertech.esper.hqsvc.domain;

/**
 * Holds only the unmap detail, which stays null until setUnmap is called.
 */
public class TransformationDetail {

    private TransformationDetailUnmap unmap;

    /**
     * Sets the unmap detail.
     */
    public void setUnmap(TransformationDetailUnmap unmap) {
        this.unmap = unmap;
    }

    /**
     * Returns the unmap detail.
     */
    public TransformationDetailUnmap getUnmap() {
        return unmap;
    }
}
