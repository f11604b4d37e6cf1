/*
 * Homework submission form for one homework, identified by the homeworkId and subjectName extras.
 * The two buttons get UploadHomeworkClickListener instances: one opens the attachment chooser and
 * the other sends the form. Picking a source goes through permission checks (code 200 for the
 * camera, 201 for storage) and the launchers registered as fields. Their
 * StudentUploadResultHandler writes the chosen file into imageFile, fileBytes, fileName and
 * imagePath, where the send reads it. onResponse takes the upload result and closes the screen
 * only on success.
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.BaseModel;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.core.PrefsManager;
import app.listeners.StudentUploadResultHandler;
import app.listeners.UploadHomeworkClickListener;
import app.listeners.UploadHomeworkDialogClickListener;
import app.listeners.UploadSourceDialogListener;

import listener.ResponseListener;

/**
 * Homework submission form: a remark and an optional attachment (a PDF, a camera photo or a
 * gallery image), sent as one multipart request for the homework given in the "homeworkId" extra.
 */
public class StudentUploadHomework extends AppCompatActivity implements ResponseListener {
    /**
     * All seven views are assigned by StudentUploadHomework_ViewBinding during ButterKnife.bind in
     * onCreate.
     */
    @BindView(R.id.txtSubjectName)
    public TextView txtSubjectName;
    @BindView(R.id.edtRemark)
    public EditText edtRemark;
    @BindView(R.id.btnSelectFile)
    public TextView btnSelectFile;
    @BindView(R.id.txtNoFile)
    public TextView txtNoFile;
    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.cardImage)
    public CardView cardImageView;
    @BindView(R.id.txtSubmit)
    public TextView txtSubmit;

    public PrefsManager session;
    /**
     * Both values come from the launching intent's extras and are null when an extra is missing;
     * subjectName is shown in txtSubjectName.
     */
    public String homeworkId;
    public String subjectName;

    /**
     * Set by StudentUploadResultHandler and read by UploadHomeworkClickListener: the chosen image
     * (null for a document), a document's bytes, the file name (the file part is sent when it is
     * set), and the path the camera writes to or the gallery image's path.
     */
    public File imageFile = null;
    public byte[] fileBytes = null;
    public String fileName = null;
    public String imagePath = null;

    /**
     * The launchers are field initialisers because registerForActivityResult must be called before
     * the activity is started; registering later throws.
     */
    public ActivityResultLauncher<Intent> documentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new StudentUploadResultHandler(this, StudentUploadResultHandler.MODE_DOCUMENT));

    /**
     * Each launcher gets its own handler mode, so the callback knows which source the returned
     * data came from.
     */
    public ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new StudentUploadResultHandler(this, StudentUploadResultHandler.MODE_CAMERA));

    public ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new StudentUploadResultHandler(this, StudentUploadResultHandler.MODE_GALLERY));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_upload_homework);
        // Binding must come after setContentView, since the views are looked up in the decor view.
        ButterKnife.bind(this, getWindow().getDecorView());
        session = new PrefsManager(this);
        homeworkId = getIntent().getStringExtra("homeworkId");
        subjectName = getIntent().getStringExtra("subjectName");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Submit Homework");
        // A missing subjectName extra leaves the label empty instead of showing null.
        txtSubjectName.setText(subjectName != null ? subjectName : "");

        // 1 opens the attachment chooser, 0 sends the form.
        btnSelectFile.setOnClickListener(new UploadHomeworkClickListener(this, 1));
        txtSubmit.setOnClickListener(new UploadHomeworkClickListener(this, 0));
    }

    /**
     * Offers a PDF, an image or cancel. Storage permission is asked first; its grant (code 201)
     * opens this chooser again.
     */
    public final void showAttachmentDialog() {
        // Without storage permission this returns after starting a request.
        // onRequestPermissionsResult calls it again on a grant, and that second call passes this
        // check.
        if (!checkStoragePermission()) {
            return;
        }
        // UploadSourceDialogListener matches these exact labels.
        final CharSequence[] choices = {"Select Document", "Select Image", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Attachment!");
        // The items are reported by index, so the listener is given the same array to read the
        // chosen label.
        builder.setItems(choices, new UploadSourceDialogListener(this, choices, 0));
        builder.show();
    }

    /**
     * Starts the camera with a new file as its output; imagePath holds that file's path for the
     * result handler. Nothing happens when no camera app is there or the file can't be made.
     */
    public final void openCamera() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity returns null when no installed app handles image capture, and then
            // nothing is launched.
            if (takePictureIntent.resolveActivity(getPackageManager()) == null) {
                return;
            }
            File file = null;
            try {
                // An IOException leaves file null, and the launch is skipped without any message.
                file = createImageFile();
            } catch (IOException ignored) {
            }
            if (file != null) {
                // The authority must match the FileProvider declared in the manifest.
                Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // The camera writes the picture to the file behind imageUri rather than into the
                // result intent, which is why createImageFile recorded imagePath first.
                cameraLauncher.launch(takePictureIntent, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a uniquely named .jpg in the app cache and sets imagePath to it.
     */
    public final File createImageFile() throws IOException {
        // The timestamp is only a prefix. createTempFile appends its own random part, so two
        // photos taken within the same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File storageDir = getExternalCacheDir();
        // The internal cache is used when shared storage is unavailable.
        if (storageDir == null) {
            storageDir = getCacheDir();
        }
        File image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
        // Each call overwrites imagePath, so the result handler sees only the most recent camera
        // file.
        imagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Returns false while a request is pending; the answer arrives under code 200.
     */
    public final boolean checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 200);
            return false;
        }
        return true;
    }

    /**
     * Returns false while a request is pending; the answer arrives under code 201.
     */
    public final boolean checkStoragePermission() {
        // Only read access is checked and requested here, under code 201.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
            return false;
        }
        return true;
    }

    /**
     * Shown after a denied permission request. OK runs the given listener; Cancel only closes the
     * dialog.
     */
    public final void showPermissionDialog(DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You need to allow access permissions");
        builder.setPositiveButton("OK", onClickListener);
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 200 and 201 match checkCameraPermission and checkStoragePermission. The dialog listener
        // gets 0 to ask for the camera again and 1 for storage.
        if (requestCode == 200) {
            // A camera grant goes straight to openCamera, while a storage grant under 201 reopens
            // the attachment chooser instead.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                // The explanatory dialog appears only on API 23 and later, and only while the
                // permission is still missing after the toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog(new UploadHomeworkDialogClickListener(this, 0));
                }
            }
        } else if (requestCode == 201) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAttachmentDialog();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog(new UploadHomeworkDialogClickListener(this, 1));
                }
            }
        }
    }

    @Override
    public void onResponse(Object response, Object tag) {
        // UploadHomeworkClickListener sends the form with the tag "upload".
        if (tag.equals("upload")) {
            // Responses under any other tag are ignored; this one is read as a BaseModel.
            BaseModel model = (BaseModel) response;
            // The server message is shown either way; only a "1" response closes the form.
            Toast.makeText(this, model.getMsg(), Toast.LENGTH_SHORT).show();
            // "1", compared ignoring case, is the only success test. On failure the form stays
            // filled, so it can be sent again.
            if (model.getResponse().equalsIgnoreCase("1")) {
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up simply finishes; unlike the homework list, there is no task-root check here.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        ActivityCleaner.release(this);
        super.onDestroy();
    }
}
