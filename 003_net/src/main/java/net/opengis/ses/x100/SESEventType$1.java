/*
 * Holds a helper that turns a class name into a Class object, plus static slots for the Class
 * objects of SESEventType and its nested types.
 */
package net.opengis.ses.x100;

class SESEventType$1
{
    // Loads a class by name; a missing class is rethrown as NoClassDefFoundError
    static java.lang.Class class$(java.lang.String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            NoClassDefFoundError error = new NoClassDefFoundError();
            // The error is built without a message, so the attached cause is what keeps the
            // missing class name.
            error.initCause(e);
            throw error;
        }
    }

    static Class class$net$opengis$ses$x100$SESEventType;
    static Class class$net$opengis$ses$x100$SESEventType$Properties;
    static Class class$net$opengis$ses$x100$SESEventType$Properties$Time;
    static Class class$net$opengis$ses$x100$SESEventType$Properties$CausalVector;
    static Class class$net$opengis$ses$x100$SESEventType$Properties$Property;
}
