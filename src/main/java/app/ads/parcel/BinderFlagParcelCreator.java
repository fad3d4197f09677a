/*
 * Rebuilds a BinderFlagParcel by reading field headers up to the end position from the object
 * header, taking field 1 as the flag and field 2 as the binder; absent fields stay false and null.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link BinderFlagParcel} instances from a parcel. */
public final class BinderFlagParcelCreator implements Parcelable.Creator<BinderFlagParcel> {
    @Override
    public final BinderFlagParcel createFromParcel(Parcel parcel) {
        IBinder binder = null;
        int end = safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        // Field order does not matter, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) i) {
                case 1:
                    enabled = safeparcel.SafeParcelReader.readBoolean(parcel, i);
                    break;
                case 2:
                    binder = safeparcel.SafeParcelReader.readIBinder(parcel, i);
                    break;
                default:
                    // Unknown ids are skipped so a parcel with extra fields can still be read.
                    safeparcel.SafeParcelReader.skipUnknownField(parcel, i);
                    break;
            }
        }
        safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        return new BinderFlagParcel(enabled, binder);
    }

    @Override
    public final BinderFlagParcel[] newArray(int i) {
        return new BinderFlagParcel[i];
    }
}
