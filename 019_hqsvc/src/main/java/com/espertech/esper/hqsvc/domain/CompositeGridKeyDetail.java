package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * Describes a composite grid key column.
 */
public class CompositeGridKeyDetail implements Serializable {

    /**
     * A free string, and nothing here limits its values.
     */
    private String nestingType;
    /**
     * The point sources array is stored and returned by reference, and is null until set.
     */
    private PointsourceDetail[] pointsources;

    /**
     * Returns the nesting type
     * @return nesting type
     */
    public String getNestingType() {
        return nestingType;
    }

    /**
     * Sets nesting type
     * @param nestingType to set
     */
    public void setNestingType(String nestingType) {
        this.nestingType = nestingType;
    }

    /**
     * Returns the point sources for the column
     * @return point sources
     */
    public PointsourceDetail[] getPointsources() {
        return pointsources;
    }

    /**
     * Sets the point sources
     * @param pointsources to set
     */
    public void setPointsources(PointsourceDetail[] pointsources) {
        this.pointsources = pointsources;
    }
}
