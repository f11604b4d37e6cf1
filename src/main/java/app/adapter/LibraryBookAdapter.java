/*
 * Lists library books showing title, number, issue, due and return dates and fine, and supports
 * searching by title through a Filter. books holds the full set and filteredBooks the shown
 * subset; binding and counting read filteredBooks, while each filter pass starts from books. There
 * is no constructor, so both public lists are assigned from outside.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.LibraryBookModel;

import java.util.ArrayList;

public class LibraryBookAdapter extends RecyclerView.Adapter implements Filterable {
    public ArrayList<LibraryBookModel.Data> books; // List of all books
    /**
     * Either the same object as books, after an empty query, or a new list of title matches built
     * by the filter.
     */
    public ArrayList<LibraryBookModel.Data> filteredBooks; // List of filtered books for search

    public class LibraryBookViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, numberText, issueDateText, dueDateText, returnDateText, fineText;

        public LibraryBookViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tvBookTitle);
            numberText = view.findViewById(R.id.tvBookNumber);
            issueDateText = view.findViewById(R.id.tvIssueDate);
            dueDateText = view.findViewById(R.id.tvDueDate);
            returnDateText = view.findViewById(R.id.tvReturnDate);
            fineText = view.findViewById(R.id.tvFine);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the item layout
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_librarybook, parent, false);
        return new LibraryBookViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LibraryBookViewHolder viewHolder = (LibraryBookViewHolder) holder;
        // Position indexes filteredBooks, so after a search it doesn't match an index in books.
        LibraryBookModel.Data book = filteredBooks.get(position);

        // Set text for each view, handling null checks
        viewHolder.titleText.setText((book.getBook_title() != null && !book.getBook_title().isEmpty()) ? book.getBook_title() : "   --   ");
        // Each field falls back to a padded dash for null or empty strings, so every text view is
        // rewritten on each bind and none keeps a recycled row's value.
        viewHolder.numberText.setText((book.getBook_no() != null && !book.getBook_no().isEmpty()) ? book.getBook_no() : "   --   ");
        viewHolder.dueDateText.setText((book.getDue_date() != null && !book.getDue_date().isEmpty()) ? book.getDue_date() : "   --   ");
        viewHolder.issueDateText.setText((book.getIssue_date() != null && !book.getIssue_date().isEmpty()) ? book.getIssue_date() : "   --   ");
        viewHolder.returnDateText.setText((book.getReturn_date() != null && !book.getReturn_date().isEmpty()) ? book.getReturn_date() : "   --   ");
        viewHolder.fineText.setText((book.getFine() != null && !book.getFine().isEmpty()) ? book.getFine() : "   --   ");
    }

    @Override
    public int getItemCount() {

        // A null books list gives zero rows; otherwise filteredBooks is read, so it must be
        // non-null whenever books is.
        return books != null ? filteredBooks.size() : 0; // Return size of the filtered list
    }


    @Override
    public Filter getFilter() {
        // Filter to handle search functionality
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // Runs on a worker thread and searches only book_title, without regard to case.
                // The query "his" keeps "History of Art", but a query matching only a book number
                // or date keeps nothing. An empty query returns books itself rather than a copy.
                String query = constraint.toString();
                ArrayList<LibraryBookModel.Data> filteredList;

                if (query.isEmpty()) {
                    filteredList = books;
                } else {
                    filteredList = new ArrayList<>();
                    for (LibraryBookModel.Data book : books) {
                        if (book.getBook_title() != null && book.getBook_title().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(book);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread. The unchecked cast holds because performFiltering
                // always stores an ArrayList of book data.
                filteredBooks = (ArrayList<LibraryBookModel.Data>) results.values; // Update list with results
                notifyDataSetChanged();
            }
        };
    }
}
