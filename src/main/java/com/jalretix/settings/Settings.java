/*
 * Plain holder for the auto-update flag, refresh time, last login time and namespace, which
 * SettingsService loads and saves.
 */
package com.jalretix.settings;

public class Settings {

    private boolean autoUpdate;

    /**
     * Boxed, so it is null until set; SettingsService.save unboxes it and would throw on null.
     */
    private Integer refreshTime;

    /**
     * Like refreshTime, it is null until set, and save unboxes it for putLong.
     */
    private Long lastLoginTime;

    public String nameSpace;

    public String getNameSpace() {
        return nameSpace;
    }

    public void setNameSpace(String nameSpace) {
        this.nameSpace = nameSpace;
    }

    /**
     * Gets the autoUpdate flag.
     *
     * @return autoUpdate.
     */
    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    /**
     * Sets the autoUpdate flag.
     *
     * @param autoUpdate
     */
    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    public Integer getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(Integer refreshTime) {
        this.refreshTime = refreshTime;
    }

    public Long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

}
