/*
 * Lists the library books for the current child and keeps them in one long-lived adapter. onCreate
 * sets up the toolbar, layout manager, animator and an empty LibraryBookAdapter, then, if online,
 * requests the books for the stored child id with the tag "nav_library". onResponse fills the
 * adapter directly the first time and afterwards applies a DiffUtil diff, so unchanged rows are
 * not rebound. An empty list shows "No Book Found", and a code other than "1" shows the server
 * message.
 */
package com.tech.nletmulti.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.LibraryBookModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.adapter.LibraryBookAdapter;
import app.adapter.LibraryBookDiffCallback;

import app.core.LibraryBookCallback;
import core.NetworkUtils;
import app.core.PrefsManager;
import app.core.RequestHelper;

import retrofit2.Call;

import listener.ResponseListener;

public class LibraryBookListActivity extends AppCompatActivity implements ResponseListener {

    public PrefsManager session;
    public ArrayList<LibraryBookModel.Data> bookList;
    public LibraryBookAdapter adapter;

    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;

    @Override
    public void onResponse(Object response, Object tag) {
        // The tag is not checked, so any response delivered here is treated as a LibraryBookModel.
        LibraryBookModel model = (LibraryBookModel) response;
        if (model.getResponse().equalsIgnoreCase("1")) {
            bookList = model.getData();
            if (bookList.size() != 0) {
                // first load fills the adapter directly, later loads go through a diff
                // A null items list means the adapter has not been filled since it was created in
                // onCreate.
                if (adapter.books == null) {
                    adapter.books = bookList;
                    adapter.filteredBooks = bookList;
                    // Reporting the whole range as inserted from position 0 lets the
                    // DefaultItemAnimator animate the first rows in.
                    adapter.notifyItemRangeInserted(0, bookList.size());
                } else {
                    // The diff callback receives the adapter while it still holds the previous
                    // list, so the diff must be calculated before books and filteredBooks are
                    // reassigned.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new LibraryBookDiffCallback(adapter, bookList));
                    adapter.books = bookList;
                    // Both fields point at the same new list, so any filter applied earlier is
                    // dropped on reload.
                    adapter.filteredBooks = bookList;
                    // Dispatching after the assignment means the adapter already reports the new
                    // contents when the change notifications arrive.
                    diffResult.dispatchUpdatesTo(adapter);
                }
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                tvNodata.setText("No Book Found");
                recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(this, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);
        ButterKnife.bind(this, getWindow().getDecorView());
        //initialize variables
        session = new PrefsManager(this);
        bookList = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Library Books");

        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerviewCommon.setLayoutManager(layout);
        recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());

        adapter = new LibraryBookAdapter();
        // The adapter is attached before the network check, so the RecyclerView has an adapter
        // even when no request is sent.
        recyclerviewCommon.setAdapter(adapter);

        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestHelper helper = new RequestHelper(this);
        // The request takes the child id as text, so getChildId is converted with String.valueOf.
        String studentId = String.valueOf(session.getChildId());

        Call<LibraryBookModel> call = helper.apiService.getLibraryBookLists(studentId);
        helper.progressDialog.show();
        call.enqueue(new LibraryBookCallback(helper, "nav_library"));

    }

    @Override
    public void onBackPressed() {
        // Lets the dispatcher handle back first, then finish closes the activity either way.
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
