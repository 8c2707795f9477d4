/*
 * Stores user account rows in SQLite with every column encoded by Sifreleme, and reads them back
 * decoded into maps from column name to value. The table is created on first open and dropped and
 * recreated when DB_VER changes. Each method opens the database, performs one operation and closes
 * it.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class SqlHelperVtKullaniciBilgileri extends SQLiteOpenHelper
{
	private static final String DB_ISIM = "kullanici";
	/**
	 * At 4, opening a database made with a lower version runs onUpgrade, which drops the stored
	 * rows.
	 */
	private static final int DB_VER = 4;
	private static final String DB_TABLO = "kullanici";

	private String kullaniciid = "kullaniciid";
	private String kadi = "kadi";
	private String sifre = "sifre";
	private String gecerliliksuresi = "gecerliliksuresi";
	private String versiyon = "versiyon";
	private String veritabani = "veritabani";
	private String not1 = "not1";
	private String not2 = "not2";
	private String giriskontrolsuresi = "giriskontrolsuresi";
	private String dil = "dil";

	private final Context contextim;

	public SqlHelperVtKullaniciBilgileri(Context context)
	{
		super(context, DB_TABLO, null, DB_VER);
		this.contextim = context;
	}

	/**
	 * Returns null, not an empty list, when the query has no rows. Every column is decoded, so a
	 * SQL NULL in not1 or not2 reaches sifrecoz, which calls length on it.
	 */
	public ArrayList<HashMap<String, String>> verigetir(String sql)
	{
		ArrayList<HashMap<String, String>> veriliste = null;
		// This local shadows the field sifre, which the method does not use.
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
						map.put(cursor.getColumnName(i), sifre.sifrecoz(cursor.getString(i)));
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

	
	
	public void VeriKaydet(VeriYapisiKullaniciBilgileri ky)
	{
		ContentValues cv = new ContentValues();
		// Named sifre1 so it stays distinct from the field sifre, which is used as a column name
		// below.
		Sifreleme sifre1 = new Sifreleme();
		// Each getter must return non-null text, because sifrele calls length on its argument.
		cv.put(this.kullaniciid, sifre1.sifrele(ky.getKullaniciid()));
		cv.put(this.kadi, sifre1.sifrele(ky.getKadi()));
		cv.put(this.sifre, sifre1.sifrele(ky.getSifre()));
		cv.put(this.gecerliliksuresi, sifre1.sifrele(ky.getGecerliliksuresi()));
		cv.put(this.versiyon, sifre1.sifrele(ky.getVersiyon()));
		cv.put(this.veritabani, sifre1.sifrele(ky.getVeritabani()));
		cv.put(this.not1, sifre1.sifrele(ky.getNot1()));
		cv.put(this.not2, sifre1.sifrele(ky.getNot2()));
		cv.put(this.giriskontrolsuresi, sifre1.sifrele(ky.getGiriskontrolsuresi()));
		cv.put(this.dil, sifre1.sifrele(ky.getDil()));
		SQLiteDatabase db = getWritableDatabase();
		db.insert(DB_TABLO, null, cv);
		db.close();
	}
	/**
	 * Runs SQL as given. Text it writes is not encoded, and text without ¶ or § decodes to an
	 * empty string in verigetir.
	 */
	public void VeriDuzelt(String strSQL)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL(strSQL);
		db.close();
	}
	
	// Tablo olusurma islemi
	@Override
	public void onCreate( SQLiteDatabase db)
	{
		final String CREATE_TABLE = "CREATE TABLE if not exists " + DB_TABLO + " (" + this.kullaniciid + " TEXT NOT NULL," + this.kadi + " TEXT NOT NULL," + this.sifre + " TEXT NOT NULL," + this.gecerliliksuresi + " TEXT NOT NULL," + this.versiyon + " TEXT NOT NULL," + this.veritabani
				+ " TEXT NOT NULL," + this.not1 + " TEXT ," + this.not2 + " TEXT ," + this.giriskontrolsuresi + " TEXT NOT NULL ," + this.dil + " TEXT NOT NULL);";
		db.execSQL(CREATE_TABLE);

	}

	@Override
	public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.execSQL("DROP TABLE IF EXISTS " + DB_TABLO);
		// Tablo olusturma metodunu cagiriyoruz.
		onCreate(db);
	}

	/**
	 * Deletes every row of the named table but keeps the table.
	 */
	public void tablosil(String TABLE_NAME)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME, null, null);
		db.close();
	}
}
