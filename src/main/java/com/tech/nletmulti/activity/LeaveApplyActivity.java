/*
 * Collects a leave application: from and to dates picked in date dialogs, today's date prefilled
 * as the apply date, a description and an optional photo. The photo comes either from the camera,
 * which writes to a temporary file made by createImageFile, or from the gallery. Both paths return
 * through result launchers registered when the activity is constructed and are handled by
 * LeaveApplyResultHandler. Camera and storage access go through permission checks, whose request
 * codes 200 and 201 route the user's answer in onRequestPermissionsResult back to the camera or to
 * the picker dialog. The server's answer arrives in onResponse under the tag "applyLeave".
 */
package com.tech.nletmulti.activity;

import lifecycle.ActivityCleaner;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.BaseModel;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import app.core.PrefsManager;
import app.listeners.ChoiceDialogListener;
import app.listeners.DatePickerClickListener;
import app.listeners.LeaveApplyClickListener;
import app.listeners.LeaveApplyDialogClickListener;
import app.listeners.LeaveApplyResultHandler;
import app.listeners.LeaveDateSetListener;
import androidx.core.app.ActivityCompat;
import androidx.activity.result.ActivityResultLauncher;

import listener.ResponseListener;

public class LeaveApplyActivity extends AppCompatActivity implements ResponseListener {
    @BindView(R.id.edtFrom)
    public EditText edtFrom;
    @BindView(R.id.edtTo)
    public EditText edtTo;
    @BindView(R.id.edtApplyDate)
    public EditText edtApplyDate;
    @BindView(R.id.edtDescription)
    public EditText edtDescription;
    @BindView(R.id.btnSelectFile)
    public TextView btnSelectFile;
    @BindView(R.id.txtApply)
    public TextView txtApply;
    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.cardImage)
    public CardView cardImage;

    /**
     * Day, three-letter month and four-digit year, formatted with Locale.US so that month names
     * stay in English whatever the device language.
     */
    public String dateFormatPattern = "dd-MMM-yyyy";
    /**
     * Absolute path of the last file made by createImageFile; the camera writes its picture there
     * and not into the result intent.
     */
    public String imagePath = null;
    public PrefsManager session;
    public File photoFile = null;

    // result launchers
    public ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LeaveApplyResultHandler(this, LeaveApplyResultHandler.MODE_CAMERA));

    /**
     * Both launchers are registered in field initialisers because registerForActivityResult must
     * be called before the activity reaches the STARTED state; they differ only in the mode given
     * to LeaveApplyResultHandler.
     */
    public ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LeaveApplyResultHandler(this, LeaveApplyResultHandler.MODE_GALLERY));


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_leave);

        ButterKnife.bind(this, getWindow().getDecorView());
        session = new PrefsManager(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Apply Leave");

        // One Calendar instance supplies today's apply date and the starting point for both date
        // pickers; index 0 belongs to the from field and index 1 to the to field.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatPattern, Locale.US);
        String formattedDate = sdf.format(c.getTime());
        edtApplyDate.setText(formattedDate);

        edtFrom.setOnClickListener(new DatePickerClickListener(this, new LeaveDateSetListener(this, c, 0), c, 0));
        edtTo.setOnClickListener(new DatePickerClickListener(this, new LeaveDateSetListener(this, c, 1), c, 1));

        // The same listener type handles both buttons, told apart by mode 0 for apply and mode 1
        // for file selection.
        txtApply.setOnClickListener(new LeaveApplyClickListener(this, 0));
        btnSelectFile.setOnClickListener(new LeaveApplyClickListener(this, 1));
    }

    public final void showImagePickerDialog() {
        // ChoiceDialogListener receives this array so it can read the label of the chosen row.
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new ChoiceDialogListener(this, items));
        builder.show();
    }

    /**
     * Creates a unique JPEG file in the app's cache and records its path in imagePath as a side
     * effect. createTempFile puts random digits between the timestamp prefix and ".jpg", so two
     * calls in the same second still get different names; the prefix also meets the
     * three-character minimum that createTempFile requires.
     */
    public final File createImageFile() throws IOException {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalCacheDir();

        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache is used instead.
        if (storageDir == null) {
            storageDir = getCacheDir();
        }

        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        imagePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 200 comes from checkCameraPermission. A grant goes straight on to the camera; a
            // denial shows a toast and, on API 23 and above while the permission is still missing,
            // the rationale dialog with listener mode 0.
            case 200:
                // grantResults can be empty when the request is interrupted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent();
                }
                else {
                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(LeaveApplyActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            showPermissionRationale(new LeaveApplyDialogClickListener(this, 0));
                        }
                    }
                }
                break;

            // Code 201 comes from checkStoragePermission and follows the camera case: a grant
            // reopens the photo picker, and the rationale uses listener mode 1.
            case 201:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showImagePickerDialog();
                }
                else {
                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(LeaveApplyActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            showPermissionRationale(new LeaveApplyDialogClickListener(this, 1));
                        }
                    }
                }
                break;
        }
    }

    public final void showPermissionRationale(final DialogInterface.OnClickListener onPositiveButtonClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You need to allow access permissions");
        builder.setPositiveButton("OK", onPositiveButtonClick);
        // A null listener on Cancel just dismisses the dialog.
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    public final void dispatchTakePictureIntent() {
        File photoFile;
        try {
            Intent takePictureIntent;
            takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity returns null when no app can take a picture, and in that case
            // nothing is launched.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ignored) {
                }
                // An IOException while creating the file is swallowed, which leaves photoFile
                // null, so the camera is not started.
                if (photoFile != null) {
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider declared for the app; otherwise getUriForFile throws, and the
                    // outer catch only prints the error.
                    Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
                    // With EXTRA_OUTPUT set, the camera app writes the full-size image to this
                    // URI.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    cameraLauncher.launch(takePictureIntent, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the camera permission is already granted. Otherwise it starts the request
     * with code 200 and returns false, and the user's answer arrives later in
     * onRequestPermissionsResult.
     */
    public final boolean checkCameraPermission() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        if (ContextCompat.checkSelfPermission(this, permissions[0])
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 200);
            return false;
        }
        return true;
    }

    /**
     * Follows the same pattern for reading external storage, using request code 201.
     */
    public final boolean checkStoragePermission() {
        String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        if (ContextCompat.checkSelfPermission(this, permission[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permission, 201);
            return false;
        }
        return true;
    }

    @Override
    public void onResponse(Object body, Object tag) {
        // Other tags are ignored; a "1" response confirms the application and closes the screen,
        // and any other code shows the server message.
        if (tag.equals("applyLeave")) {
            BaseModel model = (BaseModel) body;
            if (model.getResponse().equals("1")) {
                Toast.makeText(LeaveApplyActivity.this, "Successfully Applied", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(LeaveApplyActivity.this, String.valueOf(model.getMsg()), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        ActivityCleaner.release(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // The up arrow finishes the activity; super still handles the item.
        if (itemId == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
