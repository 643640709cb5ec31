/*
 * Keeps per-warehouse count summaries in pandian_cangku_information: the Depot number, Ming,
 * ZhongLei_sl and YiSao_sl, mapped to and from BenDi_CangKuJiHe. Lookups and single deletes all
 * filter on Depot, so every row of one warehouse is read or removed together. getDataByDocNo and
 * getOne both match the Depot column. Each method gets its own database handle from the canku
 * helper.
 */
package com.zlw.yingsoft.newsfly.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zlw.yingsoft.newsfly.entity.BenDi_CangKuJiHe;

import java.util.ArrayList;
import java.util.List;

//本地盘点仓库数据的读写
public class PD_CangKu {
    /**
     * Helper whose databases are opened on demand by each method.
     */
    private SM_ZhuBiao_Yi canku;

    public PD_CangKu(Context context) {
        canku = new SM_ZhuBiao_Yi(context);
    }

    //save the warehouse record
    public void pdck_save(BenDi_CangKuJiHe image) {
        SQLiteDatabase db = canku.getWritableDatabase();
        db.replace("pandian_cangku_information", null, imageToContentValue(image));
        closeDB(db);
    }

    /**
     * @param image 仓库记录
     * @return 内容值
     * @description 转换为ContentValues
     */
    private ContentValues imageToContentValue(BenDi_CangKuJiHe image) {
        ContentValues values = new ContentValues();
        // The four values are stored under the same column names that cursorToUpLoadImage reads,
        // which keeps the save and read round trip symmetric.
        values.put("Depot", image.getDepot());
        values.put("Ming", image.getMing());
        values.put("ZhongLei_sl", image.getZhongLei_sl());
        values.put("YiSao_sl", image.getYiSao_sl());
        return values;
    }


    //get all records
    public List<BenDi_CangKuJiHe> getAllSMSJ() {
        List<BenDi_CangKuJiHe> images = new ArrayList<>();
        SQLiteDatabase db = canku.getReadableDatabase();
        // No filter and no ordering are applied, so every warehouse row is returned in SQLite's
        // order.
        Cursor cursor = db.rawQuery("select * from pandian_cangku_information", null);
        while (cursor.moveToNext()) {
            images.add(cursorToUpLoadImage(cursor));

        }
        closeCursor(cursor);
        closeDB(db);
        return images;

    }

    private BenDi_CangKuJiHe cursorToUpLoadImage(Cursor cursor) {
        BenDi_CangKuJiHe image = new BenDi_CangKuJiHe();
        // Columns are found by name, so the order of the select * columns does not matter.
        image.setDepot(cursor.getString(cursor.getColumnIndex("Depot")));
        image.setMing(cursor.getString(cursor.getColumnIndex("Ming")));
        image.setZhongLei_sl(cursor.getString(cursor.getColumnIndex("ZhongLei_sl")));
        image.setYiSao_sl(cursor.getString(cursor.getColumnIndex("YiSao_sl")));

        return image;
    }

    //delete all data
    public void delete_SuoYouShuJu() {
        List<BenDi_CangKuJiHe> allSMSJ = getAllSMSJ();
        SQLiteDatabase db = canku.getWritableDatabase();
        // An empty where clause removes every warehouse row.
        db.delete("pandian_cangku_information", "", new String[]{});
    }

    //delete the records with the given Depot
    public void deleteImage(BenDi_CangKuJiHe image) {
        List<BenDi_CangKuJiHe> allSMSJ = getAllSMSJ();
        SQLiteDatabase db = canku.getWritableDatabase();
        // Removes all rows that share the object's Depot; the object's other fields play no part
        // in the match.
        db.delete("pandian_cangku_information", "Depot=?", new String[]{image.getDepot()});
        closeDB(db);
    }

    /**
     * @param depot 仓库号
     * @return 相对应的记录列表
     * @description 通过仓库号获取记录列表
     */
    public List<BenDi_CangKuJiHe> getDataByDocNo(String depot) {
        List<BenDi_CangKuJiHe> images = new ArrayList<>();
        SQLiteDatabase db = canku.getReadableDatabase();
        // The depot value is bound as a parameter rather than concatenated into the SQL.
        Cursor cursor = db.rawQuery("select * from pandian_cangku_information where Depot=?", new String[]{depot});
        while (cursor.moveToNext()) {
            images.add(cursorToUpLoadImage(cursor));

        }
        closeCursor(cursor);
        closeDB(db);
        return images;
    }


    //get the first record with the given Depot, or an empty one
    public BenDi_CangKuJiHe getOne(String DocNo) {
        SQLiteDatabase db = canku.getReadableDatabase();
        BenDi_CangKuJiHe image = new BenDi_CangKuJiHe();
        // The parameter is named DocNo but is compared with the Depot column.
        Cursor cursor = db.rawQuery("select * from pandian_cangku_information where Depot=?", new String[]{DocNo});
        // Only the first matching row is used. With no match, the empty object created above is
        // returned.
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
