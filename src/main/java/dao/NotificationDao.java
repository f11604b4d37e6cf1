/*
 * Declares the three Room queries on SaveNotification: read all rows, delete the rows of one date,
 * and insert one row.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import model.NotificationItem;

/**
 * Access to the stored push notifications, oldest first.
 */
@Dao
public interface NotificationDao {

    @Query("SELECT * FROM SaveNotification")
    List<NotificationItem> getAllNotifications();

    /**
     * Removes every row whose Date text matches exactly, not just one row.
     */
    @Query("DELETE FROM SaveNotification WHERE Date = :date")
    void deleteByDate(String date);

    @Insert
    void insert(NotificationItem item);
}
