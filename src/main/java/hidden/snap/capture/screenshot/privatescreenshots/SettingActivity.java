/*
 * Settings screen. It loads a banner ad sized to the screen width and shows a how-to-use dialog. A
 * seek bar sets the floating button's opacity, which is saved to default SharedPreferences and
 * applied live to the running overlay. A radio group picks the save format. Its initial checked
 * button comes from the saved SaveFormat through FormatIndex, and later changes go through
 * FormatChangeListener to a confirmation dialog built by showFormatConfirmDialog.
 */
package hidden.snap.capture.screenshot.privatescreenshots;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import hidden.snap.capture.screenshot.privatescreenshots.splash.Splash_Activity;

import unnamed.AdRequest;
import unnamed.BannerAdListener;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.CancelFormatClickListener;
import unnamed.ConfirmFormatClickListener;
import unnamed.FormatChangeListener;
import unnamed.PrefUtils;
import unnamed.SaveFormat;

public class SettingActivity extends AppCompatActivity {
    public FrameLayout adContainer;
    public TextView opacityText;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public SeekBar seekBar;
    public ImageView folderIcon;
    public LinearLayout howToUseLayout;
    /**
     * Maps a SaveFormat ordinal to a 1-based radio position; any constant not set here stays 0,
     * which leaves every button unchecked.
     */
    public static class FormatIndex{
        public static final  int [] formatIndexMap=new int[SaveFormat.values().length];

        static {
            formatIndexMap[SaveFormat.PNG.ordinal()]                   =1;
            formatIndexMap[SaveFormat.JPG.ordinal()]                   =2;

            // If WEBP is absent from SaveFormat at run time, touching it throws NoSuchFieldError;
            // the catch leaves its slot at 0.
            try {
                formatIndexMap[SaveFormat.WEBP.ordinal()]                   =3;

            }catch (NoSuchFieldError error){}
        }
    }
    /**
     * Set before the dialog is built; while it is true, further calls return at once, so dialogs
     * cannot stack.
     */
    public boolean dialogShowing=false;
    /**
     * Turns the checked id into the code handed to ConfirmFormatClickListener: JPG gives 1, PNG
     * gives 0 and WEBP gives 2. An unmatched id keeps -1 and an empty message.
     */
    public void showFormatConfirmDialog(final RadioGroup radioGroup, int checkedId)
    {

        if(dialogShowing)
            return;
        dialogShowing=true;
        int format = -1;
        String confirmMessage="";
        if (checkedId == R.id.jpg_select) {

            format=1;
            confirmMessage="JPG?";

        } else if (checkedId == R.id.png_select) {
            format=0;
            confirmMessage="PNG?";

        } else if (checkedId == R.id.webp_select) {
            format=2;
            confirmMessage="WEBP?";

        }


        Dialog  dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(R.layout.delete_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tv_title=dialog.findViewById(R.id.tv_title);
        tv_title.setText("Do you want to change the formate to "+confirmMessage);

        TextView tv_cancel = dialog.findViewById(R.id.txt_cancel);
        TextView tv_ok = dialog.findViewById(R.id.txt_ok);
        CancelFormatClickListener cancelListener = new CancelFormatClickListener(this,radioGroup,dialog);
        tv_cancel.setOnClickListener(cancelListener);
        // The back key cancels the dialog as its Cancel button does.
        dialog.setOnCancelListener(d -> cancelListener.onClick(tv_cancel));
        tv_ok.setOnClickListener(new ConfirmFormatClickListener(this,format,dialog));
        dialog.show();
    }
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.setting_activity);


        adContainer = findViewById(R.id.adMobView);


        // -------------------baner ad-------------

        BannerView bannerAdView=new BannerView(this);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp for the adaptive banner; for example, 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);
        bannerAdView.setAdSize(BannerSize.anchoredAdaptive(this, adWidth));

        // Reads a static on Splash_Activity, so adConfig must have been set before this screen
        // opens.
        bannerAdView.setAdUnitId(Splash_Activity.adConfig.getAdMobBanner());


        bannerAdView.setAdListener(new BannerAdListener(this,bannerAdView));


        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);



        // Removes old views from the AdContainer
        if (adContainer != null) {
            adContainer.removeAllViews();

        }

        this.folderIcon = findViewById(R.id.iv_folder);
        this.howToUseLayout = findViewById(R.id.tv_howtouse);
        this.opacityText = findViewById(R.id.tv_opacity);
        this.seekBar = findViewById(R.id.seekbar);
        this.folderIcon.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

            }
        });



        findViewById(R.id.icon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The overlay's alpha changes only while MainActivity's switch is checked, since
                // overlayButton exists only then. For example, progress 128 gives alpha 128/255 ≈
                // 0.502.
                if (MainActivity.sw.isChecked()) {
                    ScreenShotService.overlayButton.setAlpha(((float) progress) / 255.0f);
                }
                SettingActivity.this.opacityText.setText(String.valueOf(SettingActivity.this.seekBar.getProgress()));
                SettingActivity.this.prefsEditor = SettingActivity.this.prefs.edit();
                SettingActivity.this.prefsEditor.putInt("mMySeekBarProgress", SettingActivity.this.seekBar.getProgress());
                // Integer division: for progress 0 to 254 this stores 0, and at 255 it stores 1.
                SettingActivity.this.prefsEditor.putInt("mMySeekBaropacity", progress / 255);
                // commit writes to disk synchronously on every progress change.
                SettingActivity.this.prefsEditor.commit();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.howToUseLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                SettingActivity.this.showHowToUseDialog();
            }
        });

        RadioGroup radioGroup = findViewById(R.id.radioGroup);



        // The ordinal picks the 1-based position, and positions 1 to 3 check children 0 to 2 of
        // the group.
        int ind=  FormatIndex.formatIndexMap[ PrefUtils.getImageFormat(this).ordinal()];

        if(ind==1)
        {
            RadioButton radioButton=(RadioButton) radioGroup.getChildAt(0);
            radioButton.setChecked(true);
        }else
        if(ind==2)
        {
            RadioButton radioButton=(RadioButton) radioGroup.getChildAt(1);
            radioButton.setChecked(true);
        }
        else
        if(ind==3)
        {
            RadioButton radioButton=(RadioButton) radioGroup.getChildAt(2);
            radioButton.setChecked(true);
        }

        // Attached after the initial check, so restoring the saved format does not open the
        // confirmation dialog.
        radioGroup.setOnCheckedChangeListener(new FormatChangeListener(this));
    }

    /**
     * Restores the saved progress, 255 by default. If it differs from the bar's current value, the
     * listener fires, reapplies the alpha and saves again.
     */
    public void onResume() {
        super.onResume();
        int progress = this.prefs.getInt("mMySeekBarProgress", 255);
        this.seekBar.setProgress(progress);
        this.opacityText.setText(String.valueOf(progress));
    }

    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
    }

    /**
     * Full-window help dialog that is dismissed only by its OK button or the default cancel
     * actions.
     */
    public void showHowToUseDialog() {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_howtouse);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
