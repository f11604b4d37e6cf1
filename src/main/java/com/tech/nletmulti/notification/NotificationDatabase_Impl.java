/*
 * Supplies the concrete database behind NotificationDatabase: one SaveNotification table with an
 * autoincrement id and four text columns, at schema version 1. createOpenHelper wires a
 * RoomOpenHelper delegate into a framework SQLite helper. The delegate creates or drops the table,
 * and on open it records the database and starts invalidation tracking over SaveNotification. The
 * DAO is created lazily and cached per database instance.
 */
package com.tech.nletmulti.notification;

import android.content.Context;

import dao.NotificationDao;
import dao.NotificationDaoImpl;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Objects;

public final class NotificationDatabase_Impl extends NotificationDatabase {
  public volatile NotificationDao _notificationDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The cast requires the framework SQLite implementation; any other SupportSQLiteDatabase
        // throws ClassCastException here.
        final FrameworkSQLiteDatabase _frameworkDb = (FrameworkSQLiteDatabase) _db;
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `SaveNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `Notification` TEXT, `Date` TEXT, `ActivityDetail` TEXT)");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed, so repeated table creation replaces a single master row instead of
        // adding rows.
        _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1de627879c5af1bb8101e23032c4475b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only SaveNotification is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `SaveNotification`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Always reports the schema as valid, so an existing table is accepted whatever its
        // columns are.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1de627879c5af1bb8101e23032c4475b", "d78c983b61ff70a460764d84c618a4d5");
    // build the framework helper straight from the configuration
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Throws if the configured factory is null or is not a FrameworkSQLiteOpenHelperFactory.
    Objects.requireNonNull((FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory);
    return new FrameworkSQLiteOpenHelper(_context, _name, _openCallback);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "SaveNotification");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // endTransaction in finally ends the transaction even when the delete throws; without
    // setTransactionSuccessful, the delete is rolled back.
    try {
      beginTransaction();
      _db.execSQL("DELETE FROM `SaveNotification`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public NotificationDao getNotificationDao() {
    // Double-checked locking: the volatile field makes a DAO set by one thread visible to others,
    // and the second null check under the lock stops two threads from each creating one.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }
}
