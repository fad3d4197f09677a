/*
 * Mutable holder for four strings: user name, password, url and playlist. It has no constructor of
 * its own, so every field is null until its setter runs.
 */
package com.cyravio.xstreamplayer.modelclasses;

public class UserRequest {

    private String userName;
    private String passWord;
    private String url;
    private String playlist;

    public String getPassWord() {
        return passWord;
    }

    public String getPlaylist() {
        return playlist;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setPlaylist(String playlist) {
        this.playlist = playlist;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
