package com.fast.vpn.model;

/**
 * An entry of the settings' listAppBlock, read by Gson; the app reads none of its fields.
 */
public class AppBlockModel {
}
