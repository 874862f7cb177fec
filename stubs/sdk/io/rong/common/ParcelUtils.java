package io.rong.common;

import android.os.Parcel;

/**
 * Stand-in for RongCloud's ParcelUtils (not served by the registry): writes a nullable String or
 * Integer to a Parcel with a presence flag, and reads it back.
 */
public class ParcelUtils {
    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) {
            out.writeString(value);
        }
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) {
            out.writeInt(value);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readString() : null;
    }

    /** Reads an Integer written by writeToParcel(Parcel, Integer); 0 when null was written. */
    public static int readIntFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readInt() : 0;
    }
}
