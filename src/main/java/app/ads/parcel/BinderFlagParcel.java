package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import safeparcel.SafeParcelWriter;

/**
 * Flag plus binder sent as a safe parcel; BinderFlagParcelCreator must read the same field ids, 1
 * for enabled and 2 for binder.
 */
public final class BinderFlagParcel extends safeparcel.AbstractSafeParcelable {

    @RecentlyNonNull
    public static final Parcelable.Creator<BinderFlagParcel> CREATOR= new BinderFlagParcelCreator();

    public final boolean enabled;

    public final IBinder binder;

    /**
     * @param enabled A boolean with the value {@code true} if it is enabled and {@code false} otherwise.
     * @param binder The binder as an {@link IBinder}.
     */
    public BinderFlagParcel(boolean enabled,
                                IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel output, int i) {
        IBinder binder;
        int start = SafeParcelWriter.beginObjectHeader(output, 20293);
        boolean enabled = this.enabled;
        // header of field 1 holding a 4-byte int
        output.writeInt(262145);
        output.writeInt(enabled? 1: 0);
        binder = this.binder;
        SafeParcelWriter.writeIBinder(output, 2, binder, false);
        SafeParcelWriter.finishObjectHeader(output, start);
    }
}
