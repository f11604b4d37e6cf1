package app.listener;

/**
 * Row-click sink for the list adapters. Screens implement it and pass themselves to the adapter,
 * which reports the adapter position. onItemClick is the row's main action (open, select, show the
 * description); onDownloadClick is its second button (download, attachment, reply).
 */
public interface ItemClickListener {

    void onItemClick(int position);

    void onDownloadClick(int position);
}
