/*
 * Stores and reads SMCK_ErBiao rows in the smer_information table, using an SM_ZhuBiao_Yi helper
 * to open the db_sm database. Writes go through imageToContentValue and reads through
 * cursorToUpLoadImage, so both must use the ten column names that onCreate declares for this
 * table. Every public method opens a handle and closes it before returning, except getOne, which
 * closes only its cursor. SeqNo is the table's primary key, so save overwrites a row with the same
 * SeqNo instead of adding one, and deleteImage removes rows one SeqNo at a time.
 */
package com.zlw.yingsoft.newsfly.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zlw.yingsoft.newsfly.entity.SMCK_ErBiao;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 数码仓库--二级页面帮助类操作的表名称，smer_information
 */
public class SM_ZhuBiao_Er_ {

    /**
     * Each instance builds its own helper, but all of them open the same db_sm file, so rows saved
     * through one class can be read through the others.
     */
    private SM_ZhuBiao_Yi sm_zhuBiao_er;

    public SM_ZhuBiao_Er_(Context context) {
        sm_zhuBiao_er = new SM_ZhuBiao_Yi(context);
    }

    /**
     * Example: saving a record whose SeqNo is already stored replaces the whole row, so a column
     * the new object leaves null becomes null rather than keeping its old value.
     */
    public void save(SMCK_ErBiao smckErBiao) {
        SQLiteDatabase db = sm_zhuBiao_er.getWritableDatabase();
        // replace,如果表中数据不存在就做插入操作，若存在就做更新操作
        db.replace("smer_information", null, imageToContentValue(smckErBiao));
        closeDB(db);
    }

    /**
     * Each getter maps to the column of the same name, and null values are put as well, so the
     * stored row mirrors the object field for field.
     */
    private ContentValues imageToContentValue(SMCK_ErBiao smckErBiao) {
        ContentValues values = new ContentValues();
        values.put("StkNo", smckErBiao.getStkNo());
        values.put("DocNo", smckErBiao.getDocNo());
        values.put("StkName", smckErBiao.getStkName());
        values.put("Spec", smckErBiao.getSpec());
        values.put("Unit", smckErBiao.getUnit());
        values.put("DepotName", smckErBiao.getDepotName());
        values.put("TrnQty", smckErBiao.getTrnQty());
        values.put("SeqNo", smckErBiao.getSeqNo());
        values.put("StkBarCode", smckErBiao.getStkBarCode());
        values.put("BarCode", smckErBiao.getBarCode());
        return values;
    }

    /**
     * No ORDER BY is given, so the list follows whatever order SQLite returns; an empty table
     * gives an empty list, not null.
     */
    public List<SMCK_ErBiao> getAllSMSJ() {
        List<SMCK_ErBiao> imageList = new ArrayList<SMCK_ErBiao>();
        SQLiteDatabase db = sm_zhuBiao_er.getReadableDatabase();
        String sql = "select * from " + "smer_information";
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            imageList.add(cursorToUpLoadImage(cursor));
        }
        closeCursor(cursor);
        closeDB(db);

        return imageList;
    }

    /**
     * Every column is looked up by name and read as a string, so the order of columns in CREATE
     * TABLE does not matter as long as the select returns all ten.
     */
    private SMCK_ErBiao cursorToUpLoadImage(Cursor cursor) {
        SMCK_ErBiao smckErBiao = new SMCK_ErBiao();
        smckErBiao.setStkNo(cursor.getString(cursor.getColumnIndex("StkNo")));
        smckErBiao.setDocNo(cursor.getString(cursor.getColumnIndex("DocNo")));
        smckErBiao.setStkName(cursor.getString(cursor.getColumnIndex("StkName")));
        smckErBiao.setSpec(cursor.getString(cursor.getColumnIndex("Spec")));
        smckErBiao.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
        smckErBiao.setDepotName(cursor.getString(cursor.getColumnIndex("DepotName")));
        smckErBiao.setTrnQty(cursor.getString(cursor.getColumnIndex("TrnQty")));
        smckErBiao.setSeqNo(cursor.getString(cursor.getColumnIndex("SeqNo")));
        smckErBiao.setStkBarCode(cursor.getString(cursor.getColumnIndex("StkBarCode")));
        smckErBiao.setBarCode(cursor.getString(cursor.getColumnIndex("BarCode")));
        return smckErBiao;
    }

    /**
     * getAllSMSJ loads every row and closes its handle first; a writable handle is then reopened
     * and each loaded row is deleted by its SeqNo key. Rows for which ValidateUtil.isNull is true
     * are left in place.
     */
    public void deleteImage() {
        List<SMCK_ErBiao> imageList = getAllSMSJ();
        SQLiteDatabase db = sm_zhuBiao_er.getWritableDatabase();
        for (SMCK_ErBiao smckErBiao : imageList) {
            if (!ValidateUtil.isNull(smckErBiao)) {
                db.delete("smer_information", "SeqNo=?", new String[]{smckErBiao.getSeqNo()});
            }
        }
        closeDB(db);
    }

    /**
     * docNo is passed as a bound argument rather than spliced into the SQL text; many rows can
     * share one DocNo, and a DocNo with no rows gives an empty list.
     */
    public List<SMCK_ErBiao> getDataByDocNo(String docNo) {
        List<SMCK_ErBiao> imageList = new ArrayList<SMCK_ErBiao>();
        SQLiteDatabase db = sm_zhuBiao_er.getReadableDatabase();
        String sql = "select * from " + "smer_information where DocNo=?";
        Cursor cursor = db.rawQuery(sql, new String[]{docNo});
        while (cursor.moveToNext()) {
            imageList.add(cursorToUpLoadImage(cursor));
        }
        closeCursor(cursor);
        closeDB(db);
        return imageList;
    }

    /**
     * When no row has that SeqNo, the fresh empty SMCK_ErBiao is returned instead of null, so a
     * caller can only tell a miss from its unset fields.
     */
    public SMCK_ErBiao getOne(String SeqNo) {
        SQLiteDatabase db = sm_zhuBiao_er.getReadableDatabase();
        SMCK_ErBiao smckErBiao = new SMCK_ErBiao();
        String sql = "select * from " + "smer_information where SeqNo=?";
        Cursor cursor = db.rawQuery(sql, new String[]{SeqNo});
        if (cursor.moveToFirst()) {
            smckErBiao = cursorToUpLoadImage(cursor);
        }
        closeCursor(cursor);
        return smckErBiao;
    }

    public void closeCursor(Cursor cursor) {
        cursor.close();
    }

    public void closeDB(SQLiteDatabase db) {
        db.close();
    }
}
