// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.parse;

import org.antlr.v4.runtime.BailErrorStrategy;

/**
 * No error recovery: a parse error ends the parse with the recognition exception as the cause.
 */
public class Antlr4ErrorStrategy extends BailErrorStrategy {
}
