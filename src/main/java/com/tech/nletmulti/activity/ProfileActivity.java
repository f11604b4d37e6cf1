/*
 * Shows the selected child's profile, with student, father, mother and guardian details and their
 * photos. onCreate binds the views and builds the PrefsManager and toolbar. If a network is
 * available, it then requests the student data for the child id stored in preferences, through a
 * UserDashboardCallback tagged "userData". The reply arrives in onResponse, which fills the image
 * views through Picasso and the text views through valueOrDash. Views must be bound before the
 * request starts, since onResponse writes to them.
 */
package com.tech.nletmulti.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.UserDataDashboardModel;

import androidx.appcompat.app.AppCompatActivity;
import listener.ResponseListener;
import config.ApiConfig;
import core.NetworkUtils;
import app.core.PrefsManager;
import app.core.RequestHelper;
import app.core.UserDashboardCallback;

/**
 * Implements ResponseListener so that onResponse receives the parsed reply together with the tag
 * that was given to the callback.
 */
public class ProfileActivity extends AppCompatActivity implements ResponseListener {
    @BindView(R.id.guardianAddress)
    public TextView guardianAddress;
    @BindView(R.id.guardianEmail)
    public TextView guardianEmail;
    @BindView(R.id.guardianMob)
    public TextView guardianMob;
    @BindView(R.id.guardianOccupation)
    public TextView guardianOccupation;
    @BindView(R.id.guardianRelation)
    public TextView guardianRelation;
    @BindView(R.id.ivFatherPic)
    public ImageView ivFatherPic;
    @BindView(R.id.ivGuardianImage)
    public ImageView ivGuardianImage;
    @BindView(R.id.ivMotherImage)
    public ImageView ivMotherImage;
    @BindView(R.id.ivStudentImage)
    public ImageView ivStudentImage;
    @BindView(R.id.tvAdmissionNo)
    public TextView tvAdmissionNo;
    @BindView(R.id.tvClass)
    public TextView tvClass;
    @BindView(R.id.tvCurrentAddress)
    public TextView tvCurrentAddress;
    @BindView(R.id.tvDOB)
    public TextView tvDOB;
    @BindView(R.id.tvEmail)
    public TextView tvEmail;
    @BindView(R.id.tvGuardianName)
    public TextView tvGuardianName;
    @BindView(R.id.tvMotherName)
    public TextView tvMotherName;
    @BindView(R.id.tvPermanentAddress)
    public TextView tvPermanentAddress;
    @BindView(R.id.tvRollNo)
    public TextView tvRollNo;
    @BindView(R.id.tvSection)
    public TextView tvSection;
    @BindView(R.id.txtFatherMob)
    public TextView txtFatherMob;
    @BindView(R.id.txtFatherName)
    public TextView txtFatherName;
    @BindView(R.id.txtFatherOccupation)
    public TextView txtFatherOccupation;
    @BindView(R.id.txtGender)
    public TextView txtGender;
    @BindView(R.id.txtMotherMob)
    public TextView txtMotherMob;
    @BindView(R.id.txtMotherOccupation)
    public TextView txtMotherOccupation;
    @BindView(R.id.txtStudentName)
    public TextView txtStudentName;
    /**
     * Created in onCreate before the request is made, because the child id for the request is read
     * from it.
     */
    public PrefsManager session;

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onResponse(Object response, Object tag) {
        // Only the "userData" tag is handled; a reply with any other tag changes nothing on
        // screen.
        if (tag.equals("userData")) {
            UserDataDashboardModel userDataDashboardModel = (UserDataDashboardModel) response;
            // A response field of "1", in any letter case, counts as success; any other value
            // shows the server's msg as a toast.
            if (userDataDashboardModel.getResponse().equalsIgnoreCase("1")) {
                UserDataDashboardModel.Data.Student student = userDataDashboardModel.getData().getStudent();
                // With no student object the screen stays at its layout defaults and no message is
                // shown.
                if (student != null) {
                    // The server sends relative image paths, so each one is appended to
                    // ApiConfig.baseUrl. The placeholder drawable is shown while Picasso loads,
                    // and the null callback means no code runs when loading ends.
                    RequestCreator studentImage = Picasso.get().load(ApiConfig.baseUrl + student.getImage());
                    studentImage.placeholder(R.drawable.user_placeholder);
                    studentImage.into(this.ivStudentImage, null);
                    RequestCreator fatherImage = Picasso.get().load(ApiConfig.baseUrl + student.getFather_pic());
                    fatherImage.placeholder(R.drawable.user_placeholder);
                    fatherImage.into(this.ivFatherPic, null);
                    RequestCreator motherImage = Picasso.get().load(ApiConfig.baseUrl + student.getMother_pic());
                    motherImage.placeholder(R.drawable.user_placeholder);
                    motherImage.into(this.ivMotherImage, null);
                    RequestCreator guardianImage = Picasso.get().load(ApiConfig.baseUrl + student.getGuardian_pic());
                    guardianImage.placeholder(R.drawable.user_placeholder);
                    guardianImage.into(this.ivGuardianImage, null);
                    // The name is joined without valueOrDash, so a null first or last name shows
                    // as the text "null", and two empty parts show a single space.
                    this.txtStudentName.setText(student.getFirstname() + " " + student.getLastname());
                    // Every remaining field goes through valueOrDash, so a missing value shows the
                    // dash placeholder instead of a blank line.
                    this.tvRollNo.setText(valueOrDash(student.getRoll_no()));
                    this.tvClass.setText(valueOrDash(student.getClass_name()));
                    this.tvSection.setText(valueOrDash(student.getSection()));
                    this.tvEmail.setText(valueOrDash(student.getEmail()));
                    this.tvDOB.setText(valueOrDash(student.getDob()));
                    this.tvCurrentAddress.setText(valueOrDash(student.getCurrent_address()));
                    this.tvPermanentAddress.setText(valueOrDash(student.getPermanent_address()));
                    this.tvAdmissionNo.setText(valueOrDash(student.getAdmission_no()));
                    this.txtGender.setText(valueOrDash(student.getGender()));
                    this.txtFatherName.setText(valueOrDash(student.getFather_name()));
                    this.txtFatherOccupation.setText(valueOrDash(student.getFather_occupation()));
                    this.txtFatherMob.setText(valueOrDash(student.getFather_phone()));
                    this.tvMotherName.setText(valueOrDash(student.getMother_name()));
                    this.txtMotherOccupation.setText(valueOrDash(student.getMother_occupation()));
                    this.txtMotherMob.setText(valueOrDash(student.getMother_phone()));
                    this.tvGuardianName.setText(valueOrDash(student.getGuardian_name()));
                    this.guardianEmail.setText(valueOrDash(student.getGuardian_email()));
                    this.guardianMob.setText(valueOrDash(student.getGuardian_phone()));
                    this.guardianAddress.setText(valueOrDash(student.getGuardian_address()));
                    this.guardianRelation.setText(valueOrDash(student.getGuardian_relation()));
                    this.guardianOccupation.setText(valueOrDash(student.getGuardian_occupation()));
                    return;
                }
                return;
            }
            Toast.makeText(this, userDataDashboardModel.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // ButterKnife searches the decor view for each id. This must run before the request below,
        // so that the fields are set when the reply comes.
        ButterKnife.bind(this, getWindow().getDecorView());
        this.session = new PrefsManager(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar is non-null here because the toolbar was made the action bar on the
        // line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Profile");
        // Without a network only a toast is shown; no request is queued and nothing retries later.
        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper requestHelper = new RequestHelper(this);
            // This is the id that SelectChildrenActivity.onItemClick stores when a child is
            // chosen.
            String childId = this.session.getChildId();
            requestHelper.apiService.getStudentData(childId).enqueue(new UserDashboardCallback(requestHelper, "userData"));
            return;
        }
        Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns "  -- " (two leading spaces, one trailing) for null or empty input, and otherwise
     * returns the value unchanged. For example, null gives "  -- " and "" gives "  -- ", but " "
     * is not empty, so it comes back as a single space.
     */
    public final String valueOrDash(String value) {
        return (value == null || value.isEmpty()) ? "  -- " : value;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow closes this screen; the item is still passed on to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
