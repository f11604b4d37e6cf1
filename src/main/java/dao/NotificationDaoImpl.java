/*
 * Implements the notification DAO by hand over a RoomDatabase. The constructor prepares one
 * reusable insert adapter and one shared delete statement. insert and deleteByDate each run inside
 * their own transaction, and getAllNotifications maps every cursor row back into a
 * NotificationItem. The column names in the SQL must match the @ColumnInfo names of
 * NotificationItem, or every call breaks. Each method asserts that it is not inside a suspending
 * transaction before it touches the database.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import model.NotificationItem;

/**
 * NotificationDao on the SaveNotification table, written the way Room's code generator writes a
 * DAO implementation (no annotation processor runs in this build).
 */
public final class NotificationDaoImpl implements NotificationDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<NotificationItem> insertionAdapter;
    public final SharedSQLiteStatement deleteByDateStatement;

    public NotificationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NotificationItem>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new item with the default id gets
                // the next autoincrement value. An item with id 5 is inserted as 5, and INSERT OR
                // ABORT fails if that row already exists.
                return "INSERT OR ABORT INTO `SaveNotification` (`id`,`title`,`Notification`,`Date`,`ActivityDetail`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NotificationItem entity) {
                // The bind indexes follow the column order of the INSERT: id, title, Notification,
                // Date, ActivityDetail.
                statement.bindLong(1, entity.id);
                bindText(statement, 2, entity.title);
                bindText(statement, 3, entity.message);
                bindText(statement, 4, entity.date);
                bindText(statement, 5, entity.type);
            }
        };
        this.deleteByDateStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM SaveNotification WHERE Date = ?";
            }
        };
    }

    /**
     * bindString rejects null, so a null string is bound as SQL NULL instead.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void insert(NotificationItem item) {
        // The insert runs inside a transaction, so an exception rolls it back. endTransaction in
        // the finally block runs whether or not setTransactionSuccessful was reached.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByDate(String date) {
        database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. release in the outer finally returns it
        // even when the delete throws.
        SupportSQLiteStatement statement = deleteByDateStatement.acquire();
        bindText(statement, 1, date);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteByDateStatement.release(statement);
        }
    }

    @Override
    public List<NotificationItem> getAllNotifications() {
        // A query with no arguments; release in the finally block returns it to Room's pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SaveNotification", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column indexes are looked up once by name, so a missing column throws before any row
            // is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Notification");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Date");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ActivityDetail");
            List<NotificationItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                NotificationItem item = new NotificationItem();
                item.id = cursor.getInt(idIndex);
                // Text columns are tested with isNull first, so a NULL cell gives a null field.
                item.title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                item.message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                item.date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                item.type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
