/*
 * Collects a complaint (name, phone, complaint type, description, optional email, note and photo)
 * and posts it as one multipart request. onCreate prefills name and phone from saved preferences,
 * puts a "Select" placeholder in the spinner and requests the complaint types, which onResponse
 * with tag "nav_complain" appends. The file button first passes the storage permission check,
 * either directly or through onRequestPermissionsResult code 201, and then shows the photo source
 * dialog. Camera capture writes into a file from createImageFile through a FileProvider URI. Send
 * validates the fields, builds the text parts plus an optional "image" part, and onResponse with
 * tag "addcomplain" closes the screen on success.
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
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.BaseModel;
import com.tech.nletmulti.model.ComplainTypeModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.validation.ValidationUtils;
import forms.TextFieldUtil;

import app.listeners.ChoiceDialogListener;
import app.listeners.ComplaintDialogListener;
import app.listeners.ComplaintImageResultHandler;

import listener.ResponseListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;


import app.core.ComplainTypeCallback;
import app.core.BaseStatusCallback;
import core.NetworkUtils;
import app.core.RequestHelper;
import app.core.PrefsManager;

public class ComplaintActivity extends AppCompatActivity implements ResponseListener, View.OnClickListener {
    /**
     * Spinner entries; index 0 is always the "Select" placeholder, so server types start at index
     * 1 and the send check compares against that literal.
     */
    public ArrayList<String> complainTypes;
    @BindView(R.id.spinnerComplainType)
    public Spinner spinnerComplainType;
    @BindView(R.id.btnSelectFile)
    public Button btnSelectFile;

    /**
     * Read by the send handler: when non-null it is attached as the "image" part, and when null
     * the request goes out without a photo.
     */
    public File photoFile = null;
    /**
     * Absolute path of the latest file from createImageFile, set before the camera is launched.
     */
    public String photoPath = null;
    public PrefsManager session;
    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.etDiscription)
    public EditText etDiscription;
    @BindView(R.id.etEmail)
    public EditText etEmail;
    @BindView(R.id.etNote)
    public EditText etNote;
    @BindView(R.id.etName)
    public EditText etName;
    @BindView(R.id.btnSend)
    public Button btnSend;
    @BindView(R.id.imageView)
    public ImageView imgAddComplain;
    @BindView(R.id.cardImage)
    public CardView cardImageComplain;

    /**
     * Launchers are registered in field initializers because AndroidX requires
     * registerForActivityResult before the activity reaches STARTED; the second argument (0
     * camera, 1 gallery) tells the shared result handler which source answered.
     */
    public ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ComplaintImageResultHandler(this, 0)
    );

    public ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ComplaintImageResultHandler(this, 1)
    );

    /**
     * Offers three choices; the listener gets the same array so it can map the clicked index back
     * to an option label.
     */
    public final void showImageSourceDialog() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new ChoiceDialogListener(this, options));
        builder.show();
    }

    /**
     * Shown after a denied request; the caller's listener handles OK, while Cancel only dismisses.
     */
    public final void showPermissionDialog(DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You need to allow access permissions");
        builder.setPositiveButton("OK", onClickListener);
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    public final void openCamera() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            PackageManager pm = getPackageManager();
            // No app can handle image capture, so the method returns without any message.
            if (takePictureIntent.resolveActivity(pm) == null)
                return;

            File photoFile = null;
            try {
                // A failed file creation leaves photoFile null, and the check below then skips the
                // launch.
                photoFile = createImageFile();
            } catch (IOException ioe) {
                // Error occurred while creating the File
            }
            if (photoFile != null) {
                // The authority must match a FileProvider declared in the manifest, otherwise
                // getUriForFile throws IllegalArgumentException, which the outer catch absorbs.
                String authorities = getPackageName() + ".provider";
                Uri imageUri = FileProvider.getUriForFile(this, authorities, photoFile);
                // EXTRA_OUTPUT makes the camera app write the full-size image into this file
                // instead of returning a thumbnail.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                cameraLauncher.launch(takePictureIntent, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({
            R.id.btnSelectFile,
            R.id.btnSend
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSend:
                // Each check runs only if the previous one passed, so at most one failure is
                // reported per tap; only the spinner failure shows a toast here, and email and
                // note are not checked.
                boolean isvalidate = false;
                if (ValidationUtils.isValid(etName)) {
                    if (ValidationUtils.isValid(etPhone)) {
                        // Any selection other than the placeholder passes; while only the
                        // placeholder is loaded, because types have not arrived or the fetch
                        // failed, sending is blocked.
                        if (!spinnerComplainType.getSelectedItem().equals("Select")) {
                            if (ValidationUtils.isValid(etDiscription)) {
                                isvalidate = true;
                            }
                        } else {
                            Toast.makeText(this, "Please Select Complain Type", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                if (isvalidate) {
                    // The photo is an optional part of the request
                    MultipartBody.Part body = null;
                    if (photoFile != null) {
                        RequestBody requestFile = RequestBody.create(photoFile,
                                MediaType.parse("image/*"));
                        body = MultipartBody.Part.createFormData("image", photoFile.getName(), requestFile);
                    }

                    if (NetworkUtils.isNetworkAvailable(this)) {
                        RequestHelper rh = new RequestHelper(this);
                        // The child id from preferences must be a decimal integer string,
                        // otherwise parseInt throws NumberFormatException.
                        int userId = Integer.parseInt(session.getChildId());
                        String complainType = (spinnerComplainType.getSelectedItem().toString());
                        String name = TextFieldUtil.getText(etName);
                        String phoneno = TextFieldUtil.getText(etPhone);
                        String mail_id = TextFieldUtil.getText(etEmail);
                        String discription = TextFieldUtil.getText(etDiscription);
                        String note = TextFieldUtil.getText(etNote);


                        // Every text field goes as its own text/plain part, in the argument order
                        // of addComplain; an empty email or note is sent as an empty string.
                        RequestBody useridBody = RequestBody.create(String.valueOf(userId),
                                MediaType.parse("text/plain"));
                        RequestBody complainTypeBody = RequestBody.create(complainType,
                                MediaType.parse("text/plain"));
                        RequestBody nameBody = RequestBody.create(name,
                                MediaType.parse("text/plain"));
                        RequestBody phoneBody = RequestBody.create(phoneno,
                                MediaType.parse("text/plain"));
                        RequestBody emailBody = RequestBody.create(mail_id,
                                MediaType.parse("text/plain"));


                        Call<BaseModel> call = rh.apiService.addComplain(useridBody,
                                complainTypeBody,
                                nameBody,
                                phoneBody,
                                emailBody,
                                RequestBody.create(discription,
                                        MediaType.parse("text/plain")),
                                RequestBody.create(note,
                                        MediaType.parse("text/plain")),
                                body);
                        // The dialog is shown before enqueue so it is visible while the request
                        // runs; the callback gets the helper and the tag that onResponse switches
                        // on.
                        rh.progressDialog.show();
                        call.enqueue(new BaseStatusCallback(rh, "addcomplain"));

                    } else {
                        Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btnSelectFile:
                // Without the grant, the permission is requested and the dialog appears later from
                // onRequestPermissionsResult code 201.
                if (checkStoragePermission()) {
                    showImageSourceDialog();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        // Binds the annotated fields from the decor view; every bound id must exist in
        // activity_complaint, since a required view missing from the layout makes binding throw.
        ButterKnife.bind(this, getWindow().getDecorView());

        complainTypes = new ArrayList<String>();
        complainTypes.add("Select");

        // Starts with only the placeholder so the spinner is usable before the types arrive.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ComplaintActivity.this,
                R.layout.spinner_item,
                complainTypes);
        spinnerComplainType.setAdapter(adapter);

        session = new PrefsManager(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Add Complain");

        // Saved name and phone prefill the form; an absent key yields an empty field.
        etName.setText(session.prefs.getString("userName", ""));
        etPhone.setText(session.prefs.getString("phone", ""));

        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper rh = new RequestHelper(this);
            Call<ComplainTypeModel> call = rh.apiService.getComplaintType();
            rh.progressDialog.show();
            call.enqueue(new ComplainTypeCallback(rh, "nav_complain"));
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // getExternalCacheDir returns null when external storage is unavailable; the internal
        // cache directory is the fallback.
        File storageDir = getExternalCacheDir();
        if(storageDir == null)
            storageDir = getCacheDir();
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        photoPath = image.getAbsolutePath();
        return image;
    }


    /**
     * Returns true only when already granted; otherwise it asks with request code 200 and returns
     * false, and the outcome arrives in onRequestPermissionsResult.
     */
    public final boolean checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 200);
            return false;
        }
        return true;
    }

    /**
     * Same pattern as the camera check, with request code 201.
     */
    public final boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
            return false;
        }
        return true;
    }

    @Override
    public void onResponse(Object responseBody, Object tag) {
        // The tag tells which request answered: "nav_complain" from onCreate, "addcomplain" from
        // the send handler.
        if (tag.equals("nav_complain")) {
            ComplainTypeModel complainTypeModel = (ComplainTypeModel) responseBody;
            if (complainTypeModel.getResponse().equalsIgnoreCase("1")) {
                if (complainTypeModel.getData() != null) {
                    // Types are appended after the placeholder, so with types A and B the list
                    // becomes Select, A, B.
                    for (int i = 0; i < complainTypeModel.getData().size(); i++) {
                        complainTypes.add(complainTypeModel.getData().get(i).getComplaint_type());
                    }
                    // A new adapter with the platform spinner layouts replaces the one set in
                    // onCreate.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                            android.R.layout.simple_spinner_item,
                            complainTypes);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerComplainType.setAdapter(adapter);
                }
            }
        } else if (tag.equals("addcomplain")) {
            BaseModel complain = (BaseModel) responseBody;
            // The server's message is shown in both cases; only response "1" closes the screen.
            boolean success = complain.getResponse().equalsIgnoreCase("1");
            Toast.makeText(this, complain.getMsg(), Toast.LENGTH_SHORT).show();
            if (success)
                finish();
        }

    }

    @Override
    public void onDestroy() {
        // Called before super.onDestroy so the release runs while the activity is still intact.
        ActivityCleaner.release(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to preview activity (if there is any)
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 200 answers the camera request and 201 the storage request; a grant continues straight
        // to the action the user asked for.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                // On denial, if the permission is still missing, the explanation dialog is shown
                // with ComplaintDialogListener mode 0 for camera or 1 for storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED)
                        showPermissionDialog(new ComplaintDialogListener(this, 0));
            }
        } else if (requestCode == 201) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showImageSourceDialog();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED)
                        showPermissionDialog(new ComplaintDialogListener(this, 1));
            }
        }
    }
}
