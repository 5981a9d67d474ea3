// Stand-in for the crop library's options: the crop window in image pixels, null for the whole
// image.
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class CropSettings implements Parcelable {
    public Rect window;

    public CropSettings() {
    }

    /**
     * This checks only the window; the library's options check many more settings and throw on any
     * invalid one.
     */
    public void validate() {
        if (window != null && (window.left < 0 || window.top < 0 || window.width() <= 0 || window.height() <= 0)) {
            throw new IllegalArgumentException("Invalid crop window: " + window);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedObject(window, flags);
    }

    public static final Creator<CropSettings> CREATOR = new Creator<CropSettings>() {
        @Override
        public CropSettings createFromParcel(Parcel in) {
            CropSettings settings = new CropSettings();
            settings.window = in.readTypedObject(Rect.CREATOR);
            return settings;
        }

        @Override
        public CropSettings[] newArray(int size) {
            return new CropSettings[size];
        }
    };
}
