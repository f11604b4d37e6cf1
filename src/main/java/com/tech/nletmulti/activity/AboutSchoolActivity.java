/*
 * Shows the school's logo and contact details on a screen with a back arrow. onCreate loads the
 * logo URL held in PrefsManager with Picasso. When a network is available it sends getSchoolData
 * through a RequestHelper, shows that helper's progress dialog and enqueues the call with an
 * UntaggedStatusCallback. onResponse, the ResponseListener method, copies name, phone, email and
 * address from the first element of the reply's data array into the views. Without a network only
 * a toast appears, and the text views keep their layout defaults.
 */
package com.tech.nletmulti.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.tech.gyandeepschool.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import core.NetworkUtils;
import app.core.PrefsManager;
import app.core.RequestHelper;
import app.core.UntaggedStatusCallback;
import com.google.gson.JsonObject;
import listener.ResponseListener;
import retrofit2.Call;

public class AboutSchoolActivity extends AppCompatActivity implements ResponseListener {

   @BindView(R.id.tvName)
    public TextView tvName;

    @BindView(R.id.tvEmail)
    public TextView tvEmail;

    @BindView(R.id.tvPhone)
    public TextView tvPhone;

    @BindView(R.id.tvDescription)
    public TextView tvDescription;

    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.tvlogo)
    public ImageView tvlogo;
    public PrefsManager session;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_school);
        ButterKnife.bind(this, getWindow().getDecorView());
        session = new PrefsManager(this);
        // The logo loads before and apart from the network call, so it appears even offline if
        // Picasso can reach it; the null callback means a failed load is not reported.
        Picasso.get().load(session.getSchoolLogo()).into(tvlogo, null);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("About School");
        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper requestHelper = new RequestHelper(this);
            Call<JsonObject> mCall = requestHelper.apiService.getSchoolData();
            requestHelper.progressDialog.show();
            mCall.enqueue(new UntaggedStatusCallback(requestHelper));
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it closes the screen, and the
        // item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResponse(Object object, Object tag) {
        try {
            JsonObject response = (JsonObject) object;
            // toString gives the element's JSON text, so a numeric 1 matches, while a string value
            // keeps its quotes in that text.
            if (response.get("response").toString().equalsIgnoreCase("1")) {
                // Only the first record of data is read; an empty array or a missing key throws,
                // and the catch below logs it and leaves the views unchanged.
                JsonObject jsonObject = response.get("data").getAsJsonArray().get(0).getAsJsonObject();
                tvName.setText(jsonObject.get("name").getAsString());
                tvPhone.setText(jsonObject.get("phone").getAsString());
                tvEmail.setText(jsonObject.get("email").getAsString());
                tvAddress.setText(jsonObject.get("address").getAsString());

            } else {
                // For any other code the JSON text of the response value becomes the toast
                // message.
                Toast.makeText(this, response.get("response").toString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
