/*
 * Shared id, so posting and cancelling target the same notification.
 */
package com.fast.vpn.util;

/**
 * Id of the reconnect notification, cleared when ReconnectActivity opens.
 */
public class NotificationReconnect {
    public static final int NOTIFICATION_ID = 1001;
}
