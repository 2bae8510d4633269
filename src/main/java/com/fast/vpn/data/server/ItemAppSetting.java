/*
 * Holds the remote app settings as one cached object, built from the JSON stored under
 * PREF_APP_SETTING. getInstance parses that JSON with Gson on first use, or falls back to an
 * object with the field defaults below when nothing is stored; resetValues re-reads it
 * unconditionally. Because Gson fills a freshly constructed object, fields missing from the stored
 * JSON keep their initial values. The map lookups pick a per-screen ad position with a caller
 * default, while the getters and setters only read and write the in-memory fields.
 */
package com.fast.vpn.data.server;

import common.util.AppUtil;

import app.ads.Logger;

import com.fast.vpn.model.AppBlockModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemAppSetting {
    /**
     * Shared cache behind getInstance; it stays null until the first getInstance or resetValues
     * call.
     */
    public static ItemAppSetting itemAppSetting;

    /**
     * Parses only while the cache is empty, so later changes to the stored JSON are not seen until
     * resetValues runs. Malformed JSON makes fromJson throw to the caller and leaves the cache
     * null, so the next call tries again.
     */
    public static ItemAppSetting getInstance() {
        if (itemAppSetting == null) {
            String json = AppUtil.getString("PREF_APP_SETTING", "");
            if (!json.isEmpty()) {
                itemAppSetting = new Gson().fromJson(json, ItemAppSetting.class);
            } else {
                itemAppSetting = new ItemAppSetting();
            }
        }
        return itemAppSetting;
    }

    /**
     * Replaces the cached object even when one exists, dropping any setter changes made to the old
     * one. References obtained earlier still point to the old object.
     */
    public static void resetValues() {
        String json = AppUtil.getString("PREF_APP_SETTING", "");
        if (!json.isEmpty()) {
            itemAppSetting = new Gson().fromJson(json, ItemAppSetting.class);
        } else {
            itemAppSetting = new ItemAppSetting();
        }
    }

    /**
     * These defaults apply both to a new object when nothing is stored and to keys missing from
     * the stored JSON.
     */
    public int ping = 0;
    public String pingAddress = "8.8.8.8";
    public int beforePacketTotal = 2;
    public int afterPacketTotal = 5;
    /**
     * A plain int with no unit attached here; 20000 is used when the settings JSON gives no value.
     */
    public int afterPingInterval = 20000;
    public int showFullAdsAfterConnected = 0;
    public int showMyServerWhenAnchorError = 0;
    public int allowBypass = 1;
    /**
     * 60 * 1000 gives a default of 60000.
     */
    public int intervalShowFullAds = 60 * 1000;
    public int loadFullAdsAdmob = 1;
    public int loadFullAdsFan = 0;
    public int numberShowPremium = 5;
    public int showFullAdsStartup = 0;
    /**
     * Default values only; the stored JSON overrides each one it contains.
     */
    public int save1Year = 17;
    public int save1Month = 67;
    public int save3Month = 11;
    public int save6Month = 17;
    public int saveLifeTime = 40;
    public int showDisconnectDialog = 1;
    public int androidVersion = 0;
    public int androidForceUpdate = 0;
    /**
     * Default text with a line break between its two sentences, used until the settings supply
     * another.
     */
    public String androidMsgUpdate = "This version of VPN has expired.\nPlease go to the Google Play to update it.";
    public String androidMsgWarring = "";
    public int androidMsgWarringEnable = 0;
    public String androidMsg = "";
    /**
     * Defaults to the same package name that BaseService sends in its AppPackage header.
     */
    public String androidMarket = "fast.vpn.top";
    public int maxAdmobClickAds = 4;
    /**
     * Maps keyed by screen name; the lookup methods below fall back to a caller value for screens
     * not in them. They start empty, not null.
     */
    public HashMap<String, Integer> mapRewardAds = new HashMap<>();
    public String voucherCode = "";
    public List<AppBlockModel> listAppBlock = new ArrayList<>();
    public HashMap<String, Integer> mapBannerAds = new HashMap<>();
    public HashMap<String, Integer> mapFullScreeAds = new HashMap<>();
    /**
     * These have no initializers, so they stay 0 or null unless the stored JSON sets them.
     */
    public int redirectAnchor;
    public String premiumUrl;
    public int logLevel;

    /**
     * Returns the value mapped to screen, or defaultPosition when the key is absent. The presence
     * check reads the cached instance's map while the value comes from this object's map; on the
     * cached instance these are the same map. With {"home": 2}, "home" gives 2 and "settings"
     * gives defaultPosition. A key present with a null value fails when the Integer is unboxed to
     * int.
     */
    public int getMapRewardAds(String screen, int defaultPosition) {
        Logger.log("ads reward screen " + screen);
        if (ItemAppSetting.getInstance().getMapRewardAds().containsKey(screen)) {
            return getMapRewardAds().get(screen);
        }
        return defaultPosition;
    }

    /**
     * Same lookup as the reward map, for banner positions; the screen name is logged on each call.
     */
    public int getMapBannerAds(String screen, int defaultPosition) {
        Logger.log("ads banner screen " + screen);
        if (ItemAppSetting.getInstance().getMapBannerAds().containsKey(screen)) {
            return getMapBannerAds().get(screen);
        }
        return defaultPosition;
    }

    /**
     * Same lookup again, for full-screen ad positions.
     */
    public int getMapFullScreeAds(String screen, int defaultPosition) {
        Logger.log("ads Full screen " + screen);
        if (ItemAppSetting.getInstance().getMapFullScreeAds().containsKey(screen)) {
            return getMapFullScreeAds().get(screen);
        }
        return defaultPosition;
    }

    public int getPing() {
        return ping;
    }

    public String getPingAddress() {
        return pingAddress;
    }

    public int getBeforePacketTotal() {
        return beforePacketTotal;
    }

    public int getAfterPacketTotal() {
        return afterPacketTotal;
    }

    public int getAfterPingInterval() {
        return afterPingInterval;
    }

    public int getShowFullAdsAfterConnected() {
        return showFullAdsAfterConnected;
    }

    public int getShowMyServerWhenAnchorError() {
        return showMyServerWhenAnchorError;
    }

    public int getAllowBypass() {
        return allowBypass;
    }

    public int getIntervalShowFullAds() {
        return intervalShowFullAds;
    }

    public int getLoadFullAdsAdmob() {
        return loadFullAdsAdmob;
    }

    public int getLoadFullAdsFan() {
        return loadFullAdsFan;
    }

    public int getNumberShowPremium() {
        return numberShowPremium;
    }

    public int getShowFullAdsStartup() {
        return showFullAdsStartup;
    }

    public int getSave1Year() {
        return save1Year;
    }

    public int getSave1Month() {
        return save1Month;
    }

    public int getSave3Month() {
        return save3Month;
    }

    public int getSave6Month() {
        return save6Month;
    }

    public int getSaveLifeTime() {
        return saveLifeTime;
    }

    public int getShowDisconnectDialog() {
        return showDisconnectDialog;
    }

    public int getAndroidVersion() {
        return androidVersion;
    }

    public String getAndroidMsgUpdate() {
        return androidMsgUpdate;
    }

    public int getAndroidForceUpdate() {
        return androidForceUpdate;
    }

    public String getAndroidMsgWarring() {
        return androidMsgWarring;
    }

    public int getAndroidMsgWarringEnable() {
        return androidMsgWarringEnable;
    }

    public String getAndroidMsg() {
        return androidMsg;
    }

    public String getAndroidMarket() {
        return androidMarket;
    }

    public int getMaxAdmobClickAds() {
        return maxAdmobClickAds;
    }

    /**
     * Returns the live map, so callers that modify it change the cached settings too.
     */
    public HashMap<String, Integer> getMapRewardAds() {
        return mapRewardAds;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    /**
     * The list is returned as it is, not copied.
     */
    public List<AppBlockModel> getListAppBlock() {
        return listAppBlock;
    }

    public HashMap<String, Integer> getMapBannerAds() {
        return mapBannerAds;
    }

    public HashMap<String, Integer> getMapFullScreeAds() {
        return mapFullScreeAds;
    }

    public int getRedirectAnchor() {
        return redirectAnchor;
    }

    public String getPremiumUrl() {
        return premiumUrl;
    }

    public int getLogLevel() {
        return logLevel;
    }

    /**
     * Setters change only this in-memory object and never write PREF_APP_SETTING, so the next
     * resetValues replaces their values with what is stored.
     */
    public void setPing(int ping) {
        this.ping = ping;
    }

    public void setPingAddress(String pingAddress) {
        this.pingAddress = pingAddress;
    }

    public void setBeforePacketTotal(int beforePacketTotal) {
        this.beforePacketTotal = beforePacketTotal;
    }

    public void setAfterPacketTotal(int afterPacketTotal) {
        this.afterPacketTotal = afterPacketTotal;
    }

    public void setAfterPingInterval(int afterPingInterval) {
        this.afterPingInterval = afterPingInterval;
    }

    public void setShowFullAdsAfterConnected(int showFullAdsAfterConnected) {
        this.showFullAdsAfterConnected = showFullAdsAfterConnected;
    }

    public void setShowMyServerWhenAnchorError(int showMyServerWhenAnchorError) {
        this.showMyServerWhenAnchorError = showMyServerWhenAnchorError;
    }

    public void setAllowBypass(int allowBypass) {
        this.allowBypass = allowBypass;
    }

    public void setIntervalShowFullAds(int intervalShowFullAds) {
        this.intervalShowFullAds = intervalShowFullAds;
    }

    public void setLoadFullAdsAdmob(int loadFullAdsAdmob) {
        this.loadFullAdsAdmob = loadFullAdsAdmob;
    }

    public void setLoadFullAdsFan(int loadFullAdsFan) {
        this.loadFullAdsFan = loadFullAdsFan;
    }

    public void setNumberShowPremium(int numberShowPremium) {
        this.numberShowPremium = numberShowPremium;
    }

    public void setShowFullAdsStartup(int showFullAdsStartup) {
        this.showFullAdsStartup = showFullAdsStartup;
    }

    public void setSave1Year(int save1Year) {
        this.save1Year = save1Year;
    }

    public void setSave1Month(int save1Month) {
        this.save1Month = save1Month;
    }

    public void setSave3Month(int save3Month) {
        this.save3Month = save3Month;
    }

    public void setSave6Month(int save6Month) {
        this.save6Month = save6Month;
    }

    public void setSaveLifeTime(int saveLifeTime) {
        this.saveLifeTime = saveLifeTime;
    }

    public void setShowDisconnectDialog(int showDisconnectDialog) {
        this.showDisconnectDialog = showDisconnectDialog;
    }

    public void setAndroidVersion(int androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setAndroidMsgUpdate(String androidMsgUpdate) {
        this.androidMsgUpdate = androidMsgUpdate;
    }

    public void setAndroidForceUpdate(int androidForceUpdate) {
        this.androidForceUpdate = androidForceUpdate;
    }

    public void setAndroidMsgWarring(String androidMsgWarring) {
        this.androidMsgWarring = androidMsgWarring;
    }

    public void setAndroidMsgWarringEnable(int androidMsgWarringEnable) {
        this.androidMsgWarringEnable = androidMsgWarringEnable;
    }

    public void setAndroidMsg(String androidMsg) {
        this.androidMsg = androidMsg;
    }

    public void setAndroidMarket(String androidMarket) {
        this.androidMarket = androidMarket;
    }

    public void setMaxAdmobClickAds(int maxAdmobClickAds) {
        this.maxAdmobClickAds = maxAdmobClickAds;
    }

    /**
     * Passing null here makes getMapRewardAds(screen, default) throw NullPointerException, since
     * it calls containsKey without a null check; the banner and full-screen setters behave the
     * same way.
     */
    public void setMapRewardAds(HashMap<String, Integer> mapRewardAds) {
        this.mapRewardAds = mapRewardAds;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public void setListAppBlock(List<AppBlockModel> listAppBlock) {
        this.listAppBlock = listAppBlock;
    }

    public void setMapBannerAds(HashMap<String, Integer> mapBannerAds) {
        this.mapBannerAds = mapBannerAds;
    }

    public void setMapFullScreeAds(HashMap<String, Integer> mapFullScreeAds) {
        this.mapFullScreeAds = mapFullScreeAds;
    }

    public void setRedirectAnchor(int redirectAnchor) {
        this.redirectAnchor = redirectAnchor;
    }

    public void setPremiumUrl(String premiumUrl) {
        this.premiumUrl = premiumUrl;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
