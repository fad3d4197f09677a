package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

public interface ObjectWrapper extends IInterface {
    /** Binder stub for the object wrapper interface. */
    abstract class ObjectWrapperStub
            extends ipc.BaseBinderStub
            implements ObjectWrapper {

        /** Registers the interface descriptor. */
        public ObjectWrapperStub() {
            // This string must stay identical to the one in asInterface, or local binders are
            // never recognised.
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Returns the local implementation for the binder, or a proxy when it is remote.
         * @return null if the binder is null.
         */
        @RecentlyNonNull
        public static ObjectWrapper asInterface(@RecentlyNonNull IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Matches only when the binder lives in this process under this same descriptor;
            // otherwise calls cross processes through ObjectWrapperProxy.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(binder);
        }
    }
}
