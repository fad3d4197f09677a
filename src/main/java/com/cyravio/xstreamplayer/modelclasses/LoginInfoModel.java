/*
 * Holds one stored login as a plain object with public fields, so code can reach the fields
 * directly as well as through the getters and setters. Every string starts as an empty string and
 * id starts at 0. A default-constructed instance therefore has no null fields until a setter or
 * the full constructor passes null.
 */
package com.cyravio.xstreamplayer.modelclasses;

public class LoginInfoModel {

    public int id = 0;
    public String username = "";
    public String password = "";
    public String playlist = "";
    public String url = "";
    public String status = "";
    public String loginType = "";

    public LoginInfoModel() {
    }

    /**
     * Copies each argument as given, nulls included, so the empty-string defaults only hold when
     * the no-argument constructor is used.
     */
    public LoginInfoModel(int id, String username, String password, String playlist, String url, String status, String loginType) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.playlist = playlist;
        this.url = url;
        this.status = status;
        this.loginType = loginType;
    }

    public int getId() {
        return id;
    }

    public String getLoginType() {
        return loginType;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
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

    @Override
    public String toString() {
        // Lists every field, with each string quoted, so an empty value shows as '' and a null one
        // as 'null'.
        return "LoginInfoModel{" +
                "id=" + id +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", playlist='" + playlist + '\'' +
                ", url='" + url + '\'' +
                ", status='" + status + '\'' +
                ", loginType='" + loginType + '\'' +
                '}';
    }
}
