// Stand-in for Google Play services maps: options a map fragment is created with (argument "MapOptions").
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only lite mode and the map toolbar flag are kept. The public class also carries camera, zoom,
 * gesture and map-type options.
 */
public final class GoogleMapOptions implements Parcelable {
    /** Null means not set. */
    Boolean liteMode;
    Boolean mapToolbarEnabled;

    public GoogleMapOptions() {
    }

    public GoogleMapOptions liteMode(boolean enabled) {
        liteMode = enabled;
        return this;
    }

    public GoogleMapOptions mapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(liteMode);
        dest.writeValue(mapToolbarEnabled);
    }

    public static final Creator<GoogleMapOptions> CREATOR = new Creator<GoogleMapOptions>() {
        @Override
        public GoogleMapOptions createFromParcel(Parcel source) {
            GoogleMapOptions options = new GoogleMapOptions();
            options.liteMode = (Boolean) source.readValue(Boolean.class.getClassLoader());
            options.mapToolbarEnabled = (Boolean) source.readValue(Boolean.class.getClassLoader());
            return options;
        }

        @Override
        public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
        }
    };
}
