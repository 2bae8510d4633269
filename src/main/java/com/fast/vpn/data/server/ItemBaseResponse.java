/*
 * Generic reply wrapper whose data field takes the caller's chosen type.
 */
package com.fast.vpn.data.server;

/**
 * The API's answer: data on success, otherwise a message.
 */
public class ItemBaseResponse<T> {
    public String message;
    public T data;
}
