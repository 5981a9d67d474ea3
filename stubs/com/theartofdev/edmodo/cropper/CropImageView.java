// Stand-in for the crop library's crop view class; only its nested result type is used.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {
    public static class CropResult {
        public Uri uri;
    }
}
