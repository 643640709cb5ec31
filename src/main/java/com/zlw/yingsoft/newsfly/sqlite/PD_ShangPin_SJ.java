/*
 * Keeps counted-goods lines in pandian_shangpin_information. Each line ties a warehouse number,
 * PD_CangKuHao, to a goods number, PD_ShangPinHao, and carries two quantities and StkNo. Queries
 * and deletes filter by warehouse, by goods number, or by both together. Rows become
 * PanDian_ShangPin objects through a private converter that reads back the five columns the save
 * converter writes.
 */
package com.zlw.yingsoft.newsfly.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zlw.yingsoft.newsfly.entity.PanDian_ShangPin;

import java.util.ArrayList;
import java.util.List;

//本地盘点商品数据的读写
public class PD_ShangPin_SJ {
    /**
     * Helper that each method asks for a fresh readable or writable database.
     */
    private SM_ZhuBiao_Yi shangpin;

    public PD_ShangPin_SJ(Context context) {
        shangpin = new SM_ZhuBiao_Yi(context);
    }

    //save the goods record
    public void pdsp_save(PanDian_ShangPin image) {
        SQLiteDatabase db = shangpin.getWritableDatabase();
        // replace deletes any row whose unique key conflicts and then inserts, so re-saving a line
        // overwrites it instead of throwing.
        db.replace("pandian_shangpin_information", null, imageToContentValue(image));
        closeDB(db);
    }

    /**
     * @param image 商品记录
     * @return 内容值
     * @description 转换为ContentValues
     */
    private ContentValues imageToContentValue(PanDian_ShangPin image) {
        ContentValues values = new ContentValues();
        // PD_ShuLiang and PD_ShuLiang_zl are kept as separate columns, and both are read back with
        // getString by cursorToUpLoadImage.
        values.put("PD_CangKuHao", image.getPD_CangKuHao());
        values.put("PD_ShangPinHao", image.getPD_ShangPinHao());
        values.put("PD_ShuLiang", image.getPD_ShuLiang());
        values.put("PD_ShuLiang_zl", image.getPD_ShuLiang_zl());
        values.put("StkNo", image.getStkNo());

        return values;
    }


    //get all records
    public List<PanDian_ShangPin> getAllSMSJ() {
        List<PanDian_ShangPin> images = new ArrayList<>();
        SQLiteDatabase db = shangpin.getReadableDatabase();
        // Returns every goods line for every warehouse, in whatever order SQLite yields them.
        Cursor cursor = db.rawQuery("select * from pandian_shangpin_information", null);
        while (cursor.moveToNext()) {
            images.add(cursorToUpLoadImage(cursor));

        }
        closeCursor(cursor);
        closeDB(db);
        return images;

    }

    private PanDian_ShangPin cursorToUpLoadImage(Cursor cursor) {
        PanDian_ShangPin image = new PanDian_ShangPin();
        image.setPD_CangKuHao(cursor.getString(cursor.getColumnIndex("PD_CangKuHao")));
        image.setPD_ShangPinHao(cursor.getString(cursor.getColumnIndex("PD_ShangPinHao")));
        image.setPD_ShuLiang(cursor.getString(cursor.getColumnIndex("PD_ShuLiang")));
        image.setPD_ShuLiang_zl(cursor.getString(cursor.getColumnIndex("PD_ShuLiang_zl")));
        image.setStkNo(cursor.getString(cursor.getColumnIndex("StkNo")));
        return image;
    }

    //delete all data
    public void delete_SuoYouShuJu() {
        List<PanDian_ShangPin> allSMSJ = getAllSMSJ();
        SQLiteDatabase db = shangpin.getWritableDatabase();
        // The empty where clause removes every goods line in every warehouse.
        db.delete("pandian_shangpin_information", "", new String[]{});
    }

    //delete the records of the given warehouse
    public void deleteImage(String image) {
        List<PanDian_ShangPin> allSMSJ = getAllSMSJ();
        SQLiteDatabase db = shangpin.getWritableDatabase();
        // Matches on PD_CangKuHao only, so all goods counted in that warehouse are removed.
        db.delete("pandian_shangpin_information", "PD_CangKuHao=?", new String[]{image});
        closeDB(db);
    }
    /**
     * Deletes only the lines that match both the warehouse number image and the goods number
     * images, so the same goods in other warehouses stay.
     */
    public void deleteImage_2(String image,String images) {
        List<PanDian_ShangPin> allSMSJ = getAllSMSJ();
        SQLiteDatabase db = shangpin.getWritableDatabase();
        db.delete("pandian_shangpin_information", "PD_CangKuHao=? and PD_ShangPinHao=?", new String[]{image, images});
        closeDB(db);
    }

    //get the last matching record for the given warehouse and goods, or an empty one
    public PanDian_ShangPin getShangPin(String image,String images) {
        PanDian_ShangPin image2 = new PanDian_ShangPin();
        SQLiteDatabase db = shangpin.getReadableDatabase();
        // Both values are bound in order: the first replaces PD_CangKuHao and the second replaces
        // PD_ShangPinHao.
        Cursor cursor = db.rawQuery("select * from pandian_shangpin_information where PD_CangKuHao=? and PD_ShangPinHao=? ", new String[]{image, images});
        // The loop overwrites image2 on every row, so when several rows match, the last one SQLite
        // returns wins. With no match, the empty object created above is returned.
        while (cursor.moveToNext()) {
            image2 =cursorToUpLoadImage(cursor);

        }
        closeCursor(cursor);
        closeDB(db);
        return image2;
    }

    /**
     * @param PD_CangKuHao 仓库号
     * @return 相对应的记录列表
     * @description 通过仓库号获取记录列表
     */
    public List<PanDian_ShangPin> getDataByDocNo(String PD_CangKuHao) {
        List<PanDian_ShangPin> images = new ArrayList<>();
        SQLiteDatabase db = shangpin.getReadableDatabase();
        // Lists every goods line of one warehouse; a warehouse with no lines gives an empty list.
        Cursor cursor = db.rawQuery("select * from pandian_shangpin_information where PD_CangKuHao=?", new String[]{PD_CangKuHao});
        while (cursor.moveToNext()) {
            images.add(cursorToUpLoadImage(cursor));

        }
        closeCursor(cursor);
        closeDB(db);
        return images;
    }


    //get the first record with the given goods number, or an empty one
    public PanDian_ShangPin getOne(String DocNo) {
        SQLiteDatabase db = shangpin.getReadableDatabase();
        PanDian_ShangPin image = new PanDian_ShangPin();
        // Matches on the goods number alone, across all warehouses. If the same goods appears in
        // two warehouses, whichever row SQLite yields first is returned.
        Cursor cursor = db.rawQuery("select * from pandian_shangpin_information where PD_ShangPinHao=?", new String[]{DocNo});
        // With no match, the empty PanDian_ShangPin created above is returned rather than null.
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
