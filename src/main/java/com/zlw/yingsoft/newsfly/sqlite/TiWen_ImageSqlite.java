/*
 * Keeps image records in the SQLite table Image_LianLuoDan, one row per ImageEntityss with name,
 * path, size and XuHao columns. Each save, read and delete method gets a new database handle from
 * the helper made in the constructor. Rows are matched by imgName. The delete methods first fetch
 * a record through get, then delete by the name that lookup returned. Both reading paths turn rows
 * into entities through cursorToUpLoadImage.
 */
package com.zlw.yingsoft.newsfly.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zlw.yingsoft.newsfly.entity.ImageEntityss;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class TiWen_ImageSqlite {

    private SM_ZhuBiao_Yi dbHelp;

    public TiWen_ImageSqlite(Context context){
        dbHelp = new SM_ZhuBiao_Yi(context);
    }

    /**
     * 保存 图片数据
     * @param image
     */
    public void save(ImageEntityss image){
        SQLiteDatabase db = dbHelp.getWritableDatabase();
        ContentValues values = imageToContentValue(image);
        // replace inserts the row; if it clashes with a row on a unique or primary key of the
        // table, that row is deleted first, so saving the same record again need not duplicate it.
        db.replace("Image_LianLuoDan", null, values);
        closeDB(db);
    }

    private ContentValues imageToContentValue(ImageEntityss image){
        ContentValues values = new ContentValues();
        values.put("imgName", image.getImgName());
        values.put("imgPath", image.getImgPath());
        values.put("imgSize", image.getImgSize());
        values.put("XuHao", image.getXuHao());

        return values;
    }



    /**
     * 获取表里的照片
     * @return  所有题文照片的list集合
     */
    public List<ImageEntityss> getAllImage() {
        try {
            List<ImageEntityss> images = new ArrayList<ImageEntityss>();
            SQLiteDatabase db = dbHelp.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from Image_LianLuoDan", null);
            while (cursor.moveToNext()) {
                ImageEntityss image = cursorToUpLoadImage(cursor);
                images.add(image);
            }
            closeCursor(cursor);
            closeDB(db);
            return images;
        } catch (Exception e) {
            // Log.e rejects a null message, so the message goes through String.valueOf.
            Log.e("======", String.valueOf(e.getMessage()));
            // A failed read returns null, while an empty table returns an empty list.
            return null;
        }
    }
    /**
     * Columns are found by name, so select * works in any column order; every field, imgSize
     * included, is read as a string.
     */
    private ImageEntityss cursorToUpLoadImage(Cursor cursor) {
        ImageEntityss image = new ImageEntityss();
        image.setImgName(cursor.getString(cursor.getColumnIndex("imgName")));
        image.setImgPath(cursor.getString(cursor.getColumnIndex("imgPath")));
        image.setImgSize(cursor.getString(cursor.getColumnIndex("imgSize")));
        image.setXuHao(cursor.getString(cursor.getColumnIndex("XuHao")));
        return image;
    }


    /**
     * List删除表里的照片
     */
    public void deleteImage(List<ImageEntityss> images) {
        SQLiteDatabase db = dbHelp.getWritableDatabase();
        for (ImageEntityss image : images) {
            // get decides whether a delete runs, and the delete then uses the name get returned
            // rather than the one passed in.
            ImageEntityss pp = get(image.getImgName());
            if (ValidateUtil.isNull(pp)) {
                continue;
            }
            db.delete("Image_LianLuoDan", "imgName=?", new String[] { pp.getImgName() });
        }
        closeDB(db);
    }

    /**
     * 删除表里的所有照片
     */
    public void delete_SuoYou_Tu() {
        getAllImage();

        SQLiteDatabase db = dbHelp.getWritableDatabase();
        // An empty where clause with no arguments deletes every row of the table.
        db.delete("Image_LianLuoDan", "", new String[] {});
    }

    /**
     * 根据图片名删除表里的单个照片
     */
    public void delthis(ImageEntityss image) {
        SQLiteDatabase db = dbHelp.getWritableDatabase();
        ImageEntityss pp = get(image.getImgName());
        if(!ValidateUtil.isNull(pp)){
            db.delete("Image_LianLuoDan", "imgName=?", new String[] { pp.getImgName() });
        }
        closeDB(db);
    }

    /**
     * 获取单个照片
     */
    public ImageEntityss get(String imgName) {
        SQLiteDatabase db = dbHelp.getReadableDatabase();
        ImageEntityss image = new ImageEntityss();
        Cursor cursor = db.rawQuery("select * from Image_LianLuoDan where imgName=?", new String[] { imgName });
        // With no matching row, the new entity made above comes back with its fields unset, so
        // this method does not return null.
        if (cursor.moveToFirst()) {
            image = cursorToUpLoadImage(cursor);
        }
        closeCursor(cursor);
        return image;
    }



    public void closeCursor(Cursor cursor){
        cursor.close();
    }
    public void closeDB(SQLiteDatabase db){
        db.close();
    }
}
