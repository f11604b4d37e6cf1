package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tech.nletmulti.model.LibraryBookModel;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Compares adapter.books, the unfiltered list, against newItems, so the diff must be computed
 * before books is replaced.
 */
public class LibraryBookDiffCallback extends DiffUtil.Callback {
    public final LibraryBookAdapter adapter; // Reference to adapter
    public final ArrayList newItems; // New list of items to compare

    public LibraryBookDiffCallback(LibraryBookAdapter adapter, ArrayList newItems) {
        this.adapter = adapter;
        this.newItems = newItems;
    }

    @Override //Checks if two items represent the same object.
    public boolean areItemsTheSame(int oldPos, int newPos) {
        LibraryBookModel.Data oldItem = adapter.books.get(oldPos);
        // newItems is a raw list, and any element that is not LibraryBookModel.Data throws
        // ClassCastException here.
        LibraryBookModel.Data newItem = (LibraryBookModel.Data) newItems.get(newPos);
        // Identity is the book title alone, so two books with the same title count as the same
        // item. Objects.equals treats two null titles as equal.
        return Objects.equals(oldItem.getBook_title(), newItem.getBook_title());
    }

    //Checks if two items have the same content.
    @Override
    public boolean areContentsTheSame(int oldPos, int newPos) {
        LibraryBookModel.Data oldItem = adapter.books.get(oldPos);
        LibraryBookModel.Data newItem = (LibraryBookModel.Data) newItems.get(newPos);
        // Content covers every field a row shows, so a changed number, date or fine rebinds it.
        return Objects.equals(oldItem.getBook_title(), newItem.getBook_title())
                && Objects.equals(oldItem.getBook_no(), newItem.getBook_no())
                && Objects.equals(oldItem.getIssue_date(), newItem.getIssue_date())
                && Objects.equals(oldItem.getDue_date(), newItem.getDue_date())
                && Objects.equals(oldItem.getReturn_date(), newItem.getReturn_date())
                && Objects.equals(oldItem.getFine(), newItem.getFine());
    }

    @Override
    public int getNewListSize() {
        return newItems.size(); // Returns the size of the new list
    }

    @Override
    public int getOldListSize() {
        return adapter.books.size(); // Returns the size of the old list
    }
}
