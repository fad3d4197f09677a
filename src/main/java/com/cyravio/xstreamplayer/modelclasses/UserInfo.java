/*
 * Plain holder that pairs login values (username, password, playlist name, url) with account
 * values: status, expiry and creation strings, a trial flag and connection counts. It has no logic
 * beyond its constructor, getters and setters, and it does not implement Parcelable, so it cannot
 * be put into a Bundle as a Parcelable the way SeriesInfoModel can.
 */
package com.cyravio.xstreamplayer.modelclasses;

public class UserInfo {
    private String username;
    private String password;
    private String playlist;
    private String url;
    private String status;
    private String exp_date;
    /**
     * An int rather than a boolean, so callers decide which values count as a trial.
     */
    private int isTrial;
    private int activeConnection;
    private String createdAt;
    private int maxConnection;
    /**
     * Not set by the constructor, so it stays 0 until setId is called.
     */
    private int id;

    /**
     * Takes ten positional values: strings and ints alternate near the end, so swapping isTrial,
     * activeConnection or maxConnection compiles without error but stores the wrong counts; id is
     * left at its default of 0.
     */
    public UserInfo(String username, String password, String playlist, String url, String status, String exp_date, int isTrial, int activeConnection, String createdAt, int maxConnection) {
        this.username = username;
        this.password = password;
        this.playlist = playlist;
        this.url = url;
        this.status = status;
        this.exp_date = exp_date;
        this.isTrial = isTrial;
        this.activeConnection = activeConnection;
        this.createdAt = createdAt;
        this.maxConnection = maxConnection;
    }

    public int getActiveConnection() {
        return activeConnection;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getExp_date() {
        return exp_date;
    }

    /**
     * Returns 0 for any instance built by the constructor until setId assigns a value.
     */
    public int getId() {
        return id;
    }

    public int getIsTrial() {
        return isTrial;
    }

    public int getMaxConnection() {
        return maxConnection;
    }

    public String getPassword() {
        return password;
    }

    public String getPlaylist() {
        return playlist;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public void setActiveConnection(int activeConnection) {
        this.activeConnection = activeConnection;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setExp_date(String exp_date) {
        this.exp_date = exp_date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsTrial(int isTrial) {
        this.isTrial = isTrial;
    }

    public void setMaxConnection(int maxConnection) {
        this.maxConnection = maxConnection;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlaylist(String playlist) {
        this.playlist = playlist;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
