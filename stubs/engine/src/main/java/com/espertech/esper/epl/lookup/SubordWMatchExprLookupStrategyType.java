// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.lookup;

/**
 * How an on-trigger statement looks up rows; the stand-in runs no on-trigger statements, so there are no constants.
 */
public enum SubordWMatchExprLookupStrategyType {
}
