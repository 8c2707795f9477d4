/*
 * Stores application settings as plain, unencoded text rows in a SQLite table and reads them back
 * as maps from column name to value. SQLiteOpenHelper creates the table on first open and drops
 * and recreates it when DB_VER rises. Each public method opens the database, does one operation
 * and closes it again.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class SqlHelperVtAyarlarBilgileri extends SQLiteOpenHelper
{
	private static final String DB_ISIM = "ayarlar";
	/**
	 * Raising this makes onUpgrade drop the table, which loses every stored settings row.
	 */
	private static final int DB_VER = 1;
	private static final String DB_TABLO = "ayarlar";

	private String okumahizi = "okumahizi";
	private String alarmhizi = "alarmhizi";
	private String sestitresim = "sestitresim";
	private String sayfatazelemehizi = "sayfatazelemehizi";
	private String modbuszamanasimi = "modbuszamanasimi";
    private String internetyok = "internetyok";

	private final Context contextim;

	public SqlHelperVtAyarlarBilgileri(Context context)
	{
		// The database file takes DB_TABLO as its name, the same text as the table.
		super(context, DB_TABLO, null, DB_VER);
		this.contextim = context;
	}

	/**
	 * Executes the given SQL text as it is, for statements that return no rows.
	 */
	public void VeriDuzelt(String strSQL)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL(strSQL);
		db.close();
	}
	
	/**
	 * Runs the SELECT given as text and maps each row from column name to string value. It returns
	 * null, not an empty list, when the query yields no rows, so callers must check for null.
	 */
	public ArrayList<HashMap<String, String>> verigetir(String sql)
	{
		ArrayList<HashMap<String, String>> veriliste = null;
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
	/**
	 * Inserts one row with the values left unencoded. onCreate marks every column NOT NULL, so a
	 * null getter value makes insert return -1 without storing the row.
	 */
	public void VeriKaydet(VeriYapisiAyarlar ky)
	{
		ContentValues cv = new ContentValues();
		cv.put(this.okumahizi, ky.getOkumahizi());
		cv.put(this.alarmhizi, ky.getAlarmhizi());
		cv.put(this.sestitresim, ky.getSestitresim());
		cv.put(this.sayfatazelemehizi, ky.getSayfatazelemehizi());
		cv.put(this.modbuszamanasimi, ky.getModbuszamanasimi());
        cv.put(this.internetyok, ky.getInternetyok());
		SQLiteDatabase db = getWritableDatabase();
		db.insert(DB_TABLO, null, cv);
		db.close();
	}

	// Tablo olusurma islemi
	@Override
	public void onCreate( SQLiteDatabase db)
	{
		final String CREATE_TABLE = "CREATE TABLE if not exists " + DB_TABLO + " (" + this.okumahizi + " TEXT NOT NULL," + this.alarmhizi + " TEXT NOT NULL,"
				+ this.sestitresim + " TEXT NOT NULL," + this.sayfatazelemehizi + " TEXT NOT NULL," + this.modbuszamanasimi + " TEXT NOT NULL," + this.internetyok + " TEXT NOT NULL);";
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
		// Deletes every row of the named table but keeps the table itself.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME, null, null);
		db.close();
	}
}
