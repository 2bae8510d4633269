/*
 * Maps each push kind to a fixed int. Compare incoming types with getValues(), not ordinal(),
 * because the values start at 1.
 */
package com.fast.vpn.model;

/**
 * The push "type" values; getValues() is the number the sender puts in the message.
 */
public enum PushType {
    INSTALL_APP(1), OPEN_APP(2), OPEN_WEB(3), UPDATE(4), NEW_POST(5), NEW_COMMENT(6);

    public final int values;

    PushType(int values) {
        this.values = values;
    }

    public int getValues() {
        return values;
    }
}
