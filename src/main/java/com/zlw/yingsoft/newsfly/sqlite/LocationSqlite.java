/*
 * Writes a location record, its distance, longitude and latitude, into the Image_LianLuoDan table
 * of the database opened through DbHelp. The database is closed right after each save.
 */
package com.zlw.yingsoft.newsfly.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zlw.yingsoft.newsfly.entity.LocationEntity;

public class LocationSqlite {
    private DbHelp dbHelp;

    public LocationSqlite(Context context) {
        dbHelp = new DbHelp(context);
    }

    //save the location information
    public void save(LocationEntity image) {
        SQLiteDatabase db = dbHelp.getWritableDatabase();
        // replace either inserts the row or replaces the row whose key conflicts.
        db.replace("Image_LianLuoDan", null, locationToContentValue(image));
        closeDB(db);
    }

    /**
     * @param image 位置
     * @return 内容值
     * @description 转换为ContentValues
     */
    private ContentValues locationToContentValue(LocationEntity image) {
        // The keys are column names, so each must match a column of the target table.
        ContentValues values = new ContentValues();
        values.put("Distance", image.getDistance());
        values.put("Longitude", image.getLongitude());
        values.put("Latitude", image.getLatitude());
        return values;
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
