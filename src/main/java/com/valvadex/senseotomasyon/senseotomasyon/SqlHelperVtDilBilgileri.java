/*
 * Holds the interface texts in its own database file "dil", each row a required text key sno and
 * the text sdil. VeriKaydet adds one text, verigetir reads the selected rows back as maps of
 * column name to text, and tablosil deletes every row of the named table. Each call opens the
 * database and closes it before returning.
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
 * The interface texts of the chosen language, keyed by sno, as plain text. verigetir gives null
 * when there is no row.
 */
public class SqlHelperVtDilBilgileri extends SQLiteOpenHelper
{
	private static final int DB_VER = 1;
	private static final String DB_TABLO = "dil";

	private String sno = "sno";
	private String sdil = "sdil";

	public SqlHelperVtDilBilgileri(Context context)
	{
		super(context, DB_TABLO, null, DB_VER);
	}

	public ArrayList<HashMap<String, String>> verigetir(String sql)
	{
		ArrayList<HashMap<String, String>> veriliste = null;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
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

	public void VeriKaydet(VeriYapisiDilBilgileri ky)
	{
		ContentValues cv = new ContentValues();
		// sno is NOT NULL, so a null key makes insert fail and return -1, and the text is not
		// stored.
		cv.put(this.sno, ky.getSno());
		cv.put(this.sdil, ky.getSdil());
		SQLiteDatabase db = getWritableDatabase();
		db.insert(DB_TABLO, null, cv);
		db.close();
	}

	// Tablo olusurma islemi
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		final String CREATE_TABLE = "CREATE TABLE if not exists " + DB_TABLO + " (" + this.sno + " TEXT NOT NULL" + "," + this.sdil + " TEXT" + ");";
		db.execSQL(CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.execSQL("DROP TABLE IF EXISTS " + DB_TABLO);
		onCreate(db);
	}

	// tablodaki tum kayitlari siler
	public void tablosil(String TABLE_NAME)
	{
		// A null where clause deletes every row, but the table keeps its structure, unlike
		// onUpgrade's drop. TABLE_NAME is looked up in this helper's own database, where onCreate
		// makes only the dil table.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME, null, null);
		db.close();
	}
}
