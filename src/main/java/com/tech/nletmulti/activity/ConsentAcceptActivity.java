/*
 * Fetches the class's consent letters again, picks the one sent from the list screen and shows it
 * below a greeting to the father, then sends accept or reject through acceptConcern. onCreate
 * reads the title and position extras, starts the list request tagged "concern" and attaches the
 * checkbox and accept/reject listeners. onResponse resolves the letter once the list arrives and
 * closes the screen after a successful "concernAccept" reply.
 */
package com.tech.nletmulti.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.BaseModel;
import com.tech.nletmulti.model.ConsentListModel;

import java.util.ArrayList;

import app.listeners.ConsentAcceptClickListener;
import app.listeners.ConsentCheckListener;

import listener.ResponseListener;

import retrofit2.Call;

import app.core.ConsentAcceptCallback;
import app.core.ConsentListCallback;
import core.NetworkUtils;
import app.core.RequestHelper;
import app.core.PrefsManager;

/**
 * Shows one consent letter, chosen by id (or by position), and lets the parent accept or reject it.
 * The list is fetched again here and indexed by concernPosition.
 */
public class ConsentAcceptActivity extends AppCompatActivity implements ResponseListener {
    public String title;
    /**
     * Index into concernList; parsed from the string extra, left at 0 when the extra is absent,
     * and replaced by a lookup when a letter id is supplied.
     */
    public int concernPosition;
    public PrefsManager session;
    @BindView(R.id.txtParentName)
    public TextView txtParentName;
    @BindView(R.id.txtConcernDescription)
    public TextView txtConcernDescription;
    @BindView(R.id.txtAccept)
    public TextView txtAccept;
    @BindView(R.id.txtReject)
    public TextView txtReject;
    @BindView(R.id.checkBoxAgree)
    public CheckBox checkBoxAgree;
    /**
     * Empty until the "concern" response replaces it with the server's list.
     */
    public ArrayList<ConsentListModel.Data> concernList;
    @BindView(R.id.linearAccept)
    public LinearLayout linearAccept;

    /**
     * isAccept is passed through as given; the session's student session id tells whose answer it
     * is, and the reply reaches onResponse as "concernAccept".
     */
    public final void acceptConcern(String concernId, String isAccept) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper rh = new RequestHelper(this);
            String studentSessionId = session.getStudentSessionId();
            Call<BaseModel> call = rh.apiService.acceptConcernLetter(concernId,
                    studentSessionId, isAccept);
            rh.progressDialog.show();
            call.enqueue(new ConsentAcceptCallback(rh, "concernAccept"));
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object responseBody, Object tag) {
        if (tag.equals("concern")) {
            ConsentListModel concernModel = (ConsentListModel) responseBody;
            if (concernModel.getResponse().equalsIgnoreCase("1")) {
                concernList = concernModel.getData();
                String concernId = getIntent().getStringExtra("concernId");
                if (concernId != null) {
                    // Starts at size, an index past the end, so an id matching no entry falls into
                    // the not-found check below; when several entries match, the last wins. E.g.
                    // ids [7, 9, 12] with id 9 gives position 1, while id 5 leaves 3 and the
                    // screen closes.
                    concernPosition = concernList.size();
                    for (int i = 0; i < concernList.size(); i++) {
                        if (concernId.equals(concernList.get(i).getAssign_concern_latter_id())) {
                            concernPosition = i;
                        }
                    }
                }
                // Also covers an empty list: position 0 with size 0 closes the screen instead of
                // reading index 0.
                if (concernPosition >= concernList.size()) {
                    Toast.makeText(this, "Consent letter not found", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                if (concernList.size() != 0) {
                    StringBuilder sb = new StringBuilder();
                    // The name is wrapped in <b> so Html.fromHtml renders it bold; an absent
                    // fatherName leaves just "Dear ".
                    sb.append("Dear <b>");
                    sb.append(session.prefs.getString("fatherName", ""));
                    sb.append("</b>");
                    txtParentName.setText(Html.fromHtml(sb.toString()));

                    // The letter's id from the list screen picks its position in this fresh copy;
                    // without the id, the position from the list screen is used as it is.
                    Spanned spannedDescription = Html.fromHtml(concernList.get(concernPosition).getDescription());
                    txtConcernDescription.setText(spannedDescription);
                }
            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            }
        } else if (tag.equals("concernAccept")) {
            BaseModel baseModel = (BaseModel) responseBody;
            // Only "1" closes the screen; any other reply keeps it open without a message.
            if (baseModel.getResponse().equals("1")) {
                finish();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concern_accept);
        ButterKnife.bind(this, getWindow().getDecorView());
        session = new PrefsManager(this);
        concernList = new ArrayList<>();

        // title stays null when the extra is missing and is handed to the toolbar as is.
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }

        if (getIntent().getStringExtra("concernPosition") != null) {
            // The extra is a string, so it is parsed; a non-numeric value throws
            // NumberFormatException.
            concernPosition = Integer.parseInt(getIntent().getStringExtra("concernPosition"));
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);


        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper rh = new RequestHelper(this);
            String classId = session.getClassId();
            String sectionId = session.getSectionId();
            String studentSessionId = session.getStudentSessionId();
            Call<ConsentListModel> call = rh.apiService.getStudentConcerLetter(classId,
                    sectionId,
                    studentSessionId);
            rh.progressDialog.show();
            call.enqueue(new ConsentListCallback(rh, "concern"));
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }


        // Accept and reject share one listener class, told apart by mode 0 and 1; each listener
        // receives this activity.
        checkBoxAgree.setOnCheckedChangeListener(new ConsentCheckListener(this));
        txtAccept.setOnClickListener(new ConsentAcceptClickListener(this, 0));
        txtReject.setOnClickListener(new ConsentAcceptClickListener(this, 1));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to preview activity (if there is any)
        }

        return super.onOptionsItemSelected(item);
    }
}
