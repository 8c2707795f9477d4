/*
 * Stores device communication entries in SQLite with every column encoded by Sifreleme, and
 * returns them decoded as maps from column name to value. verigetir binds optional arguments to
 * the ? placeholders in its query. VeriKaydet encodes all 21 fields of one
 * VeriYapisiIletisimBilgileri before a single insert. Raising DB_VER drops and recreates the
 * table, which discards the stored entries.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class SqlHelperVtIletisimBilgileri extends SQLiteOpenHelper
{
	private static final String DB_ISIM = "iletisim";
	/**
	 * At 3, opening any database created with a lower version runs onUpgrade, and its rows are
	 * lost.
	 */
	private static final int DB_VER = 3;
	private static final String DB_TABLO = "iletisim";

	public static final String sno = "sno";
	public static final String adi = "adi";
	public static final String port = "port";
	public static final String cihazid = "cihazid";
	public static final String hegadres = "hegadres";
	public static final String mode = "mode";
	public static final String birim = "birim";
	public static final String ondalik = "ondalik";
	public static final String duzeltme = "duzeltme";
	public static final String not1 = "not1";
	public static final String not2 = "not2";
	public static final String not3 = "not3";
	public static final String acik = "acik";
	public static final String kapali = "kapali";
	public static final String ac = "ac";
	public static final String kapa = "kapa";
	public static final String resim = "resim";
	public static final String birim2 = "birim2";
	public static final String ondalik2 = "ondalik2";
	public static final String duzeltme2 = "duzeltme2";
	public static final String birimaktif = "birimaktif";

	private final Context contextim;

	public SqlHelperVtIletisimBilgileri(Context context)
	{
		// The database file is named by DB_TABLO, the same text as the table.
		super(context, DB_TABLO, null, DB_VER);
		this.contextim = context;
	}
	/**
	 * Executes SQL text as given. Values it writes are not encoded, and plain text with no ¶ or §
	 * later decodes to an empty string in verigetir.
	 */
	public void VeriDuzelt(String strSQL)
	{ 
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL(strSQL);
		db.close();
	}
	
	/**
	 * The degerler values are bound in order to the ? placeholders of sql, so their number must
	 * equal the placeholder count. With no extra arguments, degerler is an empty array.
	 */
	public ArrayList<HashMap<String, String>> verigetir(String sql, String... degerler)
	{
		Sifreleme sifre = new Sifreleme();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = sql;

		Cursor cursor = db.rawQuery(selectQuery, degerler);
		ArrayList<HashMap<String, String>> veriliste = new ArrayList<HashMap<String, String>>();

		// Returns an empty list when nothing matches. Every column is decoded, including the ones
		// declared without NOT NULL, so a SQL NULL that reaches sifrecoz makes its length call
		// throw.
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
		cursor.close();
		db.close();
		return veriliste;

	}
	/**
	 * Encodes each field before the insert. sifrele calls length on its argument, so every getter
	 * must return non-null text, even for the columns onCreate allows to be NULL.
	 */
	public void VeriKaydet(VeriYapisiIletisimBilgileri ky)
	{
		Sifreleme sifre = new Sifreleme();
		ContentValues cv = new ContentValues();
		cv.put(this.sno, sifre.sifrele(ky.getSno()));
		cv.put(this.adi, sifre.sifrele(ky.getAdi()));
		cv.put(this.port, sifre.sifrele(ky.getPort()));
		cv.put(this.cihazid, sifre.sifrele(ky.getCihazid()));
		cv.put(this.hegadres, sifre.sifrele(ky.getHegadres()));
		cv.put(this.mode, sifre.sifrele(ky.getMode()));
		cv.put(this.birim, sifre.sifrele(ky.getBirim()));
		cv.put(this.ondalik, sifre.sifrele(ky.getOndalik()));
		cv.put(this.duzeltme, sifre.sifrele(ky.getDuzeltme()));
		cv.put(this.not1, sifre.sifrele(ky.getNot1()));
		cv.put(this.not2, sifre.sifrele(ky.getNot2()));
		cv.put(this.not3, sifre.sifrele(ky.getNot3()));
		cv.put(this.acik, sifre.sifrele(ky.getAcik()));
		cv.put(this.kapali, sifre.sifrele(ky.getKapali()));
		cv.put(this.ac, sifre.sifrele(ky.getAc()));
		cv.put(this.kapa, sifre.sifrele(ky.getKapa()));
		cv.put(this.resim, sifre.sifrele(ky.getResim()));
		cv.put(this.birim2, sifre.sifrele(ky.getBirim2()));
		cv.put(this.ondalik2, sifre.sifrele(ky.getOndalik2()));
		cv.put(this.duzeltme2, sifre.sifrele(ky.getDuzeltme2()));
		cv.put(this.birimaktif, sifre.sifrele(ky.getBirimaktif()));
		SQLiteDatabase db = getWritableDatabase();
		db.insert(DB_TABLO, null, cv);
		db.close();
	}

	// Tablo olusurma islemi
	@Override
	public void onCreate( SQLiteDatabase db)
	{
		// Every column is TEXT, which fits the encoded strings even for values such as port; the
		// order here is the order SELECT * returns.
		final String CREATE_TABLE = "CREATE TABLE if not exists " + DB_TABLO + " (" + sno + " TEXT NOT NULL," + adi + " TEXT NOT NULL," + port + " TEXT NOT NULL," + cihazid + " TEXT NOT NULL," +  
				hegadres + " TEXT NOT NULL," + mode + " TEXT NOT NULL," + birim + " TEXT ," + ondalik + " TEXT ," + duzeltme + " TEXT," + not1 + " TEXT ," + not2 + " TEXT ," + not3 + " TEXT ," 
				+ acik + " TEXT ," + kapali + " TEXT ," + ac + " TEXT ," + kapa + " TEXT ," + resim + " TEXT NOT NULL," + birim2 + " TEXT ," + ondalik2 + " TEXT," + duzeltme2 + " TEXT,"
				+ birimaktif + " TEXT NOT NULL );";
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
		// Deletes all rows of the named table and keeps its schema.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME, null, null);
		db.close();
	}
}
