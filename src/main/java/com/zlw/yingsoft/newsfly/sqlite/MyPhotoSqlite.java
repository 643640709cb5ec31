/*
 * Stores photo metadata (name, path, location and date) in Photos_information through a helper
 * created from the given Context. save replaces a row, get looks one up by name, getAllImage lists
 * them all, and delthis removes one by name. The two private mappers use the same four column
 * names in each direction.
 */
package com.zlw.yingsoft.newsfly.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zlw.yingsoft.newsfly.entity.MYPototEntity;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPhotoSqlite {
    private SM_ZhuBiao_Yi dbHelp;

    public MyPhotoSqlite(Context context) {
        dbHelp = new SM_ZhuBiao_Yi(context);
    }

    //save the image information
    public void save(MYPototEntity entity) {
        SQLiteDatabase db = dbHelp.getWritableDatabase();
        // replace deletes any row whose unique key conflicts before inserting, so saving a photo
        // again overwrites it instead of throwing.
        db.replace("Photos_information", null, imageToContentValue(entity));
        closeDB(db);
    }

    /**
     * @param entity 图片对象
     * @return 内容值
     * @description 转换图片信息为ContentValues
     */
    private ContentValues imageToContentValue(MYPototEntity entity) {
        ContentValues values = new ContentValues();
        values.put("name", entity.getName());
        values.put("path", entity.getPath());
        values.put("location", entity.getLocation());
        values.put("date", entity.getDate());
        return values;
    }

    //根据图片名称，获取某一张
    public MYPototEntity get(String path) {
        SQLiteDatabase db = dbHelp.getReadableDatabase();
        MYPototEntity entity = new MYPototEntity();
        // The argument is compared with the name column, not with path.
        Cursor cursor = db.rawQuery("select * from Photos_information where name=?", new String[]{path});
        // Only the first match is used. When none is found, the empty MYPototEntity created above
        // is returned, never null.
        if (cursor.moveToFirst()) {
            entity = cursorToUpLoadImage(cursor);
        }
        closeCursor(cursor);
        return entity;
    }


    /**
     * @return 图片列表
     * @description 获取所有的图片
     */
    public List<MYPototEntity> getAllImage() {
        List<MYPototEntity> photos = new ArrayList<>();
        SQLiteDatabase db = dbHelp.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from Photos_information", null);
        // An empty table gives an empty list, because moveToNext returns false on the first call.
        while (cursor.moveToNext()) {
            photos.add(cursorToUpLoadImage(cursor));
        }
        closeCursor(cursor);
        closeDB(db);
        return photos;
    }

    //根据图片名称，删除某一张
    public void delthis(MYPototEntity entity) {
        SQLiteDatabase db = dbHelp.getWritableDatabase();
        // The delete is skipped when ValidateUtil.isNull reports the entity as null, but the
        // database opened above is still closed.
        if (!ValidateUtil.isNull(entity)) {
            db.delete("Photos_information", "name=?", new String[]{entity.getName()});
        }

        closeDB(db);
    }

    /**
     * @param cursor 内容指针
     * @return 图片对象
     * @description 将内容值转换成MYPototEntity的对象
     */
    private MYPototEntity cursorToUpLoadImage(Cursor cursor) {
        MYPototEntity photos = new MYPototEntity();
        // Each column is looked up by name, so the order of the select * columns does not matter.
        photos.setPath(cursor.getString(cursor.getColumnIndex("path")));
        photos.setName(cursor.getString(cursor.getColumnIndex("name")));
        photos.setLocation(cursor.getString(cursor.getColumnIndex("location")));
        photos.setDate(cursor.getString(cursor.getColumnIndex("date")));
        return photos;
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
     * @description 关闭数据库资源
     */
    public void closeDB(SQLiteDatabase db) {
        db.close();
    }
}
