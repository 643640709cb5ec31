/*
 * Saves, updates, reads and deletes SMCK_BiaoSan rows in the smsan_information table of db_sm,
 * which it opens through SM_ZhuBiao_Yi. imageToContentValue and cursorToUpLoadImage convert in
 * each direction and cover the same eight columns that onCreate declares. The table has no primary
 * key, so upDate and deleteImage pick rows by the SeqNo and BarCode pair. Most methods open and
 * close their own handle. getOne leaves the database open, which lets delthis call it while still
 * holding the writable handle.
 */
package com.zlw.yingsoft.newsfly.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zlw.yingsoft.newsfly.entity.SMCK_BiaoSan;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class SM_ZhuBiao_San_ {

    private SM_ZhuBiao_Yi sm_zhuBiao_san;

    public SM_ZhuBiao_San_(Context context) {
        sm_zhuBiao_san = new SM_ZhuBiao_Yi(context);
    }

    /**
     * smsan_information declares no primary key or unique column, so replace never finds a
     * conflicting row and acts as a plain insert: saving the same record twice gives two rows.
     * upDate is the way to change a stored row.
     */
    public void save(SMCK_BiaoSan smckBiaoSan) {
        SQLiteDatabase db = sm_zhuBiao_san.getWritableDatabase();
        db.replace("smsan_information", null, imageToContentValue(smckBiaoSan));
        closeDB(db);
    }

    /**
     * Rewrites all columns of every row whose SeqNo and BarCode both match the object's; if none
     * match, nothing changes and no row is added. Example: a record with SeqNo 3 and BarCode B1
     * and a new InOutQty changes only the rows stored with 3 and B1.
     */
    public void upDate(SMCK_BiaoSan smckBiaoSan) {
        SQLiteDatabase db = sm_zhuBiao_san.getWritableDatabase();
        ContentValues values = imageToContentValue(smckBiaoSan);
        db.update("smsan_information", values, "SeqNo=? and BarCode=?",
                new String[]{smckBiaoSan.getSeqNo(), smckBiaoSan.getBarCode()});
        closeDB(db);
    }

    /**
     * All eight columns are put, null values too, so an upDate with an unset field blanks that
     * column in the matched rows.
     */
    private ContentValues imageToContentValue(SMCK_BiaoSan smckBiaoSan) {
        ContentValues values = new ContentValues();
        values.put("BarCode", smckBiaoSan.getBarCode());
        values.put("CreateDate", smckBiaoSan.getCreateDate());
        values.put("EndQty", smckBiaoSan.getEndQty());
        values.put("InOutQty", smckBiaoSan.getInOutQty());
        values.put("StkNo", smckBiaoSan.getStkNo());
        values.put("Memo2", smckBiaoSan.getMemo2());
        values.put("Memo1", smckBiaoSan.getMemo1());
        values.put("SeqNo",smckBiaoSan.getSeqNo());
        return values;
    }

    /**
     * Every row is returned in SQLite's order; an empty table gives an empty list.
     */
    public List<SMCK_BiaoSan> getAllSMSJ_S() {
        List<SMCK_BiaoSan> imageList = new ArrayList<SMCK_BiaoSan>();
        SQLiteDatabase db = sm_zhuBiao_san.getReadableDatabase();
        String sql = "select * from " + "smsan_information";
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            imageList.add(cursorToUpLoadImage(cursor));
        }
        closeCursor(cursor);
        closeDB(db);
        return imageList;
    }

    /**
     * Each column is read by name as a string, so the field order in onCreate does not matter
     * here.
     */
    private SMCK_BiaoSan cursorToUpLoadImage(Cursor cursor) {
        SMCK_BiaoSan smckBiaoSan = new SMCK_BiaoSan();
        smckBiaoSan.setBarCode(cursor.getString(cursor.getColumnIndex("BarCode")));
        smckBiaoSan.setCreateDate(cursor.getString(cursor.getColumnIndex("CreateDate")));
        smckBiaoSan.setEndQty(cursor.getString(cursor.getColumnIndex("EndQty")));
        smckBiaoSan.setInOutQty(cursor.getString(cursor.getColumnIndex("InOutQty")));
        smckBiaoSan.setStkNo(cursor.getString(cursor.getColumnIndex("StkNo")));
        smckBiaoSan.setMemo2(cursor.getString(cursor.getColumnIndex("Memo2")));
        smckBiaoSan.setMemo1(cursor.getString(cursor.getColumnIndex("Memo1")));
        smckBiaoSan.setSeqNo(cursor.getString(cursor.getColumnIndex("SeqNo")));
        return smckBiaoSan;
    }

    /**
     * All rows are collected first, then deleted by their SeqNo and BarCode pair. Duplicate rows
     * share that pair, so the first delete removes all of them and later ones match nothing. A
     * delete that throws is logged, and the loop goes on with the next row.
     */
    public void deleteImage() {
        List<SMCK_BiaoSan> imageList = getAllSMSJ_S();
        SQLiteDatabase db = sm_zhuBiao_san.getWritableDatabase();
        for (SMCK_BiaoSan smckBiaoSan : imageList) {
            if (!ValidateUtil.isNull(smckBiaoSan)) {
                try {
                    db.delete("smsan_information", "SeqNo=? and BarCode=?", new String[]{smckBiaoSan.getSeqNo(), smckBiaoSan.getBarCode()});
                } catch (Exception ex) {
                    Log.e("ex=====", ex.getMessage());
                }
            }
        }
        closeDB(db);
    }

    /**
     * The record's BarCode is passed to getOne. If ValidateUtil.isNull is false for the result,
     * every row whose BarCode equals that result's BarCode is deleted, not just one.
     */
    public void delthis(SMCK_BiaoSan smckBiaoSan) {
        SQLiteDatabase db = sm_zhuBiao_san.getWritableDatabase();
        SMCK_BiaoSan one = getOne(smckBiaoSan.getBarCode());
        if (!ValidateUtil.isNull(one)) {
            db.delete("smsan_information", "BarCode=?", new String[]{one.getBarCode()});
        }
        closeDB(db);
    }

    /**
     * Both filters are bound arguments. The list holds every row matching both StkNo and SeqNo,
     * and it is empty, not null, when none match.
     */
    public List<SMCK_BiaoSan> get(String StkNo, String SeqNo) {
        List<SMCK_BiaoSan> smckBiaoSanList = new ArrayList<SMCK_BiaoSan>();
        SQLiteDatabase db = sm_zhuBiao_san.getReadableDatabase();
        String sql = "select * from " + "smsan_information where StkNo=? and SeqNo=?";
        Cursor cursor = db.rawQuery(sql, new String[]{StkNo, SeqNo});
        while (cursor.moveToNext()) {
            smckBiaoSanList.add(cursorToUpLoadImage(cursor));
        }
        closeCursor(cursor);
        closeDB(db);

        return smckBiaoSanList;
    }

    /**
     * Returns the first row whose SeqNo equals the argument, or an empty SMCK_BiaoSan when there
     * is none. Only the cursor is closed: SQLiteOpenHelper hands back the already open database,
     * so a caller such as delthis keeps using its writable handle afterwards.
     */
    public SMCK_BiaoSan getOne(String barcode) {
        SQLiteDatabase db = sm_zhuBiao_san.getReadableDatabase();
        SMCK_BiaoSan smckBiaoSan = new SMCK_BiaoSan();
        String sql = "select * from " + "smsan_information where SeqNo=?";
        Cursor cursor = db.rawQuery(sql, new String[]{barcode});
        if (cursor.moveToFirst()) {
            smckBiaoSan = cursorToUpLoadImage(cursor);
        }
        closeCursor(cursor);
        return smckBiaoSan;
    }

    public void closeCursor(Cursor cursor) {
        cursor.close();
    }

    public void closeDB(SQLiteDatabase db) {
        db.close();
    }
}
