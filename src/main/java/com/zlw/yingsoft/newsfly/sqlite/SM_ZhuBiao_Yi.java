/*
 * Creates and upgrades the db_sm SQLite database that the SM_ZhuBiao_Er_, SM_ZhuBiao_San_ and
 * SM_ZhuBiao_Yi_ classes each open through their own instance. SQLiteOpenHelper calls onCreate
 * once for a new file, which builds ten tables from StringBuilder DDL. It calls onUpgrade when an
 * existing file has a version below the one given here. The other classes pass table and column
 * names as plain strings, so renaming one on only one side breaks their queries at run time.
 * deleteTable drops a named table on a database the caller supplies.
 */
package com.zlw.yingsoft.newsfly.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SM_ZhuBiao_Yi extends SQLiteOpenHelper {

    /**
     * Changing this name makes SQLiteOpenHelper open a different file, which starts empty and goes
     * through onCreate.
     */
    private static final String DB_SM = "db_sm";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that already have the
     * file, passing the old and new numbers.
     */
    private static final int version = 2;

    public SM_ZhuBiao_Yi(Context context) {
        super(context, DB_SM, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // DocNo is the primary key, so each DocNo has one row and SM_ZhuBiao_Yi_.save replaces a
        // record with a known DocNo rather than duplicating it.
        StringBuilder createSMYiTable = new StringBuilder()
                .append("CREATE TABLE smyi_information(")
                .append("DocCode TEXT,")
                .append("DocNo Text primary key,")
                .append("Title TEXT,")
                .append("ReadAddress TEXT,")
                .append("SendName TEXT,")
                .append("SendTime TEXT,")
                .append("AuName TEXT,")
                .append("VerFlag TEXT,")
                .append("CusVen TEXT,")
                .append("IfSystemDoc TEXT,")
                .append("TrnQty TEXT,")
                .append("TrafficCompany TEXT,")
                .append("IfPrint TEXT")
                .append(")");

        // SeqNo is the key here. DocNo is a plain column that many rows can share, and
        // SM_ZhuBiao_Er_.getDataByDocNo filters on it.
        StringBuilder createSm_Er_Table = new StringBuilder()
                .append("CREATE TABLE smer_information(")
                .append("DocNo TEXT,")
                .append("StkNo Text,")
                .append("StkName TEXT,")
                .append("Spec TEXT,")
                .append("Unit TEXT,")
                .append("DepotName TEXT,")
                .append("BarCode TEXT,")
                .append("SeqNo TEXT primary key,")
                .append("StkBarCode StkBarCode,")
                .append("TrnQty TEXT")
                .append(")");

        // No primary key is declared, so the schema allows duplicate rows, and SM_ZhuBiao_San_
        // picks rows by its SeqNo and BarCode conditions.
        StringBuilder createSmSan_Table = new StringBuilder()
                .append("CREATE TABLE smsan_information(")
                .append("CreateDate TEXT,")
                .append("SeqNo Text,")
                .append("EndQty TEXT,")
                .append("InOutQty TEXT,")
                .append("Memo2 TEXT,")
                .append("Memo1 TEXT,")
                .append("BarCode TEXT,")
                .append("StkNo TEXT")
                .append(")");

        // Keyed on Depot. This creation has the Ming column, as does the one made in onUpgrade.
        StringBuilder createPanDian_CangKu_Table = new StringBuilder()
                .append("CREATE TABLE pandian_cangku_information(")
                .append("ZhongLei_sl TEXT,")
                .append("YiSao_sl TEXT,")
                .append("Ming TEXT,")
                .append("Depot Text primary key")
                .append(")");

        // The key is the pair PD_CangKuHao and PD_ShangPinHao. Example: rows (A, X) and (B, X) can
        // both exist, but a second (A, X) fails on the constraint.
        StringBuilder createPanDian_ShangPin_Table = new StringBuilder()
                .append("CREATE TABLE pandian_shangpin_information(")
                .append("PD_CangKuHao TEXT,")
                .append("PD_ShuLiang TEXT,")
                .append("PD_ShangPinHao Text,")
                .append("PD_ShuLiang_zl Text,")
                .append("StkNo Text,")
                .append(" primary key (PD_CangKuHao,PD_ShangPinHao)")
                .append(")");

        // A single column that is also the key, so each non-null KuaiDi_ value is stored at most
        // once.
        StringBuilder createShangPin_Table = new StringBuilder()
                .append("CREATE TABLE kuaidihao_information(")
                .append("KuaiDi_ Text primary key")
                .append(")");

        // imgName is the key, so an image name appears in this table at most once.
        StringBuilder createtable_Image_LianLuoDan = new StringBuilder()
                .append("CREATE TABLE Image_LianLuoDan(")
                .append("imgPath TEXT,")
                .append("imgName Text primary key,")
                .append("imgSize TEXT,")
                .append("XuHao TEXT")
                .append(")");

        // Keyed by imgName like Image_LianLuoDan; the other six columns are plain text.
        StringBuilder createtable_Image_Shigong = new StringBuilder()
                .append("CREATE TABLE Image_Shigong_information(")
                .append("saveDir TEXT,")
                .append("imgName Text primary key,")
                .append("imageType TEXT,")
                .append("typeNo TEXT,")
                .append("address TEXT,")
                .append("orderNo TEXT,")
                .append("timer TEXT")
                .append(")");

        // Keyed by name, so each non-null name is stored once.
        StringBuilder createtable_Photos_information = new StringBuilder()
                .append("CREATE TABLE Photos_information(")
                .append("name TEXT primary key,")
                .append("path TEXT,")
                .append("date TEXT,")
                .append("location TEXT")
                .append(")");

        // No primary key is declared, so nothing in the schema keeps rows unique.
        StringBuilder createLunPan_CangKu_Table= new StringBuilder()
                .append("CREATE TABLE lunpan_pandian_cangku_information(")
                .append("DocNo TEXT,")
                .append("XuHao TEXT,")
                .append("KuCun_ID KuCun_ID,")
                .append("ShouDong TEXT,")
                .append("KuCunBianHao TEXT,")
                .append("KuWeiBianHao TEXT,")
                .append("TiaoMa TEXT,")
                .append("Zong_ShuLiang TEXT,")
                .append("ShuLiang TEXT")
                .append(")");


        // SQLiteOpenHelper runs onCreate inside a transaction, so if any of these ten statements
        // fails, none of the tables is kept.
        db.execSQL(createSMYiTable.toString());
        db.execSQL(createSm_Er_Table.toString());
        db.execSQL(createSmSan_Table.toString());
        db.execSQL(createPanDian_CangKu_Table.toString());
        db.execSQL(createPanDian_ShangPin_Table.toString());
        db.execSQL(createShangPin_Table.toString());
        db.execSQL(createtable_Image_LianLuoDan.toString());
        db.execSQL(createtable_Image_Shigong.toString());
        db.execSQL(createtable_Photos_information.toString());
        db.execSQL(createLunPan_CangKu_Table.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the step from version 1 is handled, because a new file goes through onCreate
        // instead. Example: oldVersion 1 and newVersion 2 run the three CREATE statements below
        // once; a file already at version 2 never reaches them.
        if (oldVersion < 2) {
            // This schema has the same columns as onCreate, including Ming and the StkNo in
            // pandian_shangpin_information, so upgraded installs have the same columns as fresh
            // ones.
            StringBuilder createPanDian_CangKu_Table = new StringBuilder()
                    .append("CREATE TABLE pandian_cangku_information(")
                    .append("YiSao_sl TEXT,")
                    .append("ZhongLei_sl TEXT,")
                    .append("Ming TEXT,")
                    .append("Depot Text primary key")
                    .append(")");

            StringBuilder createPanDian_ShangPin_Table = new StringBuilder()
                    .append("CREATE TABLE pandian_shangpin_information(")
                    .append("PD_CangKuHao TEXT,")
                    .append("PD_ShuLiang TEXT,")
                    .append("PD_ShangPinHao Text,")
                    .append("PD_ShuLiang_zl Text,")
                    .append("StkNo Text,")
                    .append(" primary key (PD_CangKuHao,PD_ShangPinHao)")
                    .append(")");

            StringBuilder createShangPin_Table = new StringBuilder()
                    .append("CREATE TABLE kuaidihao_information(")
                    .append("KuaiDi_ Text primary key")
                    .append(")");

            // No table refers to another, so the order of these three statements does not matter.
            db.execSQL(createPanDian_CangKu_Table.toString());
            db.execSQL(createPanDian_ShangPin_Table.toString());
            db.execSQL(createShangPin_Table.toString());
        }
    }

    /**
     * The name is concatenated into DROP TABLE IF EXISTS, so a table that does not exist causes no
     * error.
     */
    public void deleteTable(SQLiteDatabase db, String table) {
        StringBuilder dropTable = new StringBuilder();
        dropTable.append("DROP TABLE IF EXISTS " + table);
        db.execSQL(dropTable.toString());
    }

}
