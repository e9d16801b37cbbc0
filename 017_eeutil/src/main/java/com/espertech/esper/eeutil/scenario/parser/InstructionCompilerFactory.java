/*
 * Builds an instruction compiler bound to one engine. It registers a built-in object-array event
 * type with a single long property t, makes a validation context whose only stream is that type,
 * and passes both plus the engine's administrator to the compiler. The engine must implement
 * EPServiceProviderSPI and its administrator EPAdministratorSPI, or the casts fail.
 */
package com.espertech.esper.eeutil.scenario.parser;

import com.espertech.esper.client.ConfigurationEngineDefaults;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EventType;
import com.espertech.esper.core.service.EPAdministratorSPI;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.epl.core.EngineImportServiceImpl;
import com.espertech.esper.epl.core.MethodResolutionServiceImpl;
import com.espertech.esper.epl.core.StreamTypeService;
import com.espertech.esper.epl.core.StreamTypeServiceImpl;
import com.espertech.esper.epl.expression.core.ExprValidationContext;
import com.espertech.esper.epl.variable.VariableServiceImpl;

import java.util.TimeZone;

/**
 * Factory for a compiler for instructions (compiles expressions).
 */
public class InstructionCompilerFactory
{
    private static final String BUILTIN_TYPE_NAME = "SequenceExecutionBuiltinEventType";

    public static InstructionCompiler getParser(EPServiceProvider engine)
    {
        EPAdministratorSPI adminSPI = (EPAdministratorSPI) engine.getEPAdministrator();
        EPServiceProviderSPI engineSPI = (EPServiceProviderSPI) engine;

        // add built-in event type
        if (!engine.getEPAdministrator().getConfiguration().isEventTypeExists(BUILTIN_TYPE_NAME))
        {
            engine.getEPAdministrator().getConfiguration().addEventType(BUILTIN_TYPE_NAME, new String[]{"t"}, new Object[]{long.class});
        }
        EventType builtInEventType = engine.getEPAdministrator().getConfiguration().getEventType(BUILTIN_TYPE_NAME);

        // make validation context
        StreamTypeService streamTypeService = new StreamTypeServiceImpl(builtInEventType, null, true, engine.getURI());
        ExprValidationContext validationContext = new ExprValidationContext(streamTypeService,
                new MethodResolutionServiceImpl(new EngineImportServiceImpl(false, false, false, false, null, TimeZone.getDefault(), ConfigurationEngineDefaults.ThreadingProfile.NORMAL), null), null,
                null, new VariableServiceImpl(0L, engineSPI.getTimeProvider(),
                engineSPI.getEventAdapterService(), null), null, null,
                engineSPI.getEventAdapterService(),
                "no-name-assigned", -1, null, null, true, false, false, false, null, true);

        return new InstructionCompiler(builtInEventType, validationContext, adminSPI);
    }
}
