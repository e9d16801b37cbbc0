/*
 * Connects Jetty websocket connections of the event bus to the websocket session directory of the
 * running console. Jetty builds an EventBusSocket for each connection from the registered class.
 * Each text, close or error callback looks the directory up at that moment through the console
 * singleton and passes on the session and the data. While the console's context is missing, or
 * holds a directory of another type, the callback only logs a warning.
 */
package com.espertech.esper.hqsvc.clientconn;

import com.espertech.esper.hqsvc.endpoint.HQApiServiceContext;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WebSocketAdapter;
import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;

/**
 * Websocket endpoint of the event bus (mapped at /hqpush/eventbus): hands each socket's text, close
 * and error to the websocket session directory of the running console. Declare it in a web.xml, or
 * name it in the server's "websocket" setting.
 */
public class WebSocketEventBusServlet extends WebSocketServlet
{
    private static Log log = LogFactory.getLog(WebSocketEventBusServlet.class);

    public void configure(WebSocketServletFactory factory)
    {
        factory.register(EventBusSocket.class);
    }

    public static class EventBusSocket extends WebSocketAdapter
    {
        public void onWebSocketText(String message)
        {
            WebSocketSessionDirectoryImpl directory = getDirectory();
            if (directory != null)
            {
                directory.handleWebSocketText(getSession(), message);
            }
        }

        public void onWebSocketClose(int statusCode, String reason)
        {
            // Read before calling the superclass, since WebSocketAdapter clears its session when
            // the socket closes.
            Session session = getSession();
            super.onWebSocketClose(statusCode, reason);
            WebSocketSessionDirectoryImpl directory = getDirectory();
            if (directory != null)
            {
                directory.handleWebSocketClose(session, statusCode, reason);
            }
        }

        public void onWebSocketError(Throwable cause)
        {
            WebSocketSessionDirectoryImpl directory = getDirectory();
            if (directory != null)
            {
                directory.handleWebSocketError(getSession(), cause);
            }
        }

        private static WebSocketSessionDirectoryImpl getDirectory()
        {
            HQApiServiceContext context = HQApiSingleton.getInstance().getContext();
            // The instanceof test also fails on a null directory; the cast is needed because the
            // handle methods are on the implementation class.
            if (context == null || !(context.getWebSocketSessionDirectory() instanceof WebSocketSessionDirectoryImpl))
            {
                log.warn("The console has not been initialized, websocket message ignored");
                return null;
            }
            return (WebSocketSessionDirectoryImpl) context.getWebSocketSessionDirectory();
        }
    }
}
