/*
 * Reversible per-character text encoding shared by the database helpers: sifrele turns each
 * character into one token that ends in a separator, and sifrecoz reads those tokens back in
 * order, eating the text from its front.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

public class Sifreleme
{
	
	/**
	 * sifrele and sifrecoz must use the same key, because tokens hold positions in it; changing it
	 * changes how already stored values decode.
	 */
	private String key = ",.;':bqğsş402jf7üleoa8umı3g6nç5czyiv9p1tkwrdöh ";

	// Anahtarda bulunan her karakter, anahtardaki sirasi ve "¶" ile; bulunmayanlar ise kendisi ve "§" ile yazilir.
	public String sifrele(String item)
	{
		String sifrelenen = "";
		String veri = item;

		for (int i = 0; i < veri.length(); i++)
		{
			if (key.indexOf(veri.charAt(i)) != -1)
			{
				sifrelenen = sifrelenen + String.valueOf(key.indexOf(veri.charAt(i))) + "¶";
			}
			else
			{
				sifrelenen = sifrelenen + veri.charAt(i) + "§";
			}
		}
		return sifrelenen;
	}

	// sifrele ile uretilen metni ayiraclara gore parca parca cozer.
	public String sifrecoz(String item)
	{
		
		String sifrecozulen = "";
		String veri = item;

		for (int i = 0; i < veri.length(); i++)
		{
			// Any exception, such as a prefix that is not a number, is swallowed, and that step
			// adds nothing to the result.
			try
			{
				if (String.valueOf(veri.charAt(i)).equals("¶"))
				{
					sifrecozulen = sifrecozulen + (key.charAt(Integer.parseInt(veri.substring(0, i))));
					veri = veri.substring(i + 1, veri.length());
					i = 0;
				}
				if (String.valueOf(veri.charAt(i)).equals("§"))
				{
					sifrecozulen = sifrecozulen + veri.substring(0, i);
					veri = veri.substring(i + 1, veri.length());
					i = 0;
				}
			}
			catch(Exception ez)
			{}
		}
		return sifrecozulen;
	}
	
	
}
