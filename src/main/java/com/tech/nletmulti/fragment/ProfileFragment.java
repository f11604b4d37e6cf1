/*
 * Builds the student home screen: it shows the stored photo and name, wires nine tiles to
 * ProfileClickListener and picks a greeting by the hour of day. Other parts of the screen are
 * filled asynchronously: StudentDataCallback and FeeMonthsCallback receive this fragment and
 * handle the student-data and due-fee-month responses, and animateCount lets such code count a
 * number up in a TextView. session, apiService and the bound views are all set up in onCreateView
 * before either request is sent.
 */
package com.tech.nletmulti.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tech.gyandeepschool.R;

import app.api.SchoolApiService;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import ui.CountUpListener;
import ui.FeeMonthsCallback;
import ui.ProfileClickListener;
import ui.StudentDataCallback;

import core.NetworkUtils;
import app.core.PrefsManager;
import api.ServiceLocator;
import config.ApiConfig;

public class ProfileFragment extends Fragment {

    public SchoolApiService apiService;
  public PrefsManager session;
  /**
   * Length of the count-up animation used by animateCount.
   */
  private static final int DURATION = 2000; // in ms
  @BindView(R.id.txtFirstMonthFee)
  public TextView txtFirstMonthFee ;
  @SuppressLint("SimpleDateFormat")
  public SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM");
  public ProgressDialog progressDialog;
  /**
   * Both id lists start empty on each onCreateView call; nothing in this class adds to them.
   */
  public ArrayList<Integer> wisherIds ;
  public ArrayList<Integer> birthdayIds ;
  @BindView(R.id.tvWish)
  public TextView tvWish;
  @BindView(R.id.txtBirthdayWish)
  public TextView txtBirthdayWish;
  @BindView(R.id.txt_wisher_name)
  public TextView txtWisherName;
  @BindView(R.id.ivUserImage)
  public ImageView ivUserImage;
  @BindView(R.id.tvStudentName)
  public TextView tvStudentName;
  @BindView(R.id.tvClassName)
  public TextView tvClassName;
  @BindView(R.id.tvSectionName)
  public TextView tvSectionName;
  @BindView(R.id.tvRollNo)
  public TextView tvRollNo;
  @BindView(R.id.linearWish)
  public LinearLayout linearWish;
  @BindView(R.id.txtSeeProfile)
  public TextView txtSeeProfile;
  @BindView(R.id.cardSeeTimeTable)
  public CardView cardSeeTimeTable;
  @BindView(R.id.card_assignment)
  public CardView card_assignment;
  @BindView(R.id.card_homework)
  public CardView card_homework;
  @BindView(R.id.card_fees)
  public CardView card_fees;
  @BindView(R.id.cardSeeExamSchedule)
  public CardView cardSeeExamSchedule;
  @BindView(R.id.card_concern)
  public CardView cardConcern;
  @BindView(R.id.cardSeeOnlineExam)
  public CardView cardSeeOnlineExam;
  @BindView(R.id.cardSeeOnlineClass)
  public CardView cardSeeOnlineClass;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile, container, false);
    ButterKnife.bind(this, view);

    session = new PrefsManager(getContext());
    // Initialize ApiService

    apiService = ServiceLocator.getClient(getContext()).create(SchoolApiService.class);

    progressDialog = new ProgressDialog(getActivity());
    progressDialog.setTitle("Loading!");
    progressDialog.setMessage("Please wait ... ");
    progressDialog.setCancelable(false);


    wisherIds = new ArrayList<>();
    birthdayIds = new ArrayList<>();


    // The image is loaded only when a stored path is present. The path is relative to the school's
    // server, so it is joined to DOMAIN as the drawer header does. The placeholder shows while
    // Picasso fetches it. With no path, the view keeps its layout image.
    if (session.getStudentImage() != null && !session.getStudentImage().isEmpty()) {
      RequestCreator requestCreator = Picasso.get().load(ApiConfig.DOMAIN + session.getStudentImage());
      requestCreator.placeholder(R.drawable.user_placeholder);
      requestCreator.into(ivUserImage,null);
    }

    // Reads the name straight from the preferences under the key "studentName", falling back to an
    // empty string.
    tvStudentName.setText(session.prefs.getString("studentName", ""));





    // Each tile gets its own listener with an index from 0 to 8; what each index does is decided
    // in ProfileClickListener, so these numbers must stay in step with it.
    txtSeeProfile.setOnClickListener(new ProfileClickListener(this, 0));

    cardSeeTimeTable.setOnClickListener(new ProfileClickListener(this, 1));
    card_fees.setOnClickListener(new ProfileClickListener(this, 2));
    card_assignment.setOnClickListener(new ProfileClickListener(this, 3));
    card_homework.setOnClickListener(new ProfileClickListener(this, 4));


    cardSeeExamSchedule.setOnClickListener(new ProfileClickListener(this, 5));


    cardConcern.setOnClickListener(new ProfileClickListener(this, 6));

    cardSeeOnlineClass.setOnClickListener(new ProfileClickListener(this, 7));

      cardSeeOnlineExam.setOnClickListener(new ProfileClickListener(this, 8));

    // Student logins never see the concern tile; other logins keep the visibility set in the
    // layout.
    if (session.isStudentLogin()){
      cardConcern.setVisibility(View.GONE);
    }

    // Student data is requested only when a network is available, while the due-fee-months request
    // below is sent in every case.
    if (NetworkUtils.isNetworkAvailable(getContext())){
      apiService.getStudentData(session.getChildId())
              .enqueue(new StudentDataCallback(ProfileFragment.this));

    }
    apiService.getDueFeeMonths(session.getChildId())
            .enqueue(new FeeMonthsCallback(ProfileFragment.this));


    linearWish.setVisibility(View.VISIBLE);
    Calendar calendar = Calendar.getInstance();
    int timeOfDay = calendar.get(Calendar.HOUR_OF_DAY);
    // Hours 5 to 11 give morning and 12 to 15 afternoon; every other hour, such as 16 or 3, falls
    // through to evening.
    if (timeOfDay >= 5 && timeOfDay < 12) {
      tvWish.setText("Good Morning");
    } else if (timeOfDay >= 12 && timeOfDay < 16) {
      tvWish.setText("Good Afternoon");
    } else {
      tvWish.setText("Good Evening");
    }

    return view;
  }


  /**
   * Animates a TextView from 0 up to value over DURATION ms. The formatter handed to
   * CountUpListener uses the grouping size after its last comma, three digits, so 1234567 formats
   * as 1,234,567. A null fragment throws NullPointerException before anything starts.
   */
  public static void animateCount(ProfileFragment fragment, int value, TextView textView) {
    Objects.requireNonNull(fragment);
    DecimalFormat format = new DecimalFormat("#,##,###");

    ValueAnimator animator = ValueAnimator.ofInt(0,value);
    animator.setDuration(DURATION);
    animator.addUpdateListener(new CountUpListener(fragment, textView, format));
    animator.start();
  }
  /**
   * Both counters start at zero, and nothing in this class changes them.
   */
  public int pendingCount = 0;
  public int loadedCount = 0;

}
