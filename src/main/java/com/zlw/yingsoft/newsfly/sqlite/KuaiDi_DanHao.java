/*
 * Stores and reads tracking-number records in the kuaidihao_information table through the helper
 * created in the constructor. Each record carries the single column KuaiDi_, mapped to and from
 * KuaiDi_Hao by the two private converters. The save, list and single-delete methods get a
 * database from the helper and close it after use.
 */
package com.zlw.yingsoft.newsfly.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zlw.yingsoft.newsfly.entity.KuaiDi_Hao;

import java.util.ArrayList;
import java.util.List;

public class KuaiDi_DanHao{
    /**
     * Helper that supplies the readable and writable database handles used by every method here.
     */
    private SM_ZhuBiao_Yi kuaidi;

    public KuaiDi_DanHao(Context context) {
        kuaidi = new SM_ZhuBiao_Yi(context);
    }

    //save the tracking number
    public void pdck_save(KuaiDi_Hao image) {
        SQLiteDatabase db = kuaidi.getWritableDatabase();
        // replace inserts the row, or deletes any row whose unique key conflicts and then inserts.
        // Saving the same values twice therefore does not throw.
        db.replace("kuaidihao_information", null, imageToContentValue(image));
        closeDB(db);
    }

    /**
     * @param image 快递单号
     * @return 内容值
     * @description 转换为ContentValues
     */
    private ContentValues imageToContentValue(KuaiDi_Hao image) {
        ContentValues values = new ContentValues();
        values.put("KuaiDi_", image.getKuaiDi_());

        return values;
    }


    //get all records
    public List<KuaiDi_Hao> getAllSMSJ() {
        List<KuaiDi_Hao> images = new ArrayList<>();
        SQLiteDatabase db = kuaidi.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from kuaidihao_information", null);
        // moveToNext starts before the first row, so an empty table yields an empty list rather
        // than null.
        while (cursor.moveToNext()) {
            images.add(cursorToUpLoadImage(cursor));

        }
        closeCursor(cursor);
        closeDB(db);
        return images;

    }

    private KuaiDi_Hao cursorToUpLoadImage(Cursor cursor) {
        KuaiDi_Hao image =new KuaiDi_Hao();
        // The column is looked up by name, so the mapping does not depend on the column order of
        // select *.
        image.setKuaiDi_(cursor.getString(cursor.getColumnIndex("KuaiDi_")));

        return image;
    }

    //delete all data
    public void delete_SuoYouShuJu() {
        List<KuaiDi_Hao> allSMSJ = getAllSMSJ();
        SQLiteDatabase db = kuaidi.getWritableDatabase();
        // An empty where clause deletes every row in the table.
        db.delete("kuaidihao_information", "", new String[]{});
    }
    /**
     * 删除指定快递单号
     *
     * @param kuaiDi 快递单号
     */
    public void deleteImage(String  kuaiDi) {
        List<KuaiDi_Hao> allSMSJ = getAllSMSJ();
        SQLiteDatabase db = kuaidi.getWritableDatabase();
        // Only rows whose KuaiDi_ equals the argument exactly are removed, and the value is bound
        // rather than concatenated into the SQL.
        db.delete("kuaidihao_information", "KuaiDi_=?", new String[]{kuaiDi});
        closeDB(db);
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
