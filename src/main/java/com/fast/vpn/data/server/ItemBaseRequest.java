package com.fast.vpn.data.server;

/**
 * Body of the API's requests; the IP lookup sends it as it is.
 */
public class ItemBaseRequest {
}
