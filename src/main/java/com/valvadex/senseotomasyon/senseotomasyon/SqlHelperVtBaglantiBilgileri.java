/*
 * Keeps one row per connection setting in SQLite. Every column except sirano is encoded with
 * Sifreleme on write and decoded on read. VeriKaydet and verigetir must agree on which column
 * stays unencoded, and verigetir finds it by its position in the onCreate column order. A DB_VER
 * change drops and recreates the table, so stored rows are lost.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class SqlHelperVtBaglantiBilgileri extends SQLiteOpenHelper
{
	private static final String DB_ISIM = "cihazlarbaglanti";
	private static final int DB_VER = 2;
	private static final String DB_TABLO = "cihazlarbaglanti";

	/**
	 * These are the column names; sirano is the INTEGER column and the only one stored without
	 * encoding.
	 */
	public static final String sayfano = "sayfano";
	public static final String baglanti = "baglanti";
	public static final String kaydet = "kaydet";
	public static final String kaydetmearalik = "kaydetmearalik";
	public static final String kontrol1 = "kontrol1";
	public static final String sinir1 = "sinir1";
	public static final String kontrol2 = "kontrol2";
	public static final String sinir2 = "sinir2";
	public static final String ikaz = "ikaz";
	public static final String not1 = "not1";
	public static final String not2 = "not2";
	public static final String baglac = "baglac";
	public static final String sirano = "sirano";
	private final Context contextim;

	public SqlHelperVtBaglantiBilgileri(Context context)
	{
		// The database file is named by DB_TABLO, the same text as the table.
		super(context, DB_TABLO, null, DB_VER);
		this.contextim = context;
	}



	/**
	 * Returns an empty list, not null, when nothing matches. Each decoded column must hold
	 * non-null text, because sifrecoz calls length on its argument.
	 */
	public ArrayList<HashMap<String, String>> verigetir(String sql)
	{
		Sifreleme sifre = new Sifreleme();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = sql;

		Cursor cursor = db.rawQuery(selectQuery, null);
		ArrayList<HashMap<String, String>> veriliste = new ArrayList<HashMap<String, String>>();

		if (cursor.moveToFirst())
		{
			do
			{
				HashMap<String, String> map = new HashMap<String, String>();
				for (int i = 0; i < cursor.getColumnCount(); i++)
				{
					// 12. sutun (sirano) sifresiz saklanir
					if (i == 12)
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
		cursor.close();
		db.close();
		return veriliste;

	}
	public void VeriKaydet(VeriYapisiBaglantibilgileri ky)
	{
		ContentValues cv = new ContentValues();
		Sifreleme sifre = new Sifreleme();
		// sifrele calls length on its argument, so every getter except getSirano must return
		// non-null text here, even for the nullable columns.
		cv.put(this.sayfano, sifre.sifrele(ky.getSayfano()));
		cv.put(this.baglanti, sifre.sifrele(ky.getBaglanti()));
		cv.put(this.kaydet, sifre.sifrele(ky.getKaydet()));
		cv.put(this.kaydetmearalik, sifre.sifrele(ky.getKaydetmearalik()));
		cv.put(this.kontrol1, sifre.sifrele(ky.getKontrol1()));
		cv.put(this.sinir1, sifre.sifrele(ky.getSinir1()));
		cv.put(this.kontrol2, sifre.sifrele(ky.getKontrol2()));
		cv.put(this.sinir2, sifre.sifrele(ky.getSinir2()));
		cv.put(this.ikaz, sifre.sifrele(ky.getIkaz()));
		cv.put(this.not1, sifre.sifrele(ky.getNot1()));
		cv.put(this.not2, sifre.sifrele(ky.getNot2()));
		cv.put(this.baglac, sifre.sifrele(ky.getBaglac()));
		// Stored as given, to match the one column that verigetir does not decode.
		cv.put(this.sirano, ky.getSirano());
		SQLiteDatabase db = getWritableDatabase();
		db.insert(DB_TABLO, null, cv);
		db.close();
	}
	 /**
	  * Runs SQL text unchanged. Values it writes are not encoded, and plain text with no ¶ or §
	  * later decodes to an empty string in verigetir.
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
		final String CREATE_TABLE = "CREATE TABLE if not exists " + DB_TABLO + " (" + sayfano + " TEXT NOT NULL, " + baglanti + " TEXT NOT NULL, " + kaydet + " TEXT NOT NULL, " + kaydetmearalik + " TEXT NOT NULL, " + kontrol1 + " TEXT NOT NULL, " +  
				sinir1 + " TEXT NOT NULL, " + kontrol2 + " TEXT NOT NULL," + sinir2 + " TEXT NOT NULL," + ikaz + " TEXT , " + not1 + " TEXT , " + not2 + " TEXT , " + baglac + " TEXT , " + sirano + " INTEGER  );";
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
		// Deletes every row of the named table without dropping the table.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME, null, null);
		db.close();
	}
}
