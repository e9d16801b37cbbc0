// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A statement's text taken apart by {@link StatementTextParser}; which fields are set depends on the type. */
public class StatementSpec {
    StatementType type;
    String expression;
    String annotatedName;
    Annotation[] annotations = new Annotation[0];
    boolean audit;

    // select and insert-into
    String insertInto;
    List<String[]> selectItems;          // null for "*", else {expression text, column name}
    String fromStream;
    String streamAlias;                  // "alias." prefixes are dropped from the expressions
    String whereText;
    int retain = 1;                      // events kept for iteration; -1 keeps all
    String dataWindowName;               // the first view, e.g. "win:length" or "length"; null for none

    // create window (fromStream holds the "as" type)
    String windowName;
    String viewNamespace;
    String viewName;
    List<String> viewParameters = new ArrayList<String>();

    // create variable
    String variableType;
    String variableName;
    String variableInitText;
    boolean variableConstant;

    // create schema
    String schemaName;
    String schemaKind;                   // "map" or "objectarray"
    Map<String, String> schemaProperties = new LinkedHashMap<String, String>();
    String schemaClass;

    // create dataflow
    String dataflowName;
    String dataflowBody;

    public StatementType getType() { return type; }
    public String getFromStream() { return fromStream; }
    public String getWindowName() { return windowName; }
    public String getDataflowName() { return dataflowName; }
    public String getDataflowBody() { return dataflowBody; }
}
