/*
 * Lets EPLLocalStatement run a prepared on-demand query or an existing engine statement through
 * the same two calls.
 */
package com.espertech.esper.jdbc.server.impl;

import com.espertech.esper.collection.Pair;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public interface StmtBridge {
    public ResultSetMetaData getMetaData() throws SQLException;
    public Pair<ResultSet, Integer> executeQuery() throws SQLException;
}
