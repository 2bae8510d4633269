/*
 * Plain data holder filled by JSON mapping of the lookup reply. The public field names match the
 * service's keys so a parser can fill them directly. The getters only expose those fields, and
 * query is the one field that also has a setter.
 */
package com.fast.vpn.model;

/**
 * The IP lookup's answer, in the lookup service's field names. Stored as JSON under PREF_IP_LOCAL.
 */
public class IpLocalModel {
    public String query;
    public String country;
    public String countryCode;
    public String regionName;
    public String city;
    public String zip;
    /**
     * Primitive doubles, so a reply without coordinates leaves them at 0 rather than null.
     */
    public double lat;
    public double lon;
    public String org;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getOrg() {
        return org;
    }
}
