/*
 * Holds a DebugEventQAEnum type together with a message, input parameter strings and a result
 * parameter string. The no-arg constructor and setters allow field-by-field filling.
 */
package com.espertech.esper.eeutil.debug;

public class DebugRenderQA {

    private DebugEventQAEnum qtype;
    private String message;
    private String[] inputParameters;
    private String resultParameter;

    /**
     * The inputParameters array is kept by reference, and getInputParameters returns that same
     * array, so a change made through either side is seen by both.
     */
    public DebugRenderQA(DebugEventQAEnum qtype, String message, String[] inputParameters, String resultParameter) {
        this.qtype = qtype;
        this.message = message;
        this.inputParameters = inputParameters;
        this.resultParameter = resultParameter;
    }

    public DebugRenderQA() {
    }

    public DebugEventQAEnum getQtype() {
        return qtype;
    }

    public void setQtype(DebugEventQAEnum qtype) {
        this.qtype = qtype;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String[] getInputParameters() {
        return inputParameters;
    }

    public void setInputParameters(String[] inputParameters) {
        this.inputParameters = inputParameters;
    }

    public String getResultParameter() {
        return resultParameter;
    }

    public void setResultParameter(String resultParameter) {
        this.resultParameter = resultParameter;
    }
}
