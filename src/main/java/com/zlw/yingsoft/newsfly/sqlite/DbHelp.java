/*
 * Defines the local SQLite database named by DB_NAME. The constructor hands the name and version
 * to SQLiteOpenHelper, which calls onCreate on the first open to build the tables from SQL strings
 * assembled with StringBuilder. It calls onUpgrade when the stored database has a lower version
 * number than version. deleteTable is a separate helper that drops a table by name on a database
 * the caller already holds.
 */
package com.zlw.yingsoft.newsfly.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 类描述：数据库 "akan" 的建表与升级
 */
public class DbHelp extends SQLiteOpenHelper {

    /**
     * Schema version passed to SQLiteOpenHelper. Raising it makes the framework call onUpgrade
     * with the stored old value, so each schema change needs a matching branch there.
     */
    private static final int version = 7;

    private static final String DB_NAME = "akan";

    public DbHelp(Context context) {
        super(context, DB_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each table's DDL is built as one string, with column definitions separated by commas and
        // the closing parenthesis appended last. Adding a column therefore also means adding a
        // trailing comma to the line before it.
        StringBuilder sb = new StringBuilder()
                .append("CREATE TABLE Image_information(")
                .append("saveDir TEXT,")
                .append("imgName Text primary key,")
                .append("location TEXT,")
                .append("date TEXT")
                .append(")");
        String fleenSql = sb.toString();


        StringBuilder sb1 = new StringBuilder()
                .append("CREATE TABLE Image_LianLuoDan(")
                .append("imgPath TEXT,")
                .append("imgName Text primary key,")
                .append("imgSize TEXT")
                .append(")");

        String shigongSql = sb1.toString();

        StringBuilder sb3 = new StringBuilder()
                .append("CREATE TABLE Image_Shigong_information(")
                .append("saveDir TEXT,")
                .append("imgName Text primary key,")
                .append("imageType TEXT,")
                .append("typeNo TEXT,")
                .append("address TEXT,")
                .append("orderNo TEXT,")
                .append("timer TEXT")

                .append(")");
        String shigongTableSql = sb3.toString();

        StringBuilder sb2 = new StringBuilder()
                .append("CREATE TABLE Photos_information(")
                .append("name TEXT primary key,")
                .append("path TEXT,")
                .append("date TEXT,")
                .append("location TEXT")
                .append(")");

        String KuCun_Table = sb2.toString();

        StringBuilder sb4 = new StringBuilder()
                .append("CREATE TABLE Image_LianLuoDan(")
                .append("imgPath TEXT,")
                .append("imgName Text primary key,")
                .append("imgSize TEXT,")
                .append("XuHao TEXT")
                .append(")");

        String lianluodanSql = sb4.toString();


        // The statements run in this order inside onCreate. If one of them throws,
        // SQLiteOpenHelper does not record the new version, so creation is attempted again on the
        // next open.
        db.execSQL(fleenSql);
        db.execSQL(shigongSql);
        db.execSQL(shigongTableSql);
        db.execSQL(KuCun_Table);
        db.execSQL(lianluodanSql);


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases created before version 7 lack the timer column in Image_Shigong_information,
        // so it is added here. For example, an upgrade from 6 to 7 runs this once, while from 7
        // onward it is skipped because fresh installs already get timer from onCreate.
        if (oldVersion < 7) {
            String upSql = new StringBuilder().append("ALTER table Image_Shigong_information ADD COLUMN timer TEXT").toString();
            db.execSQL(upSql);
        }

    }

    /**
     * The table name is concatenated into the SQL because SQLite cannot bind identifiers. IF
     * EXISTS makes dropping a missing table a no-op.
     */
    public void deleteTable(SQLiteDatabase db, String table_name) {
        db.execSQL("DROP TABLE IF EXISTS " + table_name);
    }
}
