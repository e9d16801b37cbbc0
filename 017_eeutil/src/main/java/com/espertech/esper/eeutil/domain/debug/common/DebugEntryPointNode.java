/*
 * Mutable node of a tree. Each node carries a DebugEventQAEnum tag, a q and an a value, a position
 * id, and a list of child nodes of its own type.
 */
package com.espertech.esper.eeutil.domain.debug.common;

import com.espertech.esper.eeutil.debug.DebugEventQAEnum;

import java.util.List;

public class DebugEntryPointNode {

    private DebugEventQAEnum qtype;

    private String optionalPositionId;

    /**
     * No setter exists, so only the three-argument constructor can assign this; a node made with
     * the no-arg constructor keeps null here.
     */
    private DebugEventQ q;

    private DebugEventA a;

    /**
     * Neither constructor sets this, so it stays null rather than empty until setChildren is
     * called, and code walking the tree must expect null.
     */
    private List<DebugEntryPointNode> children;

    public DebugEntryPointNode(DebugEventQ q, DebugEventQAEnum qtype, DebugEventA a) {
        this.q = q;
        this.qtype = qtype;
        this.a = a;
    }

    public DebugEntryPointNode() {
    }

    public DebugEventQ getQ() {
        return q;
    }

    public DebugEventA getA() {
        return a;
    }

    public void setA(DebugEventA a) {
        this.a = a;
    }

    public List<DebugEntryPointNode> getChildren() {
        return children;
    }

    public void setChildren(List<DebugEntryPointNode> children) {
        this.children = children;
    }

    public DebugEventQAEnum getQtype() {
        return qtype;
    }

    public void setQtype(DebugEventQAEnum qtype) {
        this.qtype = qtype;
    }

    public String getOptionalPositionId() {
        return optionalPositionId;
    }

    public void setOptionalPositionId(String optionalPositionId) {
        this.optionalPositionId = optionalPositionId;
    }
}
