/*
 * Keeps alarm records in a database file of its own, named after its single table "alarm", with
 * the three text columns iletisimid, deger and zaman. VeriKaydet adds one row per call. verigetir
 * reads rows back as maps of column name to text. Both open the database and close it again before
 * returning.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The recorded alarms, stored plain. verigetir binds the given values to the query's ? marks
 * and gives null when there is no row.
 */
public class SqlHelperVtAlarmBilgileri extends SQLiteOpenHelper
{
	private static final int DB_VER = 1;
	private static final String DB_TABLO = "alarm";

	private String iletisimid = "iletisimid";
	private String deger = "deger";
	private String zaman = "zaman";

	public SqlHelperVtAlarmBilgileri(Context context)
	{
		// The table name doubles as the database file name. Raising DB_VER would run onUpgrade,
		// which drops every stored alarm.
		super(context, DB_TABLO, null, DB_VER);
	}

	public ArrayList<HashMap<String, String>> verigetir(String sql, String... degerler)
	{
		ArrayList<HashMap<String, String>> veriliste = null;
		SQLiteDatabase db = this.getWritableDatabase();
		// Each ? in sql takes the next value of degerler, in order. For example, "where
		// iletisimid=?" with "5" matches the rows whose iletisimid is the text "5".
		Cursor cursor = db.rawQuery(sql, degerler);
		if (cursor.getCount() != 0)
		{
			veriliste = new ArrayList<HashMap<String, String>>();
			if (cursor.moveToFirst())
			{
				do
				{
					HashMap<String, String> map = new HashMap<String, String>();
					for (int i = 0; i < cursor.getColumnCount(); i++)
					{
						// Every column is read as text, so for a select * each map has the keys
						// iletisimid, deger and zaman.
						map.put(cursor.getColumnName(i), cursor.getString(i));
					}
					veriliste.add(map);
				}
				while (cursor.moveToNext());
			}
		}
		cursor.close();
		db.close();
		return veriliste;
	}

	public void VeriKaydet(VeriYapisiAlarmBilgileri ky)
	{
		ContentValues cv = new ContentValues();
		cv.put(this.iletisimid, ky.getIletisimid());
		cv.put(this.deger, ky.getDeger());
		cv.put(this.zaman, ky.getZaman());
		SQLiteDatabase db = getWritableDatabase();
		db.insert(DB_TABLO, null, cv);
		db.close();
	}

	// Tablo olusurma islemi
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		final String CREATE_TABLE = "CREATE TABLE if not exists " + DB_TABLO + " (" + this.iletisimid + " TEXT" + "," + this.deger + " TEXT" + "," + this.zaman + " TEXT" + ");";
		db.execSQL(CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Dropping the table loses all stored alarms before onCreate builds it again, empty.
		db.execSQL("DROP TABLE IF EXISTS " + DB_TABLO);
		onCreate(db);
	}
}
