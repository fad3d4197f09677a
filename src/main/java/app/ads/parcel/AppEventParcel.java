/*
 * Holds an enabled flag, an app event listener rebuilt from a binder, and a second raw binder, and
 * writes them into a parcel as one object with fields 1, 2 and 3. AppEventParcelCreator reads the
 * same field ids back and hands the raw binders to the constructor, which turns the listener
 * binder into a listener again. The field ids written here and read in the creator must stay in
 * step, or values land in the wrong field.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import adsinternal.AdsBinderStub;
import adsinternal.AppEventListener;
import adsinternal.AppEventListenerProxy;
import safeparcel.SafeParcelWriter;

@Deprecated
public final class AppEventParcel extends safeparcel.AbstractSafeParcelable {

    /**
     * The Parcelable framework looks up this static field to rebuild instances, and it delegates
     * to AppEventParcelCreator.
     */
    @RecentlyNonNull
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();

    public final boolean enabled;

    /**
     * Null when the constructor received a null listener binder.
     */
    public final AppEventListener listener;

    public final IBinder binder;

    /**
     * @param enabled {@code true} if enabled, {@code false} otherwise.
     * @param listenerBinder Binder of the app event listener. May be null.
     * @param binder Further binder. May be null.
     */
    public AppEventParcel(boolean enabled,
                          IBinder listenerBinder,
                          IBinder binder) {
        this.enabled = enabled;
        AppEventListener appEventListener = null;
        if (listenerBinder != null) {
            // reading the static field initializes its class
            int value = AdsBinderStub.value;
            IInterface queryLocalInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            // A binder that lives in this process returns its local object, which is used
            // directly; any other binder is wrapped in a proxy that forwards calls through it.
            if (queryLocalInterface instanceof AppEventListener) {
                appEventListener = (AppEventListener) queryLocalInterface;
            } else {
                appEventListener = new AppEventListenerProxy(listenerBinder);
            }
        }
        this.listener = appEventListener;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel output, int i) {
        IBinder asBinder;
        // The returned start position lets finishObjectHeader fill in the object's size
        // afterwards, so every field must be written between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(output, 20293);
        boolean enabled = this.enabled;
        // header of field 1 holding a 4-byte int
        output.writeInt(262145);
        output.writeInt(enabled ? 1: 0);
        AppEventListener appEventListener = this.listener;
        // A null listener is written as a null binder, so the reader gets null and the constructor
        // leaves the listener null.
        if (appEventListener == null) {
            asBinder = null;
        } else {
            asBinder = appEventListener.asBinder();
        }
        SafeParcelWriter.writeIBinder(output, 2, asBinder, false);
        SafeParcelWriter.writeIBinder(output, 3, this.binder, false);
        SafeParcelWriter.finishObjectHeader(output, start);
    }
}
