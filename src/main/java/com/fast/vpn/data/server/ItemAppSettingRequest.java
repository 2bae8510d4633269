package com.fast.vpn.data.server;

import com.fast.vpn.model.ItemDomain;

import java.util.List;

/**
 * Asks the API for the app settings, telling it about the device, this build and the domains
 * that failed.
 */
public class ItemAppSettingRequest extends ItemBaseRequest {
    public String androidBrand;
    public int androidVersion;
    public int appVersion;
    public List<ItemDomain> listErrorDomain;
    public String certificate;
    public String countryCode;
    public String ip;
    public String note;

    public void setAndroidBrand(String androidBrand) {
        this.androidBrand = androidBrand;
    }

    public void setAndroidVersion(int androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setListErrorDomain(List<ItemDomain> listErrorDomain) {
        this.listErrorDomain = listErrorDomain;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
