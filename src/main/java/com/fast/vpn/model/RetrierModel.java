/*
 * Mutable retry counter. Callers bump it with inCrease and compare getRetryCount with getMaxRetry
 * themselves, since inCrease has no upper bound.
 */
package com.fast.vpn.model;

/**
 * Counts the reloads of one ad, up to maxRetry.
 */
public class RetrierModel {
    public int retryCount = 0;
    public int maxRetry;

    public RetrierModel(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public void inCrease() {
        retryCount++;
    }
}
