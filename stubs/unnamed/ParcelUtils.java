// Stand-in for the ads SDK's parcel helper: reads an optional Parcelable written after an int
// presence flag.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
