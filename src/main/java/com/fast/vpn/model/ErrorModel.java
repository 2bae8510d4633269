/*
 * Carries one failure text, set at construction and public afterwards.
 */
package com.fast.vpn.model;

/**
 * A failed request, handed to ServerView.showError.
 */
public class ErrorModel {
    public String message;

    public ErrorModel(String message) {
        this.message = message;
    }
}
