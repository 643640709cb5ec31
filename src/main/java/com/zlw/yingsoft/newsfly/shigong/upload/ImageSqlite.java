/*
 * Stores and queries image records in the Image_Shigong_information table through dbHelp. It
 * converts between ImageEntity and rows with one fixed column mapping used in both directions.
 * Each save, list and delete method opens its own database handle and closes it before returning,
 * so callers hold no connection between calls. Deletions and single lookups identify records by
 * the imgName column.
 */
package com.zlw.yingsoft.newsfly.shigong.upload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zlw.yingsoft.newsfly.entity.ImageEntity;
import com.zlw.yingsoft.newsfly.sqlite.SM_ZhuBiao_Yi;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageSqlite {

    private SM_ZhuBiao_Yi dbHelp;

    public ImageSqlite(Context context) {
        this.dbHelp = new SM_ZhuBiao_Yi(context);
    }

    public void save(ImageEntity imageEntity) {
        SQLiteDatabase database = dbHelp.getWritableDatabase();
        // replace inserts the row, or replaces an existing one when it collides on a unique or
        // primary key, so saving the same record twice does not duplicate it.
        database.replace("Image_Shigong_information", null, imageToContentValue(imageEntity));
        closeDB(database);
    }

    /**
     * Writes each entity with its own replace through one handle and no enclosing transaction, so
     * a failure partway through leaves the earlier rows saved.
     */
    public void saveList(List<ImageEntity> imageEntities) {
        SQLiteDatabase database = dbHelp.getWritableDatabase();
        for (ImageEntity imageEntity : imageEntities) {
            database.replace("Image_Shigong_information", null, imageToContentValue(imageEntity));
        }
        closeDB(database);
    }

    /**
     * The entity's type is stored in the column imageType, and cursorToImage reads it back by the
     * same name, so the two must change together.
     */
    private ContentValues imageToContentValue(ImageEntity imageEntity) {
        ContentValues values = new ContentValues();
        values.put("saveDir", imageEntity.getSaveDir());
        values.put("imgName", imageEntity.getImgName());
        values.put("address", imageEntity.getAddress());
        values.put("imageType", imageEntity.getType());
        values.put("typeNo", imageEntity.getTypeNo());
        values.put("orderNo", imageEntity.getOrderNo());
        values.put("timer", imageEntity.getTimer());
        return values;
    }

    public List<ImageEntity> getAllImage() {
        List<ImageEntity> imageEntities = new ArrayList<>();
        ImageEntity image;
        SQLiteDatabase database = dbHelp.getReadableDatabase();
        // No ORDER BY is given, so rows come back in whatever order SQLite returns them; an empty
        // table gives an empty list.
        Cursor cursor = database.rawQuery("select * from Image_Shigong_information", null);
        while (cursor.moveToNext()) {
            image = cursorToImage(cursor);
            imageEntities.add(image);
        }
        closeCursor(cursor);
        closeDB(database);
        return imageEntities;
    }

    public List<ImageEntity> getAllImageForOrderNo(String orderNo) {
        List<ImageEntity> imageEntities = new ArrayList<>();
        ImageEntity image;
        SQLiteDatabase database = dbHelp.getReadableDatabase();
        // The order number is bound as a parameter rather than concatenated into the SQL.
        Cursor cursor = database.rawQuery("select * from Image_Shigong_information where orderNo=?", new String[]{orderNo});
        while (cursor.moveToNext()) {
            image = cursorToImage(cursor);
            imageEntities.add(image);
        }
        closeCursor(cursor);
        closeDB(database);
        return imageEntities;
    }

    /**
     * Reads the row at the cursor's current position, so the caller must have moved the cursor
     * onto a row first.
     */
    private ImageEntity cursorToImage(Cursor cursor) {
        ImageEntity imageEntity = new ImageEntity();
        imageEntity.setSaveDir(cursor.getString(cursor.getColumnIndex("saveDir")));
        imageEntity.setImgName(cursor.getString(cursor.getColumnIndex("imgName")));
        imageEntity.setAddress(cursor.getString(cursor.getColumnIndex("address")));
        imageEntity.setType(cursor.getString(cursor.getColumnIndex("imageType")));
        imageEntity.setTypeNo(cursor.getString(cursor.getColumnIndex("typeNo")));
        imageEntity.setOrderNo(cursor.getString(cursor.getColumnIndex("orderNo")));
        imageEntity.setTimer(cursor.getString(cursor.getColumnIndex("timer")));
        return imageEntity;
    }

    /**
     * For each entity, looks the record up by imgName through get, then deletes every row with
     * that name when the result passes the ValidateUtil.isNull check.
     */
    public void deleteImage(List<ImageEntity> imageEntities) {
        SQLiteDatabase database = dbHelp.getWritableDatabase();
        for (ImageEntity imageEntity : imageEntities) {
            ImageEntity existing = get(imageEntity.getImgName());
            if (!ValidateUtil.isNull(existing)) {
                database.delete("Image_Shigong_information", "imgName=?", new String[]{existing.getImgName()});
            }
        }
        closeDB(database);
    }


    /**
     * Deletes by the entity's imgName directly, with no lookup; every row with that name is
     * removed.
     */
    public void delthis(ImageEntity imageEntity) {
        SQLiteDatabase database = dbHelp.getWritableDatabase();
        if (!ValidateUtil.isNull(imageEntity)) {
            database.delete("Image_Shigong_information", "imgName=?", new String[]{imageEntity.getImgName()});
        }
        closeDB(database);
    }

    /**
     * Returns the first matching row, or a freshly constructed ImageEntity when none matches, so
     * the result is never null.
     */
    public ImageEntity get(String imgName) {
        SQLiteDatabase database = dbHelp.getReadableDatabase();
        ImageEntity image = new ImageEntity();
        Cursor cursor = database.rawQuery("select * from Image_Shigong_information where imgName=?", new String[]{imgName});
        if (cursor.moveToFirst()) {
            image = cursorToImage(cursor);
        }

        closeCursor(cursor);
        return image;
    }

    /**
     * Thin wrappers, so every query path releases its cursor and database the same way.
     */
    public void closeCursor(Cursor cursor) {
        cursor.close();
    }

    public void closeDB(SQLiteDatabase database) {
        database.close();
    }
}
