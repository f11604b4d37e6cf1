/*
 * Lets the user pick one child from those returned for the stored user id, then opens MainActivity
 * with that child selected. onCreate loads the school logo stored in preferences, shows the
 * progress dialog and starts the children request. onResponse either fills the list with a
 * ChildrenAdapter or shows the no-data text. onItemClick saves the chosen child's id, image and
 * name in PrefsManager, where ProfileActivity later reads the child id, and then finishes this
 * screen.
 */
package com.tech.nletmulti.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.StudentDetailModel;

import app.adapter.ChildrenAdapter;
import androidx.appcompat.app.AppCompatActivity;
import app.listener.ItemClickListener;
import listener.ResponseListener;
import core.NetworkUtils;
import app.core.PrefsManager;
import app.core.RequestHelper;
import app.core.StudentDetailCallback;
import retrofit2.Call;

import java.util.ArrayList;

public class SelectChildrenActivity extends AppCompatActivity implements ResponseListener, ItemClickListener {
    @BindView(R.id.ivSchoolLogo)
    public ImageView ivSchoolLogo;
    /**
     * Starts empty in onCreate and is replaced only when a successful reply has a non-null child
     * list.
     */
    public ArrayList<StudentDetailModel.ChildDetail> childList;
    @BindView(R.id.recylerviewChildren)
    public RecyclerView recylerviewChildren;
    public PrefsManager session;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;

    @Override
    public void onResponse(Object response, Object tag) {
        StudentDetailModel studentDetailModel = (StudentDetailModel) response;
        if (studentDetailModel.getResponse().equalsIgnoreCase("1")) {
            // A null child list keeps the current list, which on first load is empty and so leads
            // to the no-data text.
            if (studentDetailModel.getParent_childs() != null) {
                this.childList = studentDetailModel.getParent_childs();
            }
            if (this.childList.size() != 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                this.recylerviewChildren.setLayoutManager(linearLayoutManager);
                this.recylerviewChildren.setAdapter(new ChildrenAdapter(this, this.childList, this));
                this.recylerviewChildren.setVisibility(View.VISIBLE);
                this.tvNodata.setVisibility(View.GONE);
                return;
            }
            this.recylerviewChildren.setVisibility(View.GONE);
            this.tvNodata.setVisibility(View.VISIBLE);
            return;
        }
        // A response other than "1" shows the server's msg and leaves the views unchanged.
        Toast.makeText(this, studentDetailModel.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_children);
        ButterKnife.bind(this, getWindow().getDecorView());
        this.session = new PrefsManager(this);
        // Must be non-null before the response, because onResponse calls size() even when no
        // children are sent.
        this.childList = new ArrayList<>();
        // The logo is loaded only when one has been stored.
        if (this.session.getSchoolLogo() != null) {
            Picasso.get().load(this.session.getSchoolLogo()).into(this.ivSchoolLogo, null);
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper requestHelper = new RequestHelper(this);
            String userId = String.valueOf(this.session.getUserId());
            Call<StudentDetailModel> call = requestHelper.apiService.getParentChilds(userId);
            requestHelper.progressDialog.show();
            // The "other" tag is not checked in onResponse.
            call.enqueue(new StudentDetailCallback(requestHelper, "other"));
            return;
        }
        Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes childList. The id stored here becomes the child id that
        // ProfileActivity sends in its request.
        this.session.setChildId(this.childList.get(position).getStudent_id());
        this.session.setStudentImage(this.childList.get(position).getImage());
        this.session.setStudentName(this.childList.get(position).getName());
        Intent intent = new Intent(this, MainActivity.class);
        // Together with finish(), this screen does not stay on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDownloadClick(int position) {
    }
}
