/*
 * Marker type for server replies, which SocketConnection reads back and casts to.
 */
package com.espertech.esper.jdbc.driver.request;

import java.io.Serializable;

public interface Response extends Serializable
{
}
