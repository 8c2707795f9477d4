/*
 * Stores page entries in SQLite and encodes every column except the integer sirano with Sifreleme,
 * decoding them on read. verigetir picks the unencoded column by its position, so it depends on
 * the column order in onCreate. A DB_VER change drops and recreates the table.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class SqlHelperVtSayfaBilgileri extends SQLiteOpenHelper
{
	private static final String DB_ISIM = "sayfalar";
	private static final int DB_VER = 2;
	private static final String DB_TABLO = "sayfalar";

	private String sno = "sno";
	private String adi = "adi";
	private String aciklama = "aciklama";
	private String resim = "resim";
	private String sirano = "sirano";

	private final Context contextim;

	public SqlHelperVtSayfaBilgileri(Context context)
	{
		// The database file is named by DB_TABLO, the same text as the table.
		super(context, DB_TABLO, null, DB_VER);
		this.contextim = context;
	}


	/**
	 * Returns null, not an empty list, when nothing matches.
	 */
	public ArrayList<HashMap<String, String>> verigetir(String sql)
	{
		ArrayList<HashMap<String, String>> veriliste = null;
		Sifreleme sifre = new Sifreleme();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = sql;

		Cursor cursor = db.rawQuery(selectQuery, null);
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
						// 4. sutun (sirano) sifresiz saklanir
						if (i == 4)
						{
							map.put(cursor.getColumnName(i), cursor.getString(i));
						}
						else
						{
							map.put(cursor.getColumnName(i), sifre.sifrecoz(cursor.getString(i)));
						}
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
	/**
	 * Getters other than getSirano must return non-null text, since sifrele calls length on its
	 * argument. sirano is inserted as is, to match the one column verigetir does not decode.
	 */
	public void VeriKaydet(VeriYapisiSayfaBilgileri ky)
	{
		Sifreleme sifre = new Sifreleme();
		ContentValues cv = new ContentValues();
		cv.put(this.sno, sifre.sifrele(ky.getSno()));
		cv.put(this.adi, sifre.sifrele(ky.getAdi()));
		cv.put(this.aciklama, sifre.sifrele(ky.getAciklama()));
		cv.put(this.resim, sifre.sifrele(ky.getResim()));
		cv.put(this.sirano, ky.getSirano());
		SQLiteDatabase db = getWritableDatabase();
		db.insert(DB_TABLO, null, cv);
		db.close();
	}

	// Tablo olusurma islemi
	@Override
	public void onCreate( SQLiteDatabase db)
	{
		// sirano is INTEGER NOT NULL, so a row without it is rejected. In verigetir,
		// cursor.getString returns it as decimal text.
		final String CREATE_TABLE = "CREATE TABLE if not exists " + DB_TABLO + " (" + this.sno + " TEXT NOT NULL," + this.adi + " TEXT NOT NULL," + this.aciklama + " TEXT NOT NULL," + this.resim + " TEXT NOT NULL," + this.sirano
				+ " INTEGER NOT NULL);";
		db.execSQL(CREATE_TABLE);

	}

	@Override
	public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.execSQL("DROP TABLE IF EXISTS " + DB_TABLO);

		// Tablo olusturma metodunu cagiriyoruz.
		onCreate(db);

	}

	// tablodaki tum kayitlari siler
	public void tablosil(String TABLE_NAME)
	{
		// Deletes every row of the named table and keeps the table.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME, null, null);
		db.close();
	}
}
