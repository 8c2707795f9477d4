/*
 * Shows a "Loading..." progress dialog before the task runs and dismisses it in onPostExecute. The
 * background step does no work and only returns an empty string.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class ProgressBarShow extends AsyncTask<String, Void, String> {

/**
 * Used to build the ProgressDialog, so it must be a context that can show a dialog, such as an
 * activity.
 */
private Context activity;
private ProgressDialog pdia;
ProgressDialog progressBar;
public ProgressBarShow(Context activity)
{
        this.activity = activity;
        }

@Override
protected void onPreExecute()
        {
        pdia = new ProgressDialog(activity);
        pdia.setMessage("Loading...");
        pdia.show();
        }

@Override
protected String doInBackground(String... parameter)
        {
        return "";
        }

@Override
protected void onPostExecute(String result)
        {
        pdia.dismiss();
        }
        }
