/*
 * Stores twenty-two strings, three flags and one int, and lets them be sent between Android
 * components as a Parcelable. The no-argument constructor leaves everything null, false or 0, and
 * the setters then fill values in one at a time. writeToParcel and the Parcel constructor must
 * stay mirror images: CREATOR in the static block calls that constructor, which reads each value
 * in exactly the order writeToParcel wrote it. Neither the accessors nor the parcel code check or
 * normalize any value, so whatever a setter stores is carried through unchanged.
 */
package com.cyravio.xstreamplayer.modelclasses;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;


/**
 * Parcelable is written out by hand, so nothing keeps the field list, writeToParcel, the Parcel
 * constructor and toString in step. Adding a field means editing all four in matching positions,
 * plus a getter and setter if callers need the value.
 */
public class RemoteConfigModel implements Parcelable {
    private String privacyPolicy;
    private String adAppId;

    /**
     * Ten ad strings in pairs, each read, written and exposed on its own; no code here prefers the
     * 1 or the 2 variant or falls back from one to the other.
     */
    private String adBannerAdId1;
    private String adBannerAdId2;
    private String adInterstitialAdId1;
    private String adInterstitialAdId2;
    private String adRewardAdId1;
    private String adRewardAdId2;
    private String adAppOpenAdId1;
    private String adAppOpenAdId2;
    private String adNativeAdId1;
    private String adNativeAdId2;

    /**
     * These three flags and versionCode are declared right after the ad strings, but in the parcel
     * they come after versionUpdateMsgImage and before externalThirdAPI. The parcel order is the
     * one that must be preserved, not this declaration order.
     */
    private boolean versionCheck;
    private boolean versionForceUpdate;
    private boolean appSuspend;
    private int versionCode;
    private String versionName;
    private String externalPrimaryAPI;
    private String versionDownloadUrl;
    private String versionUpdateMsg;
    private String versionUpdateMsgImage;
    private String externalThirdAPI;

    private String bannerCustom;
    private String interstitialCustom;
    private String nativeCustom;
    private String openAdCustom;

    /**
     * Companion has no members beyond its constructors; this instance is built with a null marker
     * and nothing else in the class uses it.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in the static block at the end of the class; Android finds this public static field
     * by name to rebuild instances from a Parcel, so its name and type must stay as they are.
     */
    public static final Parcelable.Creator<RemoteConfigModel> CREATOR;

    /**
     * Every String stays null, every flag false and versionCode 0 until a setter changes it.
     */
    public RemoteConfigModel() {

    }

    /**
     * Parcel data carries no field names, only positions, so each read here must match the write
     * at the same position in writeToParcel. Reading one value out of turn shifts every later
     * read; for example, reading a string where a byte was written corrupts the values that
     * follow. A null string that writeToParcel wrote comes back as null.
     */
    public RemoteConfigModel(Parcel parcel) {
        // Fails before any read if parcel is null.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.privacyPolicy = parcel.readString();
        this.adAppId = parcel.readString();
        this.adBannerAdId1 = parcel.readString();
        this.adBannerAdId2 = parcel.readString();
        this.adInterstitialAdId1 = parcel.readString();
        this.adInterstitialAdId2 = parcel.readString();
        this.adRewardAdId1 = parcel.readString();
        this.adRewardAdId2 = parcel.readString();
        this.adAppOpenAdId1 = parcel.readString();
        this.adAppOpenAdId2 = parcel.readString();
        this.adNativeAdId1 = parcel.readString();
        this.adNativeAdId2 = parcel.readString();
        this.externalPrimaryAPI = parcel.readString();
        this.versionName = parcel.readString();
        this.versionDownloadUrl = parcel.readString();
        this.versionUpdateMsg = parcel.readString();
        this.versionUpdateMsgImage = parcel.readString();
        // Each flag was written as a single byte, and any nonzero byte reads back as true. For
        // example, bytes 1, 0, 1 followed by the int 42 restore versionCheck true,
        // versionForceUpdate false, appSuspend true and versionCode 42.
        this.versionCheck = parcel.readByte() != 0;
        this.versionForceUpdate = parcel.readByte() != 0;
        this.appSuspend = parcel.readByte() != 0;
        this.versionCode = parcel.readInt();
        // String reads resume after the int; the last five strings appear in the same sequence as
        // the last five writes below.
        this.externalThirdAPI = parcel.readString();
        this.bannerCustom = parcel.readString();
        this.interstitialCustom = parcel.readString();
        this.nativeCustom = parcel.readString();
        this.openAdCustom = parcel.readString();
    }

    /**
     * Writes 26 values (22 strings, three single bytes and one int) in the fixed sequence that the
     * Parcel constructor mirrors; the flags argument does not change what is written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.privacyPolicy);
        parcel.writeString(this.adAppId);
        parcel.writeString(this.adBannerAdId1);
        parcel.writeString(this.adBannerAdId2);
        parcel.writeString(this.adInterstitialAdId1);
        parcel.writeString(this.adInterstitialAdId2);
        parcel.writeString(this.adRewardAdId1);
        parcel.writeString(this.adRewardAdId2);
        parcel.writeString(this.adAppOpenAdId1);
        parcel.writeString(this.adAppOpenAdId2);
        parcel.writeString(this.adNativeAdId1);
        parcel.writeString(this.adNativeAdId2);
        parcel.writeString(this.externalPrimaryAPI);
        parcel.writeString(this.versionName);
        parcel.writeString(this.versionDownloadUrl);
        parcel.writeString(this.versionUpdateMsg);
        parcel.writeString(this.versionUpdateMsgImage);
        // true becomes byte 1 and false byte 0; the constructor turns them back with != 0.
        parcel.writeByte(this.versionCheck ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.versionForceUpdate ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.appSuspend ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.versionCode);
        parcel.writeString(this.externalThirdAPI);
        parcel.writeString(this.bannerCustom);
        parcel.writeString(this.interstitialCustom);
        parcel.writeString(this.nativeCustom);
        parcel.writeString(this.openAdCustom);
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the parcel needs no special handling.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Getters and setters below do plain field access with no null checks or validation. They are
     * final, so a subclass cannot change how a value is stored or read.
     */
    public final String getAdAppId() {
        return this.adAppId;
    }

    public final String getAdAppOpenAdId1() {
        return this.adAppOpenAdId1;
    }

    public final String getAdAppOpenAdId2() {
        return this.adAppOpenAdId2;
    }

    public final String getAdBannerAdId1() {
        return this.adBannerAdId1;
    }

    public final String getAdBannerAdId2() {
        return this.adBannerAdId2;
    }

    public final String getAdInterstitialAdId1() {
        return this.adInterstitialAdId1;
    }

    public final String getAdInterstitialAdId2() {
        return this.adInterstitialAdId2;
    }

    public final String getAdNativeAdId1() {
        return this.adNativeAdId1;
    }

    public final String getAdNativeAdId2() {
        return this.adNativeAdId2;
    }

    public final String getAdRewardAdId1() {
        return this.adRewardAdId1;
    }

    public final String getAdRewardAdId2() {
        return this.adRewardAdId2;
    }

    public final boolean getAppSuspend() {
        return this.appSuspend;
    }

    public final String getBannerCustom() {
        return this.bannerCustom;
    }

    public final String getExternalPrimaryAPI() {
        return this.externalPrimaryAPI;
    }

    public final String getExternalThirdAPI() {
        return this.externalThirdAPI;
    }

    public final String getInterstitialCustom() {
        return this.interstitialCustom;
    }

    public final String getNativeCustom() {
        return this.nativeCustom;
    }

    public final String getOpenAdCustom() {
        return this.openAdCustom;
    }

    public final String getPrivacyPolicy() {
        return this.privacyPolicy;
    }

    public final boolean getVersionCheck() {
        return this.versionCheck;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final String getVersionDownloadUrl() {
        return this.versionDownloadUrl;
    }

    public final boolean getVersionForceUpdate() {
        return this.versionForceUpdate;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public final String getVersionUpdateMsg() {
        return this.versionUpdateMsg;
    }

    public final String getVersionUpdateMsgImage() {
        return this.versionUpdateMsgImage;
    }

    /**
     * Setters accept null for any String and any int for versionCode; no value is checked at any
     * point in this class.
     */
    public final void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public final void setAdAppOpenAdId1(String adAppOpenAdId1) {
        this.adAppOpenAdId1 = adAppOpenAdId1;
    }

    public final void setAdAppOpenAdId2(String adAppOpenAdId2) {
        this.adAppOpenAdId2 = adAppOpenAdId2;
    }

    public final void setAdBannerAdId1(String adBannerAdId1) {
        this.adBannerAdId1 = adBannerAdId1;
    }

    public final void setAdBannerAdId2(String adBannerAdId2) {
        this.adBannerAdId2 = adBannerAdId2;
    }

    public final void setAdInterstitialAdId1(String adInterstitialAdId1) {
        this.adInterstitialAdId1 = adInterstitialAdId1;
    }

    public final void setAdInterstitialAdId2(String adInterstitialAdId2) {
        this.adInterstitialAdId2 = adInterstitialAdId2;
    }

    public final void setAdNativeAdId1(String adNativeAdId1) {
        this.adNativeAdId1 = adNativeAdId1;
    }

    public final void setAdNativeAdId2(String adNativeAdId2) {
        this.adNativeAdId2 = adNativeAdId2;
    }

    public final void setAdRewardAdId1(String adRewardAdId1) {
        this.adRewardAdId1 = adRewardAdId1;
    }

    public final void setAdRewardAdId2(String adRewardAdId2) {
        this.adRewardAdId2 = adRewardAdId2;
    }

    public final void setAppSuspend(boolean appSuspend) {
        this.appSuspend = appSuspend;
    }

    public final void setBannerCustom(String bannerCustom) {
        this.bannerCustom = bannerCustom;
    }

    public final void setExternalPrimaryAPI(String externalPrimaryAPI) {
        this.externalPrimaryAPI = externalPrimaryAPI;
    }

    public final void setExternalThirdAPI(String externalThirdAPI) {
        this.externalThirdAPI = externalThirdAPI;
    }

    public final void setInterstitialCustom(String interstitialCustom) {
        this.interstitialCustom = interstitialCustom;
    }

    public final void setNativeCustom(String nativeCustom) {
        this.nativeCustom = nativeCustom;
    }

    public final void setOpenAdCustom(String openAdCustom) {
        this.openAdCustom = openAdCustom;
    }

    public final void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public final void setVersionCheck(boolean versionCheck) {
        this.versionCheck = versionCheck;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final void setVersionDownloadUrl(String versionDownloadUrl) {
        this.versionDownloadUrl = versionDownloadUrl;
    }

    public final void setVersionForceUpdate(boolean versionForceUpdate) {
        this.versionForceUpdate = versionForceUpdate;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public final void setVersionUpdateMsg(String versionUpdateMsg) {
        this.versionUpdateMsg = versionUpdateMsg;
    }

    public final void setVersionUpdateMsgImage(String versionUpdateMsgImage) {
        this.versionUpdateMsgImage = versionUpdateMsgImage;
    }

    /**
     * Lists all 26 fields in declaration order, not parcel order. Null Strings print as the text
     * null and flags as true or false, so a fresh instance begins
     * RemoteConfigModel(privacyPolicy=null, adAppId=null and includes versionCode=0.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("RemoteConfigModel(privacyPolicy=");
        sb.append(this.privacyPolicy);
        sb.append(", adAppId=");
        sb.append(this.adAppId);
        sb.append(", adBannerAdId1=");
        sb.append(this.adBannerAdId1);
        sb.append(", adBannerAdId2=");
        sb.append(this.adBannerAdId2);
        sb.append(", adInterstitialAdId1=");
        sb.append(this.adInterstitialAdId1);
        sb.append(", adInterstitialAdId2=");
        sb.append(this.adInterstitialAdId2);
        sb.append(", adRewardAdId1=");
        sb.append(this.adRewardAdId1);
        sb.append(", adRewardAdId2=");
        sb.append(this.adRewardAdId2);
        sb.append(", adAppOpenAdId1=");
        sb.append(this.adAppOpenAdId1);
        sb.append(", adAppOpenAdId2=");
        sb.append(this.adAppOpenAdId2);
        sb.append(", adNativeAdId1=");
        sb.append(this.adNativeAdId1);
        sb.append(", adNativeAdId2=");
        sb.append(this.adNativeAdId2);
        sb.append(", versionCheck=");
        sb.append(this.versionCheck);
        sb.append(", versionForceUpdate=");
        sb.append(this.versionForceUpdate);
        sb.append(", appSuspend=");
        sb.append(this.appSuspend);
        sb.append(", versionCode=");
        sb.append(this.versionCode);
        sb.append(", versionName=");
        sb.append(this.versionName);
        sb.append(", externalPrimaryAPI=");
        sb.append(this.externalPrimaryAPI);
        sb.append(", versionDownloadUrl=");
        sb.append(this.versionDownloadUrl);
        sb.append(", versionUpdateMsg=");
        sb.append(this.versionUpdateMsg);
        sb.append(", versionUpdateMsgImage=");
        sb.append(this.versionUpdateMsgImage);
        sb.append(", externalThirdAPI=");
        sb.append(this.externalThirdAPI);
        sb.append(", bannerCustom=");
        sb.append(this.bannerCustom);
        sb.append(", interstitialCustom=");
        sb.append(this.interstitialCustom);
        sb.append(", nativeCustom=");
        sb.append(this.nativeCustom);
        sb.append(", openAdCustom=");
        sb.append(this.openAdCustom);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Has no state or methods. The public constructor ignores its marker argument and only
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        // Runs once when the class loads, so CREATOR is already set by the time Android reads it.
        CREATOR = new Parcelable.Creator<RemoteConfigModel>() {
            @Override
            public RemoteConfigModel createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Passes all reading to the Parcel constructor, so the read order is kept in one
                // place.
                return new RemoteConfigModel(parcel);
            }

            @Override
            public RemoteConfigModel[] newArray(int size) {
                // Returns an array of the requested size whose entries are all null, for the
                // platform to fill.
                return new RemoteConfigModel[size];
            }
        };
    }
}
