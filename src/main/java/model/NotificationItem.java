/*
 * Maps one Room row to fields whose Java names differ from their column names, so SQL written
 * against the table must use the column names.
 */
package model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored push notification, a row of the SaveNotification table. date is "dd/MMM/yyyy" text
 * and type is the push's activity_detail (homework, classwork, absent_attendance, ...).
 */
@Entity(tableName = "SaveNotification")
public class NotificationItem {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "Notification")
    public String message;

    @ColumnInfo(name = "Date")
    public String date;

    @ColumnInfo(name = "ActivityDetail")
    public String type;
}
