/*
 * Saves, lists, looks up and deletes SMCK_ZhuBiao records in smyi_information, a table keyed on
 * DocNo, through its own SM_ZhuBiao_Yi helper on db_sm. Records go in through imageToContentValue
 * and come out through cursorToUpLoadImage, which cover the same thirteen columns. deleteImage and
 * delthis call get before each delete. get leaves the database open, so those callers keep
 * deleting on the writable handle they hold from the same helper.
 */
package com.zlw.yingsoft.newsfly.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zlw.yingsoft.newsfly.entity.SMCK_ZhuBiao;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 数码仓库--一级页面帮助类操作的表名称，smyi_information
 */
public class SM_ZhuBiao_Yi_ {

    /**
     * Each instance has its own helper, but every instance opens the same db_sm file.
     */
    private SM_ZhuBiao_Yi sm_zhuBiao_yi;

    public SM_ZhuBiao_Yi_(Context context) {
        sm_zhuBiao_yi = new SM_ZhuBiao_Yi(context);
    }

    /**
     * 保存一条主表记录
     *
     * @param smckZhuBiao
     */
    public void save(SMCK_ZhuBiao smckZhuBiao) {
        // Example: DocNo is the primary key, so saving a record whose DocNo is already stored
        // deletes the old row and inserts the new one, and any column the object leaves null
        // becomes null.
        SQLiteDatabase db = sm_zhuBiao_yi.getWritableDatabase();
        // replace,如果表中数据不存在就做插入操作，若存在就做更新操作
        db.replace("smyi_information", null, imageToContentValue(smckZhuBiao));
        closeDB(db);
    }

    /**
     * 将主表记录的所有信息封装到Values中
     *
     * @param smckZhuBiao
     * @return
     */
    private ContentValues imageToContentValue(SMCK_ZhuBiao smckZhuBiao) {
        // Every column is put, null values too, under the names that onCreate declares for
        // smyi_information.
        ContentValues values = new ContentValues();
        values.put("DocCode", smckZhuBiao.getDocCode());
        values.put("DocNo", smckZhuBiao.getDocNo());
        values.put("Title", smckZhuBiao.getTitle());
        values.put("ReadAddress", smckZhuBiao.getReadAddress());
        values.put("SendName", smckZhuBiao.getSendName());
        values.put("SendTime", smckZhuBiao.getSendTime());
        values.put("AuName", smckZhuBiao.getAuName());
        values.put("VerFlag", smckZhuBiao.getVerFlag());
        values.put("CusVen", smckZhuBiao.getCusVen());
        values.put("IfSystemDoc", smckZhuBiao.getIfSystemDoc());
        values.put("IfPrint", smckZhuBiao.getIfPrint());
        values.put("TrnQty", smckZhuBiao.getTrnQty());
        values.put("TrafficCompany", smckZhuBiao.getTrafficCompany());
        return values;
    }

    /**
     * 返回主表的所有记录
     *
     * @return
     */
    public List<SMCK_ZhuBiao> getAllImage() {
        // No ORDER BY is given, so the order is whatever SQLite returns; an empty table gives an
        // empty list.
        List<SMCK_ZhuBiao> imageList = new ArrayList<SMCK_ZhuBiao>();
        SQLiteDatabase db = sm_zhuBiao_yi.getReadableDatabase();
        String sql = "select * from " + "smyi_information";
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            imageList.add(cursorToUpLoadImage(cursor));
        }
        closeCursor(cursor);
        closeDB(db);
        return imageList;
    }

    /**
     * 根据数据库的查询结果cursor解析出主表记录
     *
     * @param cursor
     * @return
     */
    private SMCK_ZhuBiao cursorToUpLoadImage(Cursor cursor) {
        // Each column is read by name as a string, so the column order in the table does not
        // matter.
        SMCK_ZhuBiao smckZhuBiao = new SMCK_ZhuBiao();
        smckZhuBiao.setDocCode(cursor.getString(cursor.getColumnIndex("DocCode")));
        smckZhuBiao.setDocNo(cursor.getString(cursor.getColumnIndex("DocNo")));
        smckZhuBiao.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
        smckZhuBiao.setReadAddress(cursor.getString(cursor.getColumnIndex("ReadAddress")));
        smckZhuBiao.setSendName(cursor.getString(cursor.getColumnIndex("SendName")));
        smckZhuBiao.setSendTime(cursor.getString(cursor.getColumnIndex("SendTime")));
        smckZhuBiao.setAuName(cursor.getString(cursor.getColumnIndex("AuName")));
        smckZhuBiao.setVerFlag(cursor.getString(cursor.getColumnIndex("VerFlag")));
        smckZhuBiao.setCusVen(cursor.getString(cursor.getColumnIndex("CusVen")));
        smckZhuBiao.setIfSystemDoc(cursor.getString(cursor.getColumnIndex("IfSystemDoc")));
        smckZhuBiao.setIfPrint(cursor.getString(cursor.getColumnIndex("IfPrint")));
        smckZhuBiao.setTrafficCompany(cursor.getString(cursor.getColumnIndex("TrafficCompany")));
        smckZhuBiao.setTrnQty(cursor.getString(cursor.getColumnIndex("TrnQty")));
        return smckZhuBiao;
    }

    /**
     * 删除主表的所有记录
     *
     */
    public void deleteImage() {
        // getAllImage loads all records and closes its handle, then a writable handle is reopened.
        // Each record is re-read with get and deleted by DocNo only when ValidateUtil.isNull is
        // false for the re-read copy. DocNo is unique, so each delete removes at most one row.
        List<SMCK_ZhuBiao> imageList = getAllImage();
        SQLiteDatabase db = sm_zhuBiao_yi.getWritableDatabase();
        for (SMCK_ZhuBiao smckZhuBiao : imageList) {
            SMCK_ZhuBiao one = get(smckZhuBiao.getDocNo());
            if (!ValidateUtil.isNull(one)) {
                db.delete("smyi_information", "DocNo=?", new String[]{one.getDocNo()});
            }
        }
        closeDB(db);
    }

    /**
     * 根据docno删除记录
     *
     */
    public void delthis(SMCK_ZhuBiao smckZhuBiao) {
        SQLiteDatabase db = sm_zhuBiao_yi.getWritableDatabase();
        // get runs before the delete, so the delete happens only when ValidateUtil.isNull is false
        // for what get returns.
        SMCK_ZhuBiao one = get(smckZhuBiao.getDocNo());
        if (!ValidateUtil.isNull(one)) {
            db.delete("smyi_information", "DocNo=?", new String[]{one.getDocNo()});
        }
        closeDB(db);
    }

    /**
     * 根据docno查询记录，查不到时返回空对象
     *
     * @param docno
     * @return
     */
    public SMCK_ZhuBiao get(String docno) {
        // SQLiteOpenHelper returns the database that is already open from this helper. Only the
        // cursor is closed, because closing db would also close the handle that deleteImage and
        // delthis are still deleting with.
        SQLiteDatabase db = sm_zhuBiao_yi.getReadableDatabase();
        SMCK_ZhuBiao smckZhuBiao = new SMCK_ZhuBiao();
        String sql = "select * from " + "smyi_information where DocNo=?";
        Cursor cursor = db.rawQuery(sql, new String[]{docno});
        if (cursor.moveToFirst()) {
            smckZhuBiao = cursorToUpLoadImage(cursor);
        }
        closeCursor(cursor);
        return smckZhuBiao;
    }

    public void closeCursor(Cursor cursor) {
        cursor.close();
    }

    public void closeDB(SQLiteDatabase db) {
        db.close();
    }

}
