/*
 * Displays hostel records as rows of name, type, address and intake, and puts a padded dash in
 * place of any missing or empty text. The list comes from the constructor, is kept by reference
 * and is read on every count and bind. It must therefore be non-null, and changes the caller makes
 * to it need a notify call to show.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.HotelModel;

import java.util.ArrayList;

public class HostelAdapter extends RecyclerView.Adapter {
    public ArrayList<HotelModel.Data> hostels;

    // ViewHolder class for hostel data
    public class HostelViewHolder extends RecyclerView.ViewHolder {
        public TextView hostelNameText, typeText, addressText, intakeText;

        public HostelViewHolder(View view) {
            super(view);
            hostelNameText = view.findViewById(R.id.tvHotelName);
            typeText = view.findViewById(R.id.tvType);
            addressText = view.findViewById(R.id.tvAddress);
            intakeText = view.findViewById(R.id.tvIntake);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the layout for the hostel row
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hostel, parent, false);
        return new HostelViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HostelViewHolder viewHolder = (HostelViewHolder) holder;
        // Each of the four fields falls back to "   --   " when null or empty. Because every text
        // view is written on each bind, a recycled holder never shows the previous hostel's value.
        HotelModel.Data hostel = hostels.get(position);

        viewHolder.hostelNameText.setText(hostel.getHostel_name() != null && !hostel.getHostel_name().isEmpty() ? hostel.getHostel_name() : "   --   ");
        viewHolder.typeText.setText(hostel.getType() != null && !hostel.getType().isEmpty() ? hostel.getType() : "   --   ");
        viewHolder.addressText.setText(hostel.getAddress() != null && !hostel.getAddress().isEmpty() ? hostel.getAddress() : "   --   ");
        viewHolder.intakeText.setText(hostel.getIntake() != null && !hostel.getIntake().isEmpty() ? hostel.getIntake() : "   --   ");

    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; a null one passed to the constructor fails here.
        return hostels.size();
    }

    // Constructor of HostelAdapter
    public HostelAdapter(Context context, ArrayList<HotelModel.Data> hostels) {
        // The list is stored as given, so later edits the caller makes to it are seen on the next
        // bind.
        this.hostels = hostels;
    }
}
