/*
 * Mutable report built through setters and serialized under its field names, so renaming type,
 * rating, reason or reasonDetail changes the JSON the API receives. Rating is a float, so 5 goes
 * out as 5.0.
 */
package com.fast.vpn.model;

/**
 * A session report; the feedback dialog sends it with type -2, the rating, the reason and its text.
 */
public class SessionModel {
    public int type;
    public float rating;
    public int reason;
    public String reasonDetail;

    public void setType(int type) {
        this.type = type;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setReasonDetail(String reasonDetail) {
        this.reasonDetail = reasonDetail;
    }
}
