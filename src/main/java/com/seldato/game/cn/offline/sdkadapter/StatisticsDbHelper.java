/*
 * Opens the local RequestRecord.db that holds unsent report payloads in a single record table of
 * action, url, content and a retry count.
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StatisticsDbHelper extends SQLiteOpenHelper {
	public StatisticsDbHelper(Context context) {
		super(context, "RequestRecord.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// time is declared TEXT but is written as an integer and read back with getInt as the
		// retry counter.
		db.execSQL("CREATE TABLE record (_id INTEGER PRIMARY KEY,action TEXT ,url TEXT ,content TEXT ,time TEXT )");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops all pending rows and recreates the empty table.
		db.execSQL("DROP TABLE IF EXISTS record");
		onCreate(db);
	}
}
