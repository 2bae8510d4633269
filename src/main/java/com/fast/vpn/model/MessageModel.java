package com.fast.vpn.model;

/**
 * EventBus event that HomeFragment subscribes to while resumed.
 */
public class MessageModel {
}
