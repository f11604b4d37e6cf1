/*
 * Shows the images of one gallery folder in a three-column grid and opens any tapped image in a
 * full-screen dialog with previous and next arrows. onCreate reads the folder id from the
 * launching intent and enqueues the gallery request through a RequestHelper. The response comes
 * back to onResponse, which keeps only the images whose folder id matches and hands that filtered
 * list to GalleryAdapter. The adapter reports taps to onItemClick, which indexes into the same
 * filtered list, so that list has to stay unchanged while a dialog is open.
 */
package com.tech.nletmulti.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.GalleryModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.adapter.GalleryAdapter;
import retrofit2.Call;
import app.listener.ItemClickListener;
import listener.ResponseListener;
import config.ApiConfig;
import androidx.core.content.ContextCompat;
import app.core.GalleryCallback;
import core.NetworkUtils;
import app.core.RequestHelper;
import app.listeners.DialogDismissListener;
import app.listeners.GalleryPageClickListener;

public class GalleryActivity extends AppCompatActivity implements ResponseListener, ItemClickListener {
    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;
    public RequestHelper presenter;
    /**
     * allImages holds the whole response list; folderImages holds the filtered subset that both
     * the adapter and the image dialog index by position.
     */
    public ArrayList<GalleryModel.Data> allImages, folderImages;
    /**
     * Stays null when the intent carries no "folderId" extra; String.equalsIgnoreCase(null)
     * returns false, so in that case no image matches.
     */
    public String folderId;
    /**
     * Position of the image currently shown in the dialog; it is set on each tap, and the activity
     * itself is passed to both paging listeners.
     */
    public int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comman_recycle);

        // ButterKnife finds GalleryActivity_ViewBinding and fills the two bound views from the
        // decor view; it must run after setContentView or the required views are not found.
        ButterKnife.bind(this, getWindow().getDecorView());
        getSharedPreferences("MY_PREFS_NAME", 100).edit();
        getSharedPreferences("MY_PREFS_NAME", 100);

        presenter = new RequestHelper(this);
        allImages = new ArrayList<>();
        folderImages = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Gallery");

        try {
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getString("folderId") != null) {
                    folderId = getIntent().getExtras().getString("folderId");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a network nothing is requested, so the grid and the no-data text stay as the
        // layout declares them.
        if (NetworkUtils.isNetworkAvailable(this)) {
            Call<GalleryModel> call = presenter.apiService.getGalleryImage(folderId);
            // The progress dialog is shown before enqueueing and is dismissed in onDestroy; the
            // tag "gallery" travels with the callback, but onResponse does not read it.
            presenter.progressDialog.show();
            call.enqueue(new GalleryCallback(presenter, "gallery"));
        } else {
            Toast.makeText(GalleryActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object body, Object tag) {
        GalleryModel model = (GalleryModel) body;
        // Only the response code "1" counts as success; any other code shows the server message in
        // a toast instead.
        if (model.getResponse().equalsIgnoreCase("1")) {
            // A null data list leaves allImages as it was, which is empty on the first response
            // and leads to the no-data branch.
            if (model.getData() != null)
                allImages = model.getData();

            if (allImages.size() != 0) {
                // Example: five images with folder ids A, B, A, a and C, with folderId "A", give
                // three matches, because the comparison ignores case.
                for (int i = 0; i < allImages.size(); i++) {
                    if (allImages.get(i).getFolder_id().equalsIgnoreCase(folderId)) {
                        folderImages.add(allImages.get(i));
                    }
                }
                if (folderImages.size() != 0) {
                    recyclerviewCommon.setBackgroundColor(ContextCompat.getColor(GalleryActivity.this, R.color.whiteColor));
                    GridLayoutManager mLayoutManager = new GridLayoutManager(GalleryActivity.this, 3, GridLayoutManager.VERTICAL, false);
                    recyclerviewCommon.setLayoutManager(mLayoutManager);
                    recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                    GalleryAdapter adapter = new GalleryAdapter(GalleryActivity.this, folderImages, this);
                    recyclerviewCommon.setAdapter(adapter);
                    tvNodata.setVisibility(View.GONE);
                    recyclerviewCommon.setVisibility(View.VISIBLE);
                }
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(GalleryActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(int position) {
        selectedPosition = position;
        final Dialog dialog = new Dialog(GalleryActivity.this);

        dialog.setContentView(R.layout.dialog_gallery_image_view);
        dialog.setCancelable(true);

        PhotoView photoViewer = dialog.findViewById(R.id.photoViewer);
        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        ImageView imgNext = dialog.findViewById(R.id.imgNext);
        ImageView imgPrev = dialog.findViewById(R.id.imgPrev);
        TextView txt_no_of_pages = dialog.findViewById(R.id.txt_no_of_photos);

        // Example for the counter: tapping position 0 of 5 shows "1 / 5" and hides the previous
        // arrow; tapping position 4 shows "5 / 5" and hides the next arrow.
        int totalPages = folderImages.size();
        txt_no_of_pages.setText(selectedPosition + 1 + " / " + totalPages);

        if (totalPages == selectedPosition + 1)
            imgNext.setVisibility(View.GONE);

        if (selectedPosition == 0)
            imgPrev.setVisibility(View.GONE);

        // Both listeners get the same arrows, counter and photo view so that paging can update
        // them together; they differ only in the last argument, 0 on the next arrow and 1 on the
        // previous one.
        imgNext.setOnClickListener(new GalleryPageClickListener(this, totalPages, imgNext, txt_no_of_pages, imgPrev, photoViewer, 0));
        imgPrev.setOnClickListener(new GalleryPageClickListener(this, totalPages, imgNext, txt_no_of_pages, imgPrev, photoViewer, 1));

        // The full URL is the configured image base URL followed by the item's name; with a null
        // callback, load success or failure is not reported back here.
        Picasso.get().load(ApiConfig.IMAGE_BASE_URL + folderImages.get(selectedPosition).getName()).into(photoViewer, null);
        // A transparent window background leaves the dialog layout alone to decide what is drawn
        // around the photo.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        imgClose.setOnClickListener(new DialogDismissListener(dialog, 1));

        // The dialog is sized to the display's width and height in pixels and centred, so the
        // viewer fills the screen.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        GalleryActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        dialog.getWindow().setLayout(width, height);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper's progress dialog may still be open if the activity closes before the
        // response arrives.
        presenter.dismissProgress();
    }

    @Override
    public void onDownloadClick(int pos) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // The toolbar's up arrow closes this screen; super is still called for every item.
        if (itemId == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }
}
