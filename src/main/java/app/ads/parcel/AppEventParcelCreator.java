/*
 * Rebuilds an AppEventParcel by reading field headers up to the end position taken from the object
 * header and dispatching on the field id. Fields that are absent keep their defaults of false and
 * null.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link AppEventParcel} instances from a parcel. */
public final class AppEventParcelCreator implements Parcelable.Creator<AppEventParcel> {
    @Override
    public final AppEventParcel createFromParcel(Parcel parcel) {
        IBinder binder = null;
        int end = safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        IBinder binder2 = null;
        // Each reader call consumes its field's payload, so the position keeps moving; fields may
        // arrive in any order, and a repeated id overwrites the earlier value.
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
                case 3:
                    binder2 = safeparcel.SafeParcelReader.readIBinder(parcel, i);
                    break;
                default:
                    // Skipping unknown ids lets a parcel carrying extra fields still be read.
                    safeparcel.SafeParcelReader.skipUnknownField(parcel, i);
                    break;
            }
        }
        safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        // Raw binders are passed on; the constructor resolves field 2, so a listener from another
        // process arrives as a proxy.
        return new AppEventParcel(enabled, binder, binder2);
    }

    @Override
    public final AppEventParcel[] newArray(int i) {
        return new AppEventParcel[i];
    }
}
