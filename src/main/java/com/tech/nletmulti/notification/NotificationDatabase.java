/*
 * Provides one shared NotificationDatabase for the process. The first getDatabase call builds a
 * Room configuration, loads the generated implementation class by name, initializes it with that
 * configuration and caches it in instance. Later calls return the cached object. The method is
 * synchronized, so concurrent first calls cannot build two databases.
 */
package com.tech.nletmulti.notification;

import android.app.ActivityManager;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;

import dao.NotificationDao;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;


import java.util.concurrent.Executor;

public abstract class NotificationDatabase extends RoomDatabase {

    public static NotificationDatabase instance;

    /**
     * NotificationDatabase_Impl implements this by creating the DAO once and returning that same
     * object afterwards.
     */
    public abstract NotificationDao getNotificationDao();

    public static synchronized NotificationDatabase getDatabase(final Context context){
        if(instance == null){
            // The container stays empty, so no migrations are registered, while the configuration
            // below sets requireMigration to true.
            RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            Executor queryExecutor = ArchTaskExecutor.getIOThreadExecutor();
            FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
            // getSystemService can return null; the check below then also chooses TRUNCATE.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Write-ahead logging, except on low-RAM devices, which truncate the journal.
            RoomDatabase.JournalMode journalMode = activityManager != null && !activityManager.isLowRamDevice() ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE;
            // Notification_db names the database file, so changing it opens a different, empty
            // database.
            DatabaseConfiguration configuration = new DatabaseConfiguration(context, "Notification_db", factory,
                    migrationContainer, null, true, journalMode, queryExecutor, true, null);

            // load the generated NotificationDatabase_Impl by name
            String packageName = NotificationDatabase.class.getPackage().getName();
            String canonicalName = NotificationDatabase.class.getCanonicalName();
            // Worked example: package com.tech.nletmulti.notification and canonical name
            // com.tech.nletmulti.notification.NotificationDatabase leave NotificationDatabase.
            // Dots from nesting become underscores, and the suffix gives
            // NotificationDatabase_Impl, loaded as
            // com.tech.nletmulti.notification.NotificationDatabase_Impl.
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object implInstance;
            try {
                // newInstance needs an accessible no-argument constructor; each reflection failure
                // is rethrown as an unchecked RuntimeException.
                implInstance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(new StringBuilder("cannot find implementation for ")
                        .append(NotificationDatabase.class.getCanonicalName()).append(". ").append(implName)
                        .append(" does not exist").toString());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(new StringBuilder("Cannot access the constructor")
                        .append(NotificationDatabase.class.getCanonicalName()).toString());
            } catch (InstantiationException e) {
                throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
                        .append(NotificationDatabase.class.getCanonicalName()).toString());
            }

            RoomDatabase database = (RoomDatabase) implInstance;
            // init hands the configuration to the implementation, whose createOpenHelper builds
            // the SQLite helper from it.
            database.init(configuration);
            // Queries are allowed on the main thread.
            // instance is assigned only after every field is set. If anything above throws,
            // instance stays null and the next call starts again.
            instance = (NotificationDatabase) database;
        }
        return instance;
    }
}
