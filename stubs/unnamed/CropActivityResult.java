// Stand-in for the crop library's activity result: the cropped image's Uri, as a Parcelable.
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

public class CropActivityResult extends CropImageView.CropResult implements Parcelable {
    public CropActivityResult(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the Uri is parcelled; the library's result also carries the error and the crop
        // rectangle.
        Uri.writeToParcel(out, uri);
    }

    public static final Creator<CropActivityResult> CREATOR = new Creator<CropActivityResult>() {
        @Override
        public CropActivityResult createFromParcel(Parcel in) {
            return new CropActivityResult(Uri.CREATOR.createFromParcel(in));
        }

        @Override
        public CropActivityResult[] newArray(int size) {
            return new CropActivityResult[size];
        }
    };
}
