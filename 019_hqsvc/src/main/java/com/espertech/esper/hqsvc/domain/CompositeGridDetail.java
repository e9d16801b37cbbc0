package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * Describes a composite grid.
 */
public class CompositeGridDetail implements Serializable {
    /**
     * A free string, and nothing here checks its value.
     */
    private String atomicType;
    /**
     * Null unless set, and its form as a URL is not checked.
     */
    private String clickCallback;
    /**
     * The key columns array is stored and returned by reference, not copied, and is null until
     * set.
     */
    private CompositeGridKeyDetail[] ckeys;
    /**
     * The display flags are wrapper Booleans, so each is null until set, which differs from false;
     * this class supplies no default.
     */
    private Boolean displayTime;
    private Boolean displayRowNum;
    private Boolean displayEventNum;
    private Boolean displayUpdNum;
    /**
     * Each flag is independent, so setting one does not affect the others.
     */
    private Boolean displaySource;

    /**
     * Returns the leaf type
     * @return leaf type
     */
    public String getAtomicType() {
        return atomicType;
    }

    /**
     * Sets leaf type
     * @param atomicType to set
     */
    public void setAtomicType(String atomicType) {
        this.atomicType = atomicType;
    }

    /**
     * Click callback URL
     * @return callback
     */
    public String getClickCallback() {
        return clickCallback;
    }

    /**
     * Click callback URL
     * @param clickCallback to set
     */
    public void setClickCallback(String clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Returns composite keys
     * @return keys
     */
    public CompositeGridKeyDetail[] getCkeys() {
        // Returns the stored array itself, so edits made through it change this grid.
        return ckeys;
    }

    /**
     * Sets composite keys
     * @param ckeys keys
     */
    public void setCkeys(CompositeGridKeyDetail[] ckeys) {
        // Stored as passed, and a null or empty array is accepted.
        this.ckeys = ckeys;
    }

    /**
     * Returns true to indicate to display time column
     * @return display flag
     */
    public Boolean getDisplayTime() {
        return displayTime;
    }

    /**
     * Sets true to indicate to display time column
     * @param displayTime to set
     */
    public void setDisplayTime(Boolean displayTime) {
        this.displayTime = displayTime;
    }

    /**
     * Returns true to indicate to display row num column
     * @return display flag
     */
    public Boolean getDisplayRowNum() {
        return displayRowNum;
    }

    /**
     * Sets true to indicate to display row num column
     * @param displayRowNum to set
     */
    public void setDisplayRowNum(Boolean displayRowNum) {
        this.displayRowNum = displayRowNum;
    }

    /**
     * Returns true to indicate to display event num column
     * @return display flag
     */
    public Boolean getDisplayEventNum() {
        return displayEventNum;
    }

    /**
     * Sets true to indicate to display row event num column
     * @param displayEventNum to set
     */
    public void setDisplayEventNum(Boolean displayEventNum) {
        this.displayEventNum = displayEventNum;
    }

    /**
     * Returns true to indicate to display update num column
     * @return display flag
     */
    public Boolean getDisplayUpdNum() {
        return displayUpdNum;
    }

    /**
     * Sets true to indicate to display update num column
     * @param displayUpdNum to set
     */
    public void setDisplayUpdNum(Boolean displayUpdNum) {
        this.displayUpdNum = displayUpdNum;
    }

    /**
     * Returns true to indicate to display source column
     * @return display flag
     */
    public Boolean getDisplaySource() {
        return displaySource;
    }

    /**
     * Sets true to indicate to display source column
     * @param displaySource to set
     */
    public void setDisplaySource(Boolean displaySource) {
        this.displaySource = displaySource;
    }
}
