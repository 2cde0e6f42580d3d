/*
 * Holds the filter values sent with one module-config request. The constructor combines values
 * passed in by the caller with values it reads itself: the country and the version code, both from
 * the Context held by the Configuration singleton, and the SDK level of the running system.
 * Configuration copies the getters' values into the JSON filters object for each module id.
 */
package com.mellelor.configuration;

import android.content.Context;
import android.os.Build;

import com.mellelor.config_base.Util;

public class AppConfigFilterRequestDto {
    public String buyVolType;
    public String channel;
    public String country;
    public String deepLinkBuyVol;
    public Integer installationDays;
    public Integer sysVersion;
    public long version;
    public String packageName;

    public AppConfigFilterRequestDto(String buyVolType, String channel, String deepLinkBuyVol, Integer installationDays, String packageName) {
        this.buyVolType = buyVolType;
        this.channel = channel;
        // Needs Configuration.init to have run first. Before init, getWeakContext returns null and
        // get() throws. If the Context has been collected, get() returns null and getCountry fails
        // on it.
        this.country = Util.getCountry(Configuration.getInstance().getWeakContext().get());
        this.deepLinkBuyVol = deepLinkBuyVol;
        this.installationDays = installationDays;
        this.sysVersion = Build.VERSION.SDK_INT;
        // A version of 0 means the package lookup inside Util.getVersionCode failed.
        this.version = Util.getVersionCode(Configuration.getInstance().getWeakContext().get());
        this.packageName = packageName;
    }

    public String getBuyVolType() {
        return buyVolType;
    }

    public String getChannel() {
        return channel;
    }

    public String getCountry() {
        return country;
    }

    public String getDeepLinkBuyVol() {
        return deepLinkBuyVol;
    }

    public Integer getInstallationDays() {
        return installationDays;
    }

    public Integer getSysVersion() {
        return sysVersion;
    }

    public long getVersion() {
        return version;
    }

    public void setBuyVolType(String buyVolType) {
        this.buyVolType = buyVolType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeepLinkBuyVol(String deepLinkBuyVol) {
        this.deepLinkBuyVol = deepLinkBuyVol;
    }

    public void setInstallationDays(Integer installationDays) {
        this.installationDays = installationDays;
    }

    public void setSysVersion(Integer sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
