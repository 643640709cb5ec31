/*
 * Stand-in for ksoap2's ServiceConnection: the open connection a transport uses, here only closable.
 */
package org.ksoap2.transport;

import java.io.IOException;

public interface ServiceConnection {
    void disconnect() throws IOException;
}
