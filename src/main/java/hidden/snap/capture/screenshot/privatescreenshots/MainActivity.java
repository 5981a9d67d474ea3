/*
 * Shows a three-column grid of every decodable image found under the "Private Screenshot" folder
 * on external storage, with a detail pane that slides in to share, crop or delete one photo.
 * ImageScanTask walks that folder off the main thread and refills the static photoPaths list,
 * which PhotoAdapter reads by position and the detail and delete handlers index through
 * currentIndex. The switch starts ScreenShotService only after a chain of storage permission,
 * overlay permission and screen-capture consent, and hands the consent Intent to the service
 * through a static field. Banner and interstitial ads are shown along the way, and a device record
 * is written once to a remote database with a SharedPreferences flag so later launches skip it.
 */
package hidden.snap.capture.screenshot.privatescreenshots;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import hidden.snap.capture.screenshot.privatescreenshots.splash.Splash_Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import unnamed.AdRequest;
import unnamed.BannerAdListener;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.CancelDialogListener;
import unnamed.CropActivityResult;
import unnamed.CropSettings;
import unnamed.DatabaseFailure;
import unnamed.DatabaseNode;
import unnamed.DeviceInfo;
import unnamed.NodeKey;
import unnamed.NodePath;
import unnamed.NodeQuery;
import unnamed.PushIds;
import unnamed.RemoteDatabase;
import unnamed.SplashAds;

public class MainActivity extends SplashAds {

    /**
     * Holds one grid cell from item_image: the thumbnail and the check icon that marks the cell as
     * selected.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView selectIcon;

        public ImageViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.image);
            this.selectIcon = view.findViewById(R.id.iconSelect);
        }
    }

    /**
     * Grid adapter backed directly by the activity's static photoPaths, so any change to that list
     * must be followed by a notify call here. Selection state is kept by path rather than by
     * position, so a path added twice is counted once.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<ImageViewHolder> {

        public boolean selectionMode = false;
        public HashSet<String> selectedPaths = new HashSet<String>();

        private PhotoAdapter() {

        }

        @Override
        public int getItemCount() {
            return photoPaths.size();
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
        }

        /**
         * A tap opens the photo, or in selection mode toggles it; a long press starts selection
         * mode with that photo.
         */
        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            // Glide loads the file path asynchronously, and the check icon is set on every bind so
            // a recycled view does not keep an earlier cell's mark.
            String path = photoPaths.get(position);
            Glide.with(MainActivity.this).load(path).into(holder.imageView);
            holder.selectIcon.setVisibility(selectedPaths.contains(path) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                // Reads the position at click time rather than capturing the bind position,
                // because deletions use notifyItemRangeRemoved, which shifts later cells without
                // rebinding them.
                int index = holder.getAdapterPosition();
                if (!selectionMode) {
                    openDetail(photoPaths.get(index), index);
                    return;
                }
                // HashSet.remove returns false when the path was absent, so one call both
                // deselects and tells us to select. Deselecting the last photo leaves selection
                // mode on with a count of 0.
                if (!selectedPaths.remove(photoPaths.get(index))) {
                    selectedPaths.add(photoPaths.get(index));
                }
                notifyItemChanged(index);
                showSelectionBar();
            });
            holder.itemView.setOnLongClickListener(v -> {
                selectionMode = true;
                selectedPaths.add(photoPaths.get(holder.getAdapterPosition()));
                notifyItemChanged(holder.getAdapterPosition());
                showSelectionBar();
                return true;
            });
        }


        /**
         * Leaves selection mode and rebinds every cell so that all check icons are hidden again;
         * the bottom bar is hidden separately by hideSelectionBar.
         */
        public void clearSelection() {
            this.selectionMode = false;
            this.selectedPaths.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Spreads the gap between grid columns over the left and right insets of each cell and adds a
     * top gap to every row after the first.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;
        public int spanCount;

        public GridSpacingDecoration(int spacing, int spanCount) {
            this.spacing = spacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Splits the horizontal spacing between the cells of a row
            int leftSize = (int)((parent.getWidth() - (float) spacing * (spanCount -1)) / spanCount);
            // Worked example with the values set in onCreate (spacing 10, spanCount 3) and a 1080
            // px list: leftSize = (1080 - 20) / 3 = 353, and rightSize = 360 - 353 = 7.
            int rightSize = parent.getWidth() / spanCount - leftSize;

            int position = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();

            if (position < spanCount) {
                outRect.top = 0;
            } else {
                outRect.top = spacing;
            }

            // With spanCount 3, only the first three branches are reached. Tracing the 1080 px
            // example: column 0 gets left 0 and right 7; column 1 gets left 10 - 7 = 3, and
            // because (1 + 2) % 3 == 0 its right is also 3; column 2 gets left 7 and right 0.
            if (position % spanCount == 0) {
                outRect.left = 0;
                outRect.right = rightSize;
            } else if ((position + 1) % spanCount == 0) {
                outRect.right = 0;
                outRect.left = rightSize;
            } else if (position % spanCount == 1) {
                outRect.left = spacing - rightSize;
                outRect.right = ((position + 2) % spanCount == 0) ? outRect.left : spacing / 2;
            } else {
                if ((position + 2) % spanCount == 0) {
                    outRect.left = spacing / 2;
                    outRect.right = spacing - rightSize;
                } else {
                    outRect.left = spacing / 2;
                    outRect.right = outRect.left;
                }
            }

            outRect.bottom = 0;
        }

    }

    /**
     * Kept so requestScreenCapture can build the consent Intent; the granted result itself goes to
     * ScreenShotService, not into this field.
     */
    public MediaProjectionManager projectionManager;

    public RecyclerView recyclerView;
    /**
     * Static so that ImageScanTask, a static nested class, can notify the adapter from
     * onPostExecute; it is replaced on every onCreate.
     */
    public static PhotoAdapter photoAdapter;
    public static SwitchCompat sw;

    public LinearLayout infoLayout, bottomLayout;
    public LinearLayout detailLayout;
    public TextView headerTitle;
    public TextView bottomTitle;
    public ImageView detailImage;
    public ImageView iconBack;
    public ImageView iconClose;
    public ImageView icDeleteDetail;
    public ImageView goToSetting;

    public static File screenshotDir;
    /**
     * Paths in grid order; the adapter, the detail pane and the delete handlers all index into
     * this one list, and each scan replaces its contents.
     */
    public static ArrayList<String> photoPaths = new ArrayList();

    /**
     * Photo shown in the detail pane, set by openDetail and read by share, crop and delete; after
     * a delete it is reset to null and the index to -1.
     */
    public String currentPath;
    public int currentIndex;

    public FrameLayout adContainer;
    /**
     * Starts at 3 so the very first maybeShowAd call shows an ad.
     */
    public int adCounter = 3;
    public boolean adToggle = true;
    // Ask for the overlay permission once the storage permission request returns
    public boolean askOverlayAfterStorage = false;
    /**
     * True while the detail pane is slid in; onBackPressed checks it first.
     */
    public boolean detailOpen = false;

    /**
     * Swaps the header for the bottom bar and shows the current selection count, e.g. "2 photo
     * selected".
     */
    public void showSelectionBar() {
        bottomLayout.setVisibility(View.VISIBLE);
        this.infoLayout.setVisibility(View.GONE);
        bottomTitle.setText(photoAdapter.selectedPaths.size() + " photo selected");
    }

    public void hideSelectionBar() {
        bottomLayout.setVisibility(View.GONE);
    }

    public void checkOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            showOverlayPermissionDialog();
        }
    }

    /**
     * Opens the system details screen for this package, where the user can grant a storage
     * permission that was denied with "don't ask again".
     */
    public void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri data = Uri.fromParts("package", this.getPackageName(), null);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Request code 1; the overlay settings screen is opened for this package only.
     */
    public void requestOverlayPermission() {
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getApplicationContext().getPackageName()));
        this.startActivityForResult(intent, 1);
    }

    /**
     * Request code 3; onActivityResult starts the service only when this consent comes back
     * RESULT_OK.
     */
    public final void requestScreenCapture() {
        projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(projectionManager.createScreenCaptureIntent(), 3);
    }

    /**
     * Not cancelable, so the user must pick Cancel or Grant; Grant leads to the overlay settings
     * screen.
     */
    public final void showOverlayPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Please grant permission draw over other apps");
        builder.setNegativeButton("Cancel", CancelDialogListener.INSTANCE);
        builder.setPositiveButton("Grant", (dialog, which) -> requestOverlayPermission());
        builder.create().show();
    }

    /**
     * Request code 2, answered in onRequestPermissionsResult, which reads only the first grant
     * result.
     */
    public final void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
    }

    /**
     * Shows an ad on every third call: the counter goes 3 → show and reset to 1, then 2, then 3,
     * so calls 1, 4, 7 and so on show one. Successive ads alternate between two argument orders
     * for showAdThenLaunch.
     */
    public void maybeShowAd() {
        if (this.adCounter == 3) {

            if (this.adToggle) {
                this.showAdThenLaunch(null, 0, 1, 2, 3);
                Log.e("print", "showad: " + adCounter);
                this.adToggle = false;

            } else {
                this.showAdThenLaunch(null, 0, 2, 1, 3);
                this.adToggle = true;
            }

            this.adCounter = 1;

        } else {
            this.adCounter++;
        }
    }

    /**
     * Sets PUT_INFO only when the remote write reported no failure, so a failed write is retried
     * on the next onCreate.
     */
    public void markInfoSaved(DatabaseFailure failure) {
        if (failure == null) {
            this.getSharedPreferences("PRIVSHOT", MODE_PRIVATE).edit().putBoolean("PUT_INFO", true).apply();
        }
    }

    /**
     * Called on each animation frame; the pane's X offset moves from the header's width down to 0,
     * e.g. 1080 → 0 over 200 ms.
     */
    public void onDetailOpenUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();

        detailLayout.setTranslationX(value);
    }

    /**
     * Same per-frame update for closing, with the offset going from 0 up to the header's width.
     */
    public void onDetailCloseUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();

        detailLayout.setTranslationX(value);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3 is the request code from requestScreenCapture; a cancelled capture prompt starts
        // nothing and turns the switch back off.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // The switch is usually already on here, so the change listener does not fire again.
            sw.setChecked(true);

            // Chuyển projectionResultData vào Service thay vì extra
            ScreenShotService.projectionResultIntent=data;


            // Tạo Intent chúng ta mới, trỏ đến Service
            Intent serviceIntent = new Intent(this.getApplicationContext(), ScreenShotService.class);

            // Start Service
            ContextCompat.startForegroundService(this, serviceIntent);
        } else if (requestCode == 3) {
            // Unchecking fires the switch listener, which calls stopService.
            sw.setChecked(false);
        }

            // Request code 203 comes from the crop screen started by the icon_info button.
            if (requestCode == 203) {
                CropImageView.CropResult result = null;
                if (data != null) {
                    result = (CropActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                }
                if (resultCode == Activity.RESULT_OK) {
                    Uri bitmapUri = result.uri;
                    // The crop is saved into the same folder the grid scans, named Crop_ plus day,
                    // month, year, hour, minute and second. onActivityResult runs before onResume,
                    // whose rescan then picks up the new file.
                    File cropDir = new File(Environment.getExternalStorageDirectory(), "Private Screenshot" + File.separator + "Crop_" + new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.US).format(new Date(System.currentTimeMillis())) + ".png");
                    try {
                        // createNewFile returns false if a crop with the same second-resolution
                        // name already exists; nothing is copied and no ad is shown in that case.
                        if (cropDir.createNewFile()) {
                            // The cast to FileInputStream is needed for getChannel; any failure
                            // here, including a stream of another type, goes to the catch below.
                            try (FileInputStream inStream = (FileInputStream) getContentResolver().openInputStream(bitmapUri);
                                 FileOutputStream outStream = new FileOutputStream(cropDir)) {
                                FileChannel inChannel = inStream.getChannel();
                                FileChannel outChannel = outStream.getChannel();
                                // Copies the whole cropped file, from byte 0 through its size,
                                // channel to channel; try-with-resources closes both streams.
                                inChannel.transferTo(0, inChannel.size(), outChannel);
                            }

                            this.showAdThenLaunch(null, 0, 2, 1, 3);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // No half-written crop is left in the gallery.
                        cropDir.delete();
                        Toast.makeText(MainActivity.this, "Sorry, some errors happened, please try again later", Toast.LENGTH_SHORT).show();
                    }

                } else if (resultCode == CropImageActivity.RESULT_ERROR) {
                    Toast.makeText(MainActivity.this, "Sorry, some errors happened, please try again later", Toast.LENGTH_SHORT).show();
                }
            }
        }

    @Override
    public void onBackPressed() {
        // Back has three levels: close the detail pane, otherwise leave selection mode, otherwise
        // finish with RESULT_OK.
        if (detailOpen) {
            detailOpen = false;
            infoLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);

            // The pane is not hidden; it slides right by the header's width and stays VISIBLE but
            // off-screen until openDetail moves it back.
            ValueAnimator va = ValueAnimator.ofFloat(0, infoLayout.getWidth());
            va.addUpdateListener(animation -> MainActivity.this.onDetailCloseUpdate(animation));
            va.setDuration(200);
            va.start();
        } else if (photoAdapter.selectionMode) {
            photoAdapter.clearSelection();
            hideSelectionBar();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.initAds();
        adContainer = this.findViewById(R.id.adMobView);
        final BannerView adView = new BannerView(MainActivity.this);
        Display display = MainActivity.this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // The adaptive banner wants its width in dp, e.g. 1080 px / 2.75 density ≈ 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(BannerSize.anchoredAdaptive(MainActivity.this, adWidth));
        adView.setAdUnitId(Splash_Activity.adConfig.getAdMobBanner());
        // The banner is handed to its listener here; the container is only emptied below.
        adView.setAdListener(new BannerAdListener(this,adView));
        adView.loadAd(new AdRequest.Builder().build());

        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        detailLayout = this.findViewById(R.id.detailLayout);
        headerTitle = this.findViewById(R.id.headerTitle);
        bottomTitle = this.findViewById(R.id.bottomTitle);
        infoLayout = this.findViewById(R.id.header);
        bottomLayout = this.findViewById(R.id.bottom);

        sw = this.findViewById(R.id.sw_main);
        goToSetting = this.findViewById(R.id.goToSetting);
        detailImage = this.findViewById(R.id.imageDetail);
        iconBack = this.findViewById(R.id.iconBack);
        iconClose = this.findViewById(R.id.iconclose);
        icDeleteDetail = this.findViewById(R.id.deleteBtn);

        // The listener is attached later in onCreate, so setting the switch here does not trigger
        // the permission flow.
        if (ScreenShotService.isRunning) {
            sw.setChecked(true);
        }

        recyclerView = this.findViewById(R.id.recycler);
        photoAdapter = new PhotoAdapter();
        GridLayoutManager layout = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layout);
        // Both the decoration and the layout manager must use the same span count, 3, for the
        // column math to line up.
        recyclerView.addItemDecoration(new GridSpacingDecoration(10, 3));
        recyclerView.setAdapter(photoAdapter);

        screenshotDir = new File(Environment.getExternalStorageDirectory(), "Private Screenshot");
        if (screenshotDir.exists()) {
            // Starts a scan only if the folder exists; onResume calls loadScreenshots for a second
            // scan, and whichever finishes last sets the list.
            new ImageScanTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new File[]{screenshotDir});
        }
        this.detailLayout.setVisibility(View.GONE);
        this.infoLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        this.icDeleteDetail.setOnClickListener(v ->
        {

                Dialog dialog = new Dialog(MainActivity.this,R.style.MyDialog);
                dialog.setContentView(R.layout.delete_dialog);
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                TextView tvcan = dialog.findViewById(R.id.txt_cancel);

                tvcan.setOnClickListener( v12 -> {
                        dialog.dismiss();
                });
                TextView tvOK = dialog.findViewById(R.id.txt_ok);

                        tvOK.setOnClickListener(v1 ->{
                            // The list entry is removed and the grid notified only after the file
                            // is actually deleted; on failure the list is left untouched and a
                            // toast is shown.
                            if (new File(currentPath).delete()) {
                                photoPaths.remove(currentIndex);
                                photoAdapter.notifyItemRangeRemoved(currentIndex, 1);
                                currentPath = null;
                                currentIndex = -1;

                                // detailOpen is still true here, so this call slides the detail
                                // pane closed instead of finishing the activity.
                                onBackPressed();
                                dialog.dismiss();
                            } else {
                                Toast.makeText(MainActivity.this, "Sorry, some errors happened, please try again later", Toast.LENGTH_LONG).show();
                                dialog.dismiss();
                            }
                        } );
                dialog.show();
         });


        iconBack.setOnClickListener(v -> onBackPressed());
        iconClose.setOnClickListener(v -> onBackPressed());
        this.findViewById(R.id.icon_share).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(currentPath)));
            intent.setAction(Intent.ACTION_SEND);
            startActivity(Intent.createChooser(intent, "Share"));
        });
        // Same delete flow as the detail pane's delete button, bound to a second delete icon.
        this.findViewById(R.id.icon_delete).setOnClickListener(v -> {
            Dialog dialog = new Dialog(MainActivity.this,R.style.MyDialog);
            dialog.setContentView(R.layout.delete_dialog);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            TextView tvcan = dialog.findViewById(R.id.txt_cancel);

            tvcan.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            TextView tvOK = dialog.findViewById(R.id.txt_ok);

            tvOK.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // currentIndex must still match the deleted path in photoPaths; the pair is
                    // reset below so it cannot be reused.
                    if(new File(currentPath).delete()) {
                        photoPaths.remove(currentIndex);
                        photoAdapter.notifyItemRangeRemoved(currentIndex,1);
                        currentPath = null;
                        currentIndex = -1;

                        onBackPressed();
                        dialog.dismiss();
                    } else {
                        Toast.makeText(MainActivity.this, "Sorry, some errors happened, please try again later",Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        });
        // Opens the cropper on the current photo with default options checked by validate(); the
        // result returns with request code 203.
        this.findViewById(R.id.icon_info).setOnClickListener( v->{
                    Uri uri = Uri.fromFile(new File(currentPath));
                    CropSettings cropImageOptions = new CropSettings();
                    cropImageOptions.validate();
                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    startActivityForResult(intent, 203);

        });
        // Outcomes: with both permissions, ask for capture. Missing only storage, request it with
        // askOverlayAfterStorage cleared. Missing only overlay, show the overlay dialog. Missing
        // both, request storage with it set, so the overlay dialog follows. Below API 23 there are
        // no runtime grants.
        sw.setOnCheckedChangeListener((button, isChecked) -> {
            // Switching off stops the service at once; setChecked(false) matches the current state
            // and so does not fire the listener again.
            if (!sw.isChecked()) {
                stopService(new Intent(this, ScreenShotService.class));
                sw.setChecked(false);
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean canDrawOverlays = Settings.canDrawOverlays(this);
                boolean canWriteStorage = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                if (canDrawOverlays) {
                    if (canWriteStorage) {
                        requestScreenCapture();
                    } else {
                        askOverlayAfterStorage = false;
                        requestStoragePermission();
                    }
                } else if (canWriteStorage) {
                    showOverlayPermissionDialog();
                } else {
                    askOverlayAfterStorage = true;
                    requestStoragePermission();
                }
            } else {
                requestScreenCapture();
            }
        });
        this.findViewById(R.id.goToSetting).setOnClickListener((View view) -> {
            // Opens the settings screen through the ad helper rather than calling startActivity
            // directly.
            this.showAdThenLaunch(new Intent(MainActivity.this, SettingActivity.class), 0, 1, 2, 3);
        });

        SharedPreferences pref = this.getSharedPreferences("PRIVSHOT", MODE_PRIVATE);
        boolean infoSaved = pref.getBoolean("PUT_INFO", false);
        // The device record is written only until one write succeeds; any exception while building
        // the reference is logged and the launch continues.
        if (!infoSaved) {
            try {
                RemoteDatabase firebaseInstance = RemoteDatabase.getInstance();
                firebaseInstance.ensureRepo();
                NodeQuery refDevicesDatabase = new DatabaseNode(firebaseInstance.repo, NodePath.EMPTY).child("Device");
                // The child key is a push ID made from the repo clock's milliseconds, so each
                // attempt writes to a new node under "Device".
                NodeKey uniqueKey = NodeKey.of(PushIds.generate(refDevicesDatabase.repo.clock.millis()));
                DatabaseNode database = new DatabaseNode(refDevicesDatabase.repo, refDevicesDatabase.path.child(uniqueKey));
                DeviceInfo mDevice = new DeviceInfo();
                DatabaseNode.CompletionListener completionListener = (DatabaseFailure firebaseError, DatabaseNode firebase) -> {
                    this.markInfoSaved(firebaseError);
                };
                database.setValue(mDevice, completionListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Answers request code 2 from requestStoragePermission.
        if (requestCode == 2) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // shouldShowRequestPermissionRationale is false after a "don't ask again" denial,
                // so only then does the user get sent to app settings. Clearing the flag there
                // means the overlay request waits for the dialog's Cancel, which calls
                // checkOverlayPermission.
                if (!this.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    this.askOverlayAfterStorage = false;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setMessage("Please grant storage permission in app setting");
                    builder.setNegativeButton("Cancel", (dialog, which) -> checkOverlayPermission());
                    builder.setPositiveButton("Grant", (dialog, which) -> openAppSettings());
                    builder.create().show();
                }
            } else if (!this.askOverlayAfterStorage) {
                // Storage was the only permission missing, so the capture consent comes next.
                requestScreenCapture();
            }
            // Runs whether storage was granted or denied once, so with both permissions missing
            // the overlay dialog follows the storage answer rather than the capture consent.
            if (this.askOverlayAfterStorage) {
                this.askOverlayAfterStorage = false;
                this.showOverlayPermissionDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // If the switch was off while the service runs, this change fires the listener and walks
        // the permission flow.
        if (ScreenShotService.isRunning) {
            sw.setChecked(true);
        }
        loadScreenshots();
    }

    @Override
    public void onWindowFocusChanged(boolean val) {

        super.onWindowFocusChanged(val);
    }

    /**
     * Leaves photoPaths as it is when the folder is missing, so the grid keeps whatever it showed
     * before.
     */
    public static void loadScreenshots() {
        if (screenshotDir.exists()) {
            new ImageScanTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new File[]{screenshotDir});
        }
    }

    /**
     * Reached from a grid tap outside selection mode; the index it stores is what the delete
     * buttons later remove from photoPaths.
     */
    public void openDetail(String path, int currentIndex) {
        // Đánh dấu trạng thái của Activity là đang mở giao diện xem chi tiết
        detailOpen = true;

        // Lưu lại đường dẫn URL hiện tại.
        this.currentPath = path;

        // Lưu lại vị trí hiện tại của bức ảnh trong danh sách.
        this.currentIndex = currentIndex;

        // Thay đổi tiêu đề thành tên của ảnh chụp.
        this.headerTitle.setText(new File(path).getName());

        // Hiển thị thanh tiêu đề và khung hiển thị chi tiết ảnh
        infoLayout.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.VISIBLE);

        // Để khung vẽ chi tiết ảnh dịch chuyển vào phía bên phải màn hình;
        detailLayout.setTranslationX(infoLayout.getWidth());

        // Hiển thị ảnh chụp.
        Glide.with(MainActivity.this).load(currentPath).into(detailImage);

        // Khởi tạo animation dịch khung vẽ ảnh chi tiết từ phải sang trái.
        ValueAnimator va = ValueAnimator.ofFloat(infoLayout.getWidth(),0);
        // Each frame passes the animated offset to onDetailOpenUpdate, which sets it on the pane.
        va.addUpdateListener(animation -> MainActivity.this.onDetailOpenUpdate(animation));

        va.setDuration(200);

        va.start();
    }

    /**
     * Scans a folder tree on the thread pool and, back on the main thread, replaces photoPaths
     * with what it found.
     */
    public static class ImageScanTask extends AsyncTask {
        /**
         * Per-task list, so two scans running at once never share results.
         */
        public ArrayList<String> mScannedPaths = new ArrayList();

        /**
         * Walks subfolders recursively. A file counts as an image only if BitmapFactory can read a
         * positive width and height from its header, and inJustDecodeBounds reads only the header,
         * not the pixels.
         */
        public void collectImages(File dir) {
            if (dir.listFiles() != null) {
                for (File f : dir.listFiles()) {
                    if (f.isDirectory()) {
                        this.collectImages(f);
                    } else {
                        boolean isImage = true;
                        try {
                            FileInputStream fi = new FileInputStream(f.getAbsoluteFile());
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeStream(fi, null, options);
                            fi.close();
                            isImage = options.outWidth > 0 && options.outHeight > 0;
                        } catch (IOException e) {
                            // A file that cannot be opened or read is skipped rather than ending
                            // the scan.
                            isImage = false;
                        }
                        if (isImage) {
                            mScannedPaths.add(f.getAbsolutePath());
                        }
                    }
                }
            }
        }

        @Override
        public Object doInBackground(Object[] files) {
            // Only the first File passed to execute is scanned.
            collectImages(((File[]) files)[0]);
            return mScannedPaths;
        }

        @Override
        public void onPostExecute(Object photos) {
            // Runs on the main thread, so clearing and refilling the shared list and notifying the
            // adapter here is in step with the grid's reads.
            ArrayList<String> result = (ArrayList<String>) photos;
            photoPaths.clear();
            photoPaths.addAll(result);
            MainActivity.photoAdapter.notifyDataSetChanged();
        }
    }
}
