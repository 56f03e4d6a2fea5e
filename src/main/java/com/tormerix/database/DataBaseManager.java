package com.tormerix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** @brief SDK 의 SQLite 데이터베이스 (config.xml 의 initDataBase 가 1 일 때 연다) */
public class DataBaseManager {

    private static final String DB_NAME = "pos_sdk.db";
    private static DataBaseManager instance;
    private SQLiteDatabase mDatabase;

    /**
     * Synchronized so concurrent first calls create one instance.
     */
    public static synchronized DataBaseManager getInstance() {
        if (instance == null) {
            instance = new DataBaseManager();
        }
        return instance;
    }

    /** @brief 앱 데이터베이스 영역에 pos_sdk.db 를 열거나 만든다 */
    public void init(Context context) {
        // Opens only once. Later init calls keep the first database, whatever context they pass.
        if (mDatabase == null) {
            mDatabase = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
    }
}
