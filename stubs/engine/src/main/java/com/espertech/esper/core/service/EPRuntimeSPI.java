// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import com.espertech.esper.client.EPRuntime;

import java.util.Map;

public interface EPRuntimeSPI extends EPRuntime {
    void processThreadWorkQueue();
    void dispatch();
    Class getVariableType(String variableName);
    Map<String, Class> getVariableTypeAll();
    long getRoutedInternal();
    long getRoutedExternal();
}
