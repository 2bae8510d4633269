/*
 * Holds one domain string, fixed at construction but public, so other code may still overwrite it.
 */
package com.fast.vpn.model;

/**
 * An API domain: a candidate from remote config, or one that failed (sent as listErrorDomain).
 */
public class ItemDomain {
    public String domain;

    public ItemDomain(String domain) {
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }
}
