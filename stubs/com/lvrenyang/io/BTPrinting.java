package com.lvrenyang.io;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the printer SDK's Bluetooth connection (the printer is a device). Open accepts a
 * well-formed Bluetooth address; what is written while open is kept in memory, where a test or a
 * run reads it with {@link #sent()}.
 */
public class BTPrinting {
    private static final ByteArrayOutputStream SENT = new ByteArrayOutputStream();
    private String address;

    public boolean Open(String btAddress, Context context) {
        address = btAddress != null && BluetoothAdapter.checkBluetoothAddress(btAddress) ? btAddress : null;
        return address != null;
    }

    public boolean IsOpened() {
        return address != null;
    }

    public int Write(byte[] buffer, int offset, int count) {
        if (address == null) {
            return -1;
        }
        synchronized (SENT) {
            SENT.write(buffer, offset, count);
        }
        return count;
    }

    public void Close() {
        address = null;
    }

    /** All bytes written to any printer so far. */
    public static byte[] sent() {
        synchronized (SENT) {
            return SENT.toByteArray();
        }
    }
}
