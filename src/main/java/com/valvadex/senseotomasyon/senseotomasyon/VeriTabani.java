/*
 * Manages the app's local SQLite database, which has one kullanici table, and offers two generic
 * helpers: verigetir runs a raw query into a list of column-to-string maps, and tablosil empties a
 * table. SQLiteOpenHelper calls onCreate on first open and onUpgrade when the stored version is
 * below DB_VER. Each helper opens and closes the database itself.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class VeriTabani extends SQLiteOpenHelper {

    private final Context contextim;

    // Database Adı
    private static final String DB_ISIM = "veriler1";
    // Veritabanının Versiyonu
    private static final int DB_VER = 3;
    // SONA KENDİ OLUŞTURDUĞUMUZ TABLOLARDAN EKLİYORUZ
    private static final String DB_TABLO = "kullanici";

    public static final String KEY_ID = "_id";
    public static final String KEY_isim = "isim";
    public static final String KEY_soyisim = "soyisim";
    public static final String KEY_tc = "tc";
    public static final String KEY_dtar = "dtar";
    public static final String KEY_tel = "tel";
    public static final String KEY_mail = "mail";
    public static final String KEY_sg = "sg";
    public static final String KEY_ikametilce = "ikametilce";
    public static final String KEY_kangurubu = "kangurubu";
    public static final String KEY_durum = "durum";


    public VeriTabani(Context context) {
        super(context, DB_ISIM, null, DB_VER);
        contextim = context;
    }

    /**
     * Runs the given SQL unchanged and turns each result row into a map from column name to the
     * value read as a string. An empty result gives an empty list. A HashMap keeps one value per
     * key, so two result columns with the same name, such as _id from both sides of a join, leave
     * only the later one.
     */
    public ArrayList<HashMap<String, String>> verigetir(String sql) {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = sql;

        Cursor cursor = db.rawQuery(selectQuery, null);

        ArrayList<HashMap<String, String>> veriliste = new ArrayList<HashMap<String, String>>();

        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    map.put(cursor.getColumnName(i), cursor.getString(i));
                }
                veriliste.add(map);
            } while (cursor.moveToNext());
        }
        // Both are closed before returning, and a later call reopens the database through
        // getWritableDatabase.
        cursor.close();
        db.close();
        return veriliste;
    }

    /**
     * Passing null for the where clause and its arguments removes every row but keeps the table
     * itself.
     */
    public void tablosil(String TABLE_NAME) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        db.close();
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE " + DB_TABLO + " (" +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                KEY_isim + " TEXT NOT NULL," +
                KEY_soyisim + " TEXT NOT NULL," +
                KEY_tc + " TEXT NOT NULL," +
                KEY_dtar + " TEXT NOT NULL," +
                KEY_tel + " TEXT NOT NULL," +
                KEY_mail + " TEXT NOT NULL," +
                KEY_ikametilce + " TEXT NOT NULL," +
                KEY_kangurubu + " TEXT NOT NULL," +
                KEY_durum + " TEXT NOT NULL" +
                ");";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DB_VER, for example from 2 to 3, drops kullanici with all its rows and recreates
        // it empty.
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLO);
        onCreate(db);
    }
}
