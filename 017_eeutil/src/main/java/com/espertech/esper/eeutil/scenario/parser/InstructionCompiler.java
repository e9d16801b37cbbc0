/*
 * Turns parsed sequence items into executable instructions. Time-period and plus-offset items
 * become an advance to currentTime plus the evaluated amount, and a date-time assignment becomes
 * an advance to the parsed instant. An event item becomes a send instruction with evaluated
 * property values. Expressions are compiled by the engine administrator, validated against the
 * shared validation context, and evaluated against an event of the built-in type that holds
 * currentTime, so an expression can use the current time. Failures are reported as
 * InstructionException with the item's text and line number.
 */
package com.espertech.esper.eeutil.scenario.parser;

import com.espertech.esper.client.EPStatementSyntaxException;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.core.service.EPAdministratorSPI;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.core.ExprNodeOrigin;
import com.espertech.esper.epl.expression.core.ExprNodeUtility;
import com.espertech.esper.epl.expression.core.ExprValidationContext;
import com.espertech.esper.epl.expression.core.ExprValidationException;
import com.espertech.esper.epl.expression.time.ExprTimePeriod;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Compiler for instructions (compiles expressions).
 */
public class InstructionCompiler
{
    /**
     * Event type used to wrap currentTime as a one-element object array for each expression
     * evaluation.
     */
    private final EventType builtInEventType;
    /**
     * Validation context shared by every compile; its stream types decide which property names an
     * expression may refer to.
     */
    private final ExprValidationContext validationContext;
    private final EPAdministratorSPI adminSPI;

    private static final String EXPECTING_ASSIGNMENT_TEXT = "Expecting assignment formatted as 't=...' or 'typename='...'";
    private static final String EXPECTING_EVENTPROP_TEXT = "Expecting event property names and values formatted as 'type={name=value,...}'";

    public InstructionCompiler(EventType builtInEventType, ExprValidationContext validationContext, EPAdministratorSPI adminSPI)
    {
        this.builtInEventType = builtInEventType;
        this.validationContext = validationContext;
        this.adminSPI = adminSPI;
    }

    /**
     * Only RuntimeExceptions are wrapped here, with the item's text and line number.
     * InstructionExceptions from the handlers pass through unchanged, and an unrecognized item
     * type also ends up as an 'Unexpected exception' InstructionException.
     */
    public InstructionCompiled compile(SequenceItem sequenceItem, long currentTime) throws InstructionException
    {
        try
        {
            return compileInternal(sequenceItem, currentTime);
        }
        catch (RuntimeException ex)
        {
            throw new InstructionException(sequenceItem.getItemText(), sequenceItem.getLineNum(), "Unexpected exception: " + ex.getMessage(), ex);
        }
    }

    private InstructionCompiled compileInternal(SequenceItem sequenceItem, long currentTime) throws InstructionException
    {
        // Dispatch on the concrete item type; each item class extends SequenceItem directly, so
        // the order of the checks does not change which handler runs.
        if (sequenceItem instanceof SequenceItemTimePeriodExpression)
        {
            return handleTimePeriodExpression((SequenceItemTimePeriodExpression) sequenceItem, currentTime);
        }
        else if (sequenceItem instanceof SequenceItemTimePlusExpression)
        {
            return handleTimePlusExpression((SequenceItemTimePlusExpression) sequenceItem, currentTime);
        }
        else if (sequenceItem instanceof SequenceItemTimeAssignment)
        {
            return handleTimeAssignment((SequenceItemTimeAssignment) sequenceItem);
        }
        else if (sequenceItem instanceof SequenceItemEvent)
        {
            return handleEventAssignment((SequenceItemEvent) sequenceItem, currentTime);
        }
        else
        {
            throw new IllegalArgumentException("Invalid unrecognized sequence item: " + sequenceItem);
        }
    }

    /**
     * Expression values are compiled, validated and evaluated with currentTime available, and
     * constants are taken as they are. The map is a HashMap, so a property named twice keeps its
     * last value and the item's property order is not kept.
     */
    private InstructionCompiled handleEventAssignment(SequenceItemEvent event, long currentTime) throws InstructionException
    {
        Map<String, Object> properties = new HashMap<String, Object>();
        for (SequenceItemEventProperty property : event.getProperties())
        {
            Object value;
            if (property.getPropertyValue() instanceof SequenceItemEventPropertyValueExpression)
            {
                SequenceItemEventPropertyValueExpression expr = (SequenceItemEventPropertyValueExpression) property.getPropertyValue();

                ExprNode exprNode;
                try
                {
                    exprNode = adminSPI.compileExpression(expr.getExpression());
                }
                catch (EPStatementSyntaxException ex)
                {
                    // Syntax errors keep the cause; validation errors below report only the
                    // message.
                    throw new InstructionException(event.getItemText(), event.getLineNum(), "Invalid expression: " + ex.getMessage(), ex);
                }
                ExprNode assignmentValueExpr;
                try
                {
                    assignmentValueExpr = ExprNodeUtility.getValidatedSubtree(ExprNodeOrigin.SCRIPTPARAMS, exprNode, validationContext);
                }
                catch (ExprValidationException e)
                {
                    throw new InstructionException(event.getItemText(), event.getLineNum(), "Cannot validate value expression: " + e.getMessage());
                }

                // The single event holds currentTime and matches the single built-in stream that
                // the validation context was built with.
                EventBean timeEvent = validationContext.getEventAdapterService().adapterForTypedObjectArray(new Object[]{currentTime}, builtInEventType);
                value = assignmentValueExpr.getExprEvaluator().evaluate(new EventBean[]{timeEvent}, true, null);
            }
            else if (property.getPropertyValue() instanceof SequenceItemEventPropertyValueConstant)
            {
                SequenceItemEventPropertyValueConstant constant = (SequenceItemEventPropertyValueConstant) property.getPropertyValue();
                // Constants are used as parsed, without compiling or evaluation.
                value = constant.getConstant();
            }
            else
            {
                throw new IllegalArgumentException("Invalid property type expression: " + property.getPropertyValue());
            }
            properties.put(property.getPropertyName(), value);
        }

        return new InstructionCompiledSendEvent(event.getEventTypeName(), properties);
    }

    /**
     * A new SimpleDateFormat is made on each call, so no formatter state is shared between calls.
     * The string is parsed in the default time zone, and the result is an absolute time in
     * milliseconds, not an offset from currentTime.
     */
    private InstructionCompiled handleTimeAssignment(SequenceItemTimeAssignment timeAssignment) throws InstructionException
    {
        try
        {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            Date d = format.parse(timeAssignment.getDateTimeString());
            return new InstructionCompiledAdvanceTime(d.getTime());
        }
        catch (Exception ex)
        {
            throw new InstructionException(timeAssignment.getItemText(), timeAssignment.getLineNum(), "Failed to parse date-time value '" + timeAssignment.getDateTimeString() + "' using format '" + "yyyy-MM-dd HH:mm:ss.SSS" + "': " + ex.getMessage());
        }
    }

    /**
     * Advances by a time-period expression evaluated in seconds and converted to milliseconds. For
     * example, a result of 1.5 seconds at currentTime 10000 gives 10000 + 1500 = 11500.
     */
    private InstructionCompiled handleTimePeriodExpression(SequenceItemTimePeriodExpression seq, long currentTime) throws InstructionException
    {
        ExprNode exprNode;
        try
        {
            exprNode = adminSPI.compileExpression(seq.getTimePeriod());
            exprNode = ExprNodeUtility.getValidatedSubtree(ExprNodeOrigin.SCRIPTPARAMS, exprNode, validationContext);
        }
        catch (Exception ex)
        {
            throw new InstructionException(seq.getItemText(), seq.getLineNum(), "Invalid expression: " + ex.getMessage(), ex);
        }

        EventBean timeEvent = validationContext.getEventAdapterService().adapterForTypedObjectArray(new Object[]{currentTime}, builtInEventType);
        // The cast assumes the validated node is a time period. Any other expression fails here
        // with a ClassCastException, which compile reports as an unexpected exception.
        ExprTimePeriod timePeriod = (ExprTimePeriod) exprNode;
        Double advanceTime = timePeriod.evaluateAsSeconds(new EventBean[]{timeEvent}, true, null);
        // Rounds to the nearest millisecond; for example, 0.25 seconds gives 250.
        long advance = Math.round(advanceTime * 1000d);
        return new InstructionCompiledAdvanceTime(currentTime + advance);
    }

    /**
     * Advances by a numeric amount added directly to currentTime with no unit conversion. A
     * non-integral result is truncated by longValue, so 250.9 at currentTime 1000 gives 1250.
     */
    private InstructionCompiled handleTimePlusExpression(SequenceItemTimePlusExpression seq, long currentTime) throws InstructionException
    {
        // parse
        ExprNode exprNode;
        try
        {
            exprNode = adminSPI.compileExpression(seq.getAmount());
            exprNode = ExprNodeUtility.getValidatedSubtree(ExprNodeOrigin.SCRIPTPARAMS, exprNode, validationContext);
        }
        catch (Exception ex)
        {
            throw new InstructionException(seq.getItemText(), seq.getLineNum(), "Invalid expression: " + ex.getMessage(), ex);
        }

        // evaluate
        EventBean timeEvent = validationContext.getEventAdapterService().adapterForTypedObjectArray(new Object[]{currentTime}, builtInEventType);
        Object advanceTime = exprNode.getExprEvaluator().evaluate(new EventBean[]{timeEvent}, true, null);

        if (advanceTime instanceof Number)
        {
            return new InstructionCompiledAdvanceTime(currentTime + ((Number) advanceTime).longValue());
        }
        else if (advanceTime == null)
        {
            throw new InstructionException(seq.getItemText(), seq.getLineNum(), "Assignment returns null value");
        }
        else
        {
            throw new InstructionException(seq.getItemText(), seq.getLineNum(), "Cannot assign return type " + advanceTime.getClass().getSimpleName() + " to a long-typed value");
        }
    }
}
