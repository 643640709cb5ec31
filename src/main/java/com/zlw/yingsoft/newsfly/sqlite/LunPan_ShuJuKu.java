/*
 * Keeps inventory count lines in lunpan_pandian_cangku_information, converting between rows and
 * LunPan_PD_CangKu objects with a pair of private mappers. Rows are grouped by DocNo: callers can
 * list all rows, list or fetch rows by DocNo, delete by DocNo, or delete everything. Each call
 * gets a fresh handle from the canku helper instead of keeping one open.
 */
package com.zlw.yingsoft.newsfly.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zlw.yingsoft.newsfly.entity.LunPan_PD_CangKu;

import java.util.ArrayList;
import java.util.List;

public class LunPan_ShuJuKu {
    private SM_ZhuBiao_Yi canku;

    public LunPan_ShuJuKu(Context context) {
        canku = new SM_ZhuBiao_Yi(context);
    }

    //save the record
    public void pdck_save(LunPan_PD_CangKu image) {
        SQLiteDatabase db = canku.getWritableDatabase();
        db.replace("lunpan_pandian_cangku_information", null, imageToContentValue(image));
        closeDB(db);
    }

    /**
     * @param image 盘点记录
     * @return 内容值
     * @description 转换为ContentValues
     */
    private ContentValues imageToContentValue(LunPan_PD_CangKu image) {
        ContentValues values = new ContentValues();
        // The nine values are written under the same names that cursorToUpLoadImage reads back, so
        // a new column has to be added in both places.
        values.put("DocNo", image.getDocNo());
        values.put("XuHao", image.getXuHao());
        values.put("KuCun_ID", image.getKuCun_ID());
        values.put("ShouDong", image.getShouDong());
        values.put("KuCunBianHao", image.getKuCunBianHao());

        values.put("KuWeiBianHao", image.getKuWeiBianHao());
        values.put("TiaoMa", image.getTiaoMa());
        values.put("ShuLiang", image.getShuLiang());

        values.put("Zong_ShuLiang", image.getZong_ShuLiang());
        return values;
    }


    //get all records
    public List<LunPan_PD_CangKu> getAllSMSJ() {
        List<LunPan_PD_CangKu> images = new ArrayList<>();
        SQLiteDatabase db = canku.getReadableDatabase();
        // There is no order clause, so the list comes back in whatever order SQLite returns the
        // rows.
        Cursor cursor = db.rawQuery("select * from lunpan_pandian_cangku_information", null);
        while (cursor.moveToNext()) {
            images.add(cursorToUpLoadImage(cursor));

        }
        closeCursor(cursor);
        closeDB(db);
        return images;

    }

    /**
     * Reads only the row the cursor currently points at; moving the cursor is the caller's job.
     */
    private LunPan_PD_CangKu cursorToUpLoadImage(Cursor cursor) {
        LunPan_PD_CangKu image = new LunPan_PD_CangKu();
        image.setDocNo(cursor.getString(cursor.getColumnIndex("DocNo")));
        image.setXuHao(cursor.getString(cursor.getColumnIndex("XuHao")));
        image.setKuCun_ID(cursor.getString(cursor.getColumnIndex("KuCun_ID")));

        image.setShouDong(cursor.getString(cursor.getColumnIndex("ShouDong")));
        image.setKuCunBianHao(cursor.getString(cursor.getColumnIndex("KuCunBianHao")));
        image.setKuWeiBianHao(cursor.getString(cursor.getColumnIndex("KuWeiBianHao")));

        image.setTiaoMa(cursor.getString(cursor.getColumnIndex("TiaoMa")));
        image.setShuLiang(cursor.getString(cursor.getColumnIndex("ShuLiang")));
        image.setZong_ShuLiang(cursor.getString(cursor.getColumnIndex("Zong_ShuLiang")));

        return image;
    }

    //delete all data
    public void delete_SuoYouShuJu() {
        List<LunPan_PD_CangKu> allSMSJ = getAllSMSJ();
        SQLiteDatabase db = canku.getWritableDatabase();
        // The empty where clause removes every row regardless of DocNo.
        db.delete("lunpan_pandian_cangku_information", "", new String[]{});
    }

    //delete the records with the given DocNo
    public void deleteImage(LunPan_PD_CangKu image) {
        List<LunPan_PD_CangKu> allSMSJ = getAllSMSJ();
        SQLiteDatabase db = canku.getWritableDatabase();
        // Deletes every line that shares the given object's DocNo, not just one row. For example,
        // three lines with the same DocNo are all removed, and the object's other fields are
        // ignored.
        db.delete("lunpan_pandian_cangku_information", "DocNo=?", new String[]{image.getDocNo()});
        closeDB(db);
    }

    /**
     * @param docNo 单号
     * @return 相对应的记录列表
     * @description 通过单号获取记录列表
     */
    public List<LunPan_PD_CangKu> getDataByDocNo(String docNo) {
        List<LunPan_PD_CangKu> images = new ArrayList<>();
        SQLiteDatabase db = canku.getReadableDatabase();
        // DocNo is bound as a parameter, so quotes inside it need no escaping.
        Cursor cursor = db.rawQuery("select * from lunpan_pandian_cangku_information where DocNo=?", new String[]{docNo});
        while (cursor.moveToNext()) {
            images.add(cursorToUpLoadImage(cursor));

        }
        closeCursor(cursor);
        closeDB(db);
        return images;
    }


    //get the first record with the given DocNo, or an empty one
    public LunPan_PD_CangKu getOne(String DocNo) {
        SQLiteDatabase db = canku.getReadableDatabase();
        LunPan_PD_CangKu image = new LunPan_PD_CangKu();
        Cursor cursor = db.rawQuery("select * from lunpan_pandian_cangku_information where DocNo=?", new String[]{DocNo});
        // Only the first match is used. With no match, the freshly constructed object is returned,
        // so callers always get an object and must inspect its fields to tell that nothing was
        // found.
        if (cursor.moveToFirst()) {
            image = cursorToUpLoadImage(cursor);
        }
        closeCursor(cursor);
        return image;
    }


    /**
     * 功能描述:
     *
     * @param cursor 内容指针
     * @description 关闭指针资源
     */
    public void closeCursor(Cursor cursor) {
        cursor.close();
    }

    /**
     * 功能描述:
     *
     * @description 关闭数据库对象资源
     */
    public void closeDB(SQLiteDatabase db) {
        db.close();
    }
}
